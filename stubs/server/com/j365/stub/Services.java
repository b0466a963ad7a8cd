/*
 * Part of the app server stand-in (see StubServer): online tests and their records, leave words,
 * reply threads, orders and pay signatures, version info and banner logos.
 */
package com.j365.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.j365.stub.StubServer.Answer;
import com.j365.stub.StubServer.Req;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static com.j365.stub.StubServer.empty;
import static com.j365.stub.StubServer.fail;
import static com.j365.stub.StubServer.obj;
import static com.j365.stub.StubServer.ok;
import static com.j365.stub.StubServer.str;

class Services {
    private final StubServer server;

    Services(StubServer server) {
        this.server = server;
    }

    Answer handle(Req r) {
        Store store = server.store;
        Store.User me = r.user;
        switch (r.action) {
            case "/online/test": {
                Store.OnlineTest t = store.tests.get(String.valueOf(r.s("titleid")));
                if (t == null) return fail(1, "test not found");
                List<Object> list = new ArrayList<>();
                for (Store.Question q : t.questions) {
                    List<Object> options = new ArrayList<>();
                    for (Store.Option o : q.options) options.add(obj("optionname", o.optionname, "optioncontent", o.optioncontent));
                    list.add(obj("sortnumber", q.sortnumber, "itemname", q.itemname, "appOnlineTestItemOptionlist", options));
                }
                return ok(list);
            }
            case "/online/submitTest":
                return submitTest(r);
            case "/online/getRecord": {
                List<Object> list = new ArrayList<>();
                for (int i = store.records.size() - 1; i >= 0; i--) {
                    Store.Record x = store.records.get(i);
                    if (x.userid.equals(me.userid) && String.valueOf(x.titleid).equals(r.s("titleid"))) {
                        list.add(obj("grade", x.grade, "score", x.score, "resultcontent", x.resultcontent, "createdtime", x.createdtime));
                    }
                }
                return ok(r.page(list));
            }
            case "/word/getLeaveWord": {
                List<Store.Word> list = new ArrayList<>();
                for (Store.Word w : store.words) {
                    if (w.userid.equals(me.userid)) list.add(0, w);
                }
                return ok(r.page(list));
            }
            case "/word/submit": {
                if (empty(r.s("lwcontent"))) return fail(1, "content must not be empty");
                Store.Word w = new Store.Word();
                w.userid = me.userid;
                w.lwcontent = r.s("lwcontent");
                w.lwtime = System.currentTimeMillis();
                store.words.add(w);
                return ok(null);
            }
            case "/reply/getCustomerReply":
                return ok(r.page(threads(me)));
            case "/reply/getCoachReplyDetail":
            case "/reply/getCustomerReplyDetail": {
                List<Object> list = new ArrayList<>();
                for (Store.Reply x : store.replies) {
                    if (x.reviewobjid.equals(r.s("reviewobjid")) && x.replyuserid.equals(me.userid)
                            && x.reviewuserid.equals(r.s("replyuserid"))) {
                        String portrait = me.portrait;
                        list.add(obj("reviewobjid", x.reviewobjid, "replyuserid", x.replyuserid, "reviewuserid", x.reviewuserid,
                                "replycontent", x.replycontent, "reviewcontent", x.reviewcontent, "replytype", x.replytype,
                                "replytime", x.replytime, "userportrait", portrait, "coachportait", portrait));
                    }
                }
                return ok(r.page(list));
            }
            case "/reply/addReply": {
                if (empty(r.s("replycontent"))) return fail(1, "reply must not be empty");
                if (r.s("reviewuserid") == null || !store.users.containsKey(r.s("reviewuserid"))) return fail(1, "unknown receiver");
                if (r.s("reviewobjid") == null || !store.courses.containsKey(r.s("reviewobjid"))) return fail(1, "course not found");
                addReply(me.userid, r.s("reviewuserid"), r.s("reviewobjid"), r.s("replycontent"), r.s("reviewcontent"),
                        r.s("replytype") == null ? 1 : Integer.parseInt(r.s("replytype")));
                return ok(null);
            }
            case "/order/create": {
                String id = r.s("orderid");
                if (empty(id)) return fail(1, "order id required");
                if (store.orders.containsKey(id)) return fail(1, "order already exists");
                Store.Order o = new Store.Order();
                o.orderid = id;
                o.userid = me.userid;
                o.ordercontent = r.s("ordercontent");
                o.amount = r.s("amount") == null ? 0 : Float.parseFloat(r.s("amount"));
                o.state = "unpaid";
                o.createdtime = System.currentTimeMillis();
                store.orders.put(id, o);
                return ok(obj("orderid", id));
            }
            case "/pay/wxpay/sign":
                return wechatSign(r, order(me, r.s("out_trade_no")));
            case "/pay/alipay/sign":
                return alipaySign(r, order(me, r.s("orderid")));
            case "/version/checkVersion":
                for (Store.Version v : store.versions) {
                    if (String.valueOf(v.devicetype).equals(r.s("devicetype")) && String.valueOf(v.type).equals(r.s("type"))) {
                        return ok(obj("versionno", v.versionno, "versionlog", v.versionlog, "downloadurl", v.downloadurl));
                    }
                }
                return ok(null);
            case "/logo/getLogo": {
                List<Store.Logo> list = new ArrayList<>();
                for (Store.Logo l : store.logos) {
                    if (String.valueOf(l.attachtype).equals(r.s("attachtype"))) list.add(l);
                }
                return ok(list);
            }
            default:
                return null;
        }
    }

    /** Adds the score of each chosen option, keeps a record with the grade it reaches. */
    private Answer submitTest(Req r) {
        Store.OnlineTest t = server.store.tests.get(String.valueOf(r.s("titleid")));
        if (t == null) return fail(1, "test not found");
        Map<String, String> chosen = new LinkedHashMap<>();
        JsonElement answers = r.body.get("appOnlineTestItemOptionlist");
        if (answers != null && answers.isJsonArray()) {
            for (JsonElement e : (JsonArray) answers) {
                JsonObject a = e.getAsJsonObject();
                chosen.put(str(a, "sortnumber"), str(a, "optionname"));
            }
        }
        int score = 0;
        // The app numbers its answers 1..n in the order of the questions' sortnumbers.
        for (int i = 0; i < t.questions.size(); i++) {
            Store.Option picked = null;
            for (Store.Option o : t.questions.get(i).options) {
                if (o.optionname.equals(chosen.get(String.valueOf(i + 1)))) picked = o;
            }
            if (picked == null) return fail(1, "please answer every question");
            score += picked.score;
        }
        Store.Result result = t.results.get(t.results.size() - 1);
        for (Store.Result x : t.results) {
            if (score >= x.minscore) {
                result = x;
                break;
            }
        }
        Store.Record rec = new Store.Record();
        rec.titleid = t.titleid;
        rec.userid = r.user.userid;
        rec.grade = result.grade;
        rec.score = String.valueOf(score);
        rec.resultcontent = result.content;
        rec.createdtime = System.currentTimeMillis();
        server.store.records.add(rec);
        return ok(obj("score", rec.score, "content", result.content, "resultType", result.type));
    }

    void addReply(String from, String to, String courseid, String text, String quoted, int type) {
        Store.Reply x = new Store.Reply();
        x.reviewobjid = courseid;
        x.replyuserid = from;
        x.reviewuserid = to;
        x.replycontent = text;
        x.reviewcontent = quoted;
        x.replytype = type;
        x.replytime = Math.max(System.currentTimeMillis(), lastReplyTime() + 1);
        server.store.replies.add(x);
    }

    private long lastReplyTime() {
        List<Store.Reply> all = server.store.replies;
        return all.isEmpty() ? 0 : all.get(all.size() - 1).replytime;
    }

    /** The latest message of each thread (course and other party) the user is in, newest first. */
    private List<Object> threads(Store.User me) {
        Store store = server.store;
        Map<String, Store.Reply> latest = new LinkedHashMap<>();
        for (Store.Reply x : store.replies) {
            if (x.replyuserid.equals(me.userid) || x.reviewuserid.equals(me.userid)) {
                String other = x.replyuserid.equals(me.userid) ? x.reviewuserid : x.replyuserid;
                latest.remove(x.reviewobjid + "/" + other);
                latest.put(x.reviewobjid + "/" + other, x);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Store.Reply x : latest.values()) {
            Store.User other = store.users.get(x.replyuserid.equals(me.userid) ? x.reviewuserid : x.replyuserid);
            Store.User reviewed = store.users.get(x.reviewuserid);
            Store.Course c = store.courses.get(x.reviewobjid);
            list.add(obj("replytype", x.replytype, "reviewobjid", x.reviewobjid, "reviewuserid", x.reviewuserid,
                    "replyuserid", x.replyuserid, "replycontent", x.replycontent, "replytime", x.replytime,
                    "usernickname", reviewed.nickname != null ? reviewed.nickname : reviewed.username, "coachname", other.nickname,
                    "coachportait", other.portrait, "coursename", c == null ? null : c.coursename));
        }
        Collections.reverse(list);
        return list;
    }

    private Store.Order order(Store.User me, String id) {
        Store.Order o = id == null ? null : server.store.orders.get(id);
        return o != null && o.userid.equals(me.userid) ? o : null;
    }

    private Answer wechatSign(Req r, Store.Order o) {
        if (o == null) return fail(1, "order not found");
        if (o.state.equals("paid")) return fail(1, "order already paid");
        Store.Pay pay = server.store.pay;
        Map<String, String> p = new TreeMap<>();
        p.put("appid", pay.wxappid);
        p.put("partnerid", pay.wxpartnerid);
        p.put("prepayid", "wx" + System.currentTimeMillis() + Long.toHexString(server.random.nextLong()));
        p.put("noncestr", Long.toHexString(server.random.nextLong()));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.put("package", "Sign=WXPay");
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        String sign = md5(s.append("key=").append(pay.wxkey).toString()).toUpperCase(Locale.ROOT);
        return ok(obj("appid", p.get("appid"), "partnerid", p.get("partnerid"), "prepayid", p.get("prepayid"),
                "noncestr", p.get("noncestr"), "timestamp", p.get("timestamp"), "packageValue", p.get("package"), "sign", sign));
    }

    /** An Alipay order string for the order, signed with the merchant key. */
    private Answer alipaySign(Req r, Store.Order o) {
        if (o == null) return fail(1, "order not found");
        if (o.state.equals("paid")) return fail(1, "order already paid");
        Store.Pay pay = server.store.pay;
        String info = "partner=\"" + pay.alipartner + "\"&seller_id=\"" + pay.aliseller + "\"&out_trade_no=\"" + o.orderid
                + "\"&subject=\"" + r.s("subject") + "\"&body=\"" + r.s("body") + "\"&total_fee=\""
                + String.format(Locale.ROOT, "%.2f", o.amount / 100) + "\"&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\"&_input_charset=\"utf-8\"";
        return ok(obj("url", info + "&sign=\"" + md5(info + pay.alikey) + "\"&sign_type=\"MD5\""));
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
