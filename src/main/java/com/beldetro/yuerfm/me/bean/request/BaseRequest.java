/*
 * Common fields for every request. Field initializers read the token from shared preferences and
 * the version and channel from the device each time an object is built, so a new request carries
 * the current token.
 */
package com.beldetro.yuerfm.me.bean.request;

import com.lx.utils.DataHelper;
import com.lx.utils.DeviceUtils;
import com.beldetro.yuerfm.app.MyApp;

public class BaseRequest {
    public String app_id = "1";//(int): 应用ID
    public String app_type = "2";
    /**
     * Stays null unless a subclass sets it.
     */
    public String frame_id = null;//(String): 帧id
    public String token = DataHelper.getStringSF(MyApp.getContext(), "token");//(String): 用户DATA
    public String app_version_name = DeviceUtils.getVersionName(MyApp.getContext());// (String): 安卓版本名
    public String app_channel_id = DeviceUtils.getChannelId(MyApp.getContext());// (String): 安卓应用商店ID


}
