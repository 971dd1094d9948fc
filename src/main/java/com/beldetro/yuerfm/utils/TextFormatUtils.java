/*
 * Turns a count into short display text, switching to units of 万 (ten thousand) from 10000 up; an
 * unparseable string is shown as 0.
 */
package com.beldetro.yuerfm.utils;

import java.text.DecimalFormat;

public class TextFormatUtils {
    public static String format(double arg) {
        String text = "";
        if (arg < 10000) {//小于一万，显示整数值
            // The cast truncates, so 9999.9 shows as "9999".
            text = "" + (int) arg;
        } else if (arg < 1000000) {//大于一万小于一百万，保留两位小数点
            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            String p = decimalFormat.format(arg / 10000);//format 返回的是字符串
            text = p + "万";
        } else { //大于一百万，保留整位数
            // For example, 1234567 / 10000 = 123.4567, which rounds to "123万".
            text = Math.round(arg / 10000) + "万";
        }
        return text;
    }
    public static String format(String arg) {
        double a=0;
        try{
            a=Double.parseDouble(arg);
        }catch (Exception e){

        }
        return TextFormatUtils.format(a);
    }
}
