/*
 * Tests ApiClient's request path against a local HTTP server on a free port. setUp takes
 * HttpClient's static instance out by reflection and points the j365.server.url property at the
 * local server, so a fresh client is expected to use it; tearDown restores both. CheckFunc makes
 * the phone-check call, Recorder stores what reaches the subscriber and on which thread, and await
 * waits until a reply or an error has arrived. The last test checks that an image that cannot be
 * decoded makes building the multipart body fail.
 */
package com.j365.module.network;

import android.os.Looper;

import com.j365.finance.Idle;
import com.j365.module.bean.CheckMoiblePhoneData;
import com.j365.module.bean.Params;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    HttpServer server;
    /** Every body this server got: a request left running by an earlier test may land here too. */
    final StringBuffer requestBodies = new StringBuffer();
    Field instanceField;
    Object savedInstance;
    String savedUrl;

    /** Gives HttpClient a fresh instance pointed at a local server; the old one is put back after. */
    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/365cep/common/request", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                requestBodies.append(read(exchange.getRequestBody()));
                // Every request gets the same reply, a non-zero code with a message, whatever its
                // body.
                byte[] reply = "{\"code\":10086,\"msg\":\"registered\"}".getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
        instanceField = HttpClient.class.getDeclaredField("instance");
        instanceField.setAccessible(true);
        savedInstance = instanceField.get(null);
        // Clearing the static field forces a new instance for this test's server; the saved
        // instance is restored in tearDown.
        instanceField.set(null, null);
        savedUrl = System.getProperty("j365.server.url");
        System.setProperty("j365.server.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        instanceField.set(null, savedInstance);
        // A property that was unset before is cleared, because System.setProperty rejects a null
        // value.
        if (savedUrl == null) {
            System.clearProperty("j365.server.url");
        } else {
            System.setProperty("j365.server.url", savedUrl);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        // Reads in 1024-byte chunks until the stream ends.
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    static class CheckFunc implements Func1<Params.CheckMobilePhone, Observable<CheckMoiblePhoneData>> {
        @Override
        public Observable<CheckMoiblePhoneData> call(Params.CheckMobilePhone p) {
            return HttpClient.getInstance().getApiService().checkMobilePhone(p.getReqData());
        }
    }

    static class Recorder extends Subscriber<CheckMoiblePhoneData> {
        CheckMoiblePhoneData reply;
        Throwable error;
        boolean onMainThread;

        @Override
        public void onNext(CheckMoiblePhoneData d) {
            reply = d;
            // Records whether delivery ran on the main looper, which both request tests require.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onCompleted() {
        }
    }

    private static void await(final Recorder r) {
        Idle.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return r.reply != null || r.error != null;
            }
        });
    }

    @Test
    public void nonZeroCodeReachesOnNextOnMainThread() {
        Recorder r = new Recorder();
        // A non-zero code must still arrive through onNext, not onError.
        ApiClient.checkMobilePhone(new Params.CheckMobilePhone("13800000000"), new CheckFunc(), r);
        await(r);
        assertNull(r.error);
        assertEquals(10086, r.reply.code);
        assertEquals("registered", r.reply.msg);
        assertTrue(r.onMainThread);
        // The request body must name the endpoint path; the collected bodies serve as the failure
        // message.
        assertTrue(requestBodies.toString(), requestBodies.toString().contains("/base/appUser/checkMobilePhone"));
        // After the single reply the subscriber has been unsubscribed.
        assertTrue(r.isUnsubscribed());
    }

    @Test
    public void transportFailureReachesOnError() {
        // Stopping the server first makes the connection fail, so an IOException must reach
        // onError on the main thread.
        server.stop(0);
        Recorder r = new Recorder();
        ApiClient.request(new Params.CheckMobilePhone("13800000000"), new CheckFunc(), r);
        await(r);
        assertNull(r.reply);
        assertTrue(r.error instanceof IOException);
        assertTrue(r.onMainThread);
    }

    @Test
    public void anImageThatCannotBeDecodedFailsTheBodyAsAnUnreadableFileDoes() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // decodeFile answers null, as on a device
        MultipartPart part = new MultipartPart();
        part.isImage = true;
        // An empty temporary file, which cannot be decoded as an image.
        part.file = File.createTempFile("avatar", ".jpg");
        try {
            // Must throw a RuntimeException wrapping an IOException; fail() catches the case where
            // it returns normally.
            HttpClient.createMultipartBody(part);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IOException);
        }
    }
}
