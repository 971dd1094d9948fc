/*
 * Holds process-wide user state in one lazily created instance. The state is the current user info
 * bean, two generation lists, and a list of change listeners. Storing and broadcasting are
 * separate steps: setUserInfoBean only stores and never notifies, while updateInfo only notifies
 * and never stores. Code that wants both the stored value and the listeners updated must call both
 * methods.
 */
package com.beldetro.yuerfm.me.listener;

import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.main.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 用户信息管理类, 用于全局公用变量
 */
public class UserInfoManager {



    /**
     * Created by getInstance on first use and then reused for every later call.
     */
    private static UserInfoManager mUserInfoManager;

    
    /**
     * Kept in registration order, with duplicates allowed. A listener added twice is notified
     * twice, and unregister removes only the first match.
     */
    private final List<OnChangeInfoListener> onChangeInfoListeners = new ArrayList<>();
    private UserInfoBean userInfoBean;

    /**
     * Returns null until setUserInfoBean has been called.
     */
    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public static UserInfoManager getInstance() {
        if (mUserInfoManager == null) {
            mUserInfoManager = new UserInfoManager();
        }

        return mUserInfoManager;
    }

    private UserInfoManager() {

    }

    /**
     * 信息更新监听
     */
    public void registerOnChangeInfoListener(OnChangeInfoListener onChangeInfoListener) {
        if (onChangeInfoListener != null) {
            onChangeInfoListeners.add(onChangeInfoListener);
        }
    }


    public void unregisterOnChangeInfoListener(OnChangeInfoListener onChangeInfoListener) {
        if (onChangeInfoListener != null) {
            onChangeInfoListeners.remove(onChangeInfoListener);
        }
    }

    public void clearOnChangeInfoListener() {
        if (onChangeInfoListeners.size() > 0) {
            onChangeInfoListeners.clear();
        }
    }

    /**
     * Calls each non-null listener in registration order. A listener must not register or
     * unregister from inside updateInfo, because the list is being iterated at that point.
     */
    public void notifyChange(UserInfoBean userInfoBean) {
        for (OnChangeInfoListener onChangeInfoListener : onChangeInfoListeners) {
            if (onChangeInfoListener != null) {
                onChangeInfoListener.updateInfo(userInfoBean);
            }
        }
    }


    /**
     * A null bean is dropped silently. The bean is not stored here, so getUserInfoBean keeps its
     * old value unless setUserInfoBean is also called.
     */
    public void updateInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            notifyChange(userInfoBean);
        }

    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    /**
     * Stored and returned as the same list reference, so changes made through one holder are
     * visible to all readers.
     */
    private List<HomeTabSharBean.GenerationBean> generationBeanVideoList;
    private List<HomeTabSharBean.GenerationBean> generationBeanAudioList;

    public List<HomeTabSharBean.GenerationBean> getGenerationBeanVideoList() {
        return generationBeanVideoList;
    }

    public void setGenerationBeanVideoList(List<HomeTabSharBean.GenerationBean> generationBeanVideoList) {
        this.generationBeanVideoList = generationBeanVideoList;
    }

    public List<HomeTabSharBean.GenerationBean> getGenerationBeanAudioList() {
        return generationBeanAudioList;
    }

    public void setGenerationBeanAudioList(List<HomeTabSharBean.GenerationBean> generationBeanAudioList) {
        this.generationBeanAudioList = generationBeanAudioList;
    }
}
