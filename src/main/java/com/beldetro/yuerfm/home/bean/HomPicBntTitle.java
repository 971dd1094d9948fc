/*
 * Mutable tile model: every field except is_lock has both a getter and a setter, and getters
 * return the stored objects themselves. HomeRecommendedAdapter reads the size, radius, cover,
 * counts, VIP flag, id and title bean from it.
 */
package com.beldetro.yuerfm.home.bean;

import java.util.List;

/**
 * One album tile as the home lists draw it: cover size and corner radius in pixels, the album
 * id and its texts.
 */
public class HomPicBntTitle {

    private int width;
    private int height;
    private int radius;
    private String id;
    /**
     * An int flag rather than a boolean. HomeRecommendedAdapter shows the VIP badge only when it
     * is 1. Its getter is IsShowVip.
     */
    private int isShowVip;
    private int is_lock;
    private String pic;
    /**
     * Both counts are strings. The recommended row shows connum as is and passes playnum through
     * TextFormatUtils.format.
     */
    private String connum;
    private String playnum;
    private List<String> label;
    /**
     * Must be set before the tile reaches HomeRecommendedAdapter, which reads its title and
     * subtitle without null checks.
     */
    private SutitleBean sutitleBean;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int IsShowVip() {
        return isShowVip;
    }

    public void setIsShowVip(int isShowVip) {
        this.isShowVip = isShowVip;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getConnum() {
        return connum;
    }

    public void setConnum(String connum) {
        this.connum = connum;
    }

    public String getPlaynum() {
        return playnum;
    }

    public void setPlaynum(String playnum) {
        this.playnum = playnum;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public SutitleBean getSutitleBean() {
        return sutitleBean;
    }

    public void setSutitleBean(SutitleBean sutitleBean) {
        this.sutitleBean = sutitleBean;
    }
}
