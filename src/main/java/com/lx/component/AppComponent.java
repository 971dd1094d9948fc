/*
 * Declares the shared app objects that screen code reads from one place: the Application, the
 * activity tracker, the repository, the RxErrorHandler and the ImageLoader.
 */
package com.lx.component;

import android.app.Application;

import com.lx.AppManager;
import com.lx.net.IRepositoryManager;
import com.lx.net.erro.RxErrorHandler;
import com.lx.net.imageloader.ImageLoader;

/**
 * The app-wide objects the screen components depend on. Reach it with
 * ArmsUtils.obtainAppComponentFromContext.
 */
public interface AppComponent {

    Application application();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();
}
