/*
 * Starts one download per video, keyed by songId, and mirrors every step of it into the stored
 * VideoDownRecord, an event-bus DownloadEvent and the caller's DownProgress. createDownloadTask
 * first drops older records of the video, then drives a single Step callback: once by hand with
 * the waiting status, then through DownManager.download. That callback is where the record, the
 * matching play records and the running set are updated. A songId leaves the running set when its
 * download ends done or failed.
 */
package com.lx.music;

import com.lx.EventBusManager;
import com.lx.msusic.download.event.DownloadEvent;
import com.lx.msusic.entiy.VideoDownRecord;
import com.lx.msusic.entiy.VideoPlayRecord;

import org.litepal.LitePal;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Downloads a video's file into the app's files, as DownManager does for songs. The
 * VideoDownRecord (one per songId) follows the download; once done, the video's VideoPlayRecord
 * rows get status 3 and the local path too.
 */
public class DownVideoManager {

    /**
     * Receives each step of a download; every status other than waiting, downloading and done,
     * failure included, arrives through error.
     */
    public interface DownProgress {
        void progress(VideoDownRecord record, int progress);

        void error(VideoDownRecord record);

        void paused(VideoDownRecord record);

        void completed(VideoDownRecord record);

        void pending(VideoDownRecord record);
    }

    private static DownVideoManager sInstance;

    /**
     * songIds whose download is in flight; Set.add doubles as the duplicate test, so a second
     * request for the same video is refused until the first ends.
     */
    private final Set<String> mRunning = new HashSet<>();

    public static synchronized DownVideoManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownVideoManager();
        }
        return sInstance;
    }

    /**
     * Ignored while the same video is still downloading. The record replaces any earlier record
     * of the video.
     */
    public void createDownloadTask(VideoDownRecord record, DownProgress listener) {
        String songId = record.getSongId();
        // A missing songId or url, or a songId already running, drops the request without any
        // callback; add both tests for the duplicate and claims the id.
        if (songId == null || record.getUrl() == null || !mRunning.add(songId)) {
            return;
        }
        for (VideoDownRecord old : LitePal.where("songId = ?", songId).find(VideoDownRecord.class)) {
            LitePal.delete(VideoDownRecord.class, old.getId());
        }
        record.setDownload(true);
        File file = DownManager.file("video", songId, record.getUrl());
        // Each step sets the status and, except on failure, the progress, so a failed record keeps
        // the last progress it reached.
        DownManager.Step step = (status, progress, size) -> {
            record.setStatus(status);
            if (status != DownManager.STATUS_FAILED) {
                record.setProgress(progress);
            }
            if (status == DownManager.STATUS_DONE) {
                record.setPath(file.getPath());
                // On done, every play record with the same songId gets the done status and the
                // local file path.
                for (VideoPlayRecord play : LitePal.where("songId = ?", songId).find(VideoPlayRecord.class)) {
                    play.setStatus(status);
                    play.setPath(file.getPath());
                    play.update(play.getId());
                }
            }
            // Only done and failed release the songId; any other status keeps new requests for the
            // video blocked.
            if (status == DownManager.STATUS_DONE || status == DownManager.STATUS_FAILED) {
                mRunning.remove(songId);
            }
            DownManager.store(record, record.getId());
            EventBusManager.getInstance().post(new DownloadEvent(status, record.getProgress(), 0));
            if (status == DownManager.STATUS_WAITING) {
                listener.pending(record);
            } else if (status == DownManager.STATUS_DOWNLOADING) {
                listener.progress(record, progress);
            } else if (status == DownManager.STATUS_DONE) {
                listener.completed(record);
            } else {
                listener.error(record);
            }
        };
        // This first step runs before the download starts, so the listener hears pending and the
        // record is stored in the waiting state.
        step.update(DownManager.STATUS_WAITING, 0, 0);
        DownManager.download(record.getUrl(), file, step);
    }
}
