/*
 * Reply listing favorites, each pairing courseid and storeid with an embedded CourseList.Data
 * record.
 */
package com.j365.module.bean;

import java.util.List;

public class FavoriteCourse extends Bean<List<FavoriteCourse.Data>> {
    public static class Data {
        public String courseid;
        public String storeid;
        public CourseList.Data appCourse;
    }
}
