/*
 * Static setters that write the four injected objects straight into a TvFrgment's fields. Each
 * call overwrites its field, so calling it again replaces the earlier object.
 */
package com.beldetro.yuerfm.tv;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.beldetro.yuerfm.home.adapeter.HomeTitleAdapter;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the fragment's own injected fields, which must therefore stay non-private.
 */
public final class TvFrgment_MembersInjector {

  /**
   * The annotation string names the field being written, so renaming that field in TvFrgment means
   * changing both this string and the assignment.
   */
  @InjectedFieldSignature("com.beldetro.yuerfm.tv.TvFrgment.virtualLayoutManager")
  public static void injectVirtualLayoutManager(TvFrgment instance,
      VirtualLayoutManager virtualLayoutManager) {
    instance.virtualLayoutManager = virtualLayoutManager;
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.tv.TvFrgment.delegateAdapter")
  public static void injectDelegateAdapter(TvFrgment instance, DelegateAdapter delegateAdapter) {
    instance.delegateAdapter = delegateAdapter;
  }

  @InjectedFieldSignature("com.beldetro.yuerfm.tv.TvFrgment.homeTitleAdapter")
  public static void injectHomeTitleAdapter(TvFrgment instance, HomeTitleAdapter homeTitleAdapter) {
    instance.homeTitleAdapter = homeTitleAdapter;
  }

  /**
   * The parameter is typed as the general RecyclerView.LayoutManager, so any layout manager bound
   * for the title row is accepted.
   */
  @InjectedFieldSignature("com.beldetro.yuerfm.tv.TvFrgment.titleLayoutManager")
  public static void injectTitleLayoutManager(TvFrgment instance,
      RecyclerView.LayoutManager titleLayoutManager) {
    instance.titleLayoutManager = titleLayoutManager;
  }
}
