/*
 * Drives the home search form for voyages, made up of ship choice, trip length chips, a typed
 * date, a departure city and a port. Views are bound in createView and released in onDestoryView.
 * Pop-ups and a calendar screen write their picks back into the form's fields and labels. The date
 * box reformats each keystroke into "yy mm dd". On search or pause, the form is read into the
 * shared criteria fields, which are then sent to SearchVoyageActivity or saved to mAct.sp.
 * currPortCity and userStartCity hold the user's saved defaults, loaded once after login, and city
 * and port get gold borders only while both labels equal those defaults.
 */
package com.welmelia.b2b.youlunhai.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmelia.b2b.youlunhai.MainActivity;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseView;
import com.welmelia.b2b.youlunhai.framework.UIManager;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.network.request.BaseRequest;
import com.welmelia.b2b.youlunhai.network.response.RsponseBean;
import com.welmelia.b2b.youlunhai.ui.activity.publiccl.CalendarPickActivity;
import com.welmelia.b2b.youlunhai.ui.activity.voyage.SearchVoyageActivity;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.widget.BoatChoosePopView;
import com.welmelia.b2b.youlunhai.widget.PlateCheckPopView;
import com.welmelia.b2b.youlunhai.widget.StartCityPopView;
import com.welmelia.b2b.youlunhai.widget.flowviews.global.OnFlowClickListener;
import com.welmelia.b2b.youlunhai.widget.flowviews.view.FlowView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @description 首页
 */
public class HomeView extends BaseView {
    /**
     * Binding must happen here, right after inflation, because initViews and every handler read
     * the bound fields.
     */
    @Override
    public View createView() {
        View mView = mInflater.inflate(R.layout.view_home, null);
        ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * super runs first, and the unbind then nulls every bound field, so no handler may touch them
     * afterwards.
     */
    @Override
    public void onDestoryView() {
        super.onDestoryView();
        ButterKnife.unbind(this);
    }

    @Override
    public String getViewName() {
        return "首页";
    }

    public HomeView(Context context) {
        super(context);
    }

    /**
     * Each field below is filled by bind from the id in its annotation and is null before
     * createView and after onDestoryView.
     */
    @Bind(R.id.fv_boat)
    FlowView fv_boat;
    @Bind(R.id.fv_vog_day)
    FlowView fv_vog_day;
    @Bind(R.id.et_date)
    EditText et_date;
    @Bind(R.id.tv_plate)
    TextView tv_plate;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.tv_port)
    TextView tv_port;
    @Bind(R.id.tv_boat)
    TextView tv_boat;
    @Bind(R.id.tv_reboat)
    TextView tv_reboat;
    @Bind(R.id.tv_clean)
    TextView tv_clean;
    @Bind(R.id.tv_pf)
    TextView tv_pf;
    @Bind(R.id.ll_boat)
    LinearLayout ll_boat;
    @Bind(R.id.ll_port)
    LinearLayout ll_port;
    @Bind(R.id.ll_city)
    LinearLayout ll_city;


    /**
     * These criteria are rebuilt from the form in both onClick (search) and onPause. A null value
     * means the criterion was left blank.
     */
    public String starCity;
    public String ship;
    public String trivalTime;
    public String minDay;
    public String maxDay;
    public String voyageStartCity;
    /**
     * Holds the indices into mAct.cruiseList of the chosen ships. It is handed back to the ship
     * pop-up so the pop-up can reopen with them.
     */
    List tmplist = new ArrayList<>();
    /**
     * Holds the chosen ship beans themselves, kept in step with tmplist. Search and onPause join
     * their names.
     */
    List<MainBean> temp = new ArrayList<MainBean>();
    /**
     * years, months and days are set as the date is typed or returned by the calendar. The day
     * check reads years and months.
     */
    String years;
    String months;
    String days;
    /**
     * currPortCity and userStartCity are the baseline that city and port picks are compared with
     * to choose gold or grey borders.
     */
    String currPortCity = "";
    String userStartCity = "";
    /**
     * Holds the trip-length chip recorded as selected just before a tap, with -1 meaning none.
     */
    int last = -1;


    @Override
    protected void initViews() {

        // The three chips map by position to 4–6, 7–8 and 9+ days when criteria are read from
        // fv_vog_day.lastSelected.
        fv_vog_day.setAttr(R.color.black, R.drawable.shape_grayf5_bg).setSelectedAttr(R.color.black, R.drawable.shape_gold_bg).addViewSingle(new String[]{"4-6天", "7-8天", "9天及更长"}, R.layout.textview_flow, -1, 1, false).setUseSelected(true);
        fv_vog_day.setOnFlowClickListener(new OnFlowClickListener() {
            @Override
            public void startAnimation(View child, int index) {
                super.startAnimation(child, index);
                // last is captured here so that onClickedView can tell whether the tap hit the
                // chip that was already selected.
                last = ((FlowView) fv_vog_day).lastSelected;

            }

            @Override
            public void onClickedView(View view, Object value, int position, int type) {
                super.onClickedView(view, value, position, type);
                // Tapping the chip that was already selected rebuilds the row with the same
                // arguments as above.
                if (last == position) {
                    fv_vog_day.setAttr(R.color.black, R.drawable.shape_grayf5_bg).setSelectedAttr(R.color.black, R.drawable.shape_gold_bg).addViewSingle(new String[]{"4-6天", "7-8天", "9天及更长"}, R.layout.textview_flow, -1, 1, false).setUseSelected(true);


                }
                tv_clean.setVisibility(View.VISIBLE);

            }
        });
        setEdit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Defaults are applied only on the first resume, because isFirst is cleared below whatever
        // the branch.
        if (mAct.isFirst) {
            if (mAct.isLogin()) {
                findUserSetting();

            } else {
                // With no login, the form starts with a fixed city and port on grey backgrounds,
                // and no settings request is sent.
                tv_pf.setVisibility(View.GONE);
                tv_city.setText("上海");
                tv_port.setText("上海港");
                ll_city.setBackgroundResource(R.drawable.shape_grayf5_bg);
                ll_port.setBackgroundResource(R.drawable.shape_grayf5_bg);

            }
        }
        mAct.isFirst = false;


    }

    /**
     * Records the text length before each edit, so that afterTextChanged can tell typing (longer)
     * from deleting (shorter).
     */
    int length = 0;

    public void setEdit() {
        Calendar c = Calendar.getInstance();

        int year = c.get(Calendar.YEAR);


        int month = c.get(Calendar.MONTH);

        int day = c.get(Calendar.DAY_OF_MONTH);

        // Shows today as a placeholder in the "yy  mm  dd" shape. The 0-based Calendar month is
        // shifted by one and zero-padded, as is the day; for example, month index 2 and day 7 show
        // as "03" and "07".
        et_date.setHint(("" + year).substring(2, 4) + "  " + (((month + 1) < 10) ? ("0" + (month + 1)) : ("" + (month + 1))) + "  " + ((day < 10) ? ("0" + day) : ("" + day)));

        et_date.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Each setText below re-enters this watcher, so length is refreshed before every
                // nested afterTextChanged.
                length = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_clean.setVisibility(View.VISIBLE);
                String str = s.toString();
                int len = str.length();
                // All branches below test the total length, where "yy mm dd" is eight characters.
                // Each setText moves the text to the length the next branch expects.
                if (length < len) {
                    if (len == 2) {//输入年后显示月份
                        // years gets the full year by prefixing "20" to the two typed digits. The
                        // trailing space then makes the length 3.
                        years = "20" + str.substring(0, 2);
                        et_date.setText(str + " ");
                        et_date.setSelection(et_date.getText().toString().length());
                    }
                    // A third character that is not a space means a month digit landed right after
                    // the year. A digit from 2 to 9 can only be a one-digit month, so "yy3"
                    // becomes "yy 03 ". A 0 or 1 stays as "yy 1" to wait for a second digit.
                    if (len == 3 && str.trim().length() == 3) {//月份输入2位以上自动转成2位
                        String m = str.substring(2, 3);
                        if (Integer.valueOf(m) > 1) {
                            m = "0" + m;
                            months = m;

                            et_date.setText(str.substring(0, 2) + " " + m + " ");
                            et_date.setSelection(et_date.getText().toString().length());
                        } else {
                            et_date.setText(str.substring(0, 2) + " " + str.substring(2, 3));
                            et_date.setSelection(et_date.getText().toString().length());
                        }

                    }
                    // A lone month digit from 2 to 9 is padded, so "yy 3" becomes "yy 03". That
                    // five-character text re-enters at the len == 5 branch, which stores months
                    // and adds the space.
                    if (len == 4) {
                        String m = str.substring(3, 4);
                        if (Integer.valueOf(m) > 1) {
                            m = "0" + m;
                            months = m;
                            et_date.setText(str.substring(0, 3) + m);
                            et_date.setSelection(et_date.getText().toString().length());
                        }

                    }
                    if (len == 5) {//月份输入两位时
                        String m = str.substring(3, 5);
                        // Two-digit months are clamped to the 01–12 range. For example, "yy 15"
                        // becomes "yy 12 " and "yy 00" becomes "yy 01 ". A space is appended
                        // either way.
                        if (Float.valueOf(m) > 12) {
                            m = "12";
                            months = m;
                            et_date.setText(str.substring(0, 3) + m + " ");
                            et_date.setSelection(et_date.getText().toString().length());
                        } else {
                            if (m.equals("00")) {
                                m = "01";
                            }
                            months = m;
                            et_date.setText(str.substring(0, 3) + m + " ");
                            et_date.setSelection(et_date.getText().toString().length());
                        }

                    }
                    // A non-space sixth character means a day digit followed the month directly,
                    // so a space is put before it. For example, "yy 041" becomes "yy 04 1".
                    if (len == 6) {//月份后补空格再接日
                        if (str.trim().length() == 6) {
                            et_date.setText(str.substring(0, 5) + " " + str.substring(5, 6));
                            et_date.setSelection(et_date.getText().toString().length());
                        }

                    }
                    if (len == 8) {//日期输入
                        // The day is checked only when both year and month are already known.
                        if (StringUtil.isNotEmpty(years) && StringUtil.isNotEmpty(months)) {
                            //日不能超过当月最后一天
                            String d = str.substring(6, 8);

                            Calendar cal = Calendar.getInstance();

                            // months is 1-based but Calendar months are 0-based, so this sets day
                            // 1 of the following month. Stepping back one day then gives the last
                            // day of the typed month. For example, months "02" lands on 1 March
                            // and steps back to 28 or 29 February.
                            cal.set(Integer.valueOf(years), Integer.valueOf(months), 1);
                            cal.add(Calendar.DATE, -1);

                            int dd = cal.get(Calendar.DAY_OF_MONTH);
                            // A "00" day is replaced by "01". The rewrite re-enters the watcher,
                            // and the check below then sees 1.
                            if (d.equals("00")) {
                                d = "01";

                                et_date.setText(str.substring(0, 6) + d);
                                et_date.setSelection(et_date.getText().toString().length());
                            }

                            // A day beyond the month's end is cut to the last day. For example,
                            // "yy 04 31" becomes "yy 04 30". dd is at least 28, so the day stays
                            // two digits.
                            if (Integer.valueOf(d) > dd) {

                                d = dd + "";
                                et_date.setText(str.substring(0, 6) + d);
                                et_date.setSelection(et_date.getText().toString().length());

                            }
                            days = d;
                        }


                    }

                }
                // When a deletion leaves a trailing separator at length 3 or 6, the space is
                // trimmed too. For example, deleting the month digit from "yy 0" leaves "yy", so
                // backspace removes digit and space together.
                if (length > len) {
                    if (len == 3 || len == 6) {
                        et_date.setText(str.trim());
                        et_date.setSelection(et_date.getText().toString().length());
                    }
                }


            }
        });


    }

    /**
     * tv_boat and tv_reboat share one case. Every id here matches a listener that bind attaches.
     */
    @OnClick({R.id.tv_boat, R.id.tv_reboat, R.id.tv_clean, R.id.tv_search, R.id.iv_plate, R.id.iv_city, R.id.iv_port, R.id.iv_date})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewID = view.getId();


        switch (viewID) {
            //船
            case R.id.tv_reboat:
            case R.id.tv_boat:
                // Without a loaded cruise list, the ship pop-up is not opened at all.
                if (mAct.cruiseList == null || mAct.cruiseList.size() == 0) {
                    return;
                }
                // The pop-up gets tmplist to show the current choice. Its select callback returns
                // Integer positions into mAct.cruiseList.
                new BoatChoosePopView(mAct, mAct.cruiseList, tmplist, new BoatChoosePopView.ClickInterface() {
                    @Override
                    public void select(List list) {
                        // Both lists are rebuilt from scratch, so a pick replaces the earlier
                        // choice instead of adding to it.
                        temp.clear();
                        tmplist.clear();

                        String[] data = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            temp.add(mAct.cruiseList.get((Integer) list.get(i)));
                            tmplist.add((Integer) list.get(i));
                            data[i] = mAct.cruiseList.get((Integer) list.get(i)).cruiseName;
                        }
                        // An empty pick swaps back to the tv_boat prompt. A non-empty pick shows
                        // the ship row and the clear button.
                        if (temp.size() > 0) {
                            ll_boat.setVisibility(View.VISIBLE);
                            tv_boat.setVisibility(View.GONE);
                            tv_clean.setVisibility(View.VISIBLE);
                        } else {
                            ll_boat.setVisibility(View.GONE);
                            tv_boat.setVisibility(View.VISIBLE);


                        }
                        fv_boat.setAttr(R.color.black, R.drawable.shape_gold_bg).addViewCommon(data, R.layout.textview_flow_gold, 1, false).setUseSelected(false);


                    }
                }).show();
                break;
            //清空
            case R.id.tv_clean:
                // Clearing resets every criterion: it empties the date, city and port, drops the
                // chosen ships, sets last to -1 and rebuilds both chip rows empty or unselected.
                mAct.setFocus(tv_port);
                et_date.setText("");
                tv_city.setText("");
                tv_port.setText("");
                last = -1;
                temp.clear();
                tmplist.clear();
                ll_city.setBackgroundResource(R.drawable.shape_grayf5_bg);
                ll_port.setBackgroundResource(R.drawable.shape_grayf5_bg);
                tv_pf.setVisibility(View.GONE);
                tv_clean.setVisibility(View.GONE);
                ll_boat.setVisibility(View.GONE);
                tv_boat.setVisibility(View.VISIBLE);
                fv_boat.setAttr(R.color.black, R.drawable.shape_gold_bg).addViewCommon(new String[0], R.layout.textview_flow_gold, 1, false).setUseSelected(false);
                fv_vog_day.setAttr(R.color.black, R.drawable.shape_grayf5_bg).setSelectedAttr(R.color.black, R.drawable.shape_gold_bg).addViewSingle(new String[]{"4-6天", "7-8天", "9天及更长"}, R.layout.textview_flow, -1, 1, false).setUseSelected(true);


                break;
            //立即查询
            case R.id.tv_search:

                // Joins the chosen ship names with commas, with no trailing comma. For example,
                // two ships A and B give "A,B".
                if (temp.size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < temp.size(); i++) {
                        sb.append(temp.get(i).cruiseName);
                        if (i != temp.size() - 1) {
                            sb.append(",");
                        }
                    }
                    ship = sb.toString().length() == 0 ? null : sb.toString();
                } else {
                    ship = null;
                }

                voyageStartCity = tv_city.getText().toString().length() == 0 ? null : tv_city.getText().toString();

                starCity = tv_port.getText().toString().length() == 0 ? null : tv_port.getText().toString();

                // The chip position maps to a day range: 0 gives 4–6, 1 gives 7–8 and 2 gives 9
                // with no maximum. Any other value, such as none selected, leaves both ends null.
                if (((FlowView) fv_vog_day).lastSelected == 0) {
                    minDay = "4";
                    maxDay = "6";
                } else if (((FlowView) fv_vog_day).lastSelected == 1) {
                    minDay = "7";
                    maxDay = "8";
                } else if (((FlowView) fv_vog_day).lastSelected == 2) {
                    minDay = "9";
                    maxDay = null;
                } else {
                    minDay = null;
                    maxDay = null;
                }

                trivalTime = null;
                // Only a full eight-character "yy mm dd" counts. Its spaces are removed and "20"
                // is prefixed, so "yy mm dd" becomes "20yymmdd". Anything shorter leaves
                // trivalTime null.
                if (StringUtil.isNotEmpty(et_date.getText().toString()) && et_date.getText().toString().length() == 8) {

                    trivalTime = "20" + et_date.getText().toString().replaceAll(" ", "");
                }
                // The bundle keys match those that onPause writes to mAct.sp.
                Bundle bundle = new Bundle();
                bundle.putString("starCity", starCity);
                bundle.putString("ship", ship);
                bundle.putString("trivalTime", trivalTime);
                bundle.putString("minDay", minDay);
                bundle.putString("maxDay", maxDay);
                bundle.putString("voyageStartCity", voyageStartCity);


                UIManager.turnToAct(mAct, SearchVoyageActivity.class, bundle);

                break;
            //板块
            case R.id.iv_plate:


                // The pop-up starts from mAct.plate, and a pick updates both the label and
                // mAct.plate.
                new PlateCheckPopView(mAct, mAct.plate, (name, data) -> {

                    tv_plate.setText(name);
                    mAct.plate = data;
                }).show();
                break;
            //出发城市
            case R.id.iv_city:
                if (mAct.voyageStartCityList == null || mAct.voyageStartCityList.size() == 0) {
                    return;
                }
                // Looks up the shown city in the list to preselect it in the pop-up. If the label
                // is not in the list, mAct.city keeps its earlier value. An empty label sets -1.
                if (!StringUtil.isEmpty(tv_city.getText().toString())) {
                    for (int i = 0; i < mAct.voyageStartCityList.size(); i++) {
                        if (tv_city.getText().toString().equals(mAct.voyageStartCityList.get(i).cityName)) {
                            mAct.city = i;
                        }
                    }
                } else {
                    mAct.city = -1;
                }


                new StartCityPopView(mAct, "出发城市", mAct.voyageStartCityList, mAct.city, new StartCityPopView.ClickInterface() {
                    @Override
                    public void select(int i) {


                        tv_city.setText(mAct.voyageStartCityList.get(i).cityName);
                        mAct.city = i;
                        // The borders turn gold only when both the city and the port equal the
                        // saved defaults. Any other pair is shown grey.
                        if (currPortCity.equals(tv_port.getText().toString()) && userStartCity.equals(tv_city.getText().toString())) {
                            tv_pf.setVisibility(View.GONE);

                            ll_city.setBackgroundResource(R.drawable.shape_gold_boder);
                            ll_port.setBackgroundResource(R.drawable.shape_gold_boder);

                        } else {


                            tv_pf.setVisibility(View.GONE);
                            ll_city.setBackgroundResource(R.drawable.shape_grayf5_bg);
                            ll_port.setBackgroundResource(R.drawable.shape_grayf5_bg);
                        }
                        tv_clean.setVisibility(View.VISIBLE);


                    }
                }).show();
                break;
            //出发港口
            case R.id.iv_port:
                // This works like the city case, but reads mAct.startCityList and mAct.port to
                // preselect the shown port.
                if (mAct.startCityList == null || mAct.startCityList.size() == 0) {
                    return;
                }
                if (!StringUtil.isEmpty(tv_port.getText().toString())) {
                    for (int i = 0; i < mAct.startCityList.size(); i++) {
                        if (tv_port.getText().toString().equals(mAct.startCityList.get(i).cityName)) {
                            mAct.port = i;
                        }
                    }
                } else {
                    mAct.port = -1;
                }


                new StartCityPopView(mAct, "出发港口", mAct.startCityList, mAct.port, new StartCityPopView.ClickInterface() {
                    @Override
                    public void select(int i) {

                        tv_port.setText(mAct.startCityList.get(i).cityName);
                        mAct.port = i;
                        // Re-checks the same default pair after the port changes, so the border
                        // colour follows whichever field changed last.
                        if (currPortCity.equals(tv_port.getText().toString()) && userStartCity.equals(tv_city.getText().toString())) {
                            tv_pf.setVisibility(View.GONE);

                            ll_city.setBackgroundResource(R.drawable.shape_gold_boder);
                            ll_port.setBackgroundResource(R.drawable.shape_gold_boder);
                        } else {


                            tv_pf.setVisibility(View.GONE);
                            ll_city.setBackgroundResource(R.drawable.shape_grayf5_bg);
                            ll_port.setBackgroundResource(R.drawable.shape_grayf5_bg);
                        }
                        tv_clean.setVisibility(View.VISIBLE);


                    }
                }).show();
                break;
            //时间
            case R.id.iv_date:

                Bundle bu = new Bundle();
                // A complete date is sent as "20" plus the spaced text, for example "20yy mm dd".
                // Otherwise an empty string is sent. The picked result comes back through
                // onActivityResult with code 100.
                if (et_date.getText().toString().length() == 8) {
                    bu.putString("date", "20" + et_date.getText().toString());
                } else {
                    bu.putString("date", "");
                }

                UIManager.turnToActForResult(mAct, CalendarPickActivity.class, bu, 100);
                break;


            default:
                break;


        }
    }

    /**
     * 查询用户默认出发城市和港口
     */
    private void findUserSetting() {
        BaseRequest mBaseRequest = new BaseRequest();
        // The failure callback is empty, so a failed request leaves the form as it was.
        HttpUtil.post(mAct, "https://api.example/youlhnew/user/findUserSetting", mBaseRequest, false, new HttpUtil.ResponseCallback<RsponseBean>() {
            @Override
            public void onFailure(int ResponseCode, Exception obj) {

            }


            @Override
            public void onSuccess(int ResponseCode, RsponseBean obj, String results) {
                // Only status 200 is handled, and any other status changes nothing.
                if (obj.status == 200) {
                    MainBean bean = obj.rows.userCurrSet;
                    // When saved defaults exist, they become the baseline, are shown, and get gold
                    // borders.
                    if (StringUtil.isNotEmpty(bean.currPortCity)) {
                        currPortCity = bean.currPortCity;
                        userStartCity = bean.userStartCity;
                        tv_city.setText(userStartCity);
                        tv_port.setText(currPortCity);
                        tv_pf.setVisibility(View.GONE);
                        ll_city.setBackgroundResource(R.drawable.shape_gold_boder);
                        ll_port.setBackgroundResource(R.drawable.shape_gold_boder);
                        tv_clean.setVisibility(View.VISIBLE);

                    } else {
                        // With no saved port, the current labels become the baseline, so an
                        // unchanged city and port later count as matching.
                        currPortCity = tv_port.getText().toString();
                        userStartCity = tv_city.getText().toString();

                        tv_pf.setVisibility(View.GONE);
                        ll_city.setBackgroundResource(R.drawable.shape_grayf5_bg);
                        ll_port.setBackgroundResource(R.drawable.shape_grayf5_bg);
                        if (StringUtil.isNotEmpty(tv_city.getText().toString()) || StringUtil.isNotEmpty(tv_port.getText().toString())) {
                            tv_clean.setVisibility(View.VISIBLE);
                        }

                    }


                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 is handled, which is the code the date button uses. The extra is
        // split on "-" into year, month and day.
        if (data != null && requestCode == 100) {
            String date = data.getStringExtra("date");

            // years takes characters 2–3 of the year part. Month and day are zero-padded, so a
            // month of "3" and a day of "7" give "03" and "07".
            years = date.split("-")[0].substring(2, 4);
            months = date.split("-")[1].length() < 2 ? "0" + date.split("-")[1] : date.split("-")[1];
            days = date.split("-")[2].length() < 2 ? "0" + date.split("-")[2] : date.split("-")[2];
            // Writing the text runs the watcher as a paste would. Eight characters reach the day
            // check when years and months are set.
            et_date.setText(years + " " + months + " " + days);
            et_date.setSelection(et_date.getText().toString().length());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reads the same criteria as the search branch and stores them in mAct.sp under the same
        // keys, including null for blank fields.
        if (temp.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < temp.size(); i++) {
                sb.append(temp.get(i).cruiseName);
                if (i != temp.size() - 1) {
                    sb.append(",");
                }
            }
            ship = sb.toString().length() == 0 ? null : sb.toString();
        } else {
            ship = null;
        }

        voyageStartCity = tv_city.getText().toString().length() == 0 ? null : tv_city.getText().toString();


        starCity = tv_port.getText().toString().length() == 0 ? null : tv_port.getText().toString();

        if (((FlowView) fv_vog_day).lastSelected == 0) {
            minDay = "4";
            maxDay = "6";
        } else if (((FlowView) fv_vog_day).lastSelected == 1) {
            minDay = "7";
            maxDay = "8";
        } else if (((FlowView) fv_vog_day).lastSelected == 2) {
            minDay = "9";
            maxDay = null;
        } else {
            minDay = null;
            maxDay = null;
        }
        trivalTime = null;
        if (StringUtil.isNotEmpty(et_date.getText().toString()) && et_date.getText().toString().length() == 8) {
            trivalTime = "20" + et_date.getText().toString().replaceAll(" ", "");
        }

        mAct.sp.putString("starCity", starCity);
        mAct.sp.putString("ship", ship);
        mAct.sp.putString("trivalTime", trivalTime);
        mAct.sp.putString("minDay", minDay);
        mAct.sp.putString("maxDay", maxDay);
        mAct.sp.putString("voyageStartCity", voyageStartCity);

    }

    /**
     * @description 让Edit获取光标焦点
     */
    public static void openEditText(EditText editText) {
        // Focuses the field, asks the input method to show the keyboard and, if there is text,
        // moves the cursor to its end.
        editText.setFocusable(true);
        editText.setSelection(0);
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        if (editText.getText().toString().length() > 0) {
            editText.setSelection(editText.getText().toString().length());//将光标移至文字末尾
        }
    }
}
