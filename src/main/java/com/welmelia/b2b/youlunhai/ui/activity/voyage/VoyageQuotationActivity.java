/*
 * Collects cruise search choices (ships, sailing dates, cabin classes, room sizes and an amount)
 * and passes them as comma-joined strings to VoyageQuotationDActivity. initView fills the label
 * arrays and index lists from sailTime and cruiseList, then initData draws every FlowView with
 * nothing selected. Each "all" checkbox redraws its FlowView with every index selected or with
 * none. On confirm, onClick turns each FlowView's selected indices into names or digits and
 * bundles them. Clear reruns initData and unchecks the boxes.
 */
package com.welmelia.b2b.youlunhai.ui.activity.voyage;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.framework.UIManager;
import com.welmelia.b2b.youlunhai.widget.SelectPopWindow;
import com.welmelia.b2b.youlunhai.widget.flowviews.view.FlowView;

import java.util.ArrayList;
import java.util.List;

public class VoyageQuotationActivity extends BaseActivity {

    @Bind(R.id.fv_boat)
    FlowView fv_boat;
    @Bind(R.id.fv_date)
    FlowView fv_date;
    /**
     * The order of bList sets the index that fv_boattype reports, and confirm reads the label back
     * with bList[index], so reordering it changes what is sent.
     */
    String[] bList = {"内舱房", "海景房", "阳台房", "套房"};
    String cabinNum;
    String money;
    String cabinTypeEnd;
    @Bind(R.id.fv_boattype)
    FlowView fv_boattype;
    @Bind(R.id.fv_roomtype)
    FlowView fv_roomtype;
    String[] rList = {"双人间", "三人间", "四人间"};
    String[] rListmore = {"单间", "五人间", "六人间", "七人间", "八人间"};
    @Bind(R.id.fv_roomtypemore)
    FlowView fv_roomtypemore;
    @Bind(R.id.cb_all1)
    CheckBox cb_all1;
    @Bind(R.id.cb_all2)
    CheckBox cb_all2;
    @Bind(R.id.cb_all3)
    CheckBox cb_all3;
    @Bind(R.id.cb_all4)
    CheckBox cb_all4;
    /**
     * Both arrays are sized when the instance is constructed, from sailTime and cruiseList as they
     * are then. initView fills one slot per element, so those lists must not grow between
     * construction and initView.
     */
    String[] date = new String[sailTime.size()];
    String[] boat = new String[cruiseList.size()];
    /**
     * Each index list holds 0..n-1 for its labels and is handed to a FlowView as the preselection
     * when the matching "all" box is checked.
     */
    List<Integer> boatList = new ArrayList<>();
    List<Integer> dateList = new ArrayList<>();
    List<Integer> btypeList = new ArrayList<>();
    List<Integer> rtypeList = new ArrayList<>();
    List<Integer> rtypemList = new ArrayList<>();
    List<String> moneyList = new ArrayList<>();
    @Bind(R.id.tv_exp)
    TextView tv_exp;
    /**
     * exp is 0 while the extra room-size row is hidden and 1 while it is shown. tv_exp toggles it
     * and tv_clear resets it to 0.
     */
    int exp = 0;
    String month;
    String cruiseName;
    @Bind(R.id.tv_num)
    TextView tv_num;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_vayage_quotation);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dateList.clear();
        boatList.clear();
        btypeList.clear();
        rtypeList.clear();
        // These fixed indices mirror the label arrays: four entries for bList, three for rList and
        // five for rListmore.
        btypeList.add(0);
        btypeList.add(1);
        btypeList.add(2);
        btypeList.add(3);
        rtypeList.add(0);
        rtypeList.add(1);
        rtypeList.add(2);
        rtypemList.add(0);
        rtypemList.add(1);
        rtypemList.add(2);
        rtypemList.add(3);
        rtypemList.add(4);
        // date[i] and boat[i] hold the name at position i, so a FlowView index maps straight back
        // to sailTime.get(i) or cruiseList.get(i) in onClick.
        for (int i = 0; i < sailTime.size(); i++) {
            date[i] = sailTime.get(i).activityName;
            dateList.add(i);
        }
        for (int i = 0; i < cruiseList.size(); i++) {
            boat[i] = cruiseList.get(i).cruiseName;
            boatList.add(i);
        }
        // initData must come after the loops because it hands the filled arrays to the FlowViews.
        initData();
        moneyList.clear();
        // i runs from 2 to 10, giving nine amounts: 100, 150, and so on up to 500, offered in the
        // pop-up opened from ll_addnum.
        for (int i = 2; i < 11; i++) {
            moneyList.add(String.valueOf(i * 50));
        }
    }

    @Override
    protected void setListener() {
        // Checking redraws the FlowView with all indices selected, and unchecking redraws it
        // empty, so individual picks are replaced either way.
        cb_all1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                fv_boat.setAttr(R.color.black, R.drawable.shape_grayf5_bg).setSelectedAttr(R.color.black, R.drawable.shape_gold_bg)
                        .addViewMutileWithTitle(boat, "", R.layout.textview_flow_title, R.layout.textview_flow, isChecked ? boatList : new ArrayList(), 1);
            }
        });
        cb_all2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                fv_date.setAttr(R.color.black, R.drawable.shape_grayf5_bg).setSelectedAttr(R.color.black, R.drawable.shape_gold_bg)
                        .addViewMutileWithTitle(date, sailTime, "", R.layout.textview_flow_title, R.layout.textview_flow_black, R.layout.textview_flow_l, isChecked ? dateList : new ArrayList(), 1);
            }
        });
        cb_all3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                fv_boattype.setAttr(R.color.black, R.drawable.shape_grayf5_bg).setSelectedAttr(R.color.black, R.drawable.shape_gold_bg)
                        .addViewMutileWithTitle(bList, "", R.layout.textview_flow_title, R.layout.textview_flow_l, isChecked ?btypeList : new ArrayList(), 1);
            }
        });
        // cb_all4 covers both room-size rows, including the extra row even while it is hidden.
        cb_all4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                fv_roomtype.setAttr(R.color.black, R.drawable.shape_grayf5_bg).setSelectedAttr(R.color.black, R.drawable.shape_gold_bg)
                        .addViewMutileWithTitle(rList, "", R.layout.textview_flow_title, R.layout.textview_flow_l, isChecked ?rtypeList : new ArrayList(), 1);
                fv_roomtypemore.setAttr(R.color.black, R.drawable.shape_grayf5_bg).setSelectedAttr(R.color.black, R.drawable.shape_gold_bg)
                        .addViewMutileWithTitleNovi(rListmore, "", R.layout.textview_flow_title, R.layout.textview_flow_l, isChecked ?rtypemList : new ArrayList(), 1);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Redraws every FlowView with no selection and nulls the five output strings, giving the state
     * a fresh screen starts from.
     */
    private void initData() {
        fv_boat.setAttr(R.color.black, R.drawable.shape_grayf5_bg).setSelectedAttr(R.color.black, R.drawable.shape_gold_bg)
                .addViewMutileWithTitle(boat, "", R.layout.textview_flow_title, R.layout.textview_flow, new ArrayList(), 1);
        fv_date.setAttr(R.color.black, R.drawable.shape_grayf5_bg).setSelectedAttr(R.color.black, R.drawable.shape_gold_bg)
                .addViewMutileWithTitle(date, sailTime, "", R.layout.textview_flow_title, R.layout.textview_flow_black, R.layout.textview_flow_l, new ArrayList(), 1);
        fv_boattype.setAttr(R.color.black, R.drawable.shape_grayf5_bg).setSelectedAttr(R.color.black, R.drawable.shape_gold_bg)
                .addViewMutileWithTitle(bList, "", R.layout.textview_flow_title, R.layout.textview_flow_l, new ArrayList(), 1);
        fv_roomtype.setAttr(R.color.black, R.drawable.shape_grayf5_bg).setSelectedAttr(R.color.black, R.drawable.shape_gold_bg)
                .addViewMutileWithTitle(rList, "", R.layout.textview_flow_title, R.layout.textview_flow_l, new ArrayList(), 1);
        fv_roomtypemore.setAttr(R.color.black, R.drawable.shape_grayf5_bg).setSelectedAttr(R.color.black, R.drawable.shape_gold_bg)
                .addViewMutileWithTitleNovi(rListmore, "", R.layout.textview_flow_title, R.layout.textview_flow_l, new ArrayList(), 1);
        cabinNum = null;
        money = null;
        cabinTypeEnd = null;
        month = null;
        cruiseName = null;
    }


    @OnClick({R.id.tv_exp, R.id.tv_back, R.id.tv_clear, R.id.tv_ok, R.id.ll_addnum})
    @Override
    public void onClick(View v) {
        // Only the five ids bound in the view binder reach here. Any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_clear:
                // Clearing also collapses the extra row. Unchecking a box that was checked fires
                // its listener, which redraws its rows empty once more.
                initData();
                exp = 0;
                fv_roomtypemore.setVisibility(View.GONE);
                tv_exp.setText("展开更多");
                tv_exp.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_grey_n), null);
                cb_all1.setChecked(false);
                cb_all2.setChecked(false);
                cb_all3.setChecked(false);
                cb_all4.setChecked(false);
                break;
            case R.id.tv_exp:
                if (exp == 0) {
                    exp = 1;
                    fv_roomtypemore.setVisibility(View.VISIBLE);
                    tv_exp.setText("收起");
                    tv_exp.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up_grey_n), null);
                } else {
                    exp = 0;
                    fv_roomtypemore.setVisibility(View.GONE);
                    tv_exp.setText("展开更多");
                    tv_exp.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_grey_n), null);
                }
                break;
            case R.id.ll_addnum:
                // money is later read straight from tv_num's text, so tv_num is the only link
                // between this pop-up and the confirm step.
                SelectPopWindow sp = new SelectPopWindow(getContext(), tv_num, moneyList);
                sp.show();
                break;
            case R.id.tv_ok:
                StringBuffer sb;
                // Selected indices are positions in boat, which mirrors cruiseList, so names come
                // from cruiseList directly. For example, selections [2, 0] give cruiseList's third
                // name, a comma, then its first name.
                if (fv_boat.getSelecteds().size() > 0) {
                    sb = new StringBuffer();
                    for (int i = 0; i < fv_boat.getSelecteds().size(); i++) {
                        sb.append(cruiseList.get(fv_boat.getSelecteds().get(i)).cruiseName);
                        if (i != fv_boat.getSelecteds().size() - 1) {
                            sb.append(",");
                        }
                    }
                    cruiseName = sb.toString().length() == 0 ? null : sb.toString();
                } else {
                    cruiseName = null;
                }
                // Each index maps to its bList label in selection order. For example, [1, 3]
                // yields the second and fourth labels joined by a comma.
                if (fv_boattype.getSelecteds().size() > 0) {
                    sb = new StringBuffer();
                    for (int i = 0; i < fv_boattype.getSelecteds().size(); i++) {
                        sb.append(bList[fv_boattype.getSelecteds().get(i)]);
                        if (i != fv_boattype.getSelecteds().size() - 1) {
                            sb.append(",");
                        }
                    }
                    cabinTypeEnd = sb.toString().length() == 0 ? null : sb.toString();
                } else {
                    cabinTypeEnd = null;
                }
                if (fv_date.getSelecteds().size() > 0) {
                    sb = new StringBuffer();
                    // A skipped entry still counts in the separator test, so skipping the last
                    // selected entry leaves a trailing comma, which is stripped below. For
                    // example, selecting A and then a year-"1" entry gives "A," and then "A". If
                    // every pick is skipped, the empty buffer gives null.
                    for (int i = 0; i < fv_date.getSelecteds().size(); i++) {
                        // entries whose year is "1" are skipped
                        if (!sailTime.get(fv_date.getSelecteds().get(i)).year.equals("1")) {
                            sb.append(sailTime.get(fv_date.getSelecteds().get(i)).activityName);
                            if (i != fv_date.getSelecteds().size() - 1) {
                                sb.append(",");
                            }
                        }
                    }
                    month = sb.toString().length() == 0 ? null : sb.toString();
                    if (month != null && month.endsWith(","))
                        month = month.substring(0, month.length() - 1);
                } else {
                    month = null;
                }
                // Example: fv_roomtype picks [0, 2] and fv_roomtypemore picks [1] give "2,4,5".
                // The comma after the last fv_roomtype digit is added only when the extra row also
                // has picks.
                if (fv_roomtype.getSelecteds().size() > 0 || fv_roomtypemore.getSelecteds().size() > 0) {
                    // map selected room types to the number of persons per cabin
                    sb = new StringBuffer();
                    for (int i = 0; i < fv_roomtype.getSelecteds().size(); i++) {
                        if (fv_roomtype.getSelecteds().get(i) == 0) {
                            sb.append("2");
                        }
                        if (fv_roomtype.getSelecteds().get(i) == 1) {
                            sb.append("3");
                        }
                        if (fv_roomtype.getSelecteds().get(i) == 2) {
                            sb.append("4");
                        }
                        if (i != fv_roomtype.getSelecteds().size() - 1) {
                            sb.append(",");
                        } else if (fv_roomtypemore.getSelecteds().size() > 0) {
                            sb.append(",");
                        }
                    }
                    // Extra-row indices 0 to 4 map to 1, 5, 6, 7 and 8, following the order of
                    // rListmore.
                    for (int i = 0; i < fv_roomtypemore.getSelecteds().size(); i++) {
                        if (fv_roomtypemore.getSelecteds().get(i) == 0) {
                            sb.append("1");
                        }
                        if (fv_roomtypemore.getSelecteds().get(i) == 1) {
                            sb.append("5");
                        }
                        if (fv_roomtypemore.getSelecteds().get(i) == 2) {
                            sb.append("6");
                        }
                        if (fv_roomtypemore.getSelecteds().get(i) == 3) {
                            sb.append("7");
                        }
                        if (fv_roomtypemore.getSelecteds().get(i) == 4) {
                            sb.append("8");
                        }
                        if (i != fv_roomtypemore.getSelecteds().size() - 1) {
                            sb.append(",");
                        }
                    }
                    cabinNum = sb.toString().length() == 0 ? null : sb.toString();
                } else {
                    cabinNum = null;
                }
                // Unlike the other fields, money is never null here. It is whatever text tv_num
                // holds, even if no amount was picked.
                money = tv_num.getText().toString();
                // A null value in any of the five keys marks a field with nothing selected.
                Bundle bundle = new Bundle();
                bundle.putString("cabinNum", cabinNum);
                bundle.putString("money", money);
                bundle.putString("cabinTypeEnd", cabinTypeEnd);
                bundle.putString("cruiseName", cruiseName);
                bundle.putString("month", month);
                UIManager.turnToAct(getContext(), VoyageQuotationDActivity.class, bundle);
                break;
        }
    }
}
