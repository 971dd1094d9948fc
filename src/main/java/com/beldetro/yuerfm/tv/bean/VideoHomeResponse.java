/*
 * Adds the total video count, kept as a string, to a page of VideoHomeBean items from
 * ListResponse.
 */
package com.beldetro.yuerfm.tv.bean;

/**
 * A page of videos. count is the total number of videos, sent as text.
 */
public class VideoHomeResponse extends ListResponse<VideoHomeBean> {
    private String count;

    public String getCount() {
        return count;
    }
}
