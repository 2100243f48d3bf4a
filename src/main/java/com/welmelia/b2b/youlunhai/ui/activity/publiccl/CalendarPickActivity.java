/*
 * Builds a vertical calendar of ten months, starting at the current one, and returns the day the
 * user taps. initView parses the optional "date" extra. initData then fills one MonthEntity per
 * month with leading blanks and day cells, types past days, marks the incoming date and hands the
 * months to MonthAdapter. The adapter reports taps through onMonthClick, which marks the cell,
 * returns the date and closes the screen.
 */
package com.welmelia.b2b.youlunhai.ui.activity.publiccl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.ui.adapter.calendar.CalendarEntity;
import com.welmelia.b2b.youlunhai.ui.adapter.calendar.Lunar;
import com.welmelia.b2b.youlunhai.ui.adapter.calendar.MonthAdapter;
import com.welmelia.b2b.youlunhai.ui.adapter.calendar.MonthEntity;
import com.welmelia.b2b.youlunhai.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日历界面
 */
public class CalendarPickActivity extends BaseActivity implements MonthAdapter.OnMonthChildClickListener {
    @Bind(R.id.tv_clear)
    TextView tv_clear;
    @Bind(R.id.tv_back)
    TextView tv_back;
    @Bind(R.id.rv_calendar)
    RecyclerView mRvCalendar;

    private MonthAdapter adapter;

    /**
     * Holds one entry per displayed month. Its index is the parentPos the adapter passes back, and
     * each child list is indexed by the pos it passes.
     */
    private List<MonthEntity> monthList = new ArrayList<>();
    private List<CalendarEntity> dateList = new ArrayList<>();
    /**
     * 容器中默认显示月数
     */
    private static final int INIT_MONTH_COUNT = 10;
    /**
     * These first hold today's date with a zero-based month. They are then reused in the loop for
     * the month being built, with a one-based month.
     */
    private int year, month, day;
    /**
     * 此刻日期，自动获取
     */
    private int nowYear, nowMonth, nowDay;
    private int lastDateSelect = -1;//上一次日期
    private int lastMonthSelect = -1;//上一次月份

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_calendar);
    }

    /**
     * Expected as three space-separated integers: year, one-based month and day. Fewer than three
     * parts throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
     * NumberFormatException.
     */
    String date = "";
    private int pickedYear, pickedMonth, pickedDay;

    @Override
    protected void initView(Bundle savedInstanceState) {

        date = getIntent().getStringExtra("date");

        if (StringUtil.isNotEmpty(date)){
            pickedYear = Integer.parseInt(date.split(" ")[0]);
            pickedMonth = Integer.parseInt(date.split(" ")[1]);
            pickedDay = Integer.parseInt(date.split(" ")[2]);
        }


        initData();
    }

    @Override
    protected void setListener() {
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarPickActivity.this.finish();
            }
        });

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        nowDay = day;
        // Calendar.MONTH counts from 0, so one is added to compare with the one-based months
        // stored in the entities.
        nowMonth = month + 1;
        nowYear = year;

        // Day 2 is the reference day of each month: its weekday gives the blanks before day 1.
        calendar.set(year, month, 2);

        // Stays 0 when the incoming date lies outside the ten months, so the list is then scrolled
        // to the first month.
        int pickedMonthIndex =0;

        for (int i = 0; i < INIT_MONTH_COUNT; i++) {
            List<CalendarEntity> deList = new ArrayList<>();
            MonthEntity monthEntity = new MonthEntity();

            CalendarEntity bean =new CalendarEntity();

            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            monthEntity.setTitle(year + "年" + month + "月");
            monthEntity.setYear(year);
            monthEntity.setMonth(month);
            bean.year=year;
            bean.month=month;
            bean.day = 0;
            dateList.add(bean);
            // The calendar still points at day 2, so getActualMaximum gives that month's length,
            // e.g. 29 for February of a leap year.
            int maxDayOfMonth = calendar.getActualMaximum(Calendar.DATE);
            // Day 2's DAY_OF_WEEK (Sunday is 1) less two is the number of blank cells before day 1
            // with Sunday first; e.g. a Wednesday 2nd gives 2 blanks, and a Sunday 2nd gives 6.
            int empty = calendar.get(Calendar.DAY_OF_WEEK);
            if (empty == 1) {
                empty = 6;
            } else {
                empty -= 2;
            }
            // Each blank is added as type 1 to both the adapter list and dateList, so day 1 lands
            // under its weekday.
            for (int j = 0; j < empty; j++) {
                CalendarEntity de = new CalendarEntity();
                CalendarEntity cal = new CalendarEntity();
                cal.type = 1;
                de.setType(1);
                deList.add(de);
                dateList.add(cal);
            }

            for (int j = 1; j <= maxDayOfMonth; j++) {
                CalendarEntity bean2 =new CalendarEntity();
                CalendarEntity de = new CalendarEntity();
                // Type 4 is a day before today and type 0 is today or later, decided by year, then
                // month, then day. For example, with today the 15th, days 1 to 14 of the current
                // month get 4, and every later month is all 0.
                if (year < nowYear) {
                    de.setType(4);
                    bean2.type = 4;
                } else if (year == nowYear) {
                    if (month < nowMonth) {
                        de.setType(4);
                        bean2.type = 4;
                    } else if (month == nowMonth) {
                        if (j < nowDay) {
                            de.setType(4);
                            bean2.type = 4;
                        } else {
                            de.setType(0);
                            bean2.type = 0;
                        }
                    } else {
                        de.setType(0);
                        bean2.type = 0;
                    }
                } else {
                    de.setType(0);
                    bean2.type = 0;
                }
                // 设置值
                de.setNowDay(nowDay);
                de.setNowMonth(nowMonth);
                de.setNowYear(nowYear);
                de.setMonth(month);
                de.setYear(year);
                bean2.year = year;
                bean2.month = month;
                bean2.nowYear = nowYear;
                bean2.nowMonth = nowMonth;
                bean2.nowDay =nowDay;

                if (i == 0 && nowDay == j) {
                    de.setDate(nowDay);
                    bean2.day = nowDay;
                } else {
                    de.setDate(j);
                    bean2.day = j;
                }
                // Records month index i so each day cell knows which monthList entry holds it.
                de.setParentPos(i);
                de.setDesc(Lunar.getLunarDate(year, month, j));

                deList.add(de);
                dateList.add(bean2);
            }

            monthEntity.setList(deList);
            monthList.add(monthEntity);
            //加1月
            calendar.add(Calendar.MONTH, 1);
        }

        // Marks the incoming date as type 8; if it matches more than once, pickedMonthIndex ends on
        // the last matching month.
        if (StringUtil.isNotEmpty(date)) {
            for (int aa = 0; aa < monthList.size(); aa++) {
                for (int bb = 0; bb < monthList.get(aa).getList().size(); bb++) {

                    if (monthList.get(aa).getYear() == pickedYear && monthList.get(aa).getMonth() == pickedMonth && monthList.get(aa).getList().get(bb).getDate() == pickedDay) {
                        (monthList.get(aa).getList().get(bb)).setType(8);
                        pickedMonthIndex = aa;
                    }

                }
            }
        }



        LinearLayoutManager llm = new LinearLayoutManager(this);

        llm.setOrientation(LinearLayoutManager.VERTICAL);

        llm.setInitialPrefetchItemCount(4);

        mRvCalendar.setLayoutManager(llm);

        mRvCalendar.setItemViewCacheSize(200);

        adapter = new MonthAdapter(this, monthList);
        adapter.setChildClickListener(this);
        mRvCalendar.setAdapter(adapter);

        if (StringUtil.isNotEmpty(date)) {
            // Scrolling to a month index relies on adapter positions equalling monthList indices,
            // as notifyItemChanged in onMonthClick also does.
            mRvCalendar.scrollToPosition(pickedMonthIndex);
        }

    }

    @Override
    public void onMonthClick(int parentPos, int pos) {
        if (parentPos == lastMonthSelect && pos == lastDateSelect) {
            return;
        }
        monthList.get(parentPos).getList().get(pos).setType(8);
        adapter.notifyItemChanged(parentPos);
        // The previous choice is reset to type 0, not to whatever type it had before, and its
        // month row is redrawn.
        if (lastDateSelect != -1) {
            //取消上一次的选择
            monthList.get(lastMonthSelect).getList().get(lastDateSelect).setType(0);
            adapter.notifyItemChanged(lastMonthSelect);

        }
        lastMonthSelect = parentPos;
        lastDateSelect = pos;

        Intent intent = new Intent();
        // The date is returned with hyphens and no zero padding, unlike the space-separated input;
        // e.g. month 3, day 7 ends in "-3-7".
        intent.putExtra("date", monthList.get(parentPos).getYear() + "-" + monthList.get(parentPos).getMonth() + "-" + monthList.get(parentPos).getList().get(pos).getDate());

        // The caller gets a date only under result code 100; leaving through tv_back sets no
        // result here.
        setResult(100, intent);
        finish();

    }
}
