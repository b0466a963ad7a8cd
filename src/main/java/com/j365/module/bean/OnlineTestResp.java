/*
 * Reply whose data holds score, content and resultType, all kept as strings.
 */
package com.j365.module.bean;

public class OnlineTestResp extends Bean<OnlineTestResp.Data> {
    public static class Data {
        public String score;
        public String content;
        public String resultType;
    }
}
