// Stand-in for the WeChat open SDK's BaseReq: the common base of the requests the app sends.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
