/*
 * Keeps three values in one shared instance so that different callers can read what another
 * stored: a list of TagTopIconBean, a list of HomeTabSharBean.GenerationBean and a current
 * generation id string. Setters keep the references passed in, so later changes to a list are
 * visible to every reader.
 */
package com.beldetro.yuerfm.shopin.bean;

import com.beldetro.yuerfm.home.bean.HomeTabSharBean;

import java.util.List;

public class TagIdsManager {
    private static TagIdsManager mTagIdsManager;
    private List<TagTopIconBean> tagTopIconBeanList;
    private List<HomeTabSharBean.GenerationBean> generationBeanList;
    private String currentGenerationId;

    /**
     * Creates the instance on the first call and returns that same one afterwards. Its fields stay
     * null until their setters run.
     */
    public static TagIdsManager getInstance() {
        if (mTagIdsManager == null) {
            mTagIdsManager = new TagIdsManager();
        }
        return mTagIdsManager;
    }

    private TagIdsManager() {

    }

    public List<TagTopIconBean> getTagTopIconBeanList() {
        return tagTopIconBeanList;
    }

    public void setTagTopIconBeanList(List<TagTopIconBean> tagTopIconBeanList) {
        this.tagTopIconBeanList = tagTopIconBeanList;
    }

    public List<HomeTabSharBean.GenerationBean> getGenerationBeanList() {
        return generationBeanList;
    }

    public void setGenerationBeanList(List<HomeTabSharBean.GenerationBean> generationBeanList) {
        this.generationBeanList = generationBeanList;
    }

    public String getCurrentGenerationId() {
        return currentGenerationId;
    }

    public void setCurrentGenerationId(String currentGenerationId) {
        this.currentGenerationId = currentGenerationId;
    }
}
