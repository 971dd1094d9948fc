package com.lx.base;

/**
 * The envelope of every backend answer. code 200 is success; msg says what went wrong otherwise.
 */
public class BaseBean<T> {
    public static final int SUCCESS = 200;

    public int code;
    public String msg;
    public T data;
}
