/*
 * A lazily created singleton that stores a reference to the list given to setChannelBeanList and
 * returns that same list. It is null until the first set, so readers must check for null.
 */
package com.beldetro.yuerfm.sleep_wake.bean;

import java.util.List;

/**
 * Holds the last channel list the home page loaded, for the home cards and the sleep/wake screen.
 */
public class ChannelManager {
    private static ChannelManager mChannelManager;
    private List<ChannelBean> channelBeanList;

    public static ChannelManager getInstance() {
        if (mChannelManager == null) {
            mChannelManager = new ChannelManager();
        }
        return mChannelManager;
    }

    private ChannelManager() {
    }

    public List<ChannelBean> getChannelBeanList() {
        return channelBeanList;
    }

    /**
     * The caller's list is kept without being copied, so later changes to that list show through
     * getChannelBeanList.
     */
    public void setChannelBeanList(List<ChannelBean> channelBeanList) {
        this.channelBeanList = channelBeanList;
    }
}
