/*
 * Plain data holder for a queued song: ids, title, remote url, local path, cover and display text,
 * with accessors. MusicPlayerManager plays path when that file exists, otherwise url, and keys its
 * playback records on id.
 */
package com.lx.music.bean;

import java.io.Serializable;

/**
 * One audio in the player's queue. It is stored as device data, so it stays Serializable.
 */
public class Song implements Serializable {

    /**
     * The key of the song's playback record; saveRecord skips a song whose id is null.
     */
    private String id;
    private String audio_id;
    private String album_id;
    private String title;
    private String url;
    /**
     * Used for playback only when it is non-empty and the file exists; otherwise url is played.
     */
    private String path;
    private String coverUrl;
    /**
     * description and albumName are copied into a playback record's time and duration fields.
     */
    private String description;
    private String albumName;
    private String share_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAudio_id() {
        return audio_id;
    }

    public void setAudio_id(String audio_id) {
        this.audio_id = audio_id;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
