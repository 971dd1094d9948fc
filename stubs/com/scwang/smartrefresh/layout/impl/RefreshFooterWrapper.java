// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.impl.RefreshFooterWrapper): any view used as the footer.
package com.scwang.smartrefresh.layout.impl;

import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class RefreshFooterWrapper implements RefreshFooter {

    private final View wrapped;

    public RefreshFooterWrapper(View wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public View getView() {
        return wrapped;
    }
}
