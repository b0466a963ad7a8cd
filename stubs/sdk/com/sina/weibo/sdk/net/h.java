// Stand-in for the Weibo SDK's request listener, named h as the app's callers name it
// (a(String) the JSON answer, a(exception) the failure).
package com.sina.weibo.sdk.net;

public interface h {
    void a(String response);

    void a(com.sina.weibo.sdk.c.c_2 e);
}
