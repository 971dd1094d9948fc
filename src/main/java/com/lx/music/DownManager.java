/*
 * Downloads a song's file and keeps two database rows in step with it. createDownloadTask loads or
 * creates the song's AudioDownRecord and downloaded AudioPlaybackRecord, then hands a Step
 * callback to download. download streams the body on OkHttp's threads and posts each step to the
 * main thread, where the rows are saved, the event is posted and the caller's listener is told.
 * mRunning holds the songIds in flight; a songId is freed when its download finishes or fails.
 */
package com.lx.music;

import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.beldetro.yuerfm.app.MyApp;
import com.lx.EventBusManager;
import com.lx.msusic.download.event.DownloadEvent;
import com.lx.msusic.entiy.AudioDownRecord;
import com.lx.msusic.entiy.AudioPlaybackRecord;
import com.lx.music.bean.Song;
import com.lx.utils.ArmsUtils;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a song's file into the app's files. The song's AudioDownRecord and its downloaded
 * AudioPlaybackRecord (isDownload true) follow the download: status 1 waiting, 2 downloading with
 * progress in percent, 3 done with the local path, 4 failed. Each step is also posted as a
 * DownloadEvent(status, progress, 0). Callbacks run on the main thread.
 */
public class DownManager {

    /**
     * The same status codes that AudioDownRecord and AudioPlaybackRecord store.
     */
    public static final int STATUS_WAITING = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_DONE = 3;
    public static final int STATUS_FAILED = 4;

    /**
     * Status 1 calls pending, 2 calls progress, 3 calls completed and 4 calls error.
     */
    public interface DownProgress {
        void pending(AudioDownRecord record);

        void progress(AudioDownRecord record, int progress);

        void error(AudioDownRecord record);

        void paused(AudioDownRecord record);

        void completed(AudioDownRecord record);
    }

    /**
     * One step of a download, on the main thread. size is the file's length once done.
     */
    interface Step {
        void update(int status, int progress, long size);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Every Step runs through this handler, so the rows, mRunning and the listeners are touched on
     * the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static DownManager sInstance;

    /**
     * This is the in-flight guard: add returns false for a songId that is already present, which
     * rejects duplicate starts.
     */
    private final Set<String> mRunning = new HashSet<>();

    /**
     * Lazily creates the single instance; synchronized keeps two threads from creating two.
     */
    public static synchronized DownManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownManager();
        }
        return sInstance;
    }

    /**
     * Ignored while the same song is still downloading.
     */
    public void createDownloadTask(Song song, DownProgress listener) {
        String songId = song.getId();
        // A song without an id or URL is ignored, as is a second request for a song still in
        // flight. Restarting a download therefore needs the earlier one to reach status 3 or 4
        // first.
        if (songId == null || song.getUrl() == null || !mRunning.add(songId)) {
            return;
        }
        // An existing row for the songId is reused and updated, so a repeated download does not
        // create a duplicate row.
        List<AudioDownRecord> found = LitePal.where("songId = ?", songId).find(AudioDownRecord.class);
        AudioDownRecord record = found.isEmpty() ? new AudioDownRecord() : found.get(0);
        record.setSongId(songId);
        record.setName(song.getTitle());
        record.setPic(song.getCoverUrl());
        record.setTime(song.getDescription());
        record.setDuration(song.getAlbumName());
        // Only the downloaded variant of the song is matched; its play-history row stays
        // untouched.
        List<AudioPlaybackRecord> rows = LitePal.where("songId = ? and isDownload = ?", songId, "1")
                .find(AudioPlaybackRecord.class);
        AudioPlaybackRecord row = rows.isEmpty() ? new AudioPlaybackRecord() : rows.get(0);
        row.setSongId(songId);
        row.setName(song.getTitle());
        row.setPic(song.getCoverUrl());
        row.setUrl(song.getUrl());
        row.setTime(song.getDescription());
        row.setDuration(song.getAlbumName());
        row.setMediaId(song.getAlbum_id());
        row.setDownload(true);
        row.setData(ArmsUtils.getToday());
        row.setDowndata(ArmsUtils.getToday());
        // The path is fixed before the download starts, so the Step records the exact file the
        // bytes go to.
        File file = file("audio", songId, song.getUrl());
        Step step = (status, progress, size) -> {
            record.setStatus(status);
            row.setStatus(status);
            // A failure keeps the last progress, so listeners can show how far the download got.
            if (status != STATUS_FAILED) {
                record.setProgress(progress);
                row.setProgress(progress);
            }
            if (status == STATUS_DONE) {
                record.setPath(file.getPath());
                row.setPath(file.getPath());
                row.setTotalBytes((int) size);
            }
            // Only the end states free the songId for a new download.
            if (status == STATUS_DONE || status == STATUS_FAILED) {
                mRunning.remove(songId);
            }
            // Both rows are stored on every step, so the first step inserts them and later steps
            // update them by id.
            store(record, record.getId());
            store(row, row.getId());
            // The event carries the stored progress; on a failure that is the last reached
            // percentage, not 0.
            EventBusManager.getInstance().post(new DownloadEvent(status, record.getProgress(), 0));
            if (status == STATUS_WAITING) {
                listener.pending(record);
            } else if (status == STATUS_DOWNLOADING) {
                listener.progress(record, progress);
            } else if (status == STATUS_DONE) {
                listener.completed(record);
            } else {
                listener.error(record);
            }
        };
        // The waiting step runs right away, on the caller's thread, so both rows exist before any
        // bytes arrive.
        step.update(STATUS_WAITING, 0, 0);
        download(song.getUrl(), file, step);
    }

    /**
     * The file for a download: files/&lt;dir&gt;/&lt;id&gt; with the URL's extension.
     */
    static File file(String dir, String id, String url) {
        // A URL ending in a.mp3, for song id 42, gives files/audio/42.mp3; a URL without an
        // extension gives files/audio/42.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return new File(new File(MyApp.getContext().getFilesDir(), dir), extension.isEmpty() ? id : id + "." + extension);
    }

    static void store(LitePalSupport record, long id) {
        // An id of 0 means the row has never been saved, so it is inserted; any other id updates
        // that row.
        if (id == 0) {
            record.save();
        } else {
            record.update(id);
        }
    }

    /**
     * Streams url into file on OkHttp's threads. Reports status 2 each time the percentage
     * changes, then 3 or 4.
     */
    static void download(String url, File file, Step step) {
        Request request;
        try {
            // A malformed URL throws here, before any network work, and is reported as a failure
            // on the main thread.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            MAIN.post(() -> step.update(STATUS_FAILED, 0, 0));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("DownManager", url + " " + e);
                MAIN.post(() -> step.update(STATUS_FAILED, 0, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Bytes go to a .part file first, so the final path only ever holds a complete
                // download.
                File part = new File(file.getPath() + ".part");
                try (ResponseBody body = response.body()) {
                    // A non-2xx response is turned into the same failure path as a network error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The files/audio directory is created on first use.
                    file.getParentFile().mkdirs();
                    // This is -1 or 0 when the server sends no length.
                    long total = body.contentLength();
                    long done = 0;
                    int last = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // With 3,000,000 of 12,000,000 bytes done, this gives 25. With an
                            // unknown length it stays 0, so only one progress step is posted.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // Steps are posted only when the whole percentage changes, which makes
                            // at most 101 progress steps, however small the reads are.
                            if (progress != last) {
                                last = progress;
                                MAIN.post(() -> step.update(STATUS_DOWNLOADING, progress, 0));
                            }
                        }
                    }
                    // The rename makes the finished file appear at its final name in one step.
                    if (!part.renameTo(file)) {
                        throw new IOException("cannot write " + file);
                    }
                    long size = file.length();
                    // The size is read after the rename, from the final file.
                    MAIN.post(() -> step.update(STATUS_DONE, 100, size));
                } catch (IOException e) {
                    LogUtil.e("DownManager", url + " " + e);
                    // A failed or partial write leaves no .part file behind.
                    part.delete();
                    MAIN.post(() -> step.update(STATUS_FAILED, 0, 0));
                }
            }
        });
    }
}
