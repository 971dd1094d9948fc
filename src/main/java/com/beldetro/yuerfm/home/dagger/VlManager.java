package com.beldetro.yuerfm.home.dagger;

import android.app.Activity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lx.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class VlManager {

    @ActivityScope
    @Provides
    static VirtualLayoutManager proideVirtualLatoutManager(Activity activity) {
        return new VirtualLayoutManager(activity);
    }

    /**
     * Built on the scoped VirtualLayoutManager, so the fragment's list and the presenter's adapter
     * stay paired.
     */
    @ActivityScope
    @Provides
    static DelegateAdapter proideDelegateAdapter(VirtualLayoutManager layoutManager) {
        return new DelegateAdapter(layoutManager);
    }
}
