/*
 * Login reply whose data carries userid and token; ThirdPlatformLoginSubscriber passes it to
 * fetchUserInfo.
 */
package com.j365.module.bean;

public class LoginInfo extends Bean<LoginInfo.Data> {
    public static class Data {
        public String userid;
        public String token;
    }
}
