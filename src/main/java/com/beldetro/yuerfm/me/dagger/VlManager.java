/*
 * Supplies list-layout objects to activity-scoped components. It builds a layout manager from the
 * bound Activity and a DelegateAdapter on top of that manager. @ActivityScope keeps each of them
 * once per component.
 */
package com.beldetro.yuerfm.me.dagger;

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
    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideHomeLayoutManager(Activity activity){
        // Horizontal with reverseLayout false, so the first item sits at the left.
        return new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false);
    }

    /**
     * Needs the bound Activity as its context, so only components that bind an Activity can use
     * this provider.
     */
    @ActivityScope
    @Provides
    static VirtualLayoutManager proideVirtualLatoutManager(Activity activity){
        return new VirtualLayoutManager(activity);
    }

    /**
     * Built on the scoped VirtualLayoutManager, so the adapter and the injected manager are the
     * same pairing within one component.
     */
    @ActivityScope
    @Provides
    static DelegateAdapter proideDelegateAdapter(VirtualLayoutManager layoutManager){
        return new DelegateAdapter(layoutManager);
    }
}
