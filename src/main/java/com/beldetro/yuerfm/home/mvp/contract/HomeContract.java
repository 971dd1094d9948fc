/*
 * Declares an MVP pair: an empty view and a model returning an Observable of HomeTopIcon lists.
 */
package com.beldetro.yuerfm.home.mvp.contract;

import com.lx.mvp.IModel;
import com.lx.mvp.IView;
import com.beldetro.yuerfm.home.bean.HomeTopIcon;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
    interface View extends IView {
    }

    interface Model extends IModel {
        Observable<List<HomeTopIcon>> getHomeData(boolean update);
    }
}
