/*
 * Reply whose data carries appid, partnerid, prepayid, noncestr, timestamp, packageValue and sign,
 * all as strings.
 */
package com.j365.module.bean;

public class WechatPayInfo extends Bean<WechatPayInfo.Data> {
    public static class Data {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String packageValue;
        public String sign;
    }
}
