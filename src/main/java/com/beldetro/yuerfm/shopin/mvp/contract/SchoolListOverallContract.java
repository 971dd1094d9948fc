/*
 * Defines an MVP contract whose Model adds nothing to IModel and whose View exposes its Activity
 * and the refresh and load-more completion callbacks.
 */
package com.beldetro.yuerfm.shopin.mvp.contract;

import android.app.Activity;

import com.lx.mvp.IModel;
import com.lx.mvp.IView;

public interface SchoolListOverallContract {

    interface Model extends IModel {

    }

    interface View extends IView {

        Activity getActivity();

        void onRefreshFinish();

        void onLoadMoreFinish();

    }
}
