/*
 * Builds the app-wide objects once, when the component is created. The repository, error handler
 * and image loader are made with the component and kept for its lifetime. The activity tracker is
 * the AppManager singleton, which the constructor binds to the application. Every getter returns
 * the same instance on every call.
 */
package com.lx.component;

import android.app.Application;

import com.lx.AppManager;
import com.lx.net.IRepositoryManager;
import com.lx.net.RepositoryManager;
import com.lx.net.erro.RxErrorHandler;
import com.lx.net.imageloader.ImageLoader;

/**
 * Built once by the Application in onCreate; it also starts tracking the app's activities.
 */
public class AppComponentImpl implements AppComponent {
    private final Application application;
    /**
     * These are created once per component, so every screen that asks for them shares one
     * instance.
     */
    private final IRepositoryManager repositoryManager = new RepositoryManager();
    private final RxErrorHandler rxErrorHandler = new RxErrorHandler();
    private final ImageLoader imageLoader = new ImageLoader();

    public AppComponentImpl(Application application) {
        this.application = application;
        // This must run before any screen asks appManager() for its activity list, because it
        // binds the singleton to this application.
        AppManager.getAppManager().init(application);
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        // Returns the process-wide singleton rather than a field, so it is the same object that
        // the constructor initialised.
        return AppManager.getAppManager();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }
}
