/*
 * Part of the app server stand-in (see StubServer): accounts, verification codes, sessions,
 * profile and avatar.
 */
package com.j365.stub;

import com.google.gson.JsonObject;
import com.j365.stub.StubServer.Answer;
import com.j365.stub.StubServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import static com.j365.stub.StubServer.empty;
import static com.j365.stub.StubServer.fail;
import static com.j365.stub.StubServer.obj;
import static com.j365.stub.StubServer.ok;

class Accounts {
    private final StubServer server;

    Accounts(StubServer server) {
        this.server = server;
    }

    Answer handle(Req r) {
        Store store = server.store;
        switch (r.action) {
            case "/base/appUser/checkMobilePhone":
                return store.byPhone(r.s("mobilephone")) != null ? fail(10086, "this phone number is already registered") : ok(null);
            case "/sms/sendMsg":
                return sendCode(r.s("mobilephone"), r.s("smstemplatetype") == null ? "1" : r.s("smstemplatetype"));
            case "/base/appUser/forgetPwdSend":
                if (store.byPhone(r.s("mobilephone")) == null) return fail(1, "this phone number is not registered");
                return sendCode(r.s("mobilephone"), "2");
            case "/base/appUser/registerUser":
                return register(r);
            case "/base/appUser/login": {
                Store.User u = store.byPhone(r.s("mobilephone"));
                if (u == null || !u.password.equals(r.s("password"))) return fail(1, "wrong phone number or password");
                return session(u);
            }
            case "/base/appUser/third/login":
                return thirdLogin(r);
            case "/appUser/getUserInfo":
                return ok(userJson(r.user));
            case "/appUser/modifyAppuserBaseInfo":
                if (r.s("nickname") != null) r.user.nickname = r.s("nickname");
                if (r.s("signature") != null) r.user.signature = r.s("signature");
                if (r.s("district") != null) r.user.district = r.s("district");
                if (r.s("email") != null) r.user.email = r.s("email");
                return ok(null);
            case "/appUser/modifyAppuserPwd": {
                Store.User u = store.byPhone(r.s("mobilephone"));
                if (u == null) return fail(1, "this phone number is not registered");
                if (empty(r.s("password"))) return fail(1, "password required");
                if (!useCode(r.s("mobilephone"), "2", r.s("msgcode"))) return fail(1, "wrong verification code");
                u.password = r.s("password");
                return ok(null);
            }
            case "/base/appUser/getRecommcodecontentByUserId": {
                Store.User sales = r.s("salesuserid") == null ? null : store.users.get(r.s("salesuserid"));
                if (sales == null || sales.recommcodecontent == null) return fail(1, "no recommend code for this user");
                return ok(obj("recommcodecontent", sales.recommcodecontent));
            }
            default:
                return null;
        }
    }

    /**
     * No message reaches the phone here; the code is only stored, in codes under phone#template
     * and in lastCode, where the real server would deliver it to the phone.
     */
    private Answer sendCode(String phone, String template) {
        if (empty(phone)) return fail(1, "phone number required");
        String code = String.format("%06d", server.random.nextInt(1000000));
        server.store.codes.put(phone + "#" + template, code);
        server.store.lastCode.put(phone, code);
        return ok(obj());
    }

    /** True once for the code last sent to the phone for this template. */
    private boolean useCode(String phone, String template, String code) {
        String key = phone + "#" + template;
        if (code == null || !code.equals(server.store.codes.get(key))) return false;
        server.store.codes.remove(key);
        return true;
    }

    private Answer register(Req r) {
        String phone = r.s("mobilephone");
        if (empty(phone) || empty(r.s("password"))) return fail(1, "phone number and password required");
        if (server.store.byPhone(phone) != null) return fail(1, "this phone number is already registered");
        if (!useCode(phone, "1", r.s("msgcode"))) return fail(1, "wrong verification code");
        Store.User u = newUser(1);
        u.mobilephone = phone;
        u.username = phone;
        u.password = r.s("password");
        link(u, r.s("recommcode"));
        return session(u);
    }

    private Answer thirdLogin(Req r) {
        String openid = r.s("openid");
        if (empty(openid)) return fail(1, "openid required");
        Store.User u = server.store.byOpenid(openid);
        if (u == null) {
            u = newUser(4);
            u.openid = openid;
            u.username = r.s("username");
            u.nickname = r.s("nickname");
            u.portrait = r.s("portrait");
            u.signature = r.s("signature");
            u.district = r.s("district");
            link(u, r.s("recommcode"));
        }
        return session(u);
    }

    /** A recommend code ties the new user to the sales user who owns it. */
    private void link(Store.User u, String recommcode) {
        Store.User sales = server.store.bySalesCode(recommcode);
        if (sales != null) u.salesuserid = sales.userid;
    }

    Store.User newUser(int usertype) {
        Store.User u = new Store.User();
        u.userid = server.store.nextId("u");
        u.usertype = usertype;
        u.memberdeadline = StubServer.now();
        server.store.users.put(u.userid, u);
        return u;
    }

    void newToken(Store.User u) {
        u.token = Long.toHexString(server.random.nextLong()) + Long.toHexString(server.random.nextLong());
    }

    /** A log-in: a new token replaces the user's old one. */
    private Answer session(Store.User u) {
        newToken(u);
        return ok(obj("userid", u.userid, "token", u.token));
    }

    private JsonObject userJson(Store.User u) {
        JsonObject o = server.gson.toJsonTree(u).getAsJsonObject();
        o.remove("password");
        o.remove("openid");
        return o;
    }

    /** The avatar upload: parts userid, token and the image file. */
    Answer portrait(Map<String, byte[]> parts) {
        String userid = text(parts.get("userid")), token = text(parts.get("token"));
        Store.User u = userid == null ? null : server.store.users.get(userid);
        if (u == null || token == null || !token.equals(u.token)) return fail(401, "login expired, please log in again");
        byte[] image = null;
        for (Map.Entry<String, byte[]> e : parts.entrySet()) {
            if (!e.getKey().equals("userid") && !e.getKey().equals("token")) image = e.getValue();
        }
        if (image == null || image.length == 0) return fail(1, "no image received");
        String ext = image.length > 3 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G' ? ".png" : ".jpg";
        u.portrait = server.fileUrl("/files/avatar/" + server.store.nextId(userid + "-") + ext, image);
        return ok(obj("portrait", u.portrait));
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8).trim();
    }
}
