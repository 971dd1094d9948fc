/*
 * Base model holding the repository manager; onDestroy drops it, so a destroyed model can no
 * longer obtain services.
 */
package com.lx.mvp;

import androidx.lifecycle.LifecycleObserver;

import com.lx.net.IRepositoryManager;

public class BaseModel implements IModel, LifecycleObserver {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
