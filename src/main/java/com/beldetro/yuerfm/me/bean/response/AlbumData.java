/*
 * List payload for album responses; getList returns a new empty list when the field is unset.
 */
package com.beldetro.yuerfm.me.bean.response;

import java.util.ArrayList;
import java.util.List;

public class AlbumData {
    private List<AlbumInfo> list;

    public List<AlbumInfo> getList() {
        if (list == null) {
            // The empty list is not stored, so items added to it are lost.
            return new ArrayList<>();
        }

        return list;
    }

    public void setList(List<AlbumInfo> list) {
        this.list = list;
    }
}
