// Stand-in for an unnamed library's on/off switch that FApplication calls as com.c.a.b_2.a(false):
// a no-op.
package com.c.a;

public final class b_2 {

    private b_2() {
    }

    public static void a(boolean enabled) {
    }
}
