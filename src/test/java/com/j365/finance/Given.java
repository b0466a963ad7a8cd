/*
 * Shared set-up for the screen tests. server() readies the host, drops the EventBus default
 * instance, marks the guide as seen and starts StubServer. loggedIn turns the server's JSON for a
 * user id into UserInfo.Data and saves it through FApplication. Call server() before loggedIn,
 * because loggedIn reads from the server it returns.
 */
package com.j365.finance;

import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.j365.finance.event.AppPrefs;
import com.j365.module.bean.UserInfo;
import com.j365.stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Test set-up: the server stand-in, and a seed user stored as the logged-in account. */
public final class Given {
    private Given() {
    }

    /** Starts (or resets) the server stand-in, with a fresh event bus; the guide counts as seen. */
    public static StubServer server() {
        hostReady();
        // screens of earlier tests stay registered on the shared bus and would take its events
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        AppPrefs.setLastGuideVersion(RuntimeEnvironment.getApplication(), "1.0");
        return StubServer.start();
    }

    /**
     * AppCompat's TintResources is built with the Resources constructor that takes the system class
     * loader; under Robolectric that is the JVM's, outside the sandbox, so a ProgressBar in an
     * activity fails to inflate its drawable. One made with the application context first caches
     * the sandbox's drawable class for every later one.
     */
    public static void hostReady() {
        new ProgressBar(RuntimeEnvironment.getApplication());
    }

    /** Stores the server's user (seed u1001 is unpaid, u1002 paid) as the logged-in account. */
    public static UserInfo.Data loggedIn(StubServer server, String userid) {
        // Gson maps the server's JSON for this user onto UserInfo.Data. The method returns
        // whatever saveUserInfo hands back, so callers get the stored object.
        UserInfo.Data user = new Gson().fromJson(server.userJson(userid), UserInfo.Data.class);
        return ((FApplication) RuntimeEnvironment.getApplication()).saveUserInfo(user);
    }
}
