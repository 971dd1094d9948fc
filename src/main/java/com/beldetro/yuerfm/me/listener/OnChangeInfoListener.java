/*
 * Callback that receives the new user info bean when a change is broadcast.
 */
package com.beldetro.yuerfm.me.listener;

import com.beldetro.yuerfm.main.bean.UserInfoBean;

public interface OnChangeInfoListener {
    void updateInfo(UserInfoBean userInfoBean);
}
