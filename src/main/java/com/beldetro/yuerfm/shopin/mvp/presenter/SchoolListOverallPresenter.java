/*
 * Presenter for the overall school list that passes its contract model and view to BasePresenter
 * and adds no logic of its own.
 */
package com.beldetro.yuerfm.shopin.mvp.presenter;

import com.lx.mvp.BasePresenter;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolListOverallContract;

public class SchoolListOverallPresenter extends BasePresenter<SchoolListOverallContract.Model, SchoolListOverallContract.View> {
    public SchoolListOverallPresenter(SchoolListOverallContract.Model model, SchoolListOverallContract.View rootView) {
        super(model, rootView);
    }
}
