/*
 * Reply envelope whose data carries a single url string.
 */
package com.j365.module.bean;

public class PayInfo extends Bean<PayInfo.Data> {
    public static class Data {
        public String url;
    }
}
