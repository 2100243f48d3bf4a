/*
 * Drives the account screens under Robolectric against the server that StandIn.start brings up
 * before every test. It covers registering through the single register screen and the step-by-step
 * wizard, the forgotten and changed password flows, and the agreement page. Each test clicks and
 * types through real activities and reads the SMS code the server recorded for the phone. It then
 * proves the outcome by logging in on a fresh login screen, or by opening a screen again and
 * reading back what was saved. The helpers at the end find views by their text, tap wheels with
 * synthetic touches and reach the latest popup window through the application's shadow.
 */
package com.welmelia.b2b.youlunhai;

import static com.welmelia.b2b.youlunhai.Ui.next;
import static com.welmelia.b2b.youlunhai.Ui.tap;
import static com.welmelia.b2b.youlunhai.Ui.text;
import static com.welmelia.b2b.youlunhai.Ui.texts;
import static com.welmelia.b2b.youlunhai.Ui.type;
import static com.welmelia.b2b.youlunhai.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.welmelia.b2b.youlunhai.application.SoftApplication;
import com.welmelia.b2b.youlunhai.ui.activity.login.ForgetPwdActivity;
import com.welmelia.b2b.youlunhai.ui.activity.login.LoginActivity;
import com.welmelia.b2b.youlunhai.ui.activity.login.ModifyPwdActivity;
import com.welmelia.b2b.youlunhai.ui.activity.login.RegisterActivity;
import com.welmelia.b2b.youlunhai.ui.activity.user.ProtocolActivity;
import com.welmelia.b2b.youlunhai.ui.activity.user.UserPreferActivity;
import com.welmelia.b2b.youlunhai.ui.common.RegisterSuccessActivity;
import com.welmelia.b2b.youlunhai.ui.mine.MineInfoActivity;
import com.welmelia.b2b.youlunhai.ui.mine.PriceAdjuctActivity;
import com.welmelia.b2b.youlunhai.widget.ModifyOKDialog;

import java.util.List;

import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Register (both generations), forgotten password, change password (both), the agreement page. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Started in setUp and stopped in tearDown around every test; lastCode returns the
     * verification code it recorded for a phone.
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

    @Test
    public void registerAgencyFromLoginScreenThenLogIn() throws Exception {
        // setup() runs the activity through create, start and resume, so its views are bound and
        // clickable.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        click(reg, R.id.rb2);
        assertTrue(reg.findViewById(R.id.tv_comadd).isShown());
        type(reg, R.id.et_phone, "13900000002");
        click(reg, R.id.tv_send_code);
        // Both conditions are needed: the server holding a code shows the request went out, and
        // the disabled button shows the countdown has begun.
        waitFor(() -> server.lastCode("13900000002") != null && !reg.findViewById(R.id.tv_send_code).isEnabled());
        assertTrue(((TextView) reg.findViewById(R.id.tv_send_code)).getText().toString().endsWith("秒后重新获取"));
        type(reg, R.id.et_code, server.lastCode("13900000002"));
        type(reg, R.id.et_pwd, "abc123");
        type(reg, R.id.et_pwd2, "abc123");
        type(reg, R.id.et_comname, "远航旅行社");

        click(reg, R.id.tv_comadd);
        waitFor(() -> popup() != null && popup().isShowing());
        View pop = popup().getContentView();
        // The tap lands 36 scaled pixels below the list's middle; for example, with scaledDensity
        // 1 and a 200-pixel list, y = 100 + 36 = 136.
        tapRow(pop.findViewById(R.id.lv1), pop.findViewById(R.id.lv1).getHeight() / 2f + 36 * density());
        pop.findViewById(R.id.tv_ok).performClick();
        assertEquals("上海市-上海市-黄浦区", ((TextView) reg.findViewById(R.id.tv_comadd)).getText().toString());

        type(reg, R.id.et_comadddetail, "世纪大道1号");
        type(reg, R.id.et_name, "李四");
        click(reg, R.id.cb_weiacc);
        click(reg, R.id.tv_ensure);
        // The screen finishing is the sign that the server accepted the registration.
        waitFor(reg::isFinishing);
        RegisterSuccessActivity done = next(reg, RegisterSuccessActivity.class);
        assertTrue(texts(done).contains("注册成功，请等待审核"));
        tap(done, "返回登录"); // the login screen closed itself, so this screen opens it again
        assertTrue(done.isFinishing());
        next(done, LoginActivity.class);
        // The login helper uses a fresh login screen, so this checks the new credentials against
        // the server.
        assertTrue(login("13900000002", "abc123"));

        // the new account's departure preference starts empty; the one set reads back
        UserPreferActivity prefer = Robolectric.buildActivity(UserPreferActivity.class).setup().get();
        // Waiting for both fields to be empty confirms the new account's preference has loaded
        // before anything is picked.
        waitFor(() -> text(prefer, R.id.tv_city).isEmpty() && text(prefer, R.id.tv_port).isEmpty());
        // Row index 2 of each popup's radio group is chosen; the fresh screen below reads both
        // choices back.
        pick(prefer, R.id.iv_city, 2);
        pick(prefer, R.id.iv_port, 2);
        click(prefer, R.id.tv_save);
        // The ModifyOKDialog is the save's success signal; only after it appears is a second
        // screen built to read from the server.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ModifyOKDialog);
        UserPreferActivity again = Robolectric.buildActivity(UserPreferActivity.class).setup().get();
        waitFor(() -> text(again, R.id.tv_city).equals("厦门") && text(again, R.id.tv_port).equals("厦门港"));
    }

    @Test
    public void registerWizardStartedByHost() throws Exception {
        com.welmelia.b2b.youlunhai.ui.common.RegisterActivity reg =
                Robolectric.buildActivity(com.welmelia.b2b.youlunhai.ui.common.RegisterActivity.class).setup().get();
        // The list is checked after the wizard to show that no requested URL carried the password.
        List<String> urls = StandIn.urls();
        type(reg, R.id.et_storeName, "远航旅行社");
        click(reg, R.id.tv_pro_city_dis);
        Dialog wheels = ShadowDialog.getLatestDialog();
        View first = ((ViewGroup) wheels.findViewById(R.id.province_wheel)).getChildAt(0);
        // The y value is the middle of the fourth row (index 3): with top 0 and height 40 it is 0
        // + 3.5 × 40 = 140, inside rows 120–160. Math.max keeps the offset above zero when the row
        // has not been measured.
        tapRow(wheels.findViewById(R.id.province_wheel), first.getTop() + 3.5f * Math.max(1, first.getHeight()));
        wheels.findViewById(R.id.rl_ok).performClick();
        assertEquals("上海市 上海市 黄浦区", ((TextView) reg.findViewById(R.id.tv_pro_city_dis)).getText().toString());
        type(reg, R.id.et_detail_address, "世纪大道1号");
        tap(reg, "下一步");

        type(reg, R.id.et_realName, "王五");
        type(reg, R.id.et_loginAccount, "13900000003");
        click(reg, R.id.btn_code);
        waitFor(() -> server.lastCode("13900000003") != null);
        type(reg, R.id.et_code, server.lastCode("13900000003"));
        tap(reg, "下一步");
        // Step three only appears after the server has checked the code, so the test waits for it
        // instead of asserting at once.
        waitFor(() -> reg.findViewById(R.id.ll_reg3).isShown());

        type(reg, R.id.et_password, "abc123");
        // The confirmation differs by one character; the toast is asserted without waiting, which
        // shows this check runs on the device.
        type(reg, R.id.et_passwordSure, "abc124");
        tap(reg, "下一步");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_passwordSure, "abc123");
        tap(reg, "下一步");
        // Checking this box copies the login phone into the weixin field, as the next assertion
        // shows.
        click(reg, R.id.cb_phone);
        assertEquals("13900000003", ((TextView) reg.findViewById(R.id.et_weixin)).getText().toString());
        tap(reg, "完成");
        waitFor(reg::isFinishing);
        next(reg, RegisterSuccessActivity.class);
        assertTrue(urls.stream().noneMatch(u -> u.contains("abc123"))); // the password goes in the body
        assertTrue(login("13900000003", "abc123"));

        // the new account has no mark-up yet; the one saved reads back
        PriceAdjuctActivity price = Robolectric.buildActivity(PriceAdjuctActivity.class).setup().get();
        // A fresh account's whole-price mark-up reads "0" once the screen has loaded.
        waitFor(() -> text(price, R.id.tv_moneyWholeOne).equals("0"));
        click(price, R.id.rb_two);
        tap(price, "选择加价");
        // btn3 in the popup is the choice that reads back as "+300" on the reopened screen.
        popup().getContentView().findViewById(R.id.btn3).performClick();
        click(price, R.id.tv_base_right);
        // Success is shown as an AlertDialog whose standard message view carries the success text.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "提交成功".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        PriceAdjuctActivity again = Robolectric.buildActivity(PriceAdjuctActivity.class).setup().get();
        waitFor(() -> text(again, R.id.tv_value).equals("+300") && ((CompoundButton) again.findViewById(R.id.rb_two)).isChecked());
    }

    /** The register screen's checks, the server's answer to a wrong code; a personal account is signed in at once. */
    @Test
    public void registerChecksThenPersonalAccountSignsIn() throws Exception {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(reg, R.id.tv_send_code);
        // With no phone typed, the send-code button answers with a local toast and makes no server
        // call.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_phone, "1390000");
        // A seven-digit number fails the screen's format check when submitted.
        click(reg, R.id.tv_ensure);
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_phone, "13900000004");
        // The server never issued this code, so it rejects the submission; the toast arrives
        // asynchronously and the screen stays open.
        type(reg, R.id.et_code, "0000");
        type(reg, R.id.et_pwd, "abc123");
        type(reg, R.id.et_pwd2, "abc123");
        click(reg, R.id.tv_ensure);
        // showedToast matches any toast shown so far, not only the latest one.
        waitFor(() -> ShadowToast.showedToast("验证码无效"));
        assertFalse(reg.isFinishing());

        click(reg, R.id.tv_send_code);
        waitFor(() -> server.lastCode("13900000004") != null);
        type(reg, R.id.et_code, server.lastCode("13900000004"));
        click(reg, R.id.tv_ensure);
        waitFor(reg::isFinishing);
        // The personal account, the screen's default type, is given a token straight away, and the
        // token is stored in the application's sp.
        assertEquals("token-1002", SoftApplication.softApplication.sp.getString("token"));
    }

    @Test
    public void forgottenPasswordFromLoginScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone is typed on the login screen only; the code arriving for it shows that the
        // forgotten-password screen takes the number over.
        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.tv_fg_pwd);
        ForgetPwdActivity fg = next(login, ForgetPwdActivity.class);
        click(fg, R.id.tv_send_code_fw);
        waitFor(() -> server.lastCode("13800000001") != null);
        type(fg, R.id.et_code, "0000");
        type(fg, R.id.et_pwd, "654321");
        // Unequal new passwords are caught locally: the toast and the inline error view appear
        // without a server call.
        type(fg, R.id.et_pwd2, "654320");
        click(fg, R.id.tv_ensure);
        assertEquals("新密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(fg.findViewById(R.id.tv_pwderror).isShown());
        type(fg, R.id.et_pwd2, "654321");
        click(fg, R.id.tv_ensure);
        // The wrong code is rejected by the server, which the screen shows with the code error
        // view.
        waitFor(() -> fg.findViewById(R.id.tv_codeerror).isShown());
        type(fg, R.id.et_code, server.lastCode("13800000001"));
        click(fg, R.id.tv_ensure);
        confirm(fg);
        // The account's previous password is now refused and the new one is accepted.
        assertFalse(login("13800000001", "123456"));
        assertTrue(login("13800000001", "654321"));
    }

    @Test
    public void changePasswordBySmsFromMineTab() throws Exception {
        // The user is logged in before MainActivity starts, so the home screen loads that user's
        // data.
        StandIn.login();
        List<String> urls = StandIn.urls();
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity main = started.get();
            // App.userBean is filled once the user info has loaded; clicking before that would act
            // on an empty profile.
            waitFor(() -> "张三".equals(App.userBean.realName));
            click(main, R.id.ll_menu_mine_bg);
            click(main, R.id.ll_mineinfo);
            // MineInfoActivity is started for a result, so its recorded intent is taken from there
            // and built into a real activity.
            Intent info = shadowOf(main).getNextStartedActivityForResult().intent;
            MineInfoActivity mine = Robolectric.buildActivity(MineInfoActivity.class, info).setup().get();
            click(mine, R.id.tv_modifypwd);
            com.welmelia.b2b.youlunhai.ui.common.ModifyPwdActivity pwd = next(mine, com.welmelia.b2b.youlunhai.ui.common.ModifyPwdActivity.class);
            type(pwd, R.id.et_loginAccount, "13800000001");
            click(pwd, R.id.btn_code);
            waitFor(() -> server.lastCode("13800000001") != null);
            type(pwd, R.id.et_code, server.lastCode("13800000001"));
            type(pwd, R.id.et_new_password, "abc123");
            click(pwd, R.id.tv_base_right);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                    && "修改密码成功".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Pressing the dialog's positive button closes the password screen.
            waitFor(pwd::isFinishing);
        } finally {
            // MainActivity is destroyed even when an assertion fails, so it does not outlive the
            // test into the later login.
            started.destroy();
        }
        // Neither the password change nor anything before it put the new password into a URL.
        assertTrue(urls.stream().noneMatch(u -> u.contains("abc123")));
        assertTrue(login("13800000001", "abc123"));
    }

    @Test
    public void changePasswordByOldPassword() throws Exception {
        StandIn.login();
        ModifyPwdActivity pwd = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        // The first submit has unequal new passwords and the second a wrong old one, so the
        // screen's local check and the server's check are each reached in turn.
        type(pwd, R.id.et_pwd_old, "111111");
        type(pwd, R.id.et_pwd, "abc123");
        type(pwd, R.id.et_pwd2, "abc124");
        click(pwd, R.id.tv_ensure);
        assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.et_pwd2, "abc123");
        click(pwd, R.id.tv_ensure);
        // The wrong old password is reported by the server, so the test waits for its toast.
        waitFor(() -> ShadowToast.showedToast("原密码错误"));
        type(pwd, R.id.et_pwd_old, "123456");
        click(pwd, R.id.tv_ensure);
        confirm(pwd);
        assertTrue(login("13800000001", "abc123"));
    }

    @Test
    public void agreementFromLoginAndRegister() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_protocol);
        ProtocolActivity agreement = next(login, ProtocolActivity.class);
        assertEquals("用户服务协议", text(agreement, R.id.tv_title));
        String url = shadowOf((WebView) agreement.findViewById(R.id.wv)).getLastLoadedUrl();
        // The loaded URL is fetched synchronously with OkGo's own OkHttpClient to check the page
        // the server returns.
        String page = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page.contains("<title>用户服务协议</title>"));

        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(reg, R.id.tv_agree);
        // The register screen's agreement link must load the same URL as the login screen's.
        assertEquals(url, shadowOf((WebView) next(reg, ProtocolActivity.class).findViewById(R.id.wv)).getLastLoadedUrl());
    }

    /** Clicks the ModifyOKDialog that the screen shows on success; the screen then closes. */
    private static void confirm(Activity a) throws Exception {
        // Waits until the success dialog is showing, checks its title, then clicks its button and
        // expects the screen to finish.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ModifyOKDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog ok = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ok.findViewById(R.id.tv_ok_title)).getText().toString().equals("修改成功"));
        ok.findViewById(R.id.tv_ok_btn).performClick();
        assertTrue(a.isFinishing());
    }

    /** Logs in on the login screen; true when it lets the user in. */
    private static boolean login(String phone, String password) throws Exception {
        ActivityController<LoginActivity> started = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = started.get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        // Every login attempt, successful or not, ends in a toast, so the count before the click
        // lets the helper wait for the answer in either case.
        int toasts = ShadowToast.shownToastCount();
        click(login, R.id.tv_login);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // A token can remain from an earlier login, so the screen must also be finishing before
        // the attempt counts as a success.
        boolean in = login.isFinishing() && SoftApplication.softApplication.sp.getString("token").length() > 0;
        // Destroyed so that repeated logins do not leave login screens alive.
        started.destroy();
        return in;
    }

    /** Idles the main looper first: ButterKnife ignores a click until the previous one's looper turn has run. */
    private static void click(Activity a, int id) throws Exception {
        waitFor(() -> true);
        a.findViewById(id).performClick();
    }

    /** Clicks the shown view with this text (the wizard's buttons have no id). */
    private static void tap(Activity a, String text) throws Exception {
        // find returns null when no shown view has this text, and the click then fails the test.
        find(a.getWindow().getDecorView(), text).performClick();
    }

    private static View find(View v, String text) {
        // Hidden views are skipped with their whole subtree, so only the visible wizard step's
        // button can match.
        if (!v.isShown()) return null;
        // The text must match in full; the first match in depth-first order is returned.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger's tap at height y of a wheel. */
    private static void tapRow(View wheel, float y) {
        // A down and an up at the same point and time, with no move between them, make the wheel
        // see a tap at row height y.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /** Opens a StartCityPopView and picks its row. */
    private static void pick(Activity a, int opener, int row) throws Exception {
        PopupWindow before = popup();
        click(a, opener);
        waitFor(() -> popup() != before);
        ((ViewGroup) popup().getContentView().findViewById(R.id.rg)).getChildAt(row).performClick();
    }

    private static PopupWindow popup() {
        // The latest popup window shown anywhere in the application, whichever screen opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static float density() {
        // scaledDensity converts the 36 sp offset used for the address list into pixels.
        return RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().scaledDensity;
    }
}
