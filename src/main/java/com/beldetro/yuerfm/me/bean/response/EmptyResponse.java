package com.beldetro.yuerfm.me.bean.response;

/**
 * 空的response
 */

public class EmptyResponse {

}
