/*
 * Round-trips a fully filled account through AccountDbHelper's save, update, load and clear.
 * account() sets every field to a distinct value, so a field that is lost or swapped in storage
 * shows up as a mismatch after loading.
 */
package com.j365.module.location;


import com.j365.module.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AccountDbHelperTest {
    AccountDbHelper store;

    @Before
    public void setUp() {
        // 20 is passed here just as the settings tests pass it when they check for a stored
        // account after logout.
        store = new AccountDbHelper(RuntimeEnvironment.getApplication(), 20);
    }

    private static UserInfo.Data account(String userid, String token) {
        UserInfo.Data d = new UserInfo.Data();
        d.userid = userid;
        d.token = token;
        d.usertype = 4;
        d.salesuserid = "s9";
        d.mobilephone = "13800000000";
        d.portrait = "http://h/p.png";
        d.nickname = "nick";
        d.username = "user";
        d.memberdeadline = "2030-01-01 00:00:00";
        d.signature = "sign";
        // Non-ASCII text, to check that stored text keeps its characters.
        d.district = "广东 深圳";
        d.isOrderPayed = 1;
        return d;
    }

    @Test
    public void everyFieldSurvivesSaveAndLoad() {
        // Saving twice must leave only the second account readable: load returns u1, not old.
        store.saveAccount(account("old", "t0"));
        store.saveAccount(account("u1", "t1"));
        UserInfo.Data d = store.loadAccount();
        assertEquals("u1", d.userid);
        assertEquals("t1", d.token);
        assertEquals(4, d.usertype);
        assertEquals("s9", d.salesuserid);
        assertEquals("13800000000", d.mobilephone);
        assertEquals("http://h/p.png", d.portrait);
        assertEquals("nick", d.nickname);
        assertEquals("user", d.username);
        assertEquals("2030-01-01 00:00:00", d.memberdeadline);
        assertEquals("sign", d.signature);
        assertEquals("广东 深圳", d.district);
        assertEquals(1, d.isOrderPayed);
    }

    @Test
    public void updateWithoutTokenKeepsStoredToken() {
        store.saveAccount(account("u1", "t1"));
        // A reply that carries no token still updates the other fields but must keep the stored
        // token t1.
        UserInfo.Data reply = account("u1", null);
        reply.nickname = "renamed";
        store.updateAccount(reply);
        UserInfo.Data d = store.loadAccount();
        assertEquals("t1", d.token);
        assertEquals("renamed", d.nickname);
    }

    @Test
    public void clearLeavesNoAccount() {
        store.saveAccount(account("u1", "t1"));
        store.clearAccount();
        // After clearing, load returns null rather than an empty record.
        assertNull(store.loadAccount());
    }
}
