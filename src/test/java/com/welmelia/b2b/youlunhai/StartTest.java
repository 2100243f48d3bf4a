package com.welmelia.b2b.youlunhai;

import static com.welmelia.b2b.youlunhai.Ui.texts;
import static com.welmelia.b2b.youlunhai.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.welmelia.b2b.youlunhai.application.SoftApplication;
import com.welmelia.b2b.youlunhai.ui.activity.login.LoginActivity;
import com.welmelia.b2b.youlunhai.ui.mine.MineInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The start as a user meets it: login gate, login, the four tabs with the stand-in's data, logout. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StandInServer server;
    /**
     * Static because the static loginAndStart, also called by StartApp, stores the controller
     * here.
     */
    private static ActivityController<MainActivity> started;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // Destroyed as a device would after logout.
        if (started != null) started.pause().stop().destroy();
        started = null;
    }

    /** Starts the launcher without a session, logs in on the screen it opens and returns the home screen. */
    static MainActivity loginAndStart(String password) throws Exception {
        // Without a session the launcher finishes at once, and the asserts below confirm it
        // started LoginActivity.
        MainActivity gate = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(gate.isFinishing());
        Intent next = shadowOf(gate).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        // The wait ends on either outcome: the login screen finishing, or the 密码错误 toast for a
        // refused password.
        waitFor(() -> login.isFinishing() || "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A null result is how callers learn the login was refused;
        // wrongPasswordShowsServerMessageAndStays relies on it.
        if (!login.isFinishing()) return null;
        next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept so tearDown can take this activity through its lifecycle.
        return (started = Robolectric.buildActivity(MainActivity.class, next).setup()).get();
    }

    /** The login screen's own checks: a malformed phone is refused before anything is sent. */
    @Test
    public void malformedPhoneIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("12345678901");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        // The number has eleven digits, so the refusal shows the check looks at more than length.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.tv_phoneerror).isShown());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        assertEquals(null, loginAndStart("654321"));
        // A refused login leaves the stored token as the empty string.
        assertEquals("", SoftApplication.softApplication.sp.getString("token"));
    }

    @Test
    public void loginOpensTabsWithDataThenLogout() throws Exception {
        MainActivity main = loginAndStart("123456");
        assertEquals("token-1001", SoftApplication.softApplication.sp.getString("token"));
        waitFor(() -> texts(main).contains("海洋光谱号") && texts(main).contains("推荐航线"));
        // The user's real name arrives after the home screen opens, so the test waits for it.
        waitFor(() -> "张三".equals(App.userBean.realName));

        main.findViewById(R.id.ll_menu_cruise_bg).performClick();
        waitFor(() -> texts(main).contains("筛选") && texts(main).contains("海洋光谱号") && texts(main).contains("￥2999"));

        main.findViewById(R.id.ll_menu_calendar_bg).performClick();
        // texts() collects only shown views, so 筛选 vanishing proves the cruise tab is hidden.
        waitFor(() -> texts(main).contains("邮轮日历") && !texts(main).contains("筛选"));

        main.findViewById(R.id.ll_menu_mine_bg).performClick();
        waitFor(() -> texts(main).contains("张三") && texts(main).contains("17,996.00"));

        main.findViewById(R.id.ll_mineinfo).performClick();
        // The info screen is started for a result, which must be delivered by hand below.
        Intent info = shadowOf(main).getNextStartedActivityForResult().intent;
        MineInfoActivity mine = Robolectric.buildActivity(MineInfoActivity.class, info).setup().get();
        // onExit is called directly and only opens the confirm dialog; its positive button
        // performs the logout.
        mine.onExit(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(mine::isFinishing);
        // Feeding mine's result code back to main is what makes main finish and start
        // LoginActivity.
        shadowOf(main).receiveResult(info, shadowOf(mine).getResultCode(), null);
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(App.isLogin());
        // Logout clears the token back to the empty string as well as the login state.
        assertEquals("", SoftApplication.softApplication.sp.getString("token"));
    }
}
