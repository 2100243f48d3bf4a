/*
 * Builds the home screen: a RecyclerView of recommended voyages, with a header holding a paged
 * grid of hot-search menu items and a footer listing type-4 entries. Both lists are drawn first
 * from lists cached in Preference. A pull-to-refresh then fetches them over HTTP, writes
 * successful results back to the cache and redraws from the cache. Menu items are split into
 * ViewPager pages of pageCount grid cells, with up to three radio buttons as page dots;
 * currentPage, set on page selection, turns a grid position into a menuBeans index. Taps open
 * detail, search-list or day-voyage screens, and the nav-bar color follows the section-change
 * event.
 */
package com.welmelia.b2b.youlunhai.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.adapter.AdapterViewpager;
import com.welmelia.b2b.youlunhai.adapter.HomeAdapter;
import com.welmelia.b2b.youlunhai.adapter.MenuAdapter;
import com.welmelia.b2b.youlunhai.bean.MenuBean;
import com.welmelia.b2b.youlunhai.bean.PromptBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.activity.user.UserMessageActivity;
import com.welmelia.b2b.youlunhai.ui.common.SearchActivity;
import com.welmelia.b2b.youlunhai.ui.common.SearchListActivity;
import com.welmelia.b2b.youlunhai.ui.cruise.CruiseDetailActivity;
import com.welmelia.b2b.youlunhai.ui.cruise.DayVoyageActivity;
import com.welmelia.b2b.youlunhai.util.Evt;
import com.welmelia.b2b.youlunhai.util.LogUtil;
import com.welmelia.b2b.youlunhai.util.Preference;
import com.welmelia.b2b.youlunhai.util.Util;
import com.welmelia.b2b.youlunhai.widget.CustomGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentHome extends BaseFragment implements ViewPager.OnPageChangeListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public static FragmentHome newInstance() {
        return new FragmentHome();
    }

    @BindView(R.id.rv_prompt)
    RecyclerView rv_prompt;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_nav)
    RelativeLayout rl_nav;

    private ViewPager viewpager;
    private TextView tv_more;
    private RadioGroup rg_page;
    /**
     * Page dots rb_1 to rb_3; only three exist, so pages past the third get no dot.
     */
    private RadioButton[] rbs;

    /**
     * Grid contents: a leading MenuBean(0) followed by every fetched item whose type is not 4.
     */
    private List<MenuBean> menuBeans;
    /**
     * Cells per grid page, and the stride used to map a grid position back into menuBeans.
     */
    private int pageCount = 10;
    private List<View> menuViews;
    /**
     * Index of the last selected pager page, read by hotItemClickListener.
     */
    private int currentPage = 0;
    private LinearLayout ll_reco;
    private RelativeLayout rl_more;
    private LayoutInflater inflater;
    private List<PromptBean> promptBeans;
    private HomeAdapter homeAdapter;

    private AdapterView.OnItemClickListener hotItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Example: on page 1 with pageCount 10, grid position 3 maps to menuBeans index 13.
            int postion = currentPage * pageCount + position;
            MenuBean bb = menuBeans.get(postion);
            LogUtil.e("postion="+bb.toString());

            // Type 0 opens the day-voyage screen; any other type passes the bean to the search
            // list under the key "bean".
            if (bb.type == 0){
                changeView(DayVoyageActivity.class);
            }else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bb);
                changeView(SearchListActivity.class, bundle);

            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.layout_home;
    }

    @Override
    public void initViews(View rootView) {
        menuBeans = new ArrayList<>();
        menuViews = new ArrayList<>();

        inflater = LayoutInflater.from(mActivity);
        // The header and footer are inflated without a parent and then attached to the adapter, so
        // the grid pager and the type-4 list scroll together with the voyages.
        View header = inflater.inflate(R.layout.layout_home_header, null);

        rbs = new RadioButton[3];

        rg_page = findView(header, R.id.rg_page);
        viewpager = findView(header, R.id.viewpager);
        tv_more = findView(header, R.id.tv_more);

        rbs[0] = findView(header, R.id.rb_1);
        rbs[1] = findView(header, R.id.rb_2);
        rbs[2] = findView(header, R.id.rb_3);

        viewpager.addOnPageChangeListener(this);
        tv_more.setOnClickListener(this);

        View footer = inflater.inflate(R.layout.layout_home_footer, null);
        ll_reco = findView(footer, R.id.ll_reco);
        rl_more = findView(footer, R.id.rl_more);
        rl_more.setOnClickListener(this);

        rv_prompt.setLayoutManager(new LinearLayoutManager(mActivity));
        promptBeans = new ArrayList<>();
        // promptBeans is the adapter's backing list, so clearing and refilling it and then calling
        // notifyDataSetChanged updates the rows.
        homeAdapter = new HomeAdapter(R.layout.layout_cruise_list_item, promptBeans);
        homeAdapter.setOnItemChildClickListener(this);
        homeAdapter.addHeaderView(header);
        homeAdapter.addFooterView(footer);
        rv_prompt.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(this);

        EventBus.getDefault().register(this);
        onSectionChange(Evt.EVT_MENU_CHANGE_SECTION);

        // Cached data shows before any network reply; setHotData needs ll_reco, rg_page, rbs and
        // viewpager, which are all found above.
        loadLocalMenuData();
        loadLocalPromptData();

        refreshLayout.autoRefresh();
        // Each refresh issues both requests; only the prompt request ends the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                httpHotSearch();
                httpPromptVoyage();
            }
        });

        homeAdapter.openLoadAnimation();
    }

    private void httpHotSearch() {
        Http.get("http://b2b.cruise-portal.example/youlh//voyage/findHotSearch", null, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                // On status 200 the parsed list replaces the cached copy and the grid is rebuilt
                // from the cache, so a null parse just redraws the old cache. Other statuses leave
                // the screen unchanged.
                if (status == 200) {
                    List<MenuBean> tempDatas = JSON.parseArray(rows, MenuBean.class);
                    if (tempDatas != null) {
                        Preference.saveListObject(mActivity, "TAG_HOME_HOT_MENU", tempDatas);
                    }
                    loadLocalMenuData();
                }
            }
        });
    }

    private void loadLocalMenuData() {
        // 处理本地历史数据
        List<MenuBean> tempDatas = Preference.getListObject(mActivity, "TAG_HOME_HOT_MENU", MenuBean.class);
        // With nothing cached, the grid keeps its current contents.
        if (tempDatas != null) {
            setHotData(tempDatas);
        }
    }

    private void loadLocalPromptData() {
        // Rebuilds the shared list from the cache; with no cache the list ends up empty.
        promptBeans.clear();
        List<PromptBean> temps = Preference.getListObject(mActivity, "TAG_HOME_REC_LIST", PromptBean.class);
        if (temps != null) {
            promptBeans.addAll(temps);
        }

        homeAdapter.notifyDataSetChanged();
    }

    private void httpPromptVoyage() {
        Map<String, String> param = new HashMap<>();
        // Sends the current user's id from App.userBean.
        param.put("userId", App.userBean.id);
        Http.get("http://b2b.cruise-portal.example/youlh//voyage/findPhonePromptVoyage", param, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                // Called before the status check, so the animation stops on failed replies as
                // well.
                refreshLayout.finishRefresh();
                if (status == 200) {
                    List<PromptBean> temps = JSON.parseArray(rows, PromptBean.class);
                    if (temps != null) {
                        Preference.saveListObject(mActivity, "TAG_HOME_REC_LIST", temps);
                    }
                    loadLocalPromptData();
                }
            }
        });

    }

    /**
     * Type-4 items become footer rows and are also saved under "tag_all_hangzi"; all other items
     * follow the leading MenuBean(0) in menuBeans.
     */
    private void setHotData(List<MenuBean> tempDatas) {
        menuBeans.clear();
        menuBeans.add(0, new MenuBean(0));

        List<MenuBean> allHzbeans = new ArrayList<>();
        // Footer rows are rebuilt from scratch on each call.
        ll_reco.removeAllViews();
        for (MenuBean bean : tempDatas) {
            if (bean.type == 4) {
                allHzbeans.add(bean);
                View v = inflater.inflate(R.layout.layout_home_footer_item, null);
                TextView tv_name = v.findViewById(R.id.tv_name);
                TextView tv_company_name = v.findViewById(R.id.tv_company_name);
                RoundedImageView riv_img = v.findViewById(R.id.riv_img);

                tv_name.setText(bean.data.cruiseName);
                tv_company_name.setText(bean.data.companyName);

                // The logo loads only when it is present; the same placeholder is shown on a load
                // error.
                if (!TextUtils.isEmpty(bean.data.logo)) {
                    Picasso.with(mActivity).load(bean.data.logo)
                            .placeholder(R.drawable.all_insted)
                            .error(R.drawable.all_insted)
                            .into(riv_img);
                }

                // Each row's listener captures its own bean and opens the search list with it.
                findView(v,R.id.ll_bg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        changeView(SearchListActivity.class, bundle);
                    }
                });
                ll_reco.addView(v);
            } else {
                menuBeans.add(bean);
            }
        }

        // The type-4 list is saved even when it is empty, replacing any earlier copy.
        Preference.saveListObject(mActivity, "tag_all_hangzi", allHzbeans);

        int size = menuBeans.size();
        // Ceiling division: 23 items with pageCount 10 gives (23 + 9) / 10 = 3 pages, while 10
        // items gives 1.
        int page = (size + pageCount - 1) / pageCount;
        // Dots appear only when there is more than one page; for example, 2 pages shows rb_1 and
        // rb_2 and hides rb_3.
        if (page > 1) {
            rg_page.setVisibility(View.VISIBLE);
            for (int i = 0; i < 3; i++) {
                rbs[i].setVisibility(i < page ? View.VISIBLE : View.GONE);
            }
        } else {
            rg_page.setVisibility(View.GONE);
        }

        menuViews.clear();
        // menuBeans always holds the leading entry, so there is at least one page.
        for (int i = 0; i < page; i++) {
            View view = inflater.inflate(R.layout.layout_home_hot_gridview, null);
            CustomGridView gridView = findView(view, R.id.gv_item);
            gridView.setFocusable(false);

            // The last page takes the remainder: with 23 items, page 2 covers indices 20 to 22,
            // while full pages take exactly pageCount items.
            if (i == page - 1) {
                List<MenuBean> datas = menuBeans.subList(pageCount * i, menuBeans.size());
                MenuAdapter adapter = new MenuAdapter(mActivity, datas);
                gridView.setAdapter(adapter);
            } else {
                List<MenuBean> datas = menuBeans.subList(pageCount * i, (i + 1) * pageCount);
                MenuAdapter adapter = new MenuAdapter(mActivity, datas);
                gridView.setAdapter(adapter);
            }
            gridView.setOnItemClickListener(hotItemClickListener);
            menuViews.add(view);
        }
        // A new pager adapter replaces the old one on each rebuild.
        AdapterViewpager menuViewpagerAdapter = new AdapterViewpager(menuViews);
        viewpager.setAdapter(menuViewpagerAdapter);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Kept in sync so grid taps map to the right index; the guard means pages past the third
        // move no dot.
        currentPage = position;
        if (position < rbs.length) {
            rg_page.check(rbs[position].getId());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.rl_search)
    void onSearch() {
        changeView(SearchActivity.class);
    }

    @OnClick(R.id.rl_message)
    void onMessage() {
        changeView(UserMessageActivity.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the voyage detail screen with the tapped voyage's voyageNo.
        PromptBean bean = promptBeans.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("voyageNo", bean.voyageNo);
        changeView(CruiseDetailActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        // tv_more and rl_more share this handler; both post EVT_MENU_CHANGE2_VOYAGE on the default
        // bus instead of opening a screen themselves.
        EventBus.getDefault().post(Evt.EVT_MENU_CHANGE2_VOYAGE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tv_detail child reacts, showing the voyage's reason in the sale dialog.
        if (view.getId() == R.id.tv_detail) {
            PromptBean bean = promptBeans.get(position);
            Util.showSaleDialog(mActivity,bean.reason);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initViews, so events stop reaching the destroyed view.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSectionChange(Evt evt) {
        // Other events are ignored. Logged-out users default to type 1 and the plain background; a
        // logged-in webShowType of 2 selects the red one.
        if (evt == Evt.EVT_MENU_CHANGE_SECTION) {
            int webShowType = 1;
            if (App.isLogin()) {
                webShowType = App.userBean.webShowType;
            }
            int resId = webShowType == 2 ? R.drawable.nav_bg_red : R.drawable.nav_bg;
            rl_nav.setBackgroundResource(resId);
        }
    }
}
