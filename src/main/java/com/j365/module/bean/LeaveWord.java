/*
 * Reply listing messages, each with lwcontent and lwtime plus a reply's user id, content and time.
 */
package com.j365.module.bean;

import java.util.List;

public class LeaveWord extends Bean<List<LeaveWord.Data>> {
    public static class Data {
        public String lwcontent;
        public long lwtime;
        public String replyuserid;
        public String replycontent;
        public long replytime;
    }
}
