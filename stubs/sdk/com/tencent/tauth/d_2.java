// Stand-in for the QQ connect SDK's UI error, named d_2 as the app's callers name it.
package com.tencent.tauth;

public class d_2 {
    public final String message;

    public d_2(String message) {
        this.message = message;
    }
}
