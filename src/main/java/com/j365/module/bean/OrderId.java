/*
 * Reply envelope whose data carries a single orderid string.
 */
package com.j365.module.bean;

public class OrderId extends Bean<OrderId.Data> {
    public static class Data {
        public String orderid;
    }
}
