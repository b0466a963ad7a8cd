// Stand-in for the QQ connect SDK's UI listener, named b_2 as the app's callers name it
// (a(Object) complete, a(d_2) error, a() cancel).
package com.tencent.tauth;

public interface b_2 {
    void a(Object response);

    void a(d_2 error);

    void a();
}
