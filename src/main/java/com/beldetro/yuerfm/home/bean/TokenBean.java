/*
 * Declares an empty class with no fields or methods beyond the default constructor.
 */
package com.beldetro.yuerfm.home.bean;

public class TokenBean {
}
