/*
 * Checks the sailing-calendar tab of the main screen and the date picker CalendarPickActivity. The
 * tab test starts its own server and logs in, and in finally it destroys the activity and stops
 * the server, so cleanup runs even when a check fails. The picker tests use no server. Each one
 * finds a day by its text inside a month item that month scrolls into layout, then clicks the
 * text's parent.
 */
package com.welmelia.b2b.youlunhai;

import static com.welmelia.b2b.youlunhai.Ui.texts;
import static com.welmelia.b2b.youlunhai.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.ui.activity.publiccl.CalendarPickActivity;
import com.welmelia.b2b.youlunhai.ui.cruise.CruiseDetailActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/** The sailing-calendar tab and A's date picker. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    @Test
    public void tabShowsSailingDaysAndOpensAVoyage() throws Exception {
        StandInServer server = StandIn.start();
        // Declared before try so finally destroys the activity only if it was built.
        ActivityController<MainActivity> started = null;
        try {
            StandIn.login();
            started = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = started.get();
            main.findViewById(R.id.ll_menu_calendar_bg).performClick();
            String voyage = "海洋光谱号 | 5天4晚 | 上海-福冈-长崎-上海 | ￥2399起";
            // The month heading, two sailing days and the first voyage summary must appear in this
            // order in the joined text.
            waitFor(() -> texts(main).contains("2027年5月\n5月1日 周六\n" + voyage + "\n5月18日 周二\n地中海荣耀号"));
            ((View) find(main.getWindow().getDecorView(), voyage).getParent()).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(CruiseDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("YL270501", next.getBundleExtra("bundle").getString("voyageNo"));
        } finally {
            if (started != null) started.destroy();
            server.stop();
        }
    }

    @Test
    public void pickerReturnsThePickedDate() throws Exception {
        // The date extra is empty, and today's day number in month item 0 is tapped.
        CalendarPickActivity picker = Robolectric.buildActivity(CalendarPickActivity.class, new Intent().putExtra("date", "")).setup().get();
        Calendar today = Calendar.getInstance();
        ViewGroup month = month(picker, 0);
        ((View) find(month, String.valueOf(today.get(Calendar.DAY_OF_MONTH))).getParent()).performClick();
        assertTrue(picker.isFinishing());
        // The picker returns code 100 and the date as year-month-day without zero padding; the
        // month is Calendar.MONTH + 1 because Calendar counts months from 0.
        assertEquals(100, shadowOf(picker).getResultCode());
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH),
                shadowOf(picker).getResultIntent().getStringExtra("date"));
    }

    @Test
    public void daysLieUnderTheirWeekdays() throws Exception {
        CalendarPickActivity picker = Robolectric.buildActivity(CalendarPickActivity.class).setup().get();
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int i = 0;
        // Moves forward a month while the 1st falls on Sunday or Monday, and i counts the months
        // skipped; a month starting on Monday gives i = 1 and the next month is used.
        for (; first.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || first.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY; i++) {
            first.add(Calendar.MONTH, 1);
        }
        ViewGroup month = month(picker, i);
        View day1 = (View) find(month, "1").getParent();
        ViewGroup week = (ViewGroup) month.findViewById(R.id.ll_week);
        // The day's index within its row picks the weekday header cell at the same index.
        View column = week.getChildAt(((ViewGroup) day1.getParent()).indexOfChild(day1));
        // Calendar.SUNDAY is 1, so DAY_OF_WEEK - 1 indexes the string from 日; a Tuesday (3) gives
        // index 2, 二.
        assertEquals("日一二三四五六".charAt(first.get(Calendar.DAY_OF_WEEK) - 1) + "", ((TextView) column).getText().toString());
        // The day must share the left edge of its weekday column.
        assertEquals(column.getLeft(), day1.getLeft());
    }

    /** The laid-out item of month i of the picker. */
    private static ViewGroup month(CalendarPickActivity picker, int i) throws Exception {
        RecyclerView rv = (RecyclerView) picker.findViewById(R.id.rv_calendar);
        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(i, 0);
        // scrollToPositionWithOffset puts month i at the top, and waitFor polls until a holder for
        // that position has been laid out.
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return (ViewGroup) rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static TextView find(View v, String text) {
        // Matches exact text depth-first, with no visibility check, and returns the first match or
        // null; the callers expect a match to exist.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
