/*
 * One table holds both play history and downloads, kept apart by isDownload. DownManager looks up
 * its row with isDownload = "1", so a played row and a downloaded row for the same songId can
 * exist side by side.
 */
package com.lx.msusic.entiy;

import org.litepal.crud.LitePalSupport;

/**
 * An audio in the record lists. A played audio (isDownload false) keeps the play position
 * in soFarBytes and the length in totalBytes (ms); a downloaded one (isDownload true) keeps the download's
 * status, progress and file size (totalBytes). data and downdata are day numbers (ArmsUtils.getToday()).
 */
public class AudioPlaybackRecord extends LitePalSupport {

    private String songId;
    private String name;
    private String pic;
    /**
     * The source URL; on downloaded rows DownManager keeps it next to the local path.
     */
    private String url;
    private String path;
    private String time;
    /**
     * DownManager stores the song's album name here and its description in time.
     */
    private String duration;
    /**
     * DownManager stores the song's album id here.
     */
    private String mediaId;
    private boolean isDownload;
    private int status;
    private int progress;
    /**
     * On downloaded rows this is the file length in bytes, narrowed to int by DownManager.
     */
    private int totalBytes;
    /**
     * On played rows this is the play position in ms, to set against totalBytes.
     */
    private int soFarBytes;
    private int data;
    /**
     * Written only for downloaded rows, when DownManager starts the download; data is refreshed at
     * the same moment.
     */
    private int downdata;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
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

    public int getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(int totalBytes) {
        this.totalBytes = totalBytes;
    }

    public int getSoFarBytes() {
        return soFarBytes;
    }

    public void setSoFarBytes(int soFarBytes) {
        this.soFarBytes = soFarBytes;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getDowndata() {
        return downdata;
    }

    public void setDowndata(int downdata) {
        this.downdata = downdata;
    }
}
