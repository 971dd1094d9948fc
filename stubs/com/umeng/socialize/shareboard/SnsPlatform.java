// Stands in for Umeng share (com.umeng.socialize.shareboard.SnsPlatform): a share board entry, by its label.
package com.umeng.socialize.shareboard;

public class SnsPlatform {

    public String mShowWord;
}
