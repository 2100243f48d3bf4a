/*
 * Exercises the app's two HTTP layers against the server started before each test and stopped
 * after it. The get helper turns the callback style of Http.get into a blocking call: it parks the
 * callback's three values in an array and pumps the main thread until the status slot is filled.
 * One test tries login with a wrong and then a right password and fetches the user's profile. The
 * other seeds an old token, posts through HttpUtil, and checks that a session-expired answer
 * empties the token and starts LoginActivity.
 */
package com.welmelia.b2b.youlunhai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.welmelia.b2b.youlunhai.application.SoftApplication;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.response.RsponseBean;
import com.welmelia.b2b.youlunhai.ui.activity.login.LoginActivity;
import com.welmelia.b2b.youlunhai.bean.UserBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.Urls;
import com.welmelia.b2b.youlunhai.utils.RSAUtil;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    /**
     * Assigned fresh in setUp and stopped in tearDown, so each test starts from the server's
     * initial data.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Calls Http.get and runs main-thread callbacks until onReturn arrives: {status, msg, rows}. */
    private static Object[] get(String url, Map<String, String> params) throws Exception {
        // Slots 0 to 2 hold status, msg and rows. Slot 0 also acts as the arrival flag, so the
        // wait ends only once the callback has stored a non-null status there.
        Object[] result = new Object[3];
        Http.get(url, params, (status, msg, rows) -> {
            result[0] = status;
            result[1] = msg;
            result[2] = rows;
        });
        Ui.waitFor(() -> result[0] != null);
        return result;
    }

    @Test
    public void loginAndUserInfoRoundTrip() throws Exception {
        Map<String, String> login = new HashMap<>();
        // Both fields are RSA-encrypted through RSAUtil before sending. The same map is reused, so
        // the second attempt differs only in its password.
        login.put("account", RSAUtil.encrypt("13800000001"));
        login.put("password", RSAUtil.encrypt("wrong"));
        Object[] r = get(Urls.login, login);
        // A wrong password yields status 400 with the wrong-password message.
        assertEquals(400, r[0]);
        assertEquals("密码错误", r[1]);

        login.put("password", RSAUtil.encrypt("123456"));
        r = get(Urls.login, login);
        assertEquals(200, r[0]);
        // rows arrives as raw JSON text, and the token is read out of it with fastjson.
        assertEquals("token-1001", JSON.parseObject((String) r[2]).getString("token"));

        Map<String, String> info = new HashMap<>();
        info.put("userId", "1001");
        // userId 1001 matches the account that logged in above, whose token is token-1001.
        r = get("http://b2b.cruise-portal.example/portal//user/findCurrCustomerinfo", info);
        assertEquals(200, r[0]);
        // The same rows text is mapped straight onto UserBean, so its realName and storeName
        // fields must match the JSON keys.
        UserBean user = JSON.parseObject((String) r[2], UserBean.class);
        assertEquals("张三", user.realName);
        assertEquals("海风旅行社", user.storeName);
    }

    /** A's rule: an answer of 9000 (session no longer valid) clears the session and opens the login screen. */
    @Test
    public void expiredSessionGoesToLogin() throws Exception {
        // An old token is stored first so the test can see it replaced by an empty string after
        // the expiry answer.
        SoftApplication.softApplication.sp.putString("token", "token-old");
        // A bare Activity gives HttpUtil a context whose started activities Robolectric records
        // for the check below.
        Activity screen = Robolectric.setupActivity(Activity.class);
        // Both callbacks are left empty because the outcome under test is the redirect, not what
        // reaches the callback.
        HttpUtil.post(screen, "https://www.shipline.example/api/user/findCurrCustomerinfo", new Object(), false,
                new HttpUtil.ResponseCallback<RsponseBean>() {
                    @Override
                    public void onFailure(int code, Exception e) {
                    }

                    @Override
                    public void onSuccess(int code, RsponseBean obj, String results) {
                    }
                });
        // Waits until some activity start is recorded, then checks that it targets LoginActivity.
        Ui.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SoftApplication.softApplication.sp.getString("token"));
    }
}
