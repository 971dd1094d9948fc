/*
 * Pairs a screen's view with its model for a record list and an ad list. The model returns
 * Observables of AlbumData for a ListRequest, and of a ListResponse of AudioAdConfBean. The view
 * receives the resulting AlbumInfo list and AdSecondList items.
 */
package com.beldetro.yuerfm.me.mvp.contract;

import android.app.Activity;

import com.lx.mvp.IModel;
import com.lx.mvp.IView;
import com.beldetro.yuerfm.audio_details.api.bean.AudioAdConfBean;
import com.beldetro.yuerfm.me.bean.request.ListRequest;
import com.beldetro.yuerfm.me.bean.response.AlbumData;
import com.beldetro.yuerfm.me.bean.response.AlbumInfo;
import com.beldetro.yuerfm.tv.bean.ListResponse;

import io.reactivex.Observable;

import java.util.List;

public interface MeContract {
    interface View extends IView {
        Activity getActivity();
        /**
         * Receives album items rather than the raw AlbumData the model emits.
         */
        void getLookRecord(List<AlbumInfo> recordList);

        void loadingAdBeanList(List<AudioAdConfBean.AdSecondList> result);

    }

    interface Model extends IModel {
        Observable<AlbumData> getLookRecord(ListRequest listRequest);

        /**
         * Takes no arguments; MeModel fills in the request parameters itself.
         */
        Observable<ListResponse<AudioAdConfBean>> getAdList();

    }
}
