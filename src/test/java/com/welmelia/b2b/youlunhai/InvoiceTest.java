/*
 * Drives the invoice and payment-record screens through Robolectric against the server started for
 * each test, with App.userBean.id set to 1001 beforehand. Each test clicks real views, uses
 * Ui.next to build the screen a click started, and polls waitFor until server data shows in the
 * screen's text. The invoice-request test checks server state that it changes itself: after asking
 * for an invoice on the 3000 amount, the list shows two invoices totalling 7000 and the open
 * amount drops to 0. The save and click helpers hold the repeated tap-then-check steps.
 */
package com.welmelia.b2b.youlunhai;

import static com.welmelia.b2b.youlunhai.Ui.next;
import static com.welmelia.b2b.youlunhai.Ui.texts;
import static com.welmelia.b2b.youlunhai.Ui.type;
import static com.welmelia.b2b.youlunhai.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.bean.InvoceBean;
import com.welmelia.b2b.youlunhai.ui.common.PdfViewActivity;
import com.welmelia.b2b.youlunhai.ui.mine.InvoceDetailActivity;
import com.welmelia.b2b.youlunhai.ui.mine.InvoceDetailImageActivity;
import com.welmelia.b2b.youlunhai.ui.mine.InvoceHeadActivity;
import com.welmelia.b2b.youlunhai.ui.mine.InvoceListActivity;
import com.welmelia.b2b.youlunhai.ui.mine.InvoceOpenActivity;
import com.welmelia.b2b.youlunhai.ui.mine.InvoceOpenSuccessActivity;
import com.welmelia.b2b.youlunhai.ui.mine.InvoceWriteActivity;
import com.welmelia.b2b.youlunhai.ui.mine.WaterDetailActivity;
import com.welmelia.b2b.youlunhai.ui.mine.WaterListActivity;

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

/** Invoices and payment records from the Mine tab (B). */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Set before any screen is built, so every screen started in a test sees id 1001.
        App.userBean.id = "1001";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void issuedInvoiceOpensAsPdf() throws Exception {
        // setup runs MainActivity through create and resume, so its tab views exist and react to
        // clicks.
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = started.get();
        main.findViewById(R.id.ll_menu_mine_bg).performClick();
        // The Mine tab's invoice entry is only usable once the tab switch has settled, so the wait
        // checks both that the view exists and that it is shown.
        waitFor(() -> main.findViewById(R.id.ll_mine_fapiao) != null && main.findViewById(R.id.ll_mine_fapiao).isShown());
        main.findViewById(R.id.ll_mine_fapiao).performClick();
        Activity list = next(main, InvoceListActivity.class);
        // Main is destroyed once the list screen is built; the rest of the flow runs on the list
        // and the screens it opens.
        started.destroy();
        // The first row shows the company with a count of one invoice, and a total of 4000 appears
        // on the screen.
        waitFor(() -> texts(list).contains("海风旅行社有限公司\n1张") && texts(list).contains("4000"));
        Activity detail = click(list, 0, InvoceDetailActivity.class);
        waitFor(() -> texts(detail).contains("已开票"));
        Activity images = click(detail, 0, InvoceDetailImageActivity.class);
        assertEquals(true, texts(images).contains("No.20261105"));
        Activity pdf = click(images, 0, PdfViewActivity.class);
        // The PDF screen names the file only after loading, hence the wait.
        waitFor(() -> texts(pdf).contains("PDF: 电子合同.pdf"));
    }

    @Test
    public void askedInvoiceIsListedAndItsOrderNoLongerOpen() throws Exception {
        InvoceWriteActivity write = Robolectric.buildActivity(InvoceWriteActivity.class).setup().get();
        // The first writable row shows the company with 3000 still open for invoicing.
        waitFor(() -> texts(write).contains("海风旅行社有限公司\n￥3000"));
        ((ListView) write.findViewById(R.id.mlist)).getChildAt(0).findViewById(R.id.btn_open).performClick();
        // next builds the screen that the row's open button started.
        Activity open = next(write, InvoceOpenActivity.class);
        waitFor(() -> texts(open).contains("2026-12-05 15:30:00"));
        // Submitting before any amount is ticked is refused with a toast asking for an amount.
        open.findViewById(R.id.tv_base_right).performClick();
        assertEquals("请选择开票金额", ShadowToast.getTextOfLatestToast());
        ((ListView) open.findViewById(R.id.cv_list)).getChildAt(0).findViewById(R.id.cb_select).performClick();
        // Ticking the first row's checkbox brings its 3000 into the shown total.
        waitFor(() -> texts(open).contains("￥3000"));
        open.findViewById(R.id.tv_base_right).performClick();
        // A successful submit finishes the screen; only then is the success screen taken from its
        // started intents.
        waitFor(open::isFinishing);
        Activity success = next(open, InvoceOpenSuccessActivity.class);
        assertEquals(true, texts(success).contains("￥3000\n团费\n海风旅行社有限公司"));
        success.findViewById(R.id.tv_base_right).performClick();
        // The success screen's right button leads back to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());

        // A fresh list now shows two invoices totalling 7000, which is the earlier 4000 plus the
        // 3000 just requested.
        InvoceListActivity list = Robolectric.buildActivity(InvoceListActivity.class).setup().get();
        waitFor(() -> texts(list).contains("海风旅行社有限公司\n2张") && texts(list).contains("7000"));
        Activity detail = click(list, 0, InvoceDetailActivity.class);
        waitFor(() -> texts(detail).contains("￥3000"));
        ((ListView) detail.findViewById(R.id.mlist)).performItemClick(null, 1, 1);
        // Row 1 of the detail has no invoice issued yet, so tapping it only shows a toast instead
        // of opening images.
        assertEquals("暂未开发票", ShadowToast.getTextOfLatestToast());
        InvoceWriteActivity again = Robolectric.buildActivity(InvoceWriteActivity.class).setup().get();
        // The order's open amount fell from 3000 to 0, so nothing on it is left to invoice.
        waitFor(() -> texts(again).contains("海风旅行社有限公司\n￥0"));
    }

    @Test
    public void invoiceTitleNeedsItsFieldsAndIsSaved() throws Exception {
        InvoceHeadActivity head = Robolectric.buildActivity(InvoceHeadActivity.class).setup().get();
        // Each save attempt trips the next missing field in turn: name, tax number, receiver name,
        // then the three contact ways.
        save(head, "请输入名称");
        type(head, R.id.name, "海风国际旅行社");
        save(head, "请输入信用税号");
        type(head, R.id.companyCode, "91310000MA1K000009");
        save(head, "请输入电子发票接收姓名");
        head.findViewById(R.id.tv_pro_city_dis).performClick();
        // A waitFor on a condition that holds at once gives queued main-thread work a turn, so the
        // region dialog is showing before it is read.
        waitFor(() -> true);
        // Confirming the region picker without scrolling keeps its first entries, which gives the
        // region asserted below.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_ok).performClick();
        waitFor(() -> true);
        assertEquals("北京市 北京市 东城区", ((TextView) head.findViewById(R.id.tv_pro_city_dis)).getText().toString());
        type(head, R.id.invoceUserName, "李四");
        // With a receiver name but none of the three contact ways, the save asks for one of them.
        save(head, "发票接收联系方式三选一");
        type(head, R.id.email, "lisi@example.com");
        head.findViewById(R.id.tv_base_right).performClick();
        // A complete form asks for confirmation in an AlertDialog before saving.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(head::isFinishing);
        InvoceWriteActivity write = Robolectric.buildActivity(InvoceWriteActivity.class).setup().get();
        ListView titles = (ListView) write.findViewById(R.id.mlist);
        // Three titles are expected, and the saved one is read at position 2.
        waitFor(() -> titles.getCount() == 3);
        InvoceBean saved = (InvoceBean) titles.getItemAtPosition(2);
        assertEquals("海风国际旅行社 东城区", saved.name + " " + saved.district);
    }

    @Test
    public void paymentRecordsShowTotalsAndSlips() throws Exception {
        WaterListActivity water = Robolectric.buildActivity(WaterListActivity.class).setup().get();
        // Waits for the first record's row; the asserted string joins several of its text views,
        // newline-separated.
        waitFor(() -> texts(water).contains("2026-12-02 14:00:00\n1000\n3000\n2"));
        ((ListView) water.findViewById(R.id.mlist)).performItemClick(null, 1, 1);
        // Row 1 has no slip uploaded, so tapping it only shows a toast.
        assertEquals("没有上传水单", ShadowToast.getTextOfLatestToast());
        Activity detail = click(water, 0, WaterDetailActivity.class);
        // Row 0's detail holds exactly one slip view in ll_content.
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.ll_content)).getChildCount());
    }

    /**
     * Taps the title bar's right button and checks the latest toast, so the validation toast must
     * be shown synchronously by the click.
     */
    private static void save(Activity head, String toast) {
        head.findViewById(R.id.tv_base_right).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Clicks row i of the screen's list and starts the screen it opens. */
    private static Activity click(Activity from, int i, Class<? extends Activity> to) throws Exception {
        ((ListView) from.findViewById(R.id.mlist)).performItemClick(null, i, i);
        // Returns the activity that Ui.next builds from the intent the row click recorded.
        return next(from, to);
    }
}
