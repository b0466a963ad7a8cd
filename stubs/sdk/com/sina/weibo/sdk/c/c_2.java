// Stand-in for the Weibo SDK's exception, named c_2 as the app's callers name it.
package com.sina.weibo.sdk.c;

public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
