/*
 * A LitePal row tracking a video download, one per songId, with the same status codes and progress
 * percentage as AudioDownRecord. Most listing fields are write-only here; code reads back only
 * songId, url, path, isDownload, status and progress. Each private field is stored as a column.
 */
package com.lx.msusic.entiy;

import org.litepal.crud.LitePalSupport;

/**
 * A downloaded (or downloading) video, one row per songId; status as in AudioDownRecord.
 */
public class VideoDownRecord extends LitePalSupport {

    private String songId;
    private String pic;
    private String name;
    private String time;
    /**
     * The source the video file is fetched from; the rows are matched by songId, not by url.
     */
    private String url;
    private String videoCount;
    private String videoId;
    private String duration;
    private String albumId;
    /**
     * The local file; it is only meaningful once status is 3.
     */
    private String path;
    private boolean isDownload;
    private int status;
    /**
     * The download percentage, from 0 to 100.
     */
    private int progress;

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        this.isDownload = download;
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
