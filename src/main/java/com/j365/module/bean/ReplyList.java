/*
 * Reply listing replies: replytime, replytype, the replying user and content, both portraits, the
 * reviewed object and user, and the nickname, coachname and coursename.
 */
package com.j365.module.bean;

import java.util.List;

public class ReplyList extends Bean<List<ReplyList.Data>> {
    public static class Data {
        public long replytime;
        public int replytype;
        public String replyuserid;
        public String replycontent;
        public String userportrait;
        public String coachportait;
        public String reviewobjid;
        public String reviewuserid;
        public String usernickname;
        public String coachname;
        public String coursename;
    }
}
