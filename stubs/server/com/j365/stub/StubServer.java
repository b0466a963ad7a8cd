/*
 * Stand-in for the app's HTTP server, which cannot be had here: HttpClient's base URL
 * (POST /365cep/common/request, action in reqData.head.action, paging in head.page; POST
 * /365cep/upload/userPortrait, multipart) and the WeChat token request of OpenIdFetcher
 * (GET /sns/oauth2/access_token). Runs on 127.0.0.1 with a free port, keeps its data in memory
 * from stubs/server/seed.json and serves the files it names under /files/.
 */
package com.j365.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    private static StubServer running;
    private static int lastPort;

    /** Actions a request may make without a user in its head. */
    private static final List<String> OPEN = Arrays.asList("/base/appUser/login", "/base/appUser/registerUser",
            "/base/appUser/third/login", "/base/appUser/checkMobilePhone", "/sms/sendMsg",
            "/base/appUser/forgetPwdSend", "/appUser/modifyAppuserPwd", "/base/appUser/getRecommcodecontentByUserId");

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    final Map<String, byte[]> files = new HashMap<>();
    Store store;
    private HttpServer http;
    private ExecutorService pool;
    private String url;
    private final Accounts accounts = new Accounts(this);
    private final Courses courses = new Courses(this);
    private final Services services = new Services(this);

    static class Answer {
        int code;
        String msg;
        Object data;

        Answer(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** One request: its head, body and the user its head names. */
    static class Req {
        final String action;
        final JsonObject head, body;
        final Store.User user;

        Req(String action, JsonObject head, JsonObject body, Store.User user) {
            this.action = action;
            this.head = head;
            this.body = body;
            this.user = user;
        }

        String s(String key) {
            return str(body, key);
        }

        <T> List<T> page(List<T> all) {
            JsonElement p = head.get("page");
            if (p == null || !p.isJsonObject()) return all;
            int current = Math.max(1, p.getAsJsonObject().get("currentPage").getAsInt());
            int size = p.getAsJsonObject().get("pageSize").getAsInt();
            int from = (current - 1) * size;
            if (size <= 0 || from >= all.size()) return new ArrayList<>();
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static Answer ok(Object data) {
        return new Answer(0, "success", data);
    }

    static Answer fail(int code, String msg) {
        return new Answer(code, msg, null);
    }

    /** A JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Starts the server (or returns the running one with its state reset to the seed) and points
     * the app at it through the system properties j365.server.url and j365.wechat.url.
     */
    public static synchronized StubServer start() {
        if (running == null) {
            StubServer s = new StubServer();
            s.bind();
            running = s;
        }
        running.reset();
        System.setProperty("j365.server.url", running.url);
        System.setProperty("j365.wechat.url", running.url);
        return running;
    }

    public synchronized void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (StubServer.class) {
            if (running == this) running = null;
        }
    }

    public String url() {
        return url;
    }

    /** Back to the seed: every change made since is dropped. */
    public synchronized void reset() {
        try {
            File seed = new File(System.getProperty("basedir", "."), "stubs/server/seed.json");
            String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)
                    .replace("\"/files/", "\"" + url + "/files/");
            files.clear();
            collectFiles(gson.fromJson(text, JsonElement.class));
            store = new Store(gson.fromJson(text, Store.Seed.class));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the server seed", e);
        }
    }

    /** A phone user (usertype 1) with this password; returns its userid. */
    public synchronized String registerUser(String phone, String password) {
        Store.User u = accounts.newUser(1);
        u.mobilephone = phone;
        u.username = phone;
        u.password = password;
        return u.userid;
    }

    public synchronized String userId(String phone) {
        Store.User u = store.byPhone(phone);
        return u == null ? null : u.userid;
    }

    /** The user's session token, issuing one (as a log-in does) when it has none. */
    public synchronized String token(String userid) {
        Store.User u = store.users.get(userid);
        if (u.token == null) accounts.newToken(u);
        return u.token;
    }

    /** The user as the server holds it, with a session token, in the JSON of a user reply. */
    public synchronized String userJson(String userid) {
        token(userid);
        return gson.toJson(store.users.get(userid));
    }

    /** The last verification code sent to this phone. */
    public synchronized String smsCode(String phone) {
        return store.lastCode.get(phone);
    }

    /** Records payment: the user's unpaid orders become paid and the user a VIP for a year. */
    public synchronized void markPaid(String userid) {
        Store.User u = store.users.get(userid);
        for (Store.Order o : store.orders.values()) {
            if (o.userid.equals(userid)) o.state = "paid";
        }
        u.isOrderPayed = 1;
        u.memberdeadline = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000));
    }

    /** A coach's message (replytype 2) to a user in the thread about a course. */
    public synchronized void reply(String fromUserid, String toUserid, String courseid, String text) {
        services.addReply(fromUserid, toUserid, courseid, text, "", 2);
    }

    /** Customer service answers the user's latest unanswered leave word. */
    public synchronized void answerLeaveWord(String userid, String text) {
        for (int i = store.words.size() - 1; i >= 0; i--) {
            Store.Word w = store.words.get(i);
            if (w.userid.equals(userid) && w.replyuserid == null) {
                w.replyuserid = "u9000";
                w.replycontent = text;
                w.replytime = System.currentTimeMillis();
                return;
            }
        }
    }

    private void bind() {
        try {
            InetAddress loopback = InetAddress.getByName("127.0.0.1");
            try {
                http = HttpServer.create(new InetSocketAddress(loopback, lastPort), 0);
            } catch (IOException e) {
                http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server", e);
        }
        lastPort = http.getAddress().getPort();
        url = "http://127.0.0.1:" + lastPort;
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/365cep/common/request", safe(this::request));
        http.createContext("/365cep/upload/userPortrait", safe(this::upload));
        http.createContext("/sns/oauth2/access_token", safe(this::wechatToken));
        http.createContext("/files/", safe(this::file));
        http.start();
    }

    private HttpHandler safe(HttpHandler h) {
        return ex -> {
            try {
                h.handle(ex);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        };
    }

    private void request(HttpExchange ex) throws IOException {
        JsonObject data = gson.fromJson(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8),
                JsonObject.class).getAsJsonObject("reqData");
        JsonElement body = data.get("body");
        sendJson(ex, dispatch(data.getAsJsonObject("head"), body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject()));
    }

    private synchronized Answer dispatch(JsonObject head, JsonObject body) {
        String action = str(head, "action");
        String userid = str(head, "userid"), token = str(head, "token");
        Store.User user = null;
        if (userid != null) {
            user = store.users.get(userid);
            if (user == null) return fail(401, "unknown user, please log in again");
            if (token != null && !token.equals(user.token)) return fail(401, "login expired, please log in again");
        } else if (!OPEN.contains(action)) {
            return fail(401, "please log in first");
        }
        Req r = new Req(action, head, body, user);
        Answer a = accounts.handle(r);
        if (a == null) a = courses.handle(r);
        if (a == null) a = services.handle(r);
        return a != null ? a : fail(404, "unknown action " + action);
    }

    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = type == null || !type.contains("boundary=") ? "" : type.substring(type.indexOf("boundary=") + 9);
        Map<String, byte[]> parts = Multipart.parse(read(ex.getRequestBody()), boundary);
        synchronized (this) {
            sendJson(ex, accounts.portrait(parts));
        }
    }

    private synchronized void wechatToken(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
        // Only the code is read from the query, and appid, secret and grant_type are ignored,
        // unlike WeChat, which rejects a request whose appid or secret is wrong.
        String code = q.get("code");
        Object reply;
        // A code is refused here only when it is empty, the text null, or already used, so any
        // other string is accepted. WeChat also refuses codes it never issued and codes that have
        // expired.
        if (empty(code) || "null".equals(code) || !store.usedWechatCodes.add(code)) {
            reply = obj("errcode", 40029, "errmsg", "invalid code");
        } else {
            // Each fresh code stands for a WeChat account authorising the app for the first time.
            String openid = "o" + Long.toHexString(random.nextLong());
            reply = obj("access_token", Long.toHexString(random.nextLong()), "expires_in", 7200,
                    "refresh_token", Long.toHexString(random.nextLong()), "openid", openid, "scope", "snsapi_userinfo");
        }
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private synchronized void file(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] b = files.get(path);
        if (b == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            String type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg"
                    : path.endsWith(".wav") ? "audio/wav" : "application/vnd.android.package-archive";
            send(ex, 200, type, b);
        }
    }

    /** Makes each file that the seed names under /files/. */
    private void collectFiles(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) collectFiles(en.getValue());
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collectFiles(x);
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith(url + "/files/")) {
            String path = e.getAsString().substring(url.length());
            files.put(path, Media.make(path));
        }
    }

    String fileUrl(String path, byte[] content) {
        files.put(path, content);
        return url + path;
    }

    private void sendJson(HttpExchange ex, Answer a) throws IOException {
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(a).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        OutputStream out = ex.getResponseBody();
        out.write(b);
        out.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
