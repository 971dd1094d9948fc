/*
 * Defines the two sides of the playback-record screen. The View receives the audio, video and
 * school record lists, recommended albums and a refresh request. The Model reads the records
 * locally and calls the recommendation and subscribe endpoints.
 */
package com.beldetro.yuerfm.audio_playback_record.mvp.contract;

import android.app.Activity;

import com.lx.msusic.entiy.AudioPlaybackRecord;
import com.lx.msusic.entiy.SchoolPlayRecord;
import com.lx.msusic.entiy.VideoPlayRecord;
import com.lx.mvp.IModel;
import com.lx.mvp.IView;
import com.beldetro.yuerfm.me.bean.request.ListRequest;
import com.beldetro.yuerfm.me.bean.request.SubscribeRequest;
import com.beldetro.yuerfm.me.bean.response.AlbumData;
import com.beldetro.yuerfm.me.bean.response.AlbumInfo;
import com.beldetro.yuerfm.me.bean.response.EmptyResponse;

import io.reactivex.Observable;

import java.util.List;

public interface VideoPlaybackRecordContract {

    interface View extends IView {
        void setAudioPlays(List<AudioPlaybackRecord> audioRecords);

        void setVideoPlays(List<VideoPlayRecord> videoRecords);

        void setSchoolPlays(List<SchoolPlayRecord> schoolRecords);

        /**
         * frameId is the frame_id the recommendations were asked for.
         */
        void Subscri(List<AlbumInfo> data, String frameId);

        Activity getActivity();

        void refreshData();
    }

    /**
     * The record lists come from the local database, newest day first.
     */
    interface Model extends IModel {
        /**
         * These three return whole lists directly rather than an Observable, so the database read
         * runs on whatever thread calls them.
         */
        List<AudioPlaybackRecord> getAudioPlaybackRecord();

        List<VideoPlayRecord> getVideoPlaybackRecord();

        List<SchoolPlayRecord> getSchoolPlaybackRecord();

        Observable<AlbumData> getRecommendData(ListRequest request);

        Observable<EmptyResponse> subscribeAlbum(SubscribeRequest request);
    }
}
