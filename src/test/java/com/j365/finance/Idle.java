/*
 * Polls a condition and idles the main looper between checks, so answers posted to it are
 * delivered; fails after about ten seconds of wall-clock time.
 */
package com.j365.finance;

import android.os.Looper;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Idles the main looper until a condition holds: requests answer on the main thread. */
public final class Idle {
    private Idle() {
    }

    public static void until(Callable<Boolean> condition) {
        // The deadline is wall-clock time: 10000 ms from the first call.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met within 10 s");
                }
                shadowOf(Looper.getMainLooper()).idle();
                // The 10 ms sleep gives background request threads time to run before the next
                // check.
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
