/*
 * Keeps one process-wide video playlist and a pointer to the current item for moving backward and
 * forward. setVideoList copies items in. For each video whose first download record is done and
 * has a path, it stores that path as the bean's video_origin_url, then selects the first item. The
 * navigation methods locate the current item with indexOf and move it; getNextVideoPos also honors
 * the purchase flag.
 */
package com.beldetro.yuerfm.tv.manager;

import com.lx.msusic.entiy.VideoDownRecord;
import com.lx.music.DownManager;
import com.beldetro.yuerfm.tv.bean.VideoHomeBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class VideoListManager {
    private int playStatus;
/**
 * Read only by getNextVideoPos, where false limits forward moves to the first two items.
 */
private boolean isBuyAlbum;

    public int getPlayerStatus() {
        return playerStatus;
    }

    public void setPlayerStatus(int playerStatus) {
        this.playerStatus = playerStatus;
    }

    /**
     * Separate from playStatus; the two have their own getters and setters and are never kept in
     * step here.
     */
    private int playerStatus;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    private String albumId;
private VideoHomeBean currentVideo;
private List<VideoHomeBean> videoList = new ArrayList<>();
/**
 * Created lazily by getInstance and kept for the life of the process.
 */
private static VideoListManager videoListManager;

private VideoListManager(){

}

public static VideoListManager getInstance(){
     if(videoListManager == null){
         videoListManager = new VideoListManager();
     }
     return videoListManager;
}

    public List<VideoHomeBean> getVideoList() {
        return videoList;
}

    public void setVideoList(List<VideoHomeBean> videoList) {
        if(videoList != null && videoList.size() > 0) {
            // Clearing the existing list object instead of replacing it keeps any list already
            // returned by getVideoList in step.
            this.videoList.clear();
            for (VideoHomeBean homeBean : videoList
            ) {
                // Looks up download records whose songId equals this video's id; only the first
                // match is checked, and the bean is changed in place.
                List<VideoDownRecord> videoDownRecords = LitePal.where("songId = ?", homeBean.getVideo_id()).find(VideoDownRecord.class);
                // 已下载完成（状态 3）的视频改用本地路径
                if (videoDownRecords != null && videoDownRecords.size() > 0
                        && videoDownRecords.get(0) != null
                        && videoDownRecords.get(0).getStatus() == DownManager.STATUS_DONE
                        && videoDownRecords.get(0).getPath() != null) {
                    homeBean.setVideo_origin_url(videoDownRecords.get(0).getPath());
                }
                this.videoList.add(homeBean);
            }
            setCurrentVideo(0);
        }else {
        // A null or empty input swaps in a fresh list without touching currentVideo, so
        // getCurrentPos returns -1 until a new selection is made.
        this.videoList = new ArrayList<>();
    }

    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
}


public boolean isBuyAlbum(){
     return isBuyAlbum;
}

public void setBuyAlbum(boolean buyAlbum){
     this.isBuyAlbum = buyAlbum;
}


    public VideoHomeBean getCurrentVideo() {
        if(currentVideo == null){
            // On an empty list the selection fails, so this still returns null.
            setCurrentVideo(0);
        }
        return currentVideo;
}

    /**
     * 设置当前
     * @param pos
     * @return int
     */
    public int setCurrentVideo(int pos){
        // Out-of-range positions leave currentVideo as it was; for example, with 3 items, pos 3
        // returns -1.
        if(videoList.size() <= pos || pos < 0){
            return -1;
        }

        currentVideo = videoList.get(pos);
        return pos;
}

    /**
     * 当前位置
     * @return
     */
    public int getCurrentPos(){
        return videoList.indexOf(currentVideo);
    }

    /**
     * 获取上一位
     * @return
     */
    public VideoHomeBean getPreVideo(){
        if(videoList == null || videoList.size() == 0){
            return null;
        }

        // Stops at the first item instead of wrapping: at index 0 the result is 0 again, and a
        // current item that is not in the list gives -2, clamped to 0.
        int index = videoList.indexOf(currentVideo) - 1;
        if(index < 0){
            index = 0;
        }

        currentVideo = videoList.get(index);
        return currentVideo;
}


    /**
     * 获取上一位
     * @return
     */
    public int getPreVideoPos(){
        if(videoList == null || videoList.size() == 0){
            return -1;
        }

        int index = videoList.indexOf(currentVideo) - 1;
        if(index < 0){
            index = 0;
        }
        currentVideo = videoList.get(index);
        return index;
    }
/**
 * 获取下一位
 * @return
 */
public VideoHomeBean getNextVideo(){
    if(videoList == null || videoList.size() == 0){

        return null;
    }

    // Wraps around: with 3 items and the current item at index 2, index 3 becomes 0; a current
    // item that is not in the list gives 0.
    int index = videoList.indexOf(currentVideo) + 1;
    if(index >= videoList.size()){
        index = 0;
    }

    currentVideo = videoList.get(index);
    return currentVideo;
}


    /**
     * 获取下一位
     * @return
     */
    public int getNextVideoPos(){
        if(videoList == null || videoList.size() == 0){

            return -1;
        }

        int index = videoList.indexOf(currentVideo) + 1;
        if(index >= videoList.size()){
            index = 0;
        }
        // Unlike getNextVideo, this gate applies here: when the album is not bought, moving from
        // index 1 to 2 lands back on 0.
        if (!isBuyAlbum && index >= 2) {
            // 未购买时只能免费播放前两首
            index = 0;
        }

        currentVideo = videoList.get(index);
        return index;
    }
}
