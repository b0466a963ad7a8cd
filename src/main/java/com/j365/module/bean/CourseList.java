/*
 * Reply listing courses, each with id, name, attachurl, ischarge, playtimes, downloaditmes and
 * score.
 */
package com.j365.module.bean;

import java.util.List;

public class CourseList extends Bean<List<CourseList.Data>> {
    public static class Data {
        public String courseid;
        public String coursename;
        public String attachurl;
        public int ischarge;
        public int playtimes;
        public int downloaditmes;
        public float score;
    }
}
