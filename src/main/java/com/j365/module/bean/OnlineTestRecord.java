/*
 * Reply listing results, each with resultcontent, grade, score as a string, and createdtime.
 */
package com.j365.module.bean;

import java.util.List;

public class OnlineTestRecord extends Bean<List<OnlineTestRecord.Data>> {
    public static class Data {
        public String resultcontent;
        public String grade;
        public String score;
        public long createdtime;
    }
}
