/*
 * Generic holder for one page of items; getList returns null when the list was never filled.
 */
package com.beldetro.yuerfm.tv.bean;

import java.util.List;

/**
 * A page of items under the JSON key "list".
 */
public class ListResponse<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
