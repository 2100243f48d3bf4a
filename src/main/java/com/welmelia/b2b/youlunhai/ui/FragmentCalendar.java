/*
 * Sailing-calendar tab. It loads the months with their sailing days and voyages for the current
 * user and shows one month per row of a RecyclerView. Pull-to-refresh repeats the same request,
 * and each reply replaces the whole list in place. Tapping a voyage opens its detail screen with
 * its voyage number.
 */
package com.welmelia.b2b.youlunhai.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.CalendarBean;
import com.welmelia.b2b.youlunhai.bean.CalendarWeek;
import com.welmelia.b2b.youlunhai.bean.CalendarWeekData;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.http.Urls;
import com.welmelia.b2b.youlunhai.ui.cruise.CruiseDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tab 2, the sailing calendar: the months with their sailing days and the voyages of each day.
 */
public class FragmentCalendar extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl_nav)
    RelativeLayout rl_nav;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place, never replaced.
     */
    private List<CalendarBean> calendarBeans = new ArrayList<>();
    private MonthAdapter adapter;

    public static FragmentCalendar newInstance() {
        return new FragmentCalendar();
    }

    @Override
    public int getLayout() {
        return R.layout.layout_calendar;
    }

    @Override
    public void initViews(View root) {
        rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MonthAdapter(R.layout.layout_calendar_month_item, calendarBeans);
        rv_list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        // First load, started as soon as the views exist.
        httpData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        httpData();
    }

    private void httpData() {
        Map<String, String> map = new HashMap<>();
        // The request sends only the current user's id.
        map.put("userId", App.userBean.id);
        Http.get(Urls.findAppCalanderList, map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                // Called for every reply, success or not, so the refresh spinner always stops.
                refreshLayout.finishRefresh();
                if (status == 200) {
                    // Without any parsed rows the list is left empty after the clear below.
                    List<CalendarBean> temp = JSON.parseArray(rows, CalendarBean.class);
                    // Clearing before adding replaces the old months instead of appending to them.
                    calendarBeans.clear();
                    if (temp != null) {
                        calendarBeans.addAll(temp);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // On failure the old list stays on screen and only the message is shown.
                    showToast(msg);
                }
            }
        });
    }

    /**
     * Builds each month row by hand: a date line for each sailing day, followed by one line for
     * each voyage of that day.
     */
    private class MonthAdapter extends BaseQuickAdapter<CalendarBean, BaseViewHolder> {

        public MonthAdapter(int layoutResId, @Nullable List<CalendarBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CalendarBean item) {
            helper.setText(R.id.tv_month, item.monthLong);
            LinearLayout ll_days = helper.getView(R.id.ll_days);
            // Recycled holders still carry the days of another month, so they are emptied first.
            ll_days.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            for (CalendarWeek week : item.dayList) {
                // Inflated unattached and then added, so each line keeps its own layout
                // parameters.
                TextView tv_day = (TextView) inflater.inflate(R.layout.textview_flow_date, ll_days, false);
                // Example: month 3 and day 15 give "3月15日 " followed by the week day.
                tv_day.setText(item.month + "月" + week.day + "日 " + week.weekDay);
                ll_days.addView(tv_day);
                for (final CalendarWeekData data : week.dayVoyageList) {
                    // Each voyage line reads cruise name | date | routes | ￥smallest price起.
                    View v = inflater.inflate(R.layout.layout_search_list_item, ll_days, false);
                    ((TextView) v.findViewById(R.id.tv_text)).setText(data.cruiseName + " | " + data.date + " | " + data.routes + " | ￥" + data.smallPrice + "起");
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            // Only the voyage number is passed; the detail screen reads it from
                            // the nested "bundle" extra.
                            bundle.putString("voyageNo", data.voyageNo);
                            changeView(CruiseDetailActivity.class, bundle);
                        }
                    });
                    ll_days.addView(v);
                }
            }
        }
    }
}
