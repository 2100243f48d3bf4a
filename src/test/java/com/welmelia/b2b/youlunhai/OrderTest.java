/*
 * Covers orders in two screen families. The ui.order and ui.mine screens are opened with a Bundle
 * under "bundle", while the activity.order screens (the tests and helpers named with a leading
 * "a") take plain extras. Each test starts the server and logs in through StandIn.login, then
 * drains the recorded activity starts, so later lookups see only screens the test itself causes.
 * Tests build each target activity from the intent the previous screen recorded, tap views, and
 * poll waitFor for text; confirm, pickImage and popupButton drive dialogs, the image chooser and
 * popups. Several tests change server data and then reopen a screen to see the change persist.
 */
package com.welmelia.b2b.youlunhai;

import static com.welmelia.b2b.youlunhai.Ui.texts;
import static com.welmelia.b2b.youlunhai.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.ui.common.PdfViewActivity;
import com.welmelia.b2b.youlunhai.ui.common.WebViewActivity;
import com.welmelia.b2b.youlunhai.ui.mine.OrderActivity;
import com.welmelia.b2b.youlunhai.ui.order.OrderDetailActivity;
import com.welmelia.b2b.youlunhai.ui.order.OrderDzhtActivity;
import com.welmelia.b2b.youlunhai.ui.order.OrderLkmdActivity;
import com.welmelia.b2b.youlunhai.ui.order.OrderSalesActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.welmelia.b2b.youlunhai.application.SoftApplication;
import com.welmelia.b2b.youlunhai.framework.customview.CustomTipDialog;
import com.welmelia.b2b.youlunhai.ui.activity.order.PreparationActivity;
import com.welmelia.b2b.youlunhai.ui.activity.order.RosterActivity;
import com.welmelia.b2b.youlunhai.ui.activity.order.StopTimeActivity;
import com.welmelia.b2b.youlunhai.ui.activity.order.UploadImgActivity;
import com.welmelia.b2b.youlunhai.ui.activity.publiccl.BigPicActivity;
import com.welmelia.b2b.youlunhai.ui.activity.publiccl.PaymentDetailActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Orders of both generations: list, detail, documents, passengers, contract, payment slips, online payment. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * O2 is row 0 of the unfiltered list. O1 is the order the number filter 0001 finds and the one
     * most detail tests open.
     */
    private static final String O1 = "O2705010001", O2 = "O2705180002";
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandIn.start();
        // Login starts the main screen; the loop on the next line empties the recorded starts so
        // later lookups return only screens started by the test.
        StandIn.login();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // the main screen login opened
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void mineTabListsOrdersFilteredByNumberAndShip() throws Exception {
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity main = started.get();
            // Waits for a non-empty cached list under tag_all_hangzi before leaving the home tab,
            // since the ship filter used below relies on it.
            waitFor(() -> com.welmelia.b2b.youlunhai.util.Preference.getListObject(main, "tag_all_hangzi", Object.class).size() > 0);
            main.findViewById(R.id.ll_menu_mine_bg).performClick();
            main.findViewById(R.id.ll_all_order).performClick();
            // The Mine tab's order entry only records an intent; the list is built from that
            // intent so its extras reach OrderActivity.
            OrderActivity list = Robolectric.buildActivity(OrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            // Unfiltered, O2 is listed and some row shows the confirmation-sheet status.
            waitFor(() -> texts(list).contains(O2) && texts(list).contains("确认单"));

            list.findViewById(R.id.ll_orderid).performClick();
            PopupWindow pop = shadowOf(list.getApplication()).getLatestPopupWindow();
            ((EditText) pop.getContentView().findViewById(R.id.et_input)).setText("0001");
            // Filtering on 0001 keeps O1, with its reserved status, and drops O2.
            pop.getContentView().findViewById(R.id.btn_ok).performClick();
            waitFor(() -> texts(list).contains(O1) && texts(list).contains("預留") && !texts(list).contains(O2));

            list.findViewById(R.id.ll_boat).performClick(); // ships cached by the home tab; both filters apply
            pop = shadowOf(list.getApplication()).getLatestPopupWindow();
            ((ListView) pop.getContentView().findViewById(R.id.lv_data)).performItemClick(null, 2, 2);
            // Picking the ship at row 2 while the number filter still holds leaves neither order
            // listed.
            pop.getContentView().findViewById(R.id.btn_ok).performClick();
            waitFor(() -> !texts(list).contains(O1) && !texts(list).contains(O2));
        } finally {
            // Destroyed in finally so MainActivity does not outlive a failed assertion.
            started.destroy();
        }
    }

    @Test
    public void cancelledOrderListsAsCancelledAndRefusesActions() throws Exception {
        // Empty order and pay filters list every order, with O2 in row 0.
        OrderActivity list = orders("", "");
        OrderDetailActivity detail = detailFrom(list, 0);
        waitFor(() -> texts(detail).contains("订单号:" + O2));
        detail.findViewById(R.id.ll_qxdd).performClick();
        // Two dialogs come in turn: the warning that a cancel cannot be undone, then the success
        // notice.
        confirm("取消订单将无法恢复");
        confirm("取消成功");
        // The detail was only built from the intent and never returns to the list, so result code
        // 200 is handed back by hand. After that the list shows the cancelled status.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, 200, null);
        waitFor(() -> texts(list).contains("已取消"));

        OrderDetailActivity again = detailFrom(list, 0);
        waitFor(() -> texts(again).contains("已取消"));
        // For a cancelled order, the passenger list is refused with a toast.
        again.findViewById(R.id.ll_lkmd).performClick();
        assertEquals("暂时不可查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmationImageConfirmsTheOrder() throws Exception {
        OrderDetailActivity detail = detail(O1);
        // The confirm button shows only after loading, so the wait comes before the tap.
        waitFor(() -> detail.findViewById(R.id.btn_comfirm).isShown());
        detail.findViewById(R.id.btn_comfirm).performClick();
        // The tap opens the image chooser, which pickImage answers with a picture file.
        pickImage(detail);
        confirm("订单已确认");
        OrderDetailActivity again = detail(O1);
        waitFor(() -> texts(again).contains("确认单"));
        // After confirming, O1 shows the confirmation-sheet state and no longer offers the button.
        assertFalse(again.findViewById(R.id.btn_comfirm).isShown());
    }

    @Test
    public void documentsOpenAsPdf() throws Exception {
        OrderDetailActivity detail = detail(O1);
        waitFor(() -> texts(detail).contains("订单号:" + O1));
        // Two section labels must be present, each followed by a newline in the joined text.
        assertTrue(texts(detail).contains("岸上观光\n") && texts(detail).contains("直客名单\n"));
        detail.findViewById(R.id.ll_cttzs).performClick();
        // The document opens only after a fetch, so the started PDF screen is waited for rather
        // than read at once.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        PdfViewActivity pdf = Robolectric.buildActivity(PdfViewActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(pdf).contains("PDF:"));
        assertTrue(texts(pdf).contains("出团通知书"));

        detail.findViewById(R.id.ll_qrd).performClick();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The confirmation sheet is shown in a WebView whose last loaded address is the
        // order-detail PDF endpoint with a query string.
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().contains("findOrderDetailPDF?"));
    }

    @Test
    public void savedPassengersComeBack() throws Exception {
        OrderLkmdActivity lkmd = passengers();
        // Two passengers come back from the server for O2.
        waitFor(() -> edits(lkmd, R.id.et_traveler).size() == 2);
        edits(lkmd, R.id.et_traveler).get(1).setText("王五");
        // Index 1 of the document-image views belongs to the second passenger.
        View passport = views(lkmd.findViewById(R.id.ll_info), R.id.ll_documentImg).get(1);
        passport.performClick();
        pickImage(lkmd);
        // The view's tag holds the uploaded image address once the upload answers; this wait keeps
        // the submit behind it.
        waitFor(() -> String.valueOf(passport.getTag()).startsWith("http://img.example/upload/"));
        lkmd.findViewById(R.id.tv_base_right).performClick();
        confirm("提交成功");

        OrderLkmdActivity again = passengers();
        // Reopening shows the saved name for the second passenger.
        waitFor(() -> edits(again, R.id.et_traveler).size() == 2 && edits(again, R.id.et_traveler).get(1).getText().toString().equals("王五"));
        views(again.findViewById(R.id.ll_info), R.id.ll_documentImg).get(1).performClick();
        // The second passenger's document, already uploaded, now opens in BigPicActivity when
        // tapped, where before the tap opened the chooser.
        assertEquals(BigPicActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passengersNeedAName() throws Exception {
        OrderLkmdActivity lkmd = passengers();
        waitFor(() -> edits(lkmd, R.id.et_traveler).size() == 2);
        // An empty name for the first passenger blocks the submit with a toast.
        edits(lkmd, R.id.et_traveler).get(0).setText("");
        lkmd.findViewById(R.id.tv_base_right).performClick();
        assertEquals("请填写乘客姓名~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contractIsMadeWithAnInsurance() throws Exception {
        OrderDetailActivity detail = detail(O1);
        waitFor(() -> texts(detail).contains("订单号:" + O1));
        detail.findViewById(R.id.ll_dzht).performClick();
        // The contract screen is started for result, so its intent is taken from the for-result
        // queue.
        Intent open = shadowOf(detail).getNextStartedActivityForResult().intent;
        OrderDzhtActivity dzht = Robolectric.buildActivity(OrderDzhtActivity.class, open).setup().get();
        waitFor(() -> texts(dzht).contains("全程综合保障险"));
        dzht.findViewById(R.id.tv_base_right).performClick();
        // Submitting with no insurance picked is refused.
        assertEquals("请选择保险", ShadowToast.getTextOfLatestToast());
        ListView insurances = (ListView) dzht.findViewById(R.id.lv_adition);
        // Picking row 1 of the add-on list lets the contract be made.
        insurances.performItemClick(null, 1, 1);
        dzht.findViewById(R.id.tv_base_right).performClick();
        confirm("开合同成功");
        // 300 is the result code the contract screen sets after success.
        assertEquals(300, shadowOf(dzht).getResultCode());

        OrderDetailActivity again = detail(O1);
        waitFor(() -> texts(again).contains("订单号:" + O1));
        again.findViewById(R.id.ll_dzht).performClick();
        OrderDzhtActivity made = Robolectric.buildActivity(OrderDzhtActivity.class, shadowOf(again).getNextStartedActivityForResult().intent).setup().get();
        // Reopening shows the contract as made but not yet signed.
        assertTrue(texts(made).contains("已生成 未签署"));
        // Without this clear, the next lookup would return one of those older intents instead of
        // the contract view.
        shadowOf(made.getApplication()).clearNextStartedActivities(); // the screens opened for result above stay listed
        made.findViewById(R.id.tv_base_right).performClick();
        // The right button now opens the contract view, and its bundle title is checked.
        waitFor(() -> shadowOf(made).peekNextStartedActivity() != null);
        assertEquals("电子合同", shadowOf(made).getNextStartedActivity().getBundleExtra("bundle").getString("title"));
    }

    @Test
    public void paymentSlipIsRecordedOnTheChosenOrders() throws Exception {
        // Listed with pay status filter 1, under which O2 appears.
        OrderActivity list = orders("", "1");
        waitFor(() -> texts(list).contains(O2));
        list.findViewById(R.id.tv_base_right).performClick();
        // Going on with no order selected is refused.
        assertEquals("请至少选择一个付款订单", ShadowToast.getTextOfLatestToast());
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_list);
        // Tapping the first row selects it, so the right button then opens OrderSalesActivity for
        // it.
        rv.getChildAt(0).performClick();
        list.findViewById(R.id.tv_base_right).performClick();
        OrderSalesActivity sales = Robolectric.buildActivity(OrderSalesActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The slip handler is called directly with no view; it opens the chooser that pickImage
        // answers.
        sales.onCommitSD(null);
        pickImage(sales);
        confirm("付款成功");
        // After paying, the screen goes back to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(sales).getNextStartedActivity().getComponent().getClassName());
        // The slip is then checked from O2's detail in the other screen family.
        slipShown(O2);
    }

    @Test
    public void aDetailShowsTheActionsOfTheSessionRole() throws Exception {
        ActivityController<com.welmelia.b2b.youlunhai.ui.activity.order.OrderDetailActivity> started = aDetail(O1);
        Activity a = started.get();
        // Before classLevel is set, O1 offers both confirm and pay.
        waitFor(() -> texts(a).contains("预留") && a.findViewById(R.id.tv_ensure).isShown() && a.findViewById(R.id.tv_pay).isShown());
        SoftApplication.softApplication.sp.putString("classLevel", "C");
        // After classLevel is set to C, pause and resume make the screen read the role again,
        // which hides confirm while pay stays.
        started.pause().resume();
        waitFor(() -> !a.findViewById(R.id.tv_ensure).isShown() && a.findViewById(R.id.tv_pay).isShown());

        a.findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomTipDialog);
        // bt2 of the tip dialog carries out the cancel.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt2).performClick();
        // Once cancelled, the status changes and the whole bottom action bar is hidden.
        waitFor(() -> texts(a).contains("已取消") && !a.findViewById(R.id.ll_bottom).isShown());
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aConfirmedOrderOpensItsConfirmSheet() throws Exception {
        Activity a = aDetail(O1).get();
        waitFor(() -> a.findViewById(R.id.tv_ensure).isShown());
        a.findViewById(R.id.tv_ensure).performClick();
        // tv_bt1 in the popup confirms the order.
        popupButton(a, R.id.tv_bt1);
        waitFor(() -> texts(a).contains("确认"));
        // The edit link on the confirmed order opens its confirm sheet screen.
        a.findViewById(R.id.tv_oensure_edit).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent sheet = shadowOf(a).getNextStartedActivity();
        assertEquals(PaymentDetailActivity.class.getName(), sheet.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(PaymentDetailActivity.class, sheet).setup().get();
        // That screen names the PDF after the order number.
        assertTrue(texts(shown).contains("PDF: 确认单_" + O1 + ".pdf"));
    }

    @Test
    public void aPaymentAttemptEndsUnpaid() throws Exception {
        Activity a = aDetail(O1).get();
        waitFor(() -> a.findViewById(R.id.tv_pay).isShown());
        a.findViewById(R.id.tv_pay).performClick();
        // tv_bt2 ends in the cancel toast. tv_bt1 below tries WeChat, and since no WeChat app is
        // installed under Robolectric, the install toast appears.
        popupButton(a, R.id.tv_bt2);
        waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.tv_pay).performClick();
        popupButton(a, R.id.tv_bt1);
        waitFor(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Neither attempt pays, so the amount due stays at 7998.
        assertEquals("￥7998", ((TextView) a.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void aRosterIsSaved() throws Exception {
        Activity a = roster();
        // Two roster rows load for O2.
        waitFor(() -> edits(a, R.id.et_name).size() == 2);
        edits(a, R.id.et_name).get(1).setText("王五");
        a.findViewById(R.id.tv_ensure).performClick();
        // Saving finishes the screen and leaves a success toast.
        waitFor(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Activity again = roster();
        // Reopening brings the edited second name back.
        waitFor(() -> edits(again, R.id.et_name).size() == 2 && edits(again, R.id.et_name).get(1).getText().toString().equals("王五"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture is shown: decoded for real
    public void aUploadedSlipIsRecorded() throws Exception {
        // Plain extras carry type and orderNo, with O1 as the order the slip is recorded on.
        Intent open = new Intent().putExtra("type", 4).putExtra("orderNo", O1);
        Activity a = Robolectric.buildActivity(UploadImgActivity.class, open).setup().get();
        a.findViewById(R.id.tv_ensure).performClick();
        // Confirming before any image is chosen is refused.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.ll_bg).performClick();
        // The image grid is built from the intent the upload screen recorded. The grid starts its
        // own picker, whose result is answered with a PNG file.
        Intent toGrid = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity grid = Robolectric.buildActivity(ImageGridActivity.class, toGrid).setup().get();
        shadowOf(grid).receiveResult(shadowOf(grid).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picture()));
        // The grid's result is forwarded to the upload screen by hand, because activities built
        // separately under Robolectric do not pass results to each other.
        shadowOf(a).receiveResult(toGrid, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        // Gives queued main-thread work a turn so the picked image is in place before the submit.
        Ui.waitFor(() -> true);
        a.findViewById(R.id.tv_ensure).performClick();
        // tv_ok_btn in the dialog confirms the upload.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_btn).performClick();
        waitFor(a::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        slipShown(O1);
    }

    @Test
    public void aBookingRulesOpenAtTheAskedSection() throws Exception {
        Intent open = new Intent().putExtra("voyageNo", "YL270501").putExtra("type", 1);
        Activity a = Robolectric.buildActivity(PreparationActivity.class, open).setup().get();
        // With type 1 the cancellation rules text shows and the booking detail view stays hidden.
        waitFor(() -> texts(a).contains("开航前45天以上取消收取订金"));
        assertFalse(a.findViewById(R.id.tv_yddetail).isShown());
    }

    @Test
    public void aStopTimesListEachDay() throws Exception {
        Activity a = Robolectric.buildActivity(StopTimeActivity.class, new Intent().putExtra("voyageNo", "YL270501")).setup().get();
        // Each day lists its day number, port and date.
        waitFor(() -> texts(a).contains("第5天") && texts(a).contains("长崎") && texts(a).contains("2027-05-03(周一)"));
    }

    // ---- helpers ----

    private static ActivityController<com.welmelia.b2b.youlunhai.ui.activity.order.OrderDetailActivity> aDetail(String orderNo) {
        // Detail for the second screen family: orderNo goes as a plain extra, not in a bundle. The
        // controller is returned so tests can pause and resume it.
        return Robolectric.buildActivity(com.welmelia.b2b.youlunhai.ui.activity.order.OrderDetailActivity.class,
                new Intent().putExtra("orderNo", orderNo)).setup();
    }

    private static Activity roster() {
        Intent open = new Intent().putExtra("orderNo", O2).putExtra("voyageNo", "YL270518");
        // Plain extras carrying O2 and its voyage number.
        return Robolectric.buildActivity(RosterActivity.class, open).setup().get();
    }

    /** Taps a button of the popup PayPopWindow shows. */
    private static void popupButton(Activity a, int id) throws Exception {
        // Waits until the latest popup is showing and contains the asked button; only then does it
        // tap.
        waitFor(() -> {
            PopupWindow pop = shadowOf(a.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing() && pop.getContentView().findViewById(id) != null;
        });
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    private static Uri picture() throws Exception {
        // An 8 by 8 black PNG written with ImageIO serves as the picked file, so code that decodes
        // the picture gets a real image.
        File f = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
        return Uri.fromFile(f);
    }

    /** A's order detail shows the order's payment slip. */
    private static void slipShown(String orderNo) throws Exception {
        com.welmelia.b2b.youlunhai.ui.activity.order.OrderDetailActivity a = Robolectric.buildActivity(
                com.welmelia.b2b.youlunhai.ui.activity.order.OrderDetailActivity.class, new Intent().putExtra("orderNo", orderNo)).setup().get();
        // Retaps the slip link on every poll until an ImageDialog opens, so the tap is repeated
        // until loading lets it work.
        waitFor(() -> {
            a.onClick(a.findViewById(R.id.tv_payticket));
            return ShadowDialog.getLatestDialog() instanceof com.welmelia.b2b.youlunhai.widget.ImageDialog;
        });
    }

    /** The order list as the Mine tab's entries open it, under its two filters. */
    static OrderActivity orders(String orderStatus, String payStatus) {
        // Packs both filters and the title into a Bundle under key "bundle", the form the ui.mine
        // screens read.
        Bundle b = new Bundle();
        b.putString("title", "订单");
        b.putString("orderStatus", orderStatus);
        b.putString("payStatus", payStatus);
        return Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("bundle", b)).setup().get();
    }

    private static OrderDetailActivity detailFrom(OrderActivity list, int row) throws Exception {
        // Waits for the row to be laid out before tapping it.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv_list)).getChildCount() > row);
        ((RecyclerView) list.findViewById(R.id.rv_list)).getChildAt(row).performClick();
        // peek leaves the intent queued; the cancel test later takes it with
        // getNextStartedActivityForResult to hand back a result.
        Intent open = shadowOf(list).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
    }

    private static OrderDetailActivity detail(String orderNo) {
        Bundle b = new Bundle();
        // The first-family detail reads orderNo from the bundle extra.
        b.putString("orderNo", orderNo);
        return Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("bundle", b)).setup().get();
    }

    private static OrderLkmdActivity passengers() {
        Bundle b = new Bundle();
        b.putString("orderNo", O2);
        b.putString("voyageNo", "YL270518");
        return Robolectric.buildActivity(OrderLkmdActivity.class, new Intent().putExtra("bundle", b)).setup().get();
    }

    /** Confirms the shown message dialog that contains text. */
    private static void confirm(String text) throws Exception {
        // Only a showing AlertDialog whose message contains the text matches, so an earlier dialog
        // that is still the latest is not confirmed by mistake.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && d.isShowing() && ((TextView) d.findViewById(android.R.id.message)).getText().toString().contains(text);
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives work queued by the button a turn before the next step.
        waitFor(() -> true);
    }

    /** Chooses the album in util.ImagePicker's dialog and answers the album with a picture file. */
    private static void pickImage(Activity a) throws Exception {
        // Read permission is granted first so choosing the album goes ahead without a permission
        // prompt.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 picks the album, and the album's intent is then answered with a fresh PNG.
        chooser.getListView().performItemClick(null, 1, 1);
        Intent album = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picture()));
    }

    private static List<EditText> edits(Activity a, int id) {
        List<EditText> list = new ArrayList<>();
        // Searches the whole window and casts each match, so every view with that id must be an
        // EditText.
        for (View v : views(a.getWindow().getDecorView(), id)) list.add((EditText) v);
        return list;
    }

    private static List<View> views(View root, int id) {
        List<View> list = new ArrayList<>();
        // Depth-first, parent before children, so matches come in layout order; indexes such as 1
        // rely on that order.
        if (root.getId() == id) list.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) list.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return list;
    }
}
