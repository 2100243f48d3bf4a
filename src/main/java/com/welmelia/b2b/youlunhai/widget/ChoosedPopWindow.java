/*
 * Shows a bottom popup that summarises the cruise cabins picked on the voyage screen and, with the
 * four-argument constructor, the add-on products picked with them. Each row has plus and minus
 * icons whose OnA2MClickListener edits the room or add-on count directly in static lists owned by
 * VoyageDetailActivity and VoyageAttachActivity, then calls the host's onChange. The popup does
 * not re-read those lists itself; its rows, room count, guest capacity, total price and per-person
 * price change only when one of the updata overloads is called with new lists. Closing the popup
 * in any way reports onCancel, and the next button reports onNext.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.ui.activity.voyage.VoyageAttachActivity;
import com.welmelia.b2b.youlunhai.ui.activity.voyage.VoyageDetailActivity;
import com.welmelia.b2b.youlunhai.utils.DeviceUtil;
import com.welmelia.b2b.youlunhai.utils.NumberUtils;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListView;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListViewAdapter;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Dismissal by any route, including the collapse area, an outside touch or show() replacing an
 * open popup, reaches onDismiss and so the host's onCancel.
 */
public class ChoosedPopWindow extends ZPopupWindow implements PopupWindow.OnDismissListener {
    private Activity mContext;
    private LayoutInflater layoutInflater;
    private View rootView;
    /**
     * Cabin rows; each entry's gpos and cpos are indexes into VoyageDetailActivity.dataList and
     * that entry's priceList, which is where the plus and minus clicks write.
     */
    List<MainBean> dataList = new ArrayList<>();
    /**
     * Add-on rows; gpos picks the VoyageAttachActivity list (0 traffic, 1 insurance, 2 vip, any
     * other value citys) and cpos is the index inside it.
     */
    List<MainBean> attList = new ArrayList<>();
    TextView tv_people;
    LinearLayout ll_unshow;
    TextView tv_tamount;
    TextView tv_amount;
    TextView tv_attach;
    TextView tv_next;
    TextView tv_num;
    ScrollView sv;
    NestFullListView lv_voyage;
    NestFullListViewAdapter adapter;
    NestFullListView lv_attach;
    NestFullListViewAdapter adapter1;
    int change = 0;

    /**
     * onChange follows every count edit made by a click here, onCancel follows dismissal, and
     * onNext follows a tap on the next button.
     */
    public interface OnItemSelectListener {
        void onChange();

        void onCancel();

        void onNext();
    }

    /**
     * 点击监听器
     */
    private OnItemSelectListener onItemSelectListener = null;


    /**
     * Cabin-only popup: lv_attach and adapter1 are never set here, so a window built this way must
     * be refreshed through the one-list updata.
     */
    public ChoosedPopWindow(@NonNull Activity context, List<MainBean> dataList, final OnItemSelectListener listener) {
        super(context);
        mContext = context;
        onItemSelectListener = listener;
        this.dataList = dataList;
        change = 0;
        layoutInflater = LayoutInflater.from(context);
        rootView = layoutInflater.inflate(R.layout.view_pop_choosed_voyage, null);
        tv_people = (TextView) rootView.findViewById(R.id.tv_people);
        ll_unshow = (LinearLayout) rootView.findViewById(R.id.ll_unshow);
        tv_tamount = (TextView) rootView.findViewById(R.id.tv_tamount);
        tv_amount = (TextView) rootView.findViewById(R.id.tv_amount);
        tv_attach = (TextView) rootView.findViewById(R.id.tv_attach);
        tv_next = (TextView) rootView.findViewById(R.id.tv_next);
        tv_num = (TextView) rootView.findViewById(R.id.tv_num);
        sv = (ScrollView) rootView.findViewById(R.id.sv);
        lv_voyage = (NestFullListView) rootView.findViewById(R.id.lv_voyage);
        setContentView(rootView);
        // The empty ColorDrawable background, together with outside-touchable and focusable, lets
        // a touch outside the popup or the back key close it on platform releases that require a
        // background for this.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(this);

        // rn counts rooms and pn counts guests as maxInStay times rooms per row, e.g. two rows of
        // 2 rooms × 2 guests and 1 room × 3 guests give rn 3 and pn 7.
        int rn = 0;
        int pn = 0;
        for (int i = 0; i < dataList.size(); i++) {
            rn = rn + dataList.get(i).roomNum;
            pn = pn + dataList.get(i).maxInStay * dataList.get(i).roomNum;
        }
        tv_num.setText("" + rn);
        tv_people.setText("可住 " + pn + " 人");
        // Each row is given 70dp, so up to four rows are shown without scrolling (three rows give
        // 210dp); with five or more the scroll area is capped at 300dp.
        if (dataList.size() <= 4) {
            sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.dip2px(mContext, 70) * dataList.size()));
        } else {
            sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.dip2px(mContext, 300)));
        }

        //已选行程
        adapter = new NestFullListViewAdapter<MainBean>(R.layout.item_list_voyagedetail_citem, dataList) {

            @Override
            public void onBind(int pos, MainBean itemBean, NestFullViewHolder holder) {
                final ImageView iv_add = holder.getConvertView().findViewById(R.id.iv_add);
                final ImageView iv_mul = holder.getConvertView().findViewById(R.id.iv_mul);
                // The last three characters of cabinType go to tv_num and the rest to tv_type,
                // e.g. "ABCDEF" shows "ABC" and "DEF"; cabinType needs at least three characters
                // or substring throws.
                holder.setText(R.id.tv_type, itemBean.cabinType.substring(0, itemBean.cabinType.length() - 3));
                holder.setText(R.id.tv_num, itemBean.cabinType.substring(itemBean.cabinType.length() - 3));
                holder.setText(R.id.tv_money, "￥" + NumberUtils.decimalnom(itemBean.peerPrice, 0));
                holder.setText(R.id.tv_roomnum, "" + itemBean.roomNum);
                holder.setTextColor(R.id.tv_roomnum, itemBean.roomNum == 0 ? mContext.getResources().getColor(R.color.gray) : mContext.getResources().getColor(R.color.black));

                // A positive salesNumber shows the remaining-cabin count in black; an empty, zero
                // or negative value turns the price orange and marks the row as needing second
                // confirmation.
                if (StringUtil.isNotEmpty(itemBean.salesNumber) && Double.parseDouble(itemBean.salesNumber) > 0) {
                    holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.black));
                    holder.setText(R.id.tv_ava, "余舱" + NumberUtils.decimalnom(itemBean.salesNumber, 0) + "间");
                    holder.setTextColor(R.id.tv_ava, mContext.getResources().getColor(R.color.black));
                } else {
                    holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.orange));
                    holder.setText(R.id.tv_ava, "二次确认");
                    holder.setTextColor(R.id.tv_ava, mContext.getResources().getColor(R.color.orange));
                }
                // Both icons share one listener class; it tells them apart by view id, and type 0
                // from this two-argument constructor routes edits to the cabin price lists.
                iv_add.setOnClickListener(new ChoosedPopWindow.OnA2MClickListener(itemBean.gpos, itemBean.cpos));
                iv_mul.setOnClickListener(new ChoosedPopWindow.OnA2MClickListener(itemBean.gpos, itemBean.cpos));
            }
        };
        lv_voyage.setAdapter(adapter);

        ll_unshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemSelectListener.onNext();
            }
        });

        // Recomputes the prices and layout with the adapter in place; an empty dataList makes
        // updata dismiss the popup, and with it call onCancel, during construction.
        updata(dataList);
    }


    /**
     * Popup that also lists add-ons; it is the only constructor that binds lv_attach and adapter1,
     * so the two-list updata depends on a window built this way.
     */
    public ChoosedPopWindow(@NonNull Activity context, List<MainBean> dataList, List<MainBean> list, final OnItemSelectListener listener) {
        super(context);
        mContext = context;
        onItemSelectListener = listener;
        this.dataList = dataList;
        attList = list;
        change = 1;
        layoutInflater = LayoutInflater.from(context);
        rootView = layoutInflater.inflate(R.layout.view_pop_choosed_voyage, null);
        tv_people = (TextView) rootView.findViewById(R.id.tv_people);
        tv_attach = (TextView) rootView.findViewById(R.id.tv_attach);
        tv_next = (TextView) rootView.findViewById(R.id.tv_next);
        tv_num = (TextView) rootView.findViewById(R.id.tv_num);
        sv = (ScrollView) rootView.findViewById(R.id.sv);
        ll_unshow = (LinearLayout) rootView.findViewById(R.id.ll_unshow);
        tv_tamount = (TextView) rootView.findViewById(R.id.tv_tamount);
        tv_amount = (TextView) rootView.findViewById(R.id.tv_amount);
        lv_voyage = (NestFullListView) rootView.findViewById(R.id.lv_voyage);
        lv_attach = (NestFullListView) rootView.findViewById(R.id.lv_attach);
        setContentView(rootView);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(this);

        int rn = 0;
        int pn = 0;
        for (int i = 0; i < dataList.size(); i++) {
            rn = rn + dataList.get(i).roomNum;
            pn = pn + dataList.get(i).maxInStay * dataList.get(i).roomNum;
        }
        tv_num.setText("" + rn);
        tv_people.setText("可住 " + pn + " 人");

        // With add-ons the tv_attach header is shown and one extra 70dp slot is reserved for it,
        // e.g. 2 cabins + 1 add-on give 4 × 70dp = 280dp; above four rows in total the height is
        // fixed at 360dp.
        if (attList.size() > 0) {
            tv_attach.setVisibility(View.VISIBLE);
            if (dataList.size() + attList.size() <= 4) {
                sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.dip2px(mContext, 70) * (1 + dataList.size() + attList.size())));
            } else {
                sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.dip2px(mContext, 360)));
            }
        } else {
            tv_attach.setVisibility(View.GONE);
            if (dataList.size() <= 4) {
                sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.dip2px(mContext, 70) * dataList.size()));
            } else {
                sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.dip2px(mContext, 300)));
            }

        }

        //已选行程
        adapter = new NestFullListViewAdapter<MainBean>(R.layout.item_list_choosed_voyage, dataList) {
            @Override
            public void onBind(int pos, MainBean itemBean, NestFullViewHolder holder) {
                final ImageView iv_add = holder.getConvertView().findViewById(R.id.iv_add);
                final ImageView iv_mul = holder.getConvertView().findViewById(R.id.iv_mul);
                holder.setText(R.id.tv_type, itemBean.cabinType.substring(0, itemBean.cabinType.length() - 3));
                holder.setText(R.id.tv_num, itemBean.cabinType.substring(itemBean.cabinType.length() - 3));
                holder.setText(R.id.tv_money, "￥" + NumberUtils.decimalnom(itemBean.peerPrice, 0));
                holder.setText(R.id.tv_roomnum, "" + itemBean.roomNum);
                holder.setTextColor(R.id.tv_roomnum, itemBean.roomNum == 0 ? mContext.getResources().getColor(R.color.gray) : mContext.getResources().getColor(R.color.black));
                if (StringUtil.isNotEmpty(itemBean.salesNumber) && Double.parseDouble(itemBean.salesNumber) > 0) {
                    holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.black));
                    holder.setText(R.id.tv_ava, "余舱" + NumberUtils.decimalnom(itemBean.salesNumber, 0) + "间");
                    holder.setTextColor(R.id.tv_ava, mContext.getResources().getColor(R.color.black));
                } else {
                    holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.orange));
                    holder.setText(R.id.tv_ava, "二次确认");
                    holder.setTextColor(R.id.tv_ava, mContext.getResources().getColor(R.color.orange));
                }
                iv_add.setOnClickListener(new ChoosedPopWindow.OnA2MClickListener(itemBean.gpos, itemBean.cpos));
                iv_mul.setOnClickListener(new ChoosedPopWindow.OnA2MClickListener(itemBean.gpos, itemBean.cpos));
            }
        };

        //已选附加产品
        adapter1 = new NestFullListViewAdapter<MainBean>(R.layout.item_list_voyageattach_trafic, attList) {
            @Override
            public void onBind(int pos, MainBean bean, NestFullViewHolder holder) {
                ImageView iv_add = holder.getConvertView().findViewById(R.id.iv_add);
                ImageView iv_mul = holder.getConvertView().findViewById(R.id.iv_mul);
                TextView tv_detail = holder.getConvertView().findViewById(R.id.tv_detail);
                tv_detail.setVisibility(View.GONE);
                // gpos 0 rows are drawn as a route: departure in tv_port1, separator word in
                // tv_type, destination in tv_port2.
                if (bean.gpos == 0) {
                    // Type "2" rows get fixed departure and arrival labels instead of text parsed
                    // from the name.
                    if (bean.type.equals("2")) {
                        holder.setText(R.id.tv_port1, "虹桥枢纽");
                        holder.setText(R.id.tv_port2, "吴淞口国际邮轮港");
                        holder.setText(R.id.tv_type, "到");
                    } else {
                        String start;
                        String end;
                        String cc;
                        // The name is split on "到" if it contains it, otherwise on "往返", e.g.
                        // "A到B" gives start "A", end "B"; when the name has neither, typeName is
                        // split instead and must contain text after its separator.
                        if (bean.name.contains("到") || bean.name.contains("往返")) {
                            cc = bean.name.contains("到") ? "到" : "往返";
                            start = bean.name.split(cc)[0];
                            end = bean.name.split(cc)[1];
                        } else {
                            cc = bean.typeName.contains("到") ? "到" : "往返";
                            start = bean.typeName.split(cc)[0];
                            end = bean.typeName.split(cc)[1];
                        }
                        holder.setText(R.id.tv_port1, start);
                        holder.setText(R.id.tv_port2, end);
                        holder.setText(R.id.tv_type, cc);
                    }
                    holder.setVisible(R.id.tv_port2, true);
                    holder.setVisible(R.id.tv_item, false);
                    holder.setVisible(R.id.tv_type, true);
                } else if (bean.gpos == 1 || bean.gpos == 2) {
                    // Long names are split across two lines at the midpoint: the first line takes
                    // (length + 1) / 2 characters and the second starts at length / 2, so a
                    // 17-character name shows characters 0–8 and 8–16.
                    if (bean.name.length() >= 16) {
                        holder.setText(R.id.tv_port1, bean.name.substring(0, (bean.name.length() + 1) / 2));
                        holder.setText(R.id.tv_port2, bean.name.substring(bean.name.length() / 2));
                    } else {
                        // Names of 8 to 15 characters break after the eighth; shorter names stay
                        // on one line and typeName fills the second.
                        if (bean.name.length() >= 8) {
                            holder.setText(R.id.tv_port1, bean.name.substring(0, 8));
                            holder.setText(R.id.tv_port2, bean.name.substring(8));
                        } else {
                            holder.setText(R.id.tv_port1, bean.name);
                            holder.setText(R.id.tv_port2, bean.typeName);
                        }
                    }
                    holder.setVisible(R.id.tv_port2, true);
                    holder.setVisible(R.id.tv_item, true);
                    holder.setVisible(R.id.tv_type, false);
                } else if (bean.gpos == 3) {
                    holder.setText(R.id.tv_port1, bean.name);
                    holder.setText(R.id.tv_port2, "");
                    holder.setText(R.id.tv_type, "");
                    holder.setVisible(R.id.tv_port2, false);
                    holder.setVisible(R.id.tv_item, false);
                    holder.setVisible(R.id.tv_type, false);
                }
                holder.setText(R.id.tv_money, "￥" + NumberUtils.decimalnom(bean.price, 0));
                holder.setText(R.id.tv_roomnum, "" + bean.attachNum);
                holder.setTextColor(R.id.tv_roomnum, bean.attachNum == 0 ? mContext.getResources().getColor(R.color.gray) : mContext.getResources().getColor(R.color.black));

                // type 1 makes the listener edit the VoyageAttachActivity list chosen by gpos
                // instead of the cabin price lists.
                iv_add.setOnClickListener(new ChoosedPopWindow.OnA2MClickListener(attList.get(pos).gpos, attList.get(pos).cpos, 1));
                iv_mul.setOnClickListener(new ChoosedPopWindow.OnA2MClickListener(attList.get(pos).gpos, attList.get(pos).cpos, 1));
            }
        };

        lv_voyage.setAdapter(adapter);
        lv_attach.setAdapter(adapter1);

        ll_unshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemSelectListener.onNext();
            }
        });
        updata(dataList, attList);

    }

    /**
     * The view argument is not used; an already open popup is closed first, which fires onCancel,
     * before showBottom opens it again.
     */
    public void show(View v) {
        if (isShowing()) {
            dismiss();
        }
        showBottom();
    }

    /**
     * Plus/minus handler for one row; parentPos and childPos locate the row's entry in the static
     * lists, and type selects cabins (0) or add-ons (1).
     */
    public class OnA2MClickListener implements View.OnClickListener {

        private int parentPos;
        private int childPos;
        private int type;

        public OnA2MClickListener(int gp, int cp) {
            parentPos = gp;
            childPos = cp;
            type = 0;
        }

        public OnA2MClickListener(int gp, int cp, int type) {
            parentPos = gp;
            childPos = cp;
            this.type = type;

        }

        @Override
        public void onClick(View view) {
            // Every path that changes a count ends in onItemSelectListener.onChange; early returns
            // leave the counts and the host untouched.
            switch (view.getId()) {
                case R.id.iv_add:
                    if (type == 0) {
                        // When the entry is not yet flagged for second confirmation and its stock
                        // is positive and equal to roomNum, e.g. stock "3" with 3 rooms, the extra
                        // room is added only after the user confirms the dialog; that path also
                        // sets twoSureFlag so later plus taps skip the dialog.
                        try {
                            // 已选数量达到余舱时，确认后切换为二次确认订单
                            if (VoyageDetailActivity.dataList.get(parentPos).priceList.get(childPos).twoSureFlag == false && Double.parseDouble(VoyageDetailActivity.dataList.get(parentPos).priceList.get(childPos).stock) > 0 && VoyageDetailActivity.dataList.get(parentPos).priceList.get(childPos).roomNum == Double.parseDouble(VoyageDetailActivity.dataList.get(parentPos).priceList.get(childPos).stock)) {
                                ModifyOKDialog mm = new ModifyOKDialog(mContext, "舱房可选提醒", "选择已超过余舱数量，本订单将会切换为二次确认订单", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        VoyageDetailActivity.dataList.get(parentPos).priceList.get(childPos).roomNum = VoyageDetailActivity.dataList.get(parentPos).priceList.get(childPos).roomNum + 1;
                                        VoyageDetailActivity.dataList.get(parentPos).priceList.get(childPos).twoSureFlag = true;
                                        onItemSelectListener.onChange();
                                    }
                                });
                                mm.show();
                                // Returning here keeps the count unchanged while the dialog is
                                // open, so the increment happens once, from the dialog's button.
                                return;
                            }
                        } catch (Exception e) {
                        }
                        // Reached when the stock check does not apply or when any exception inside
                        // the try, such as a non-numeric stock, is swallowed; the room is then
                        // added without a dialog.
                        VoyageDetailActivity.dataList.get(parentPos).priceList.get(childPos).roomNum = VoyageDetailActivity.dataList.get(parentPos).priceList.get(childPos).roomNum + 1;
                    } else {
                        // parentPos 0, 1 and 2 map to traffic, insurance and vip; any other value
                        // falls to citys, matching the gpos cases used when the rows are bound.
                        if (parentPos == 0) {
                            VoyageAttachActivity.trafficList.get(childPos).attachNum = VoyageAttachActivity.trafficList.get(childPos).attachNum + 1;
                        } else if (parentPos == 1) {
                            VoyageAttachActivity.insuranceList.get(childPos).attachNum = VoyageAttachActivity.insuranceList.get(childPos).attachNum + 1;
                        } else if (parentPos == 2) {
                            VoyageAttachActivity.vipList.get(childPos).attachNum = VoyageAttachActivity.vipList.get(childPos).attachNum + 1;
                        } else {
                            VoyageAttachActivity.citysList.get(childPos).attachNum = VoyageAttachActivity.citysList.get(childPos).attachNum + 1;
                        }
                    }
                    onItemSelectListener.onChange();
                    break;
                case R.id.iv_mul:
                    if (type == 0) {
                        // && binds before ||: the tap is ignored when the popup holds a single
                        // cabin row with exactly one room, so at least one room always stays
                        // selected, or when the target entry is already at zero.
                        if (dataList.size() == 1 && dataList.get(0).roomNum == 1 || VoyageDetailActivity.dataList.get(parentPos).priceList.get(childPos).roomNum == 0) {
                            return;
                        }
                        VoyageDetailActivity.dataList.get(parentPos).priceList.get(childPos).roomNum = VoyageDetailActivity.dataList.get(parentPos).priceList.get(childPos).roomNum - 1;
                    } else {
                        // Each add-on list is guarded separately so attachNum never goes below
                        // zero.
                        if (parentPos == 0) {
                            if (VoyageAttachActivity.trafficList.get(childPos).attachNum == 0) {
                                return;
                            }
                            VoyageAttachActivity.trafficList.get(childPos).attachNum = VoyageAttachActivity.trafficList.get(childPos).attachNum - 1;
                        } else if (parentPos == 1) {

                            if (VoyageAttachActivity.insuranceList.get(childPos).attachNum == 0) {
                                return;
                            }
                            VoyageAttachActivity.insuranceList.get(childPos).attachNum = VoyageAttachActivity.insuranceList.get(childPos).attachNum - 1;
                        } else if (parentPos == 2) {

                            if (VoyageAttachActivity.vipList.get(childPos).attachNum == 0) {
                                return;
                            }
                            VoyageAttachActivity.vipList.get(childPos).attachNum = VoyageAttachActivity.vipList.get(childPos).attachNum - 1;
                        } else {
                            if (VoyageAttachActivity.citysList.get(childPos).attachNum == 0) {
                                return;
                            }
                            VoyageAttachActivity.citysList.get(childPos).attachNum = VoyageAttachActivity.citysList.get(childPos).attachNum - 1;
                        }
                    }
                    onItemSelectListener.onChange();
                    break;
            }
        }
    }

    /**
     * Refresh for cabin-only popups; an empty list closes the popup instead of showing an empty
     * sheet.
     */
    public void updata(List<MainBean> list) {
        if (list.size() == 0) {
            this.dismiss();
            return;
        } else {
            dataList = list;
            adapter.setDatas(dataList);
            lv_voyage.updateUI();
        }
        int pn = 0;
        int rn = 0;
        int tm = 0;
        // tm adds maxInStay × roomNum × peerPrice per row and is truncated to int after each
        // addition, e.g. 2 guests × 2 rooms at "1000.5" gives 4002.
        for (int i = 0; i < dataList.size(); i++) {
            rn = rn + dataList.get(i).roomNum;
            pn = pn + dataList.get(i).maxInStay * dataList.get(i).roomNum;
            tm = (int) (tm + dataList.get(i).maxInStay * dataList.get(i).roomNum * Double.parseDouble(dataList.get(i).peerPrice));
        }
        // Per-person price uses integer division and stays 0 when no guests are selected, e.g. tm
        // 4002 and pn 4 give 1000.
        int m = 0;
        if (pn != 0) {
            m = tm / pn;
        }
        tv_tamount.setText("￥" + NumberUtils.decimalnom("" + tm, 0) + "/总价");
        tv_amount.setText("￥" + NumberUtils.decimalnom("" + m, 0) + "/人均");
        tv_num.setText("" + rn);
        tv_people.setText("可住 " + pn + " 人");

        // Same sizing rule as the constructor, reapplied because the row count may have changed.
        if (dataList.size() <= 4) {
            sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.dip2px(mContext, 70) * dataList.size()));
        } else {
            sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.dip2px(mContext, 300)));
        }
    }

    /**
     * Refresh for popups with add-ons; unlike the one-list form it never dismisses, so an empty
     * cabin list leaves the popup open with zero totals.
     */
    public void updata(List<MainBean> list, List<MainBean> alist) {
        dataList = list;
        attList = alist;
        if (attList.size() > 0) {
            tv_attach.setVisibility(View.VISIBLE);
        } else {
            tv_attach.setVisibility(View.GONE);
        }
        adapter.setDatas(dataList);
        adapter1.setDatas(attList);
        lv_voyage.updateUI();
        lv_attach.updateUI();
        int pn = 0;
        int rn = 0;
        int tm = 0;
        // Room and guest counts come from the passed list, but cabin prices come from
        // VoyageDetailActivity.tempList at the same index, so tempList must hold at least as many
        // entries as list, in matching order.
        for (int i = 0; i < dataList.size(); i++) {
            rn = rn + dataList.get(i).roomNum;
            pn = pn + dataList.get(i).maxInStay * dataList.get(i).roomNum;
            tm = (int) (tm + VoyageDetailActivity.tempList.get(i).maxInStay * VoyageDetailActivity.tempList.get(i).roomNum * Double.parseDouble(VoyageDetailActivity.tempList.get(i).peerPrice));
        }
        // Each add-on adds price × attachNum, truncated to int after each step; add-ons raise the
        // per-person figure but not the guest count.
        for (int i = 0; i < attList.size(); i++) {
            tm = (int) (tm + Double.parseDouble(attList.get(i).price) * attList.get(i).attachNum);
        }
        int m = 0;
        if (pn != 0) {
            m = tm / pn;
        }

        tv_tamount.setText("￥" + NumberUtils.decimalnom("" + tm, 0) + "/总价");
        tv_amount.setText("￥" + NumberUtils.decimalnom("" + m, 0) + "/人均");

        tv_num.setText("" + rn);
        tv_people.setText("可住 " + pn + " 人");

        // Re-sizes the scroll area with the same header-slot rule as the four-argument
        // constructor, since the number of add-on rows may have changed.
        if (attList.size() > 0) {
            tv_attach.setVisibility(View.VISIBLE);
            if (dataList.size() + attList.size() <= 4) {

                sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.dip2px(mContext, 70) * (1 + dataList.size() + attList.size())));
            } else {
                sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.dip2px(mContext, 360)));
            }
        } else {
            tv_attach.setVisibility(View.GONE);
            if (dataList.size() <= 4) {
                sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.dip2px(mContext, 70) * dataList.size()));
            } else {
                sv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.dip2px(mContext, 300)));
            }

        }
    }

    /**
     * Inflates the same popup layout used by the constructors and replaces rootView and
     * layoutInflater with the new instances.
     */
    @Override
    protected View generateCustomView(Context context) {
        layoutInflater = LayoutInflater.from(context);
        rootView = layoutInflater.inflate(R.layout.view_pop_choosed_voyage, null);
        return rootView;
    }


    /**
     * Called for every dismissal, including the empty-list case in the one-list updata and the
     * re-show in show().
     */
    @Override
    public void onDismiss() {
        onItemSelectListener.onCancel();
    }

    /**
     * Sizes the popup to fill the screen below the anchor before delegating to the standard
     * drop-down placement.
     */
    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height is the screen height minus the anchor's bottom edge plus the
        // system navigation_bar_height dimension, e.g. 1920 − 600 + 126 = 1446 px.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            h += anchor.getResources().getDimensionPixelSize(anchor.getResources().getIdentifier("navigation_bar_height", "dimen", "android"));
            setHeight(h);
        }
        // On API 24 exactly, the popup is also placed explicitly at the anchor's in-window bottom
        // edge before the drop-down call below runs.
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight() + 0);
        }
        super.showAsDropDown(anchor);
    }
}
