/*
 * Fills the four field dependencies of a TvFrgmentPresenter that already exists. These are the
 * title adapter, the category title list, the RxErrorHandler and the DelegateAdapter.
 * injectMembers resolves each stored provider and passes the value to a static setter. The factory
 * calls those same setters directly after constructing the presenter, so both paths assign the
 * fields identically. Each setter writes the field directly, so these fields must stay reachable
 * from this package. Each @InjectedFieldSignature names the exact field its setter writes.
 */
package com.beldetro.yuerfm.tv.mvp.presenter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.home.adapeter.HomeTitleAdapter;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.ArrayList;

import javax.inject.Provider;

public final class TvFrgmentPresenter_MembersInjector implements MembersInjector<TvFrgmentPresenter> {
  private final Provider<HomeTitleAdapter> homeTitleAdapterProvider;

  private final Provider<ArrayList<HomeTabSharBean.CateBean>> titlelistProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<DelegateAdapter> delegateAdapterProvider;

  /**
   * Keeps the providers unresolved, so values are fetched fresh on every injectMembers call rather
   * than once here.
   */
  public TvFrgmentPresenter_MembersInjector(Provider<HomeTitleAdapter> homeTitleAdapterProvider,
      Provider<ArrayList<HomeTabSharBean.CateBean>> titlelistProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<DelegateAdapter> delegateAdapterProvider) {
    this.homeTitleAdapterProvider = homeTitleAdapterProvider;
    this.titlelistProvider = titlelistProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.delegateAdapterProvider = delegateAdapterProvider;
  }

  /**
   * Gives the same result as the constructor and keeps the same parameter order.
   */
  public static MembersInjector<TvFrgmentPresenter> create(
      Provider<HomeTitleAdapter> homeTitleAdapterProvider,
      Provider<ArrayList<HomeTabSharBean.CateBean>> titlelistProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<DelegateAdapter> delegateAdapterProvider) {
    return new TvFrgmentPresenter_MembersInjector(
        homeTitleAdapterProvider, titlelistProvider, mErrorHandlerProvider, delegateAdapterProvider);
  }

  /**
   * Sets the fields in a fixed order and queries each provider once per call. Calling it again on
   * the same presenter overwrites all four fields with whatever the providers return at that
   * moment.
   */
  @Override
  public void injectMembers(TvFrgmentPresenter instance) {
    injectHomeTitleAdapter(instance, homeTitleAdapterProvider.get());
    injectTitlelist(instance, titlelistProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectDelegateAdapter(instance, delegateAdapterProvider.get());
  }

  /**
   * A plain assignment with no null check, so passing null clears the presenter's adapter.
   */
  @InjectedFieldSignature("com.beldetro.yuerfm.tv.mvp.presenter.TvFrgmentPresenter.homeTitleAdapter")
  public static void injectHomeTitleAdapter(TvFrgmentPresenter instance,
      HomeTitleAdapter homeTitleAdapter) {
    instance.homeTitleAdapter = homeTitleAdapter;
  }

  /**
   * The reference is stored without copying. The presenter and any other holder of this ArrayList
   * see each other's changes to it.
   */
  @InjectedFieldSignature("com.beldetro.yuerfm.tv.mvp.presenter.TvFrgmentPresenter.titlelist")
  public static void injectTitlelist(TvFrgmentPresenter instance,
      ArrayList<HomeTabSharBean.CateBean> titlelist) {
    instance.titlelist = titlelist;
  }

  /**
   * Replaces whatever handler the presenter held before. The presenter uses the new one from then
   * on.
   */
  @InjectedFieldSignature("com.beldetro.yuerfm.tv.mvp.presenter.TvFrgmentPresenter.mErrorHandler")
  public static void injectMErrorHandler(TvFrgmentPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Like the other setters, it writes straight into the field, so the field must not become
   * private.
   */
  @InjectedFieldSignature("com.beldetro.yuerfm.tv.mvp.presenter.TvFrgmentPresenter.delegateAdapter")
  public static void injectDelegateAdapter(TvFrgmentPresenter instance,
      DelegateAdapter delegateAdapter) {
    instance.delegateAdapter = delegateAdapter;
  }
}
