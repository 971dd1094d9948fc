package com.lx;

import javax.inject.Inject;

public class LoadingHandler<T> {

    @Inject
    public LoadingHandler() {
    }
}
