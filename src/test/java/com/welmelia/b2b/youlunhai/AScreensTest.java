/*
 * Each test runs against the server started in setUp and stopped in tearDown. It seeds the static
 * BaseActivity lists that the screens read, builds an activity with Robolectric and clicks through
 * it. It then checks result or started intents and the texts shown, using waitFor for server
 * replies. beans and parse turn JSON into MainBean lists through the app's Gson, and chip finds a
 * child view by its text.
 */
package com.welmelia.b2b.youlunhai;

import static com.welmelia.b2b.youlunhai.Ui.pullUp;
import static com.welmelia.b2b.youlunhai.Ui.texts;
import static com.welmelia.b2b.youlunhai.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.network.GsonSingle;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.ui.activity.publiccl.CalendarPickActivity;
import com.welmelia.b2b.youlunhai.ui.activity.user.UserPreferActivity;
import com.welmelia.b2b.youlunhai.ui.activity.voyage.FilterMoreActivity;
import com.welmelia.b2b.youlunhai.ui.activity.voyage.SearchVoyageActivity;
import com.welmelia.b2b.youlunhai.ui.activity.voyage.VoyageQuotationActivity;
import com.welmelia.b2b.youlunhai.ui.activity.voyage.VoyageQuotationDActivity;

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

/** A's voyage filter and quotation screens, started as A's main screen starts them, and A's preference screen. */
@RunWith(RobolectricTestRunner.class)
public class AScreensTest {

    /**
     * searchPullsUpEveryMatchingVoyage replaces this server, so tearDown stops whichever one is
     * current.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // What A's main screen keeps from the search conditions before it opens these screens.
        BaseActivity.cruiseList = beans("cruiseName", "海洋光谱号", "地中海荣耀号", "鼓浪屿号");
        BaseActivity.startCityList = beans("cityName", "上海", "厦门");
        BaseActivity.voyageStartCityList = beans("cityName", "上海", "天津");
        BaseActivity.taretCityList = beans("targetCity", "福冈", "冲绳");
        // The entry with year '1' is what FlowView's beans variant treats as a header with no
        // click listener; the other two entries are the months.
        BaseActivity.sailTime = parse("[{activityName:'2027年',year:'1'},{activityName:'2027年5月',year:'2027'},{activityName:'2027年7月',year:'2027'}]");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void filterReturnsTheChosenShipsDaysAndDate() throws Exception {
        // started as SearchVoyageActivity starts it, with its current filters
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FilterMoreActivity.class).putExtra("ship", "海洋光谱号");
        FilterMoreActivity f = Robolectric.buildActivity(FilterMoreActivity.class, in).setup().get();
        // Waits until the result-count text shows two matches for the preset ship.
        waitFor(() -> texts(f).contains("显示航次（2条结果）"));
        // The preset ship is already chosen, so this click adds a second one.
        chip(f, R.id.fv_boat, "鼓浪屿号").performClick();
        chip(f, R.id.fv_day, "7-8").performClick();
        chip(f, R.id.fv_date, "2027年").performClick(); // a year heading, not a choice
        f.findViewById(R.id.iv_date).performClick();
        Intent pick = shadowOf(f).getNextStartedActivity();
        assertEquals(CalendarPickActivity.class.getName(), pick.getComponent().getClassName());
        // No date has been chosen yet, so the picker gets an empty date.
        assertEquals("", pick.getStringExtra("date"));
        shadowOf(f).receiveResult(pick, 100, new Intent().putExtra("date", "2027-5-3"));
        f.findViewById(R.id.tv_ok).performClick();

        Intent result = shadowOf(f).getResultIntent();
        assertEquals(200, shadowOf(f).getResultCode());
        // The ships are joined with commas in chip order.
        assertEquals("海洋光谱号,鼓浪屿号", result.getStringExtra("ship"));
        // The days chip is split at the dash into a minimum and a maximum.
        assertEquals("7", result.getStringExtra("minDay"));
        assertEquals("8", result.getStringExtra("maxDay"));
        // A one-digit month and day come back zero-padded into eight digits.
        assertEquals("20270503", result.getStringExtra("trivalTime"));
    }

    @Test
    public void typedDateKeepsTheStartCity() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FilterMoreActivity.class).putExtra("trivalTime", "20270503").putExtra("starCity", "上海");
        FilterMoreActivity f = Robolectric.buildActivity(FilterMoreActivity.class, in).setup().get();
        f.findViewById(R.id.tv_ok).performClick();
        // Pressing OK without changes returns the city and the typed date as given.
        assertEquals("上海", shadowOf(f).getResultIntent().getStringExtra("starCity"));
        assertEquals("20270503", shadowOf(f).getResultIntent().getStringExtra("trivalTime"));
    }

    @Test
    public void searchWithAFilterNarrowsTheList() throws Exception {
        // started as A's home page starts it, with the start city chosen there
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SearchVoyageActivity.class).putExtra("starCity", "上海");
        SearchVoyageActivity s = Robolectric.buildActivity(SearchVoyageActivity.class, in).setup().get();
        RecyclerView rv = (RecyclerView) s.findViewById(R.id.rv);
        // There are four voyages from the given start city before filtering.
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        s.findViewById(R.id.ll_sort1).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView ships = pop.getContentView().findViewById(R.id.lv_data);
        assertEquals("地中海荣耀号", ships.getAdapter().getItem(1));
        // Position 1 is the second ship; performItemClick is passed no view.
        ships.performItemClick(null, 1, 1);
        pop.getContentView().findViewById(R.id.btn_ok).performClick();
        // The list narrows to that ship's two voyages, and the header joins ship and city with 、.
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && texts(s).contains("地中海荣耀号、上海"));

        s.findViewById(R.id.ll_sort4).performClick();
        Intent filter = shadowOf(s).getNextStartedActivity();
        // The filter screen is started with the ship chosen in the popup.
        assertEquals("地中海荣耀号", filter.getStringExtra("ship"));
        // Result code 200 is what the filter screen returns on OK, as the first test checks.
        shadowOf(s).receiveResult(filter, 200, new Intent().putExtra("ship", "海洋光谱号").putExtra("minDay", "9"));
        // The header shows the new ship and the minimum days as 9天以上.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && texts(s).contains("海洋光谱号、9天以上"));
    }

    @Test
    public void searchPullsUpEveryMatchingVoyage() throws Exception {
        // The first server is stopped so that only one runs; the new one makes the list need a
        // second page.
        server.stop();
        server = StandIn.start(15); // 16 voyages from 厦门: a page of 15 and one more
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SearchVoyageActivity.class).putExtra("starCity", "厦门");
        SearchVoyageActivity s = Robolectric.buildActivity(SearchVoyageActivity.class, in).setup().get();
        RecyclerView rv = (RecyclerView) s.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 15);
        pullUp(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 16);
    }

    @Test
    public void quotationOfTwoVoyages() throws Exception {
        StandIn.login();
        VoyageQuotationActivity q = Robolectric.buildActivity(VoyageQuotationActivity.class).setup().get();
        chip(q, R.id.fv_boat, "海洋光谱号").performClick();
        chip(q, R.id.fv_boat, "鼓浪屿号").performClick();
        ((CheckBox) q.findViewById(R.id.cb_all2)).setChecked(true); // every month
        chip(q, R.id.fv_boattype, "阳台房").performClick();
        q.findViewById(R.id.tv_ok).performClick();

        Intent next = shadowOf(q).getNextStartedActivity();
        assertEquals("海洋光谱号,鼓浪屿号", next.getStringExtra("cruiseName"));
        // Every month means both month entries of sailTime, without the year header.
        assertEquals("2027年5月,2027年7月", next.getStringExtra("month"));
        assertEquals("阳台房", next.getStringExtra("cabinTypeEnd"));
        VoyageQuotationDActivity d = Robolectric.buildActivity(VoyageQuotationDActivity.class, next).setup().get();
        // Waits until both ships' quotations show and the static data list holds two entries.
        waitFor(() -> texts(d).contains("海洋光谱号【") && texts(d).contains("鼓浪屿号【") && VoyageQuotationDActivity.dataList.size() == 2);

        d.findViewById(R.id.tv_del).performClick(); // drop the first voyage from the quotation
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView voyages = list.findViewById(R.id.lv_voyage);
        // getView builds row 0 directly instead of finding it on screen.
        voyages.getAdapter().getView(0, null, voyages).findViewById(R.id.iv_del).performClick();
        list.findViewById(R.id.tv_ok).performClick();
        // After OK, only the second ship's quotation remains.
        waitFor(() -> !texts(d).contains("海洋光谱号【") && texts(d).contains("鼓浪屿号【"));

        d.findViewById(R.id.iv_share).performClick(); // the file is named by date, as in 邮轮报价 12/12版.txt
        // Passes as long as the latest toast is not the load-failure message.
        assertNotEquals("加载报价内容失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedPreferenceReadsBack() throws Exception {
        StandIn.login();
        UserPreferActivity p = Robolectric.buildActivity(UserPreferActivity.class).setup().get();
        // Waits for the preference to load.
        waitFor(() -> texts(p).contains("上海港"));
        p.findViewById(R.id.iv_port).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The port choices are radio buttons in the popup's rg group, found by their text with
        // chip.
        ViewGroup group = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rg);
        ((RadioButton) chip(group, "厦门港")).performClick();
        p.findViewById(R.id.tv_save).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_btn) != null);
        // The flag is cleared first, so the assertion shows that confirming the dialog set it.
        MainActivity.isFirst = false;
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_btn).performClick();
        // Confirming both finishes the screen and sets isFirst.
        assertTrue(p.isFinishing() && MainActivity.isFirst);

        UserPreferActivity again = Robolectric.buildActivity(UserPreferActivity.class).setup().get();
        // A new screen reads the preference back: the chosen port and the city.
        waitFor(() -> texts(again).contains("厦门港") && texts(again).contains("上海"));
    }

    private static List<MainBean> beans(String field, String... values) {
        StringBuilder sb = new StringBuilder();
        // beans("cityName", "X", "Y") builds [{cityName:'X'},{cityName:'Y'}], using unquoted names
        // and single quotes, which Gson's lenient parsing accepts.
        for (String v : values) sb.append(sb.length() == 0 ? "[" : ",").append("{").append(field).append(":'").append(v).append("'}");
        return parse(sb.append("]").toString());
    }

    private static List<MainBean> parse(String json) {
        // The TypeToken keeps the List<MainBean> element type through erasure.
        return GsonSingle.getGson().fromJson(json, new TypeToken<List<MainBean>>() {}.getType());
    }

    private static View chip(android.app.Activity a, int flowView, String text) {
        return chip((ViewGroup) a.findViewById(flowView), text);
    }

    private static View chip(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child is cast to TextView, so the group must hold only TextViews; the first
            // match wins.
            if (text.equals(((TextView) group.getChildAt(i)).getText().toString())) return group.getChildAt(i);
        }
        // Fails the test with the missing text named.
        throw new AssertionError("no " + text);
    }
}
