/*
 * Reply envelope whose data carries a single msgcode string.
 */
package com.j365.module.bean;

public class IndentifyCode extends Bean<IndentifyCode.Data> {
    public static class Data {
        public String msgcode;
    }
}
