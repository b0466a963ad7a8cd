/*
 * Reply for one course. Its data pairs the appCourse record (names, texts, coach, category id,
 * createdtime, score, ischarge) with attachMap, whose voice and logo entries each give an
 * attachurl and an attachname.
 */
package com.j365.module.bean;

public class CourseDetail extends Bean<CourseDetail.Data> {
    public static class Data {
        public AppCourse appCourse;
        public AttachMap attachMap;
    }

    public static class AppCourse {
        public String courseid;
        public String coursename;
        public String coursecontent;
        public String coursedesc;
        public String coachname;
        public String briefcontent;
        public String coursecategoryid;
        public long createdtime;
        public float score;
        public int ischarge;
    }

    public static class AttachMap {
        public Attach voice;
        public Attach logo;
    }

    public static class Attach {
        public String attachurl;
        public String attachname;
    }
}
