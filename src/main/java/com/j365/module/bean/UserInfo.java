/*
 * Account reply. Its Data is also the record AccountDbHelper stores, with one column per field
 * named in capitals, so adding a field means changing that helper too.
 */
package com.j365.module.bean;

public class UserInfo extends Bean<UserInfo.Data> {
    public static class Data {
        public String userid;
        public String token;
        public int usertype;
        public String salesuserid;
        public String mobilephone;
        public String portrait;
        public String nickname;
        public String username;
        public String memberdeadline;
        public String signature;
        public String district;
        public int isOrderPayed;
    }
}
