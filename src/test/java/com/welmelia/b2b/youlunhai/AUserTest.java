/*
 * Drives the profile, followed-cabin, payment, invoice, manager, picture and web screens under
 * Robolectric, and checks what each shows, what it saves and which screen it starts. setUp starts
 * a server and logs in before every test, and tearDown stops that server after it. Each activity
 * is built through full setup by start, and waitFor holds each check until the text or toast it
 * needs has appeared. The edit tests save a change and then build a second instance of the same
 * screen, which must show the saved value.
 */
package com.welmelia.b2b.youlunhai;

import static com.welmelia.b2b.youlunhai.Ui.text;
import static com.welmelia.b2b.youlunhai.Ui.texts;
import static com.welmelia.b2b.youlunhai.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.welmelia.b2b.youlunhai.ui.activity.order.OrderDetailActivity;
import com.welmelia.b2b.youlunhai.ui.activity.publiccl.BigPicActivity;
import com.welmelia.b2b.youlunhai.ui.activity.publiccl.ManagerActivity;
import com.welmelia.b2b.youlunhai.ui.activity.publiccl.WebActivity;
import com.welmelia.b2b.youlunhai.ui.activity.user.UserFollowActivity;
import com.welmelia.b2b.youlunhai.ui.activity.user.UserInfoActivity;
import com.welmelia.b2b.youlunhai.ui.activity.user.UserPayActivity;
import com.welmelia.b2b.youlunhai.ui.activity.user.UserPayMentActivity;
import com.welmelia.b2b.youlunhai.ui.mine.InvoceDetailImageActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** A's user screens, started as their A callers start them (plain extras). */
@RunWith(RobolectricTestRunner.class)
public class AUserTest {
    /**
     * Kept in a field so tearDown can stop the server that setUp started.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Login comes after the server is up, so every test begins logged in.
        StandIn.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void profileEditReadsBack() throws Exception {
        Activity info = start(UserInfoActivity.class, null);
        // Waits for both the name and the joined province-city-district text, so the edits below
        // work on loaded values instead of racing the load.
        waitFor(() -> text(info, R.id.et_name).equals("张三") && text(info, R.id.tv_comadd).equals("上海市-上海市-浦东新区"));
        // tv_edit is clicked once before the name is cleared and again after; the toast checked
        // below comes from the second click, made with an empty name.
        info.findViewById(R.id.tv_edit).performClick();
        ((EditText) info.findViewById(R.id.et_name)).setText("");
        waitFor(() -> true);
        info.findViewById(R.id.tv_edit).performClick();
        // An empty name must be refused with this toast instead of being saved.
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.et_name)).setText("张三丰");
        info.findViewById(R.id.tv_comadd).performClick();
        waitFor(() -> shadowOf(info.getApplication()).getLatestPopupWindow() != null);
        View region = shadowOf(info.getApplication()).getLatestPopupWindow().getContentView();
        View districts = region.findViewById(R.id.lv3);
        // Aims at the middle of the district list plus 36 scaled pixels, the row named by the
        // trailing comment; with a scaledDensity of 2 that is height/2 + 72 pixels.
        float y = districts.getHeight() / 2f + 36 * districts.getResources().getDisplayMetrics().scaledDensity;
        // A down and an up event at the same point act as a tap on that row.
        districts.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        districts.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0)); // the district below 浦东新区
        region.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> true);
        info.findViewById(R.id.tv_edit).performClick();
        // Waiting for the success toast means the save has returned before the screen is read
        // again.
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity again = start(UserInfoActivity.class, null);
        // The second instance loads the profile again, so it must show the new name and the
        // district picked by the tap.
        waitFor(() -> text(again, R.id.et_name).equals("张三丰") && text(again, R.id.tv_comadd).equals("上海市-上海市-静安区"));
    }

    @Test
    public void untickedCabinIsNoLongerFollowed() throws Exception {
        Activity follow = start(UserFollowActivity.class, null);
        // Both the balcony row and the ship name must be shown before the checkbox of row 1 is
        // unticked.
        waitFor(() -> texts(follow).contains("阳台\n双人间\n￥4599") && texts(follow).contains("歌诗达威尼斯号"));
        ((ViewGroup) follow.findViewById(R.id.lv_item)).getChildAt(1).findViewById(R.id.cb_choose).performClick(); // 阳台
        waitFor(() -> true);
        follow.findViewById(R.id.tv_ok).performClick();
        // The save toast marks that the remaining follows were stored before the list is reloaded.
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity again = start(UserFollowActivity.class, null);
        waitFor(() -> texts(again).contains("内舱\n双人间\n￥2999") && texts(again).contains("海景\n双人间\n￥4199"));
        // The unticked cabin must be gone from the reloaded list, while the other two remain.
        assertEquals(false, texts(again).contains("阳台"));
    }

    @Test
    public void paymentRecordsOpenTheirOrder() throws Exception {
        Activity pay = start(UserPayActivity.class, null);
        waitFor(() -> text(pay, R.id.tv_num).equals("2") && text(pay, R.id.tv_money).equals("￥3000") && texts(pay).contains("银行转账"));
        pay.findViewById(R.id.tv_amount).performClick();
        // tv_amount must open OrderDetailActivity with the record's order number in the orderNo
        // extra.
        Intent order = shadowOf(pay).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("O2705180002", order.getStringExtra("orderNo"));
    }

    @Test
    public void invoicesOpenTheirImages() throws Exception {
        Activity invoices = start(UserPayMentActivity.class, null);
        waitFor(() -> texts(invoices).contains("开具完成") && text(invoices, R.id.tv_money).equals("￥4000"));
        invoices.findViewById(R.id.tv_next).performClick();
        Intent intent = shadowOf(invoices).getNextStartedActivity();
        assertEquals(InvoceDetailImageActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the image screen from the intent the invoice list sent, so it gets the same
        // extras.
        Activity images = Robolectric.buildActivity(InvoceDetailImageActivity.class, intent).setup().get();
        assertEquals(true, texts(images).contains("No.20261105\n4000"));
    }

    @Test
    public void managerShowsContacts() throws Exception {
        Activity manager = start(ManagerActivity.class, null);
        waitFor(() -> texts(manager).contains("客户经理：王芳\n021-50001234\n13900000009"));
    }

    @Test
    public void bigPictureClosesOnTap() throws Exception {
        Intent intent = new Intent().putExtra("accImgUrl", "http://img.example/passport.png");
        // start passes this intent to buildActivity, so accImgUrl reaches the picture screen.
        Activity pic = start(BigPicActivity.class, intent);
        pic.findViewById(R.id.mPhotoView).performClick();
        // A single tap on the photo view must finish the screen.
        assertEquals(true, pic.isFinishing());
    }

    @Test
    public void webPageSharesToWeChat() throws Exception {
        Activity web = start(WebActivity.class, null);
        // The page URL is read right after setup, with no wait.
        assertEquals("https://web.example/wxpage/page.html", shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl());
        web.findViewById(R.id.tv_share).performClick();
        // The share menu is an AlertDialog whose list adapter holds the platform names; index 1 is
        // the second entry.
        ListView plats = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("朋友圈", plats.getAdapter().getItem(1));
    }

    private static Activity start(Class<? extends Activity> cls, Intent intent) {
        // With a null intent the activity is built without extras; setup runs it through create,
        // start and resume before it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
