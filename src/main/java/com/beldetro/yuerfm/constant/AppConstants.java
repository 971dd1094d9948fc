/*
 * Holds one mutable static switch shared by the whole app, starting at 0.
 */
package com.beldetro.yuerfm.constant;

public class AppConstants {
    /**
     * 2 loads the express ad, 0 loads no ad, any other value the native ad.
     */
    public static int AppAdSwitchId = 0;
}
