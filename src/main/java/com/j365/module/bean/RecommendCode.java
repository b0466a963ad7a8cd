/*
 * Reply envelope whose data carries the recommcodecontent string.
 */
package com.j365.module.bean;

public class RecommendCode extends Bean<RecommendCode.Data> {
    public static class Data {
        public String recommcodecontent;
    }
}
