/*
 * Carries a status, a position and an order type over the event bus; what position means depends
 * on the status.
 */
package com.lx.msusic.download.event;

/**
 * Posted on the event bus. The download managers post the record's status (0 to 4) with the
 * progress in percent as position; the album's song list posts status 1024 with the page to
 * load as position and its order type.
 */
public class DownloadEvent {

    /**
     * The fields are final and set only by the constructor, so a posted event cannot change while
     * it is being handled.
     */
    private final int downloadStatus;
    private final int position;
    /**
     * DownManager always sends 0 here.
     */
    private final int orderType;

    public DownloadEvent(int downloadStatus, int position, int orderType) {
        this.downloadStatus = downloadStatus;
        this.position = position;
        this.orderType = orderType;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public int getPosition() {
        return position;
    }

    public int getOrderType() {
        return orderType;
    }
}
