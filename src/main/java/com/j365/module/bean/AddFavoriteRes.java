/*
 * Reply envelope whose data holds a single storeid string.
 */
package com.j365.module.bean;

public class AddFavoriteRes extends Bean<AddFavoriteRes.Data> {
    public static class Data {
        public String storeid;
    }
}
