/*
 * Creates fully wired TvFrgmentPresenter objects for Dagger. It does this in two stages. The model
 * and view go through the presenter's constructor. The adapter, category title list, error handler
 * and DelegateAdapter are then written as fields through TvFrgmentPresenter_MembersInjector's
 * static setters. The six providers are stored at construction and are only asked for values
 * inside get().
 */
package com.beldetro.yuerfm.tv.mvp.presenter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.lx.net.erro.RxErrorHandler;
import com.beldetro.yuerfm.home.adapeter.HomeTitleAdapter;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.tv.mvp.contract.TvFrgmentContract;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class TvFrgmentPresenter_Factory implements Factory<TvFrgmentPresenter> {
  private final Provider<TvFrgmentContract.Model> modelProvider;

  private final Provider<TvFrgmentContract.View> rootViewProvider;

  private final Provider<HomeTitleAdapter> homeTitleAdapterProvider;

  private final Provider<ArrayList<HomeTabSharBean.CateBean>> titlelistProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<DelegateAdapter> delegateAdapterProvider;

  /**
   * Only stores the providers and resolves nothing, so building the factory never triggers
   * creation of any dependency.
   */
  public TvFrgmentPresenter_Factory(Provider<TvFrgmentContract.Model> modelProvider,
      Provider<TvFrgmentContract.View> rootViewProvider,
      Provider<HomeTitleAdapter> homeTitleAdapterProvider,
      Provider<ArrayList<HomeTabSharBean.CateBean>> titlelistProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<DelegateAdapter> delegateAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.homeTitleAdapterProvider = homeTitleAdapterProvider;
    this.titlelistProvider = titlelistProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.delegateAdapterProvider = delegateAdapterProvider;
  }

  @Override
  public TvFrgmentPresenter get() {
    // The object has to exist before the field setters below can write into it. That is why
    // construction comes first and field injection follows.
    TvFrgmentPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Each provider is queried exactly once per get(), in this fixed order, after the constructor
    // has run. Code in the constructor therefore cannot rely on these four fields.
    TvFrgmentPresenter_MembersInjector.injectHomeTitleAdapter(instance, homeTitleAdapterProvider.get());
    TvFrgmentPresenter_MembersInjector.injectTitlelist(instance, titlelistProvider.get());
    TvFrgmentPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TvFrgmentPresenter_MembersInjector.injectDelegateAdapter(instance, delegateAdapterProvider.get());
    return instance;
  }

  /**
   * Gives the same result as calling the constructor directly, with the providers kept in the same
   * order.
   */
  public static TvFrgmentPresenter_Factory create(
      Provider<TvFrgmentContract.Model> modelProvider,
      Provider<TvFrgmentContract.View> rootViewProvider,
      Provider<HomeTitleAdapter> homeTitleAdapterProvider,
      Provider<ArrayList<HomeTabSharBean.CateBean>> titlelistProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<DelegateAdapter> delegateAdapterProvider) {
    return new TvFrgmentPresenter_Factory(modelProvider, rootViewProvider,
            homeTitleAdapterProvider, titlelistProvider, mErrorHandlerProvider,
            delegateAdapterProvider);
  }

  /**
   * Passes only the constructor arguments. The four field dependencies are not set here, so a
   * caller must inject them afterwards, as get() does.
   */
  public static TvFrgmentPresenter newInstance(TvFrgmentContract.Model model,
      TvFrgmentContract.View rootView) {
    return new TvFrgmentPresenter(model, rootView);
  }
}
