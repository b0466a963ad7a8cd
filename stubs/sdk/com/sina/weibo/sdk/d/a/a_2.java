// Stand-in for the Weibo SDK's user model, named a_2 as the app's callers name it: a(json) reads
// the users API answer (null when it is not a user); d is the screen name, A the avatar URL and
// g the location (null when absent).
package com.sina.weibo.sdk.d.a;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    public String d;
    public String A;
    public String g;

    public static a_2 a(String json) {
        try {
            JSONObject o = new JSONObject(json);
            if (!o.has("id")) {
                return null;
            }
            // Only three fields are read here; the real user model parses many more.
            a_2 user = new a_2();
            user.d = o.optString("screen_name", null);
            user.A = o.optString("avatar_large", null);
            user.g = o.optString("location", null);
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
