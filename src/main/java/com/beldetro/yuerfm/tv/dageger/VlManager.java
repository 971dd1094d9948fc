/*
 * Dagger module of activity-scoped list helpers: a horizontal LinearLayoutManager, and a
 * VirtualLayoutManager that the DelegateAdapter provider receives as its argument, which ties the
 * adapter to that layout manager.
 */
package com.beldetro.yuerfm.tv.dageger;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lx.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class VlManager {

    @Provides
    @ActivityScope
    static RecyclerView.LayoutManager provideHomeLayoutManager(Activity activity) {
        // The false flag keeps items in normal order, with the first item at the start edge, not
        // reversed.
        return new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
    }

    @Provides
    @ActivityScope
    static VirtualLayoutManager proideVirtualLatoutManager(Activity activity) {
        return new VirtualLayoutManager(activity);
    }

    @Provides
    @ActivityScope
    static DelegateAdapter proideDelegateAdapter(VirtualLayoutManager virtualLayoutManager) {
        return new DelegateAdapter(virtualLayoutManager);
    }
}
