/*
 * Persisted by LitePal, which stores each private field as a column. DownManager fills name, pic
 * and songId from the song, puts the song's description in time and its album name in duration,
 * and updates status, progress and path as the download moves.
 */
package com.lx.msusic.entiy;

import org.litepal.crud.LitePalSupport;

/**
 * A downloaded (or downloading) audio, one row per songId. status: 0 paused, 1 waiting,
 * 2 downloading, 3 done (path is the local file), 4 failed; progress in percent.
 */
public class AudioDownRecord extends LitePalSupport {

    private String songId;
    private String name;
    private String pic;
    private String time;
    private String duration;
    /**
     * Set only when status reaches 3; until then it may be null.
     */
    private String path;
    private int status;
    /**
     * The percentage is from 0 to 100; on a failure the last reached value is kept.
     */
    private int progress;

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
