/*
 * Stand-in for the app server's data (see StubServer): the records it keeps, loaded from
 * stubs/server/seed.json and then changed in memory only.
 */
package com.j365.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {
    static class User {
        String userid, token, mobilephone, password, username, nickname, portrait, signature, district,
                email, memberdeadline, salesuserid, recommcodecontent, openid;
        int usertype, isOrderPayed;
    }

    static class Attach {
        String attachurl, attachname;
    }

    static class Course {
        String courseid, coursename, coursecategoryid, coursegradeid, coachname, briefcontent, coursedesc,
                coursecontent, attachurl;
        int ischarge, playtimes, downloaditmes, browsetimes;
        float score;
        long createdtime;
        Attach voice, logo;
    }

    static class Grade {
        String coursegradeid, coursegradename;
    }

    static class Category {
        String coursecategoryid, coursecategoryname, state;
    }

    static class Comment {
        String commentobjid, userid, commentobjcontent;
        float score;
        long createdtime;
    }

    static class Option {
        String optionname, optioncontent;
        int score;
    }

    static class Question {
        int sortnumber;
        String itemname;
        List<Option> options;
    }

    /** Results are listed from the highest minscore down. */
    static class Result {
        int minscore;
        String grade, type, content;
    }

    static class OnlineTest {
        int titleid;
        List<Question> questions;
        List<Result> results;
    }

    static class Record {
        int titleid;
        String userid, grade, score, resultcontent;
        long createdtime;
    }

    static class Reply {
        String reviewobjid, replyuserid, reviewuserid, replycontent, reviewcontent;
        int replytype;
        long replytime;
    }

    static class Word {
        String userid, lwcontent, replyuserid, replycontent;
        long lwtime, replytime;
    }

    static class Logo {
        String attachurl, title;
        int attachtype;
    }

    static class Version {
        String versionno, versionlog, downloadurl;
        int devicetype, type;
    }

    static class Pay {
        String wxappid, wxpartnerid, wxkey, alipartner, aliseller, alikey;
    }

    static class Order {
        String orderid, userid, ordercontent, state;
        float amount;
        long createdtime;
    }

    static class Favourite {
        String storeid, userid, courseid;
    }

    /** The shape of seed.json. */
    static class Seed {
        List<User> users;
        List<Grade> grades;
        List<Category> categories;
        List<Course> courses;
        List<Comment> comments;
        List<OnlineTest> tests;
        List<Record> records;
        List<Reply> replies;
        List<Word> words;
        List<Logo> logos;
        List<Version> versions;
        Pay pay;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Grade> grades = new HashMap<>();
    final Map<String, Course> courses = new LinkedHashMap<>();
    final Map<String, OnlineTest> tests = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> lastCode = new HashMap<>();
    final Set<String> usedWechatCodes = new HashSet<>();
    final Map<String, LinkedList<String>> scans = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Favourite> favourites = new LinkedList<>();
    final List<Category> categories;
    final List<Comment> comments;
    final List<Record> records;
    final List<Reply> replies;
    final List<Word> words;
    final List<Logo> logos;
    final List<Version> versions;
    final Pay pay;
    private int seq = 20000;

    Store(Seed seed) {
        for (User u : seed.users) users.put(u.userid, u);
        for (Grade g : seed.grades) grades.put(g.coursegradeid, g);
        for (Course c : seed.courses) courses.put(c.courseid, c);
        for (OnlineTest t : seed.tests) tests.put(String.valueOf(t.titleid), t);
        categories = seed.categories;
        comments = new ArrayList<>(seed.comments);
        records = new ArrayList<>(seed.records);
        replies = new ArrayList<>(seed.replies);
        words = new ArrayList<>(seed.words);
        logos = seed.logos;
        versions = seed.versions;
        pay = seed.pay;
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && phone.equals(u.mobilephone)) return u;
        }
        return null;
    }

    User byOpenid(String openid) {
        for (User u : users.values()) {
            if (openid.equals(u.openid)) return u;
        }
        return null;
    }

    User bySalesCode(String code) {
        for (User u : users.values()) {
            if (code != null && code.equals(u.recommcodecontent)) return u;
        }
        return null;
    }

    Favourite favourite(String userid, String courseid) {
        for (Favourite f : favourites) {
            if (f.userid.equals(userid) && f.courseid.equals(courseid)) return f;
        }
        return null;
    }
}
