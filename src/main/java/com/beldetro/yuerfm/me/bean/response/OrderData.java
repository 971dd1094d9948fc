/*
 * List payload for purchase-record responses; getList returns a new empty list when the field is
 * unset.
 */
package com.beldetro.yuerfm.me.bean.response;

import java.util.ArrayList;
import java.util.List;

public class OrderData {
    private List<OrderInfo> list;

    public List<OrderInfo> getList() {
        if (list == null) {
            return new ArrayList<>();
        }

        return list;
    }

    public void setList(List<OrderInfo> list) {
        this.list = list;
    }
}
