/*
 * Reply listing comments, each with portrait, nickname, commentobjcontent, score and createdtime.
 */
package com.j365.module.bean;

import java.util.List;

public class CommentList extends Bean<List<CommentList.Data>> {
    public static class Data {
        public String portrait;
        public String nickname;
        public String commentobjcontent;
        public float score;
        public long createdtime;
    }
}
