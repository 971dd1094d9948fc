/*
 * Injects the fields of a BuyRecordActivity from four providers. The presenter and the view go
 * into fields declared on BaseActivity through BaseActivity_MembersInjector. The static setters
 * here then write the VirtualLayoutManager and DelegateAdapter to the activity's own fields. Once
 * injectMembers returns, initData can attach the layout manager and adapter to the RecyclerView.
 */
package com.beldetro.yuerfm.me;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lx.base.BaseActivity_MembersInjector;
import com.beldetro.yuerfm.me.mvp.contract.BuyRecordContract;
import com.beldetro.yuerfm.me.mvp.presenter.BuyRecordPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuyRecordActivity_MembersInjector implements MembersInjector<BuyRecordActivity> {
  private final Provider<BuyRecordPresenter> mPresenterProvider;

  private final Provider<BuyRecordContract.View> mViewProvider;

  private final Provider<VirtualLayoutManager> virtualLayoutManagerProvider;

  private final Provider<DelegateAdapter> delegateAdapterProvider;

  // Stores the providers only; their values are obtained later, once per injectMembers call.
  public BuyRecordActivity_MembersInjector(Provider<BuyRecordPresenter> mPresenterProvider,
      Provider<BuyRecordContract.View> mViewProvider,
      Provider<VirtualLayoutManager> virtualLayoutManagerProvider,
      Provider<DelegateAdapter> delegateAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mViewProvider = mViewProvider;
    this.virtualLayoutManagerProvider = virtualLayoutManagerProvider;
    this.delegateAdapterProvider = delegateAdapterProvider;
  }

  public static MembersInjector<BuyRecordActivity> create(
      Provider<BuyRecordPresenter> mPresenterProvider,
      Provider<BuyRecordContract.View> mViewProvider,
      Provider<VirtualLayoutManager> virtualLayoutManagerProvider,
      Provider<DelegateAdapter> delegateAdapterProvider) {
    return new BuyRecordActivity_MembersInjector(mPresenterProvider, mViewProvider, virtualLayoutManagerProvider, delegateAdapterProvider);
  }

  @Override
  public void injectMembers(BuyRecordActivity instance) {
    // Base-class fields are set first, so mPresenter is in place before the activity's list
    // helpers are filled.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseActivity_MembersInjector.injectMView(instance, mViewProvider.get());
    injectVirtualLayoutManager(instance, virtualLayoutManagerProvider.get());
    injectDelegateAdapter(instance, delegateAdapterProvider.get());
  }

  // Assigns the value as given to the package-visible field, with no null check.
  @InjectedFieldSignature("com.beldetro.yuerfm.me.BuyRecordActivity.virtualLayoutManager")
  public static void injectVirtualLayoutManager(BuyRecordActivity instance,
      VirtualLayoutManager virtualLayoutManager) {
    instance.virtualLayoutManager = virtualLayoutManager;
  }

  // Same direct assignment, for the adapter that initData later passes to rvContent.setAdapter.
  @InjectedFieldSignature("com.beldetro.yuerfm.me.BuyRecordActivity.delegateAdapter")
  public static void injectDelegateAdapter(BuyRecordActivity instance,
      DelegateAdapter delegateAdapter) {
    instance.delegateAdapter = delegateAdapter;
  }
}
