package com.welmelia.b2b.youlunhai.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welmelia.b2b.youlunhai.R;

/**
 * Tab 2, the sailing calendar. Only the frame for now: the list stays empty.
 */
public class FragmentCalendar extends BaseFragment {

    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl_nav)
    RelativeLayout rl_nav;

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
    }
}
