/*
 * Dagger factory that builds HomeSchoolTitleAdapter from two providers. get reads both providers
 * on every call and passes the values to the constructor through newInstance, so each call to get
 * creates a new adapter. create only wraps the providers and builds no adapter.
 */
package com.beldetro.yuerfm.shopin.adapter;

import com.beldetro.yuerfm.home.bean.HomeTabSharBean;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class HomeSchoolTitleAdapter_Factory implements Factory<HomeSchoolTitleAdapter> {
  private final Provider<ArrayList<HomeTabSharBean.CateBean>> infosProvider;

  private final Provider<HomeSchoolTitleAdapter.OnClickItmeListenr> listenrProvider;

  public HomeSchoolTitleAdapter_Factory(
      Provider<ArrayList<HomeTabSharBean.CateBean>> infosProvider,
      Provider<HomeSchoolTitleAdapter.OnClickItmeListenr> listenrProvider) {
    this.infosProvider = infosProvider;
    this.listenrProvider = listenrProvider;
  }

  @Override
  public HomeSchoolTitleAdapter get() {
    return newInstance(infosProvider.get(), listenrProvider.get());
  }

  public static HomeSchoolTitleAdapter_Factory create(
      Provider<ArrayList<HomeTabSharBean.CateBean>> infosProvider,
      Provider<HomeSchoolTitleAdapter.OnClickItmeListenr> listenrProvider) {
    return new HomeSchoolTitleAdapter_Factory(infosProvider, listenrProvider);
  }

  /**
   * Static entry point that skips the providers entirely, so code that already holds the list and
   * the listener can build the adapter directly.
   */
  public static HomeSchoolTitleAdapter newInstance(
      ArrayList<HomeTabSharBean.CateBean> infos, HomeSchoolTitleAdapter.OnClickItmeListenr listenr) {
    return new HomeSchoolTitleAdapter(infos, listenr);
  }
}
