/*
 * Models release what they hold in onDestroy, called from BasePresenter.onDestroy.
 */
package com.lx.mvp;

public interface IModel {

    void onDestroy();
}
