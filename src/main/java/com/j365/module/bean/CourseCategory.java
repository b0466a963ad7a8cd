/*
 * Reply listing course categories by id, name and state; CategoryAllSubscriber toasts the names.
 */
package com.j365.module.bean;

import java.util.List;

public class CourseCategory extends Bean<List<CourseCategory.Data>> {
    public static class Data {
        public String coursecategoryid;
        public String coursecategoryname;
        public String state;
    }
}
