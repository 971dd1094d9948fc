/*
 * Supplies HomeTitleAdapter to Dagger from two providers, one for the tab list and one for the
 * click listener. create only wraps the providers. get() reads the list first, then the listener,
 * and hands both to the adapter's constructor through newInstance.
 */
package com.beldetro.yuerfm.home.adapeter;

import com.beldetro.yuerfm.home.bean.HomeTabSharBean;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() builds a new adapter from the providers' current values; any
 * activity scoping is applied by the component that holds this factory.
 */
public final class HomeTitleAdapter_Factory implements Factory<HomeTitleAdapter> {
  /**
   * The adapter keeps this list itself, so whatever this provider returns is the list the tabs are
   * drawn from.
   */
  private final Provider<ArrayList<HomeTabSharBean.CateBean>> infosProvider;

  private final Provider<HomeTitleAdapter.OnClickItmeListenr> listenrProvider;

  public HomeTitleAdapter_Factory(
      Provider<ArrayList<HomeTabSharBean.CateBean>> infosProvider,
      Provider<HomeTitleAdapter.OnClickItmeListenr> listenrProvider) {
    this.infosProvider = infosProvider;
    this.listenrProvider = listenrProvider;
  }

  @Override
  public HomeTitleAdapter get() {
    return newInstance(infosProvider.get(), listenrProvider.get());
  }

  public static HomeTitleAdapter_Factory create(
      Provider<ArrayList<HomeTabSharBean.CateBean>> infosProvider,
      Provider<HomeTitleAdapter.OnClickItmeListenr> listenrProvider) {
    return new HomeTitleAdapter_Factory(infosProvider, listenrProvider);
  }

  /**
   * Builds an adapter directly from given values, without going through the providers.
   */
  public static HomeTitleAdapter newInstance(
      ArrayList<HomeTabSharBean.CateBean> infos, HomeTitleAdapter.OnClickItmeListenr listenr) {
    return new HomeTitleAdapter(infos, listenr);
  }
}
