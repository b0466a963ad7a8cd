/*
 * Reply whose data carries a storeid, the same shape as AddFavoriteRes.
 */
package com.j365.module.bean;

public class IsStoreCourse extends Bean<IsStoreCourse.Data> {
    public static class Data {
        public String storeid;
    }
}
