/*
 * Common reply envelope: a status code, a msg text and a typed payload data.
 */
package com.j365.module.bean;

public class Bean<T> {
    public int code;
    public String msg;
    public T data;
}
