/*
 * Walks two families of booking screens end to end under Robolectric: the cruise screens (detail,
 * add-ons, order form, success) and the voyage screens (detail, add-ons, confirmation), plus price
 * alerts, price copying and sharing. Each test starts a server, logs in and empties the queue of
 * started activities. Screens are chained through next, which takes the intent the current screen
 * last started, checks its target class and builds that screen from it, so each step receives the
 * extras the previous one sent. Views are reached by their shown text (click, find) or by id among
 * shown views (clickId, collect), and the tests that save reopen the screen to read the value
 * back.
 */
package com.welmelia.b2b.youlunhai;

import static com.welmelia.b2b.youlunhai.Ui.text;
import static com.welmelia.b2b.youlunhai.Ui.texts;
import static com.welmelia.b2b.youlunhai.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.bean.CabinTypePriceBean;
import com.welmelia.b2b.youlunhai.bean.CabinTypePriceBeanSelect;
import com.welmelia.b2b.youlunhai.bean.TraficBean;
import com.welmelia.b2b.youlunhai.ui.activity.order.PreparationActivity;
import com.welmelia.b2b.youlunhai.ui.activity.order.StopTimeActivity;
import com.welmelia.b2b.youlunhai.ui.activity.publiccl.PaymentDetailActivity;
import com.welmelia.b2b.youlunhai.ui.activity.voyage.ConfirmOrderActivity;
import com.welmelia.b2b.youlunhai.ui.activity.voyage.ConfirmResultActivity;
import com.welmelia.b2b.youlunhai.ui.activity.voyage.PriceReduceActivity;
import com.welmelia.b2b.youlunhai.ui.activity.voyage.VPriceCopyActivity;
import com.welmelia.b2b.youlunhai.ui.activity.voyage.VoyageAttachActivity;
import com.welmelia.b2b.youlunhai.ui.activity.voyage.VoyageDetailActivity;
import com.welmelia.b2b.youlunhai.ui.cruise.CruiseAttachActivity;
import com.welmelia.b2b.youlunhai.ui.cruise.CruiseDetailActivity;
import com.welmelia.b2b.youlunhai.ui.cruise.OrderSuccessActivity;
import com.welmelia.b2b.youlunhai.ui.cruise.OrderWriteActivity;
import com.welmelia.b2b.youlunhai.ui.cruise.PriceSaleActivity;
import com.welmelia.b2b.youlunhai.ui.cruise.SmsShareActivity;
import com.welmelia.b2b.youlunhai.ui.mine.OrderActivity;
import com.welmelia.b2b.youlunhai.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Voyage detail, add-ons, order, price alerts and sharing, both generations. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandIn.start();
        StandIn.login();
        // Empties the started-activity queue, so next and the null checks only see intents started
        // during this test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void detailShowsCabinsAndPrices() throws Exception {
        CruiseDetailActivity detail = detail("YL270501");
        has(detail, "海洋光谱号【皇家加勒比国际游轮】· 05-01\n5天4晚  周六出发\n上海-福冈-长崎-上海");
        // Scrolls row 1 into the laid-out list before its text is checked; row 3 is scrolled to
        // the same way below.
        scroll(detail, 1);
        has(detail, "内舱双人间\n2999");
        scroll(detail, 3);
        has(detail, "阳台\n3699\n共3种房型");
    }

    @Test
    public void roomsAndAddOnsGiveTotalAndOrder() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup(); // the home the user books from stays below
        CruiseDetailActivity detail = detail("YL270518");
        scroll(detail, 1);
        // Adds one room of the first cabin type; the check below expects two occupants at ￥1899
        // each, shown as 2 × 1899 = ￥3798.
        click(detail, "＋", 0);
        has(detail, "可住2人\n￥3798\n￥1899");
        click(detail, "下一步", 0);
        CruiseAttachActivity attach = next(detail, CruiseAttachActivity.class);
        waitFor(() -> texts(attach).contains("苏州往返吴淞口"));
        click(attach, "￥80/人", 0);
        // With two add-ons at ￥80 and ￥150 per person for two people, the total becomes 3798 + 160
        // + 300 = ￥4258.
        click(attach, "￥150/人", 0);
        has(attach, "￥4258");
        click(attach, "确认", 0);
        OrderWriteActivity write = next(attach, OrderWriteActivity.class);
        ((EditText) write.findViewById(R.id.et_name)).setText("王五");
        ((EditText) write.findViewById(R.id.et_phone)).setText("13900000003");
        click(write, "提交订单", 0);
        // Submitting finishes the order form, so waiting for isFinishing ensures the order request
        // has returned before the success screen is built.
        waitFor(write::isFinishing);
        OrderSuccessActivity success = next(write, OrderSuccessActivity.class);
        waitFor(() -> texts(success).contains("订单状态：预留..."));
        has(success, "订单号：O2705180003");
        click(success, "查看订单", 0);
        // 查看订单 must lead back to MainActivity; the order list is then opened on its own to find
        // the new order number.
        MainActivity home = next(success, MainActivity.class);
        waitFor(() -> texts(home).contains("推荐航线"));
        OrderActivity list = OrderTest.orders("", "");
        waitFor(() -> texts(list).contains("O2705180003"));
    }

    @Test
    public void addOnsOfAThreePortRoute() throws Exception {
        CruiseDetailActivity detail = detail("YL270705"); // 厦门-冲绳-厦门
        scroll(detail, 1);
        click(detail, "＋", 0);
        click(detail, "下一步", 0);
        CruiseAttachActivity attach = next(detail, CruiseAttachActivity.class);
        waitFor(() -> texts(attach).contains("邮轮旅行意外险"));
        // For the route 厦门-冲绳-厦门 the middle port goes in tv_center and the return port, with 下船,
        // in tv_end.
        assertEquals("冲绳", text(attach, R.id.tv_center));
        assertEquals("厦门下船", text(attach, R.id.tv_end));
    }

    @Test
    public void priceAlertIsSavedAndReadBack() throws Exception {
        PriceSaleActivity sale = Robolectric.buildActivity(PriceSaleActivity.class, bundle("YL270518")).setup().get();
        // Waits until the dialog shown during loading has closed; this requires that some dialog
        // was shown, or getLatestDialog returns null and the check throws.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        sale.findViewById(R.id.rl_type1).performClick();
        Dialog pop = ShadowDialog.getLatestDialog();
        ((WheelView) pop.findViewById(R.id.wheelview)).setCurrentItem(1);
        pop.findViewById(R.id.btn_ok).performClick();
        sale.findViewById(R.id.tv_base_right).performClick();
        // Waits for an AlertDialog in particular, since until now the latest dialog is the wheel
        // popup.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishes once the alert is confirmed.
        waitFor(sale::isFinishing);
        PriceSaleActivity again = Robolectric.buildActivity(PriceSaleActivity.class, bundle("YL270518")).setup().get();
        waitFor(() -> texts(again).contains("内舱三人间"));
    }

    @Test
    public void shareMenuWeChatQqThenSmsTextNamesTheVoyage() throws Exception {
        CruiseDetailActivity detail = detail("YL270518");
        detail.findViewById(R.id.tv_base_right).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView plats = menu.getListView();
        assertEquals("微信好友", plats.getAdapter().getItem(0));
        // Item 0 is clicked without its own check; the null check after item 2 covers it too,
        // since an intent started by either would still be queued.
        plats.performItemClick(null, 0, 0);
        // A fresh menu is opened before each pick, and each pick acts on the latest dialog.
        detail.findViewById(R.id.tv_base_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        detail.findViewById(R.id.tv_base_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        // Item 3 must start SmsShareActivity, whose text names the ship, date, duration, route and
        // a cabin price.
        SmsShareActivity sms = next(detail, SmsShareActivity.class);
        waitFor(() -> texts(sms).contains("地中海荣耀号【地中海邮轮】\n2027-05-18 周二出发 6天5晚\n航线：上海-济州-福冈-长崎-上海\n内舱双人间 ￥1899/人"));
    }

    @Test
    public void noRoomChosenStaysOnDetail() throws Exception {
        CruiseDetailActivity detail = detail("YL270518");
        click(detail, "下一步", 0);
        assertEquals("请选择舱房", ShadowToast.getTextOfLatestToast());
        // With no room added, 下一步 must only show the toast and start nothing.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void orderNeedsPhoneThenName() throws Exception {
        CabinTypePriceBean room = new CabinTypePriceBean();
        room.cabinType = "内舱双人间";
        room.inventoryNo = "YL270518-N2";
        room.maxInStay = 2;
        room.peerPrice = 1899;
        room.orderCount = 1;
        Intent intent = bundle("YL270518");
        Bundle b = intent.getBundleExtra("bundle");
        b.putString("data", "{\"voyageNo\":\"YL270518\"}");
        // Builds by hand the extras the add-on screen would send (voyage JSON, one selected room
        // with an order count of 1, an empty traffic list), so the order form starts without the
        // screens before it.
        b.putSerializable("selectRooms", new ArrayList<>(Arrays.asList(new CabinTypePriceBeanSelect(room, 0, 0))));
        b.putSerializable("traficList", new ArrayList<TraficBean>());
        OrderWriteActivity write = Robolectric.buildActivity(OrderWriteActivity.class, intent).setup().get();
        click(write, "提交订单", 0);
        // Phone is checked before name: with both empty, the phone toast comes first.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.et_phone)).setText("13900000003");
        click(write, "提交订单", 0);
        // Only with a phone set does the missing-name toast appear.
        assertEquals("请输入预订人", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts another screen.
        assertEquals(null, shadowOf(write).getNextStartedActivity());
    }

    @Test
    public void aDetailShowsTheVoyage() throws Exception {
        VoyageDetailActivity detail = aDetail();
        has(detail, "内舱\n三种房型\n￥1599");
        // The 双人间 row must show its price, 余舱2间 and a count of 0 before any room is added.
        has(detail, "内舱\n双人间\n￥1899\n余舱2间\n0");
        has(detail, "二次确认");
        detail.findViewById(R.id.tv_more2).performClick();
        Intent rules = shadowOf(detail).getNextStartedActivity();
        // Joins class name and type extra so one assertion checks both; -1 is the default when
        // type is missing.
        assertEquals(PreparationActivity.class.getName() + " 1", rules.getComponent().getClassName() + " " + rules.getIntExtra("type", -1));
        detail.findViewById(R.id.tv_more6).performClick();
        Intent stops = shadowOf(detail).getNextStartedActivity();
        assertEquals(StopTimeActivity.class.getName() + " YL270518", stops.getComponent().getClassName() + " " + stops.getStringExtra("voyageNo"));
        detail.findViewById(R.id.ll_route).performClick();
        // The itinerary screen is started only some time after the click, so the test polls for a
        // queued intent before taking it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent pdf = shadowOf(detail).getNextStartedActivity();
        assertEquals(PaymentDetailActivity.class.getName(), pdf.getComponent().getClassName());
        // The file name is 行程计划, the voyage number and .pdf.
        assertEquals("行程计划YL270518.pdf", pdf.getStringExtra("fileName"));
    }

    @Test
    public void aAddOnsAndConfirmCreateOrder() throws Exception {
        VoyageDetailActivity detail = aDetail();
        clickId(detail, R.id.iv_add, 0);
        // Adds one room with the first shown iv_add, then opens the chosen-rooms popup through
        // ll_top1.
        clickId(detail, R.id.ll_top1, 0);
        PopupWindow chosen = shadowOf(detail.getApplication()).getLatestPopupWindow();
        // The popup writes the occupancy with a space on each side of the number.
        assertEquals("可住 2 人", ((TextView) chosen.getContentView().findViewById(R.id.tv_people)).getText().toString());
        chosen.getContentView().findViewById(R.id.tv_next).performClick();
        VoyageAttachActivity attach = next(detail, VoyageAttachActivity.class);
        waitFor(() -> texts(attach).contains("邮轮旅行意外险"));
        // The second shown iv_add on the add-on screen adds one unit of the second add-on, after
        // which the total must read ￥3858.
        clickId(attach, R.id.iv_add, 1);
        has(attach, "￥3858/总价");
        Intent result = aOrder(attach);
        assertEquals(ConfirmResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("O2705180003", result.getStringExtra("orderNo"));
        // Builds the result screen from the confirm intent to check it labels the order as
        // reserved.
        ConfirmResultActivity done = Robolectric.buildActivity(ConfirmResultActivity.class, result).setup().get();
        waitFor(() -> texts(done).contains("该订单为预留订单"));
    }

    @Test
    public void aPriceAlertIsSaved() throws Exception {
        PriceReduceActivity reduce = Robolectric.buildActivity(PriceReduceActivity.class, new Intent().putExtra("voyageNo", "YL270518")).setup().get();
        waitFor(() -> texts(reduce).contains("余舱2间"));
        // Ticks the second shown checkbox before saving.
        clickId(reduce, R.id.cb_choose, 1);
        clickId(reduce, R.id.tv_save, 0);
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        PriceReduceActivity again = Robolectric.buildActivity(PriceReduceActivity.class, new Intent().putExtra("voyageNo", "YL270518")).setup().get();
        waitFor(() -> texts(again).contains("余舱2间"));
        List<View> boxes = new ArrayList<>();
        collect(again.getWindow().getDecorView(), R.id.cb_choose, boxes);
        // collect returns the checkboxes in tree order among shown views, so only index 1, the one
        // ticked before saving, may be checked after the reload.
        assertEquals(Arrays.asList(false, true, false), Arrays.asList(((CheckBox) boxes.get(0)).isChecked(), ((CheckBox) boxes.get(1)).isChecked(), ((CheckBox) boxes.get(2)).isChecked()));
    }

    @Test
    public void aPriceTextIsCopied() throws Exception {
        VPriceCopyActivity copy = Robolectric.buildActivity(VPriceCopyActivity.class, new Intent().putExtra("voyageNo", "YL270518")).setup().get();
        waitFor(() -> texts(copy).contains("地中海荣耀号【地中海邮轮】"));
        has(copy, "内舱双人间 ￥1999/人");
        clickId(copy, R.id.tv_copy, 0);
        ClipboardManager cm = (ClipboardManager) copy.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must equal the text shown in tv_content.
        assertEquals(((TextView) copy.findViewById(R.id.tv_content)).getText().toString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aNoCabinChosenThenMoreThanStockAsks() throws Exception {
        VoyageDetailActivity detail = aDetail();
        clickId(detail, R.id.tv_next, 0);
        assertEquals("请选择舱房", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        clickId(detail, R.id.iv_add, 1);
        // The second click on the same add button asks before going over stock: the count stays at
        // 1间 until the dialog button is pressed, then becomes 2间.
        clickId(detail, R.id.iv_add, 1);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("选择已超过余舱数量，本订单将会切换为二次确认订单", ((TextView) ask.findViewById(R.id.tv_ok_msg)).getText().toString());
        has(detail, "1间");
        ask.findViewById(R.id.tv_ok_btn).performClick();
        waitFor(() -> texts(detail).contains("2间"));

        // booked anyway, the order waits for a second confirmation: listed under 二次确认 as 现询
        clickId(detail, R.id.ll_top1, 0);
        // Opens the chosen-rooms popup and presses its tv_next, as in
        // aAddOnsAndConfirmCreateOrder.
        shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_next).performClick();
        VoyageAttachActivity attach = next(detail, VoyageAttachActivity.class);
        waitFor(() -> texts(attach).contains("邮轮旅行意外险"));
        aOrder(attach);
        // Opens the order list with "0" as first argument, where the new order must appear.
        OrderActivity list = OrderTest.orders("0", "");
        waitFor(() -> texts(list).contains("O2705180003"));
        // Reads child 0 of the list, so the new order must be the first row laid out.
        assertEquals("现询", ((TextView) ((RecyclerView) list.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
    }

    /** Goes on from A's add-ons through the order confirmation; returns the intent of the screen it opens. */
    private Intent aOrder(VoyageAttachActivity attach) throws Exception {
        clickId(attach, R.id.tv_next, 0);
        ConfirmOrderActivity confirm = next(attach, ConfirmOrderActivity.class);
        // 13800000001 appearing marks that the confirm screen has loaded before tv_next is
        // pressed.
        waitFor(() -> texts(confirm).contains("13800000001"));
        clickId(confirm, R.id.tv_next, 0);
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity below
        // still returns it.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        return shadowOf(confirm).getNextStartedActivity();
    }

    private VoyageDetailActivity aDetail() throws Exception {
        VoyageDetailActivity detail = Robolectric.buildActivity(VoyageDetailActivity.class, new Intent().putExtra("voyageNo", "YL270518")).setup().get();
        // Waits for the heading with ship, date and weekday, so callers get a loaded detail
        // screen.
        waitFor(() -> texts(detail).contains("地中海荣耀号 2027-05-18 周二"));
        return detail;
    }

    private void clickId(Activity a, int id, int n) throws Exception {
        List<View> views = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, views);
        // n counts matches in the order collect finds them; views.get throws
        // IndexOutOfBoundsException when fewer than n+1 are shown.
        views.get(n).performClick();
        waitFor(() -> true);
    }

    private void collect(View v, int id, List<View> out) {
        // A view that is not shown is skipped along with its subtree, so views inside hidden
        // parents are never counted.
        if (!v.isShown()) return;
        if (v.getId() == id) out.add(v);
        // Depth-first, parent before children, children in index order; this is the order that
        // clickId's n counts in.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    private static Intent bundle(String voyageNo) {
        Bundle bundle = new Bundle();
        bundle.putString("voyageNo", voyageNo);
        // The cruise screens read voyageNo from a Bundle nested under the extra "bundle", not from
        // a plain extra.
        return new Intent().putExtra("bundle", bundle);
    }

    private CruiseDetailActivity detail(String voyageNo) throws Exception {
        CruiseDetailActivity detail = Robolectric.buildActivity(CruiseDetailActivity.class, bundle(voyageNo)).setup().get();
        // Waiting for 出发 means the detail heading has loaded.
        waitFor(() -> texts(detail).contains("出发"));
        return detail;
    }

    private static void has(Activity a, String text) {
        // The failure message is the screen's full text, so a failed check shows what the screen
        // held.
        assertTrue(texts(a), texts(a).contains(text));
    }

    private void scroll(Activity a, int position) throws Exception {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_data);
        rv.scrollToPosition(position);
        // The scroll counts as done once the list has no layout pending.
        waitFor(() -> !rv.isLayoutRequested());
    }

    /** Starts the screen a started: the intent it sent. */
    private <T extends Activity> T next(Activity a, Class<T> cls) throws Exception {
        // Takes and removes the oldest queued intent; when none is queued, intent is null and the
        // class check throws.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Built from that intent, so extras sent by the previous screen reach the new one.
        T t = Robolectric.buildActivity(cls, intent).setup().get();
        waitFor(() -> true);
        return t;
    }

    /** Clicks the n-th shown view whose text is text (or its clickable parent), then idles. */
    private void click(Activity a, String text, int n) throws Exception {
        // n travels in a one-element array so every branch of find's recursion counts down the
        // same counter.
        View v = find(a.getWindow().getDecorView(), text, new int[]{n});
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        waitFor(() -> true);
    }

    private View find(View v, String text, int[] n) {
        if (!v.isShown()) return null;
        // The post-decrement counts every match, and the one taken is seen while the counter is 0;
        // for n = 1 the first match makes it 0 and the second is returned.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && n[0]-- == 0) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text, n);
                // The first non-null result from a child ends the search, keeping matches in
                // depth-first order.
                if (f != null) return f;
            }
        }
        return null;
    }
}
