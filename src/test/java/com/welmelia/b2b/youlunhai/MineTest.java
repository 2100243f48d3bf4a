/*
 * Runs the Mine tab's account and service screens end to end under Robolectric, with a logged-in
 * user and the server from StandIn.start. Native graphics mode makes bitmaps real, so the avatar's
 * pixel sizes can be checked. Most tests open the home screen on the Mine tab, click an entry,
 * build the started intent into a real activity, then edit and submit. Success shows as an
 * AlertDialog whose message is confirmed, and a second opening of the screen proves what the
 * server kept. Other tests cover the screens' local validation toasts, a failed load, and screens
 * started directly.
 */
package com.welmelia.b2b.youlunhai;

import static com.welmelia.b2b.youlunhai.Ui.tap;
import static com.welmelia.b2b.youlunhai.Ui.text;
import static com.welmelia.b2b.youlunhai.Ui.texts;
import static com.welmelia.b2b.youlunhai.Ui.type;
import static com.welmelia.b2b.youlunhai.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.ui.cruise.CruiseDetailActivity;
import com.welmelia.b2b.youlunhai.ui.mine.AboutUsActivity;
import com.welmelia.b2b.youlunhai.ui.mine.AddCardInfoActivity;
import com.welmelia.b2b.youlunhai.ui.mine.AvatarActivity;
import com.welmelia.b2b.youlunhai.ui.mine.CardInfoActivity;
import com.welmelia.b2b.youlunhai.ui.mine.DataHeadActivity;
import com.welmelia.b2b.youlunhai.ui.mine.FeedbackActivity;
import com.welmelia.b2b.youlunhai.ui.mine.FollowActivity;
import com.welmelia.b2b.youlunhai.ui.mine.ImplePeopleActivity;
import com.welmelia.b2b.youlunhai.ui.mine.MineInfoActivity;
import com.welmelia.b2b.youlunhai.ui.mine.MoneyAccountActivity;
import com.welmelia.b2b.youlunhai.ui.mine.PriceAdjuctActivity;
import com.welmelia.b2b.youlunhai.ui.mine.PrivateActivity;
import com.welmelia.b2b.youlunhai.ui.mine.ServiceActivity;
import com.welmelia.b2b.youlunhai.ui.mine.SubAccountActivity;
import com.welmelia.b2b.youlunhai.ui.mine.WikiActivity;
import com.welmelia.b2b.youlunhai.widget.wheelview.WheelView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The Mine tab's account and service screens, run as a user runs them against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {
    private StandInServer server;
    /**
     * Set by mineTab; null in the tests that start screens directly.
     */
    private ActivityController<MainActivity> started;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login();
    }

    @After
    public void tearDown() {
        // The home screen is paused, stopped and destroyed in lifecycle order.
        if (started != null) started.pause().stop().destroy();
        server.stop();
    }

    /** The home screen, switched to the Mine tab once its counts have loaded. */
    private MainActivity mineTab() throws Exception {
        MainActivity main = (started = Robolectric.buildActivity(MainActivity.class).setup()).get();
        main.findViewById(R.id.ll_menu_mine_bg).performClick();
        // The formatted amount appears only after the Mine tab's counts load, so later clicks act
        // on a loaded tab.
        waitFor(() -> texts(main).contains("17,996.00"));
        return main;
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Checks the intent's target first, so a wrong entry fails with a clear message and not
        // inside the builder.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void confirm(String message) throws Exception {
        // Waits for a shown AlertDialog carrying exactly this message, then presses its positive
        // button.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click lets what the button triggers, such as finishing the screen, run
        // before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /** Opens the screen behind the Mine tab's entry id. */
    private static <T extends Activity> T open(MainActivity main, int id, Class<T> cls) {
        main.findViewById(id).performClick();
        // The intent the entry's click started is handed to start, which checks its target and
        // builds it.
        return start(cls, shadowOf(main).getNextStartedActivity());
    }

    private static void toast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void avatarPickedCutUploadedShowsInMineTab() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.riv_head).performClick();
        AvatarActivity avatar = start(AvatarActivity.class, shadowOf(main).getNextStartedActivity());
        // Storage permission is granted beforehand, so it is already held when the gallery option
        // is chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(avatar, "更换头像");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Choosing item 1 of the dialog's list started an ACTION_PICK request, which the test now
        // answers.
        ShadowActivity.IntentForResult pick = shadowOf(avatar).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A 600×300 blue PNG is served under a content URI, and that URI is returned as the pick's
        // result.
        Bitmap photo = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(avatar.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(avatar).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        confirm("头像更新成功");
        // The cut avatar is 400 pixels wide from a 600×300 source; with the height check below,
        // the head ends up 400×400.
        assertEquals(400, ((BitmapDrawable) ((ImageView) avatar.findViewById(R.id.iv_head)).getDrawable()).getBitmap().getWidth());
        RoundedImageView head = (RoundedImageView) main.findViewById(R.id.riv_head);
        // Picasso hands its results over in batches after a short delay on the (paused) clock.
        waitFor(() -> {
            // Each poll moves the paused clock on 200 ms, until the head shows a rounded drawable
            // of the uploaded width.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            return head.getDrawable() instanceof RoundedDrawable && ((RoundedDrawable) head.getDrawable()).getSourceBitmap().getWidth() == 400;
        });
        assertEquals(400, ((RoundedDrawable) head.getDrawable()).getSourceBitmap().getHeight());
        // After the upload, the user's head logo points to a local file.
        assertTrue(App.userBean.headLogo.startsWith("file:"));
    }

    @Test
    public void profileEditReadsBackEditedWithRegionFromWheel() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.ll_mineinfo).performClick();
        MineInfoActivity info = start(MineInfoActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        // The profile has loaded once the header field shows its value.
        waitFor(() -> "海风旅行社".equals(text(info, R.id.et_head)));
        assertEquals("张三", text(info, R.id.et_name));
        assertEquals("上海市 上海市 浦东新区", text(info, R.id.tv_pro_city_dis));
        type(info, R.id.et_name, "张小三");
        type(info, R.id.et_weixin, "zxs2027");
        tap(info, "选择地址");
        // The wheels are set directly by index instead of by touch; province 3 with city 3 is a
        // city with no districts, so the text ends with a space.
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelView) wheel.findViewById(R.id.province_wheel)).setCurrentItem(3);
        ((WheelView) wheel.findViewById(R.id.city_wheel)).setCurrentItem(3);
        wheel.findViewById(R.id.rl_ok).performClick();
        // The empty district still leaves its separating space in the text.
        assertEquals("广东省 东莞市 ", text(info, R.id.tv_pro_city_dis)); // a city without districts
        tap(info, "选择地址");
        // Only the province is set this time, and the expected text carries a city with a
        // district.
        wheel = ShadowDialog.getLatestDialog();
        ((WheelView) wheel.findViewById(R.id.province_wheel)).setCurrentItem(3);
        wheel.findViewById(R.id.rl_ok).performClick();
        assertEquals("广东省 广州市 越秀区", text(info, R.id.tv_pro_city_dis));
        // rb_none is read back on the reopened screen together with an empty header field.
        info.findViewById(R.id.rb_none).performClick();
        info.findViewById(R.id.tv_base_right).performClick();
        confirm("资料修改成功");
        assertTrue(info.isFinishing());
        // The Mine tab shows the new name and userBean holds the new province, so the saved
        // profile reached the home screen.
        waitFor(() -> texts(main).contains("张小三") && "广东省".equals(App.userBean.province));

        main.findViewById(R.id.ll_setting).performClick();
        MineInfoActivity again = start(MineInfoActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        waitFor(() -> ((CompoundButton) again.findViewById(R.id.rb_none)).isChecked());
        assertEquals("", text(again, R.id.et_head));
        assertEquals("zxs2027", text(again, R.id.et_weixin));
        assertEquals("广东省 广州市 越秀区", text(again, R.id.tv_pro_city_dis));
    }

    /** The profile's own checks: the first empty field is named and nothing is sent. */
    @Test
    public void profileRefusesEmptyFields() throws Exception {
        MineInfoActivity info = open(mineTab(), R.id.ll_setting, MineInfoActivity.class);
        waitFor(() -> "海风旅行社".equals(text(info, R.id.et_head)));
        // Each empty required field gets its own toast at once, checked in order, and the screen
        // stays open.
        type(info, R.id.et_name, "");
        info.findViewById(R.id.tv_base_right).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_name, "张三");
        type(info, R.id.et_head_name, "");
        info.findViewById(R.id.tv_base_right).performClick();
        assertEquals("请输入抬头联系人", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
    }

    @Test
    public void moneyAccountShowsTheBank() throws Exception {
        MoneyAccountActivity money = open(mineTab(), R.id.ll_moneyaccount, MoneyAccountActivity.class);
        waitFor(() -> texts(money).contains("中国银行上海浦东支行"));
        assertEquals("6222 0210 0000 0001", text(money, R.id.tv_bankAccount));
        assertEquals("上海邮轮贸易有限公司", text(money, R.id.tv_companyName));
    }

    /** A list that can't be loaded is named in a message, and the screen closes on confirm. */
    @Test
    public void failedLoadClosesTheScreen() throws Exception {
        MainActivity main = mineTab();
        // The server is stopped after the Mine tab has loaded, so only the money-account load
        // fails, and it shows the network failure message.
        server.stop();
        MoneyAccountActivity money = open(main, R.id.ll_moneyaccount, MoneyAccountActivity.class);
        confirm("网络请求失败");
        assertTrue(money.isFinishing());
    }

    @Test
    public void feedbackShowsTheContact() throws Exception {
        FeedbackActivity feedback = open(mineTab(), R.id.ll_feedback, FeedbackActivity.class);
        waitFor(() -> texts(feedback).contains("王敏"));
        assertEquals("service@cruise-trade.example", text(feedback, R.id.email));
        assertEquals("021-60000000", text(feedback, R.id.fixPhone));
    }

    @Test
    public void aboutUsDialsTheNumber() throws Exception {
        AboutUsActivity about = open(mineTab(), R.id.ll_aboutus, AboutUsActivity.class);
        about.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void markupSavedReadsBack() throws Exception {
        MainActivity main = mineTab();
        PriceAdjuctActivity price = open(main, R.id.ll_priceadjust, PriceAdjuctActivity.class);
        waitFor(() -> ((CompoundButton) price.findViewById(R.id.rb_one)).isChecked());
        // The saved mark-up loads as a whole-price amount of 100.
        assertEquals("100", text(price, R.id.tv_moneyWholeOne));
        price.findViewById(R.id.rb_two).performClick();
        tap(price, "选择加价");
        // btn3 of the mark-up popup sets the per-person value to "+300".
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn3).performClick();
        assertEquals("+300", text(price, R.id.tv_value));
        price.findViewById(R.id.tv_base_right).performClick();
        confirm("提交成功");
        assertTrue(price.isFinishing());

        PriceAdjuctActivity again = open(main, R.id.ll_priceadjust, PriceAdjuctActivity.class);
        waitFor(() -> ((CompoundButton) again.findViewById(R.id.rb_two)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.rb_one)).isChecked());
        assertEquals("+300", text(again, R.id.tv_value));
    }

    /** A per-person mark-up needs an amount before it is sent. */
    @Test
    public void perPersonMarkupNeedsAnAmount() throws Exception {
        // Started directly with an explicit intent; no home screen is needed.
        PriceAdjuctActivity price = start(PriceAdjuctActivity.class, new Intent(RuntimeEnvironment.getApplication(), PriceAdjuctActivity.class));
        waitFor(() -> ((CompoundButton) price.findViewById(R.id.rb_one)).isChecked());
        price.findViewById(R.id.rb_two).performClick();
        // Per-person mark-up with no amount chosen is refused locally with a toast, and nothing is
        // sent.
        price.findViewById(R.id.tv_base_right).performClick();
        assertEquals("请设置加价", ShadowToast.getTextOfLatestToast());
        assertFalse(price.isFinishing());
    }

    @Test
    public void serviceListsSalerAndKefuWithWeixinCode() throws Exception {
        ServiceActivity service = open(mineTab(), R.id.ll_service, ServiceActivity.class);
        ListView list = (ListView) service.findViewById(R.id.mlist);
        // One list row for each of the two contacts.
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(texts(service).contains("李娜\n13900000003\nlina@cruise-trade.example\n021-60000001\n销售"));
        assertTrue(texts(service).contains("陈晨\n13900000004\nkefu@cruise-trade.example\n021-60000002\n客服"));
        list.getChildAt(0).findViewById(R.id.rl_weixin).performClick();
        // The first contact has no QR code, so a toast shows; the second opens a dialog with name
        // and phone.
        assertEquals("暂无微信二维码", ShadowToast.getTextOfLatestToast());
        list.getChildAt(1).findViewById(R.id.rl_weixin).performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(code.isShowing());
        assertEquals("陈晨", ((TextView) code.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("手机号:13900000004", ((TextView) code.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void addedSubAccountIsListed() throws Exception {
        MainActivity main = mineTab();
        // Taken after the tab has loaded; used at the end to show that the password never appeared
        // in a URL.
        List<String> urls = StandIn.urls();
        SubAccountActivity sub = open(main, R.id.ll_subaccount, SubAccountActivity.class);
        waitFor(() -> "李四".equals(text(sub, R.id.et_realName)));
        sub.findViewById(R.id.rb_2).performClick();
        // The second slot has no account yet, so its fields are empty and the code row is shown
        // for a new one.
        assertEquals("", text(sub, R.id.et_realName));
        assertTrue(sub.findViewById(R.id.ll_code).isShown());
        type(sub, R.id.et_realName, "王五");
        type(sub, R.id.et_loginAccount, "13800000012");
        sub.findViewById(R.id.btn_code).performClick();
        // Sending the code goes through the server, so the helper waits for the toast.
        toast("验证码已发送");
        type(sub, R.id.et_code, server.lastCode("13800000012"));
        type(sub, R.id.et_password, "222222");
        type(sub, R.id.et_passwordSure, "222222");
        sub.findViewById(R.id.cb_phone).performClick();
        assertEquals("13800000012", text(sub, R.id.et_weixin));
        sub.findViewById(R.id.tv_base_right).performClick();
        confirm("提交账号成功");
        assertTrue(sub.isFinishing());
        assertTrue(urls.stream().noneMatch(u -> u.contains("222222")));

        SubAccountActivity again = open(main, R.id.ll_subaccount, SubAccountActivity.class);
        waitFor(() -> "李四".equals(text(again, R.id.et_realName)));
        again.findViewById(R.id.rb_2).performClick();
        assertEquals("王五", text(again, R.id.et_realName));
        assertEquals("13800000012", text(again, R.id.et_loginAccount));
        // An existing account's login phone cannot be edited and needs no code, so that row is
        // hidden.
        assertFalse(again.findViewById(R.id.et_loginAccount).isEnabled());
        assertFalse(again.findViewById(R.id.ll_code).isShown());
        again.findViewById(R.id.rb_1).performClick(); // from a weixin that is the phone to one that is not
        assertEquals("lisi", text(again, R.id.et_weixin));
    }

    @Test
    public void editedSubAccountReadsBack() throws Exception {
        MainActivity main = mineTab();
        SubAccountActivity sub = open(main, R.id.ll_subaccount, SubAccountActivity.class);
        waitFor(() -> "李四".equals(text(sub, R.id.et_realName)));
        type(sub, R.id.et_realName, "李四娘");
        type(sub, R.id.et_weixin, "lisiniang");
        sub.findViewById(R.id.tv_base_right).performClick();
        confirm("提交账号成功");

        SubAccountActivity again = open(main, R.id.ll_subaccount, SubAccountActivity.class);
        waitFor(() -> "李四娘".equals(text(again, R.id.et_realName)));
        assertEquals("lisiniang", text(again, R.id.et_weixin));
    }

    /** A new sub-account's own checks: a malformed phone or unequal passwords are refused; a taken phone is named. */
    @Test
    public void newSubAccountChecks() throws Exception {
        SubAccountActivity sub = start(SubAccountActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubAccountActivity.class));
        waitFor(() -> "李四".equals(text(sub, R.id.et_realName)));
        // The third slot is empty and is filled in as a new sub-account.
        sub.findViewById(R.id.rb_3).performClick();
        type(sub, R.id.et_realName, "王五");
        // A ten-digit number starting with 2 fails the local phone check.
        type(sub, R.id.et_loginAccount, "2380000001");
        sub.findViewById(R.id.tv_base_right).performClick();
        assertEquals("请输入合法的手机号", ShadowToast.getTextOfLatestToast());
        type(sub, R.id.et_loginAccount, "13800000001");
        type(sub, R.id.et_code, "2468");
        type(sub, R.id.et_password, "222222");
        type(sub, R.id.et_passwordSure, "222223");
        sub.findViewById(R.id.tv_base_right).performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(sub, R.id.et_passwordSure, "222222");
        type(sub, R.id.et_weixin, "wangwu");
        sub.findViewById(R.id.tv_base_right).performClick();
        // The phone already belongs to an account, so the server refuses it and the screen stays
        // open.
        toast("该手机号已注册");
        assertFalse(sub.isFinishing());
    }

    @Test
    public void followedVoyageOpensItsDetail() throws Exception {
        FollowActivity follow = open(mineTab(), R.id.ll_follow, FollowActivity.class);
        waitFor(() -> texts(follow).contains("海洋光谱号 YL270501") && texts(follow).contains("歌诗达威尼斯号 YL270612"));
        assertTrue(texts(follow).contains("五一特惠，阳台房三四人同行立减"));
        assertFalse(texts(follow).contains("促销理由")); // YL270612 has no promotion reason
        RecyclerView list = (RecyclerView) follow.findViewById(R.id.rv_list);
        // The item is found by adapter position, not child index, so it does not depend on which
        // rows are laid out.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(follow).getNextStartedActivity();
        assertEquals(CruiseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("YL270612", detail.getBundleExtra("bundle").getString("voyageNo"));
    }

    @Test
    public void priceDisplayChoiceIsSavedAndShown() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.ll_jiesuan).performClick();
        // The click stores display type 2 in userBean at once and restyles the tab white before
        // any server answer.
        assertEquals(2, App.userBean.webShowType);
        assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.tv_jiesuan)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((ColorDrawable) main.findViewById(R.id.ll_zhike).getBackground()).getColor());
        AtomicReference<String> saved = new AtomicReference<>();
        // Each poll requests the customer info again through Http.get and succeeds once the latest
        // rows carry webShowType 2, which shows the server kept the choice.
        waitFor(() -> {
            Http.get("http://b2b.cruise-portal.example/portal//user/findCurrCustomerinfo", Collections.singletonMap("userId", "1001"), (status, msg, rows) -> saved.set(rows));
            return saved.get() != null && saved.get().contains("\"webShowType\":2");
        });
    }

    /** Screens that nothing opens but the host can start: they show and do their part. */
    @Test
    public void hostStartedScreensWork() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Screens opened only by an explicit intent show their own title text.
        assertTrue(texts(start(ImplePeopleActivity.class, new Intent(app, ImplePeopleActivity.class))).contains("对接人"));
        assertTrue(texts(start(PrivateActivity.class, new Intent(app, PrivateActivity.class))).contains("隐私政策"));
        assertTrue(texts(start(WikiActivity.class, new Intent(app, WikiActivity.class))).contains("游轮百科"));
        CardInfoActivity card = start(CardInfoActivity.class, new Intent(app, CardInfoActivity.class));
        // The person section is shown by default; choosing the company radio shows the company
        // section.
        assertTrue(card.findViewById(R.id.ll_person).isShown());
        card.findViewById(R.id.rb_company).performClick();
        assertTrue(card.findViewById(R.id.ll_company).isShown());
        card.findViewById(R.id.tv_add).performClick();
        AddCardInfoActivity add = start(AddCardInfoActivity.class, shadowOf(card).getNextStartedActivity());
        tap(add, "选择地址");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void invoiceTitleSavedReadsBack() throws Exception {
        // The same intent opens the screen twice, so the second opening reads only what the server
        // saved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataHeadActivity.class);
        DataHeadActivity head = start(DataHeadActivity.class, intent);
        waitFor(() -> "海风旅行社".equals(text(head, R.id.et_head)));
        type(head, R.id.et_head, "海风旅行社浦东分社");
        type(head, R.id.et_phone, "021-50000000");
        head.findViewById(R.id.tv_base_right).performClick();
        confirm("提交成功");
        assertTrue(head.isFinishing());

        DataHeadActivity again = start(DataHeadActivity.class, intent);
        waitFor(() -> "海风旅行社浦东分社".equals(text(again, R.id.et_head)));
        assertEquals("021-50000000", text(again, R.id.et_phone));
        // After a custom title is saved, the custom radio comes back checked.
        assertTrue(((CompoundButton) again.findViewById(R.id.rb_custom)).isChecked());
    }
}
