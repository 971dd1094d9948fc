/*
 * A LitePal row for a played school video, with one column per private field. It carries the same
 * listing fields as VideoPlayRecord but has no download status or path. songId, time and url can
 * only be written here, not read.
 */
package com.lx.msusic.entiy;

import org.litepal.crud.LitePalSupport;

/**
 * A played school video. data is the day number of the last play (ArmsUtils.getToday()).
 */
public class SchoolPlayRecord extends LitePalSupport {

    private String songId;
    /**
     * Day number of the last play; comparing two rows' values orders them by day, not by time
     * within a day.
     */
    private int data;
    private String pic;
    private String name;
    private String time;
    private String url;
    /**
     * Kept as text, as received, not as a number.
     */
    private String videoCount;
    private String videoId;
    private String duration;
    /**
     * Groups the video under its album; each row names both the album and the video.
     */
    private String albumId;

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }
}
