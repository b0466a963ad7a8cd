/*
 * Part of the app server stand-in (see StubServer): categories, grades and courses, counters,
 * browse history, favourites and comments.
 */
package com.j365.stub;

import com.j365.stub.StubServer.Answer;
import com.j365.stub.StubServer.Req;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import static com.j365.stub.StubServer.empty;
import static com.j365.stub.StubServer.fail;
import static com.j365.stub.StubServer.obj;
import static com.j365.stub.StubServer.ok;

class Courses {
    private static final Answer NO_COURSE = fail(1, "course not found");
    private final StubServer server;

    Courses(StubServer server) {
        this.server = server;
    }

    Answer handle(Req r) {
        Store store = server.store;
        String uid = r.user.userid;
        switch (r.action) {
            case "/category/getCategoryAll":
                return ok(r.page(store.categories));
            case "/course/getCourseByCourseGrade":
                return ok(r.page(byGrade(r.s("coursegradeid"), r.s("coursegradename"))));
            case "/course/getCourseByCategoryType":
                return ok(r.page(byCategory(r.s("coursecategoryname"), r.s("coursegradeid"))));
            case "/course/getCourseByCourseName": {
                String name = r.s("coursename") == null ? "" : r.s("coursename").toLowerCase(Locale.ROOT);
                List<Store.Course> found = new ArrayList<>();
                for (Store.Course c : store.courses.values()) {
                    if (c.coursename.toLowerCase(Locale.ROOT).contains(name)) found.add(c);
                }
                return ok(r.page(found));
            }
            case "/share/queryFreeCoureses": {
                List<Store.Course> free = new ArrayList<>();
                for (Store.Course c : store.courses.values()) {
                    if (c.ischarge == 0) free.add(c);
                }
                return ok(free);
            }
            case "/course/getCourse": {
                Store.Course c = course(r);
                if (c == null) return NO_COURSE;
                return ok(obj("appCourse", c, "attachMap", obj("voice", c.voice, "logo", c.logo)));
            }
            case "/pv/addBrowesTimes": {
                Store.Course c = course(r);
                if (c == null) return NO_COURSE;
                c.browsetimes += r.s("playtimes") == null ? 1 : Integer.parseInt(r.s("playtimes"));
                return ok(null);
            }
            case "/pv/addPlayTimes": {
                Store.Course c = course(r);
                if (c == null) return NO_COURSE;
                c.playtimes++;
                return ok(null);
            }
            case "/course/saveCourseScan": {
                Store.Course c = course(r);
                if (c == null) return NO_COURSE;
                LinkedList<String> seen = store.scans.get(uid);
                if (seen == null) store.scans.put(uid, seen = new LinkedList<>());
                seen.remove(c.courseid);
                seen.addFirst(c.courseid);
                return ok(null);
            }
            case "/course/queryCourseScan": {
                List<Store.Course> seen = new ArrayList<>();
                if (store.scans.containsKey(uid)) {
                    for (String id : store.scans.get(uid)) seen.add(store.courses.get(id));
                }
                return ok(r.page(seen));
            }
            case "/store/isChecKStore": {
                Store.Favourite f = store.favourite(uid, String.valueOf(r.s("courseid")));
                return ok(f == null ? null : obj("storeid", f.storeid));
            }
            case "/store/addStore": {
                Store.Course c = course(r);
                if (c == null) return NO_COURSE;
                Store.Favourite f = store.favourite(uid, c.courseid);
                if (f != null) return new Answer(-2, "already in your favourites", obj("storeid", f.storeid));
                f = new Store.Favourite();
                f.storeid = store.nextId("s");
                f.userid = uid;
                f.courseid = c.courseid;
                store.favourites.add(0, f);
                return ok(obj("storeid", f.storeid));
            }
            case "/store/delStore":
                for (Store.Favourite f : store.favourites) {
                    if (f.userid.equals(uid) && f.storeid.equals(r.s("storeid"))) {
                        store.favourites.remove(f);
                        return ok(null);
                    }
                }
                return fail(1, "favourite not found");
            case "/store/queryStoreAll": {
                List<Object> list = new ArrayList<>();
                for (Store.Favourite f : store.favourites) {
                    if (f.userid.equals(uid)) {
                        list.add(obj("courseid", f.courseid, "storeid", f.storeid, "appCourse", store.courses.get(f.courseid)));
                    }
                }
                return ok(r.page(list));
            }
            case "/comments/getComments": {
                List<Object> list = new ArrayList<>();
                for (int i = store.comments.size() - 1; i >= 0; i--) {
                    Store.Comment c = store.comments.get(i);
                    if (!c.commentobjid.equals(r.s("commentobjid"))) continue;
                    Store.User u = store.users.get(c.userid);
                    list.add(obj("portrait", u.portrait, "nickname", u.nickname != null ? u.nickname : u.username,
                            "commentobjcontent", c.commentobjcontent, "score", c.score, "createdtime", c.createdtime));
                }
                return ok(r.page(list));
            }
            case "/comments/submit":
                return comment(r);
            default:
                return null;
        }
    }

    private Store.Course course(Req r) {
        String id = r.s("courseid");
        return id == null ? null : server.store.courses.get(id);
    }

    /** By grade id when one is sent, else by grade name. */
    private List<Store.Course> byGrade(String id, String name) {
        List<Store.Course> found = new ArrayList<>();
        for (Store.Course c : server.store.courses.values()) {
            Store.Grade g = server.store.grades.get(c.coursegradeid);
            if (id != null ? id.equals(c.coursegradeid) : name != null && g != null && name.equals(g.coursegradename)) {
                found.add(c);
            }
        }
        return found;
    }

    /** By category name, or by the id sent as coursegradeid (a category or grade id). */
    private List<Store.Course> byCategory(String name, String id) {
        String categoryId = null;
        for (Store.Category k : server.store.categories) {
            if (k.coursecategoryname.equals(name)) categoryId = k.coursecategoryid;
        }
        List<Store.Course> found = new ArrayList<>();
        for (Store.Course c : server.store.courses.values()) {
            boolean match = name != null ? c.coursecategoryid.equals(categoryId)
                    : id != null && (id.equals(c.coursecategoryid) || id.equals(c.coursegradeid));
            if (match) found.add(c);
        }
        return found;
    }

    /** Stores the comment; the course's score becomes the mean of its comments' scores. */
    private Answer comment(Req r) {
        Store.Course c = server.store.courses.get(String.valueOf(r.s("commentobjid")));
        if (c == null) return NO_COURSE;
        if (empty(r.s("commentobjcontent"))) return fail(1, "comment must not be empty");
        Store.Comment m = new Store.Comment();
        m.commentobjid = c.courseid;
        m.userid = r.user.userid;
        m.commentobjcontent = r.s("commentobjcontent");
        m.score = r.s("score") == null ? 0 : Float.parseFloat(r.s("score"));
        m.createdtime = System.currentTimeMillis();
        server.store.comments.add(m);
        float sum = 0;
        int n = 0;
        for (Store.Comment x : server.store.comments) {
            if (x.commentobjid.equals(c.courseid)) {
                sum += x.score;
                n++;
            }
        }
        c.score = Math.round(sum / n * 10) / 10f;
        return ok(null);
    }
}
