/*
 * Static helpers for RxJava networking plus small input and resource utilities. Every named
 * request method forwards to request, which takes a params value, a Func1 that turns it into the
 * API observable, and a Subscriber. The named methods add no behaviour of their own. The
 * validators, order-id generator, close helpers and MIME lookup stand apart from the request path.
 */
package com.j365.module.network;

import android.database.Cursor;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Runs a request Func on the io thread and hands its result to the subscriber on the main thread.
 * A non-zero code reaches onNext; onError is left to transport failures.
 */
public class ApiClient {
    private static final String TAG = ApiClient.class.getSimpleName();

    /**
     * Shared instance, needed to call the non-static methods such as addFavorite, as
     * ApiClient.api.addFavorite(...).
     */
    public static final ApiClient api = new ApiClient();

    /**
     * just(params) followed by flatMap runs func. subscribeOn moves the subscription onto the io
     * scheduler, so func and the HTTP call it starts run there, and observeOn delivers onNext,
     * onError and onCompleted on the main thread, where the subscribers show toasts. An exception
     * thrown by func arrives as onError. Unsubscribing the returned Subscription stops any further
     * callbacks.
     */
    public static <T, R> Subscription request(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return Observable.just(params)
                .flatMap(func)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same pipeline as request; an upload also runs on the io scheduler, and nothing here changes
     * threading or adds progress reporting.
     */
    public static <T, R> Subscription upload(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public static <T, R> Subscription getUserInfo(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public static <T, R> Subscription modifyAccountInfo(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public static <T, R> Subscription modifyPassword(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public static <T, R> Subscription getIdentifyCode(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public static <T, R> Subscription sendForgetPwdMsg(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public static <T, R> Subscription checkMobilePhone(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public static <T, R> Subscription getCommentList(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public static <T, R> Subscription addComment(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public static <T, R> Subscription getFavoriteList(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public static <T, R> Subscription getGradeCourseList(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public static <T, R> Subscription getFreeCourseList(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public static <T, R> Subscription searchCourse(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public static <T, R> Subscription queryCourseScan(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public static <T, R> Subscription getCustomerReplyList(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public static <T, R> Subscription getOnlineTestRecord(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public static <T, R> Subscription requestOnlineTest(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public static <T, R> Subscription submitOnlineTest(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    /**
     * These are instance methods, unlike the static ones above, but they behave the same: each
     * calls the static request.
     */
    public <T, R> Subscription addPlayTimes(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public <T, R> Subscription checkIsStore(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public <T, R> Subscription deleteFavorite(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    public <T, R> Subscription addFavorite(T params, Func1<? super T, ? extends Observable<? extends R>> func, Subscriber<? super R> subscriber) {
        return request(params, func, subscriber);
    }

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobilePhone(String phone) {
        // Matches the whole string, so "12345678901" passes, while spaces, a leading + or a
        // twelfth digit fail; a null phone throws NullPointerException.
        return phone.matches("1\\d{10}");
    }

    public static boolean isPhoneValid(String phone) {
        // Alias of isMobilePhone that always gives the same answer.
        return isMobilePhone(phone);
    }

    /** 6 to 16 characters without spaces. */
    public static boolean isPasswordValid(String password) {
        // \S excludes every whitespace character, not just spaces, so tabs fail too. "abcdef"
        // passes, while "abc def" and any 17-character string fail; a null password throws.
        return password.matches("\\S{6,16}");
    }

    public static boolean isValidPassword(String password) {
        // Alias of isPasswordValid that always gives the same answer.
        return isPasswordValid(password);
    }

    /** 32 letters and digits, unique per call. */
    public static String generateOrderId() {
        // A random UUID's 36-character text minus its four hyphens leaves 32 lowercase hexadecimal
        // digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Accepts null. An IOException from close is swallowed, so a finally block such as the one in
     * CityRepository cannot replace an earlier exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // ignored
        }
    }

    /**
     * Skips null and already-closed cursors, so cleanup code may call it more than once.
     */
    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public static String getMimeType(File file) {
        // The type is guessed from the file name's extension alone, without reading the contents;
        // a name with no known extension falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type == null ? "application/octet-stream" : type;
    }
}
