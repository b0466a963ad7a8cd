// Stand-in for the Weibo SDK's auth listener, named c_2 as the app's callers name it
// (a(Bundle) complete, a(exception) error, a() cancel).
package com.sina.weibo.sdk.a;

import android.os.Bundle;

public interface c_2 {
    void a(Bundle values);

    void a(com.sina.weibo.sdk.c.c_2 e);

    void a();
}
