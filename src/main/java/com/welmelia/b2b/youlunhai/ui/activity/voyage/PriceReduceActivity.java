/*
 * Shows a voyage's rooms grouped by cabin type, lets the user tick rooms one by one or all at
 * once, and posts the ticked ones as a price-reduce follow request. initView reads voyageNo from
 * the intent, builds the nested adapters over dataList and then fetches the groups. Every checkbox
 * change writes isSelected into dataList and rebinds the whole outer list, so dataList holds the
 * only selection state. saveData reads that state back, and every button first requires a
 * logged-in user.
 */
package com.welmelia.b2b.youlunhai.ui.activity.voyage;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.framework.UIManager;
import com.welmelia.b2b.youlunhai.network.GsonSingle;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.bean.FollowBean;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.network.request.RequestVoyage;
import com.welmelia.b2b.youlunhai.network.response.BaseRsponse;
import com.welmelia.b2b.youlunhai.network.response.RsponseList;
import com.welmelia.b2b.youlunhai.ui.activity.user.UserFollowActivity;
import com.welmelia.b2b.youlunhai.utils.NumberUtils;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListView;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListViewAdapter;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PriceReduceActivity extends BaseActivity {

    @Bind(R.id.lv_voyage)
    NestFullListView lv_voyage;

    NestFullListViewAdapter adapter;

    @Bind(R.id.cb_all)
    CheckBox cb_all;

    /**
     * getData replaces this list wholesale. The click handlers read this field rather than a
     * captured list, so after the swap they index into the fetched groups.
     */
    public List<MainBean> dataList = new ArrayList<>();

    /**
     * Both requests post this value. It starts empty and is overwritten from the intent extra,
     * which is null if the starter passed none.
     */
    String voyageNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_price_reduce);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        voyageNo = getIntent().getStringExtra("voyageNo");
        // The adapter must exist before getData runs, because its callback calls adapter.setDatas.
        initData();
        getData();

    }

    @Override
    protected void setListener() {
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sets isSelected to 1 or 0 on every room in every group to match the box, then
                // rebinds so each row's checkbox follows.
                for (int i = 0; i < dataList.size(); i++) {
                    for (int j = 0; j < dataList.get(i).list.size(); j++) {
                        dataList.get(i).list.get(j).isSelected = isChecked == true ? 1 : 0;
                    }
                }

                adapter.setDatas(dataList);
                lv_voyage.updateUI();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @OnClick({R.id.tv_back, R.id.tv_manager, R.id.tv_save})
    @Override
    public void onClick(View v) {

        // The login check comes before the switch, so for a signed-out user even the back button
        // only opens login.
        if (!isLogin()) {
            goLogin();
            return;
        }
        switch (v.getId()) {  //按钮的点击
            case R.id.tv_back:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_manager:
                UIManager.turnToAct(getContext(), UserFollowActivity.class);
                break;
            case R.id.tv_save:
                saveData();
                break;
        }
    }

    private void initData() {

        // The outer adapter builds one row per cabin-type group, each holding an inner
        // NestFullListView whose adapter is rebuilt from that group's rooms on every bind.
        adapter = new NestFullListViewAdapter<MainBean>(R.layout.item_list_voyage_pricereduce_gitem, dataList) {
            @Override
            public void onBind(final int gpos, MainBean gbean, NestFullViewHolder holder) {

                List<MainBean> list = gbean.list;

                NestFullListView lv_item = (NestFullListView) holder.getView(R.id.lv_item);

                // Counting words only reach twenty, so a group with more than twenty rooms, or
                // none, shows its room count in digits instead.
                String[] units = {"一", "二", "三", "四", "五", "六", "七",
                        "八", "九", "十", "十一", "十二", "十三", "十四", "十五", "十六", "十七",
                        "十八", "十九", "二十"};

                holder.setText(R.id.tv_type, gbean.cabinTypeName);
                int size = gbean.list.size();
                // For example, size 3 picks units[2], while size 0 or 25 falls through to
                // String.valueOf.
                holder.setText(R.id.tv_num, (size >= 1 && size <= units.length ? units[size - 1] : String.valueOf(size)) + "种房型");
                lv_item.setAdapter(new NestFullListViewAdapter<MainBean>(R.layout.item_list_voyage_pricereduce, list) {

                    @Override
                    public void onBind(final int cpos, MainBean bean, NestFullViewHolder holder) {
                        final CheckBox cb_choose = (CheckBox) holder.getConvertView().findViewById(R.id.cb_choose);

                        // cabinType is split so its last three characters go to tv_num and the
                        // rest to tv_type. A cabinType shorter than three characters makes
                        // substring throw.
                        holder.setText(R.id.tv_type, bean.cabinType.substring(0, bean.cabinType.length() - 3));
                        holder.setText(R.id.tv_num, bean.cabinType.substring(bean.cabinType.length() - 3));
                        holder.setText(R.id.tv_money, "￥" + NumberUtils.decimalnom(bean.peerPrice, 0));

                        // stock is parsed only when it is non-empty. A positive value shows the
                        // remaining count in black, while empty, zero or negative stock shows the
                        // confirm label and the price in orange. A non-numeric stock makes
                        // parseDouble throw.
                        if (StringUtil.isNotEmpty(bean.stock) && Double.parseDouble(bean.stock) > 0) {
                            holder.setTextColor(R.id.tv_money, getResources().getColor(R.color.black));
                            holder.setText(R.id.tv_ava, "余舱" + NumberUtils.decimalnom(bean.stock, 0) + "间");
                            holder.setTextColor(R.id.tv_ava, getResources().getColor(R.color.black));
                        } else {
                            holder.setTextColor(R.id.tv_money, getResources().getColor(R.color.orange));
                            holder.setText(R.id.tv_ava, "二次确认");
                            holder.setTextColor(R.id.tv_ava, getResources().getColor(R.color.orange));
                        }

                        // The checkbox is reset from isSelected on every bind, so after each
                        // rebind the model, not the view, decides its state.
                        if (bean.isSelected == 1) {
                            cb_choose.setChecked(true);
                        } else {
                            cb_choose.setChecked(false);
                        }

                        cb_choose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // gpos and cpos are the positions at bind time. The click flips
                                // that room's flag between 0 and 1 in dataList, then rebinds the
                                // outer list so the row reflects it.
                                dataList.get(gpos).list.get(cpos).isSelected = dataList.get(gpos).list.get(cpos).isSelected == 0 ? 1 : 0;
                                adapter.setDatas(dataList);
                                lv_voyage.updateUI();
                            }
                        });


                    }
                });

            }
        };


        lv_voyage.setAdapter(adapter);
    }

    private void getData() {
        RequestVoyage request = new RequestVoyage(voyageNo);
        HttpUtil.post(getContext(), "https://www.cruise-agency.example/app/voyage/findAppVoyageAllPriceListByVoyageNo", request,
                true,
                new HttpUtil.ResponseCallback<RsponseList>() {
                    @Override
                    public void onSuccess(int ResponseCode, RsponseList obj, String results) {
                        if (obj.status == 200) {
                            // On status 200 the fetched rows replace dataList, and any earlier
                            // ticks are dropped with the old list. Other statuses only show the
                            // server message.
                            dataList = obj.rows;
                            adapter.setDatas(dataList);
                            lv_voyage.updateUI();
                        } else {
                            showToast(obj.msg);
                        }

                    }

                    @Override
                    public void onFailure(int ResponseCode, Exception e) {

                    }
                });
    }

    private void saveData() {

        List<FollowBean> tmpList = new ArrayList<>();
        // Collects a FollowBean of cabinId, inventoryNo and cabinType for each room whose
        // isSelected is 1, across all groups.
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).list.size(); j++) {
                if (dataList.get(i).list.get(j).isSelected == 1) {
                    tmpList.add(new FollowBean(dataList.get(i).list.get(j).cabinId, dataList.get(i).list.get(j).inventoryNo, dataList.get(i).list.get(j).cabinType));
                }
            }
        }

        // With nothing ticked, the user is prompted and no request is sent.
        if (tmpList.size() == 0) {
            showToast("请勾选关注");
            return;
        }
        // The selection travels as one JSON string built by Gson, sent alongside voyageNo.
        RequestVoyage request = new RequestVoyage(voyageNo, GsonSingle.getGson().toJson(tmpList));
        HttpUtil.post(getContext(), "https://www.cruise-agency.example/app/voyage/savePriceReduce", request,
                true,
                new HttpUtil.ResponseCallback<BaseRsponse>() {
                    @Override
                    public void onSuccess(int ResponseCode, BaseRsponse obj, String results) {
                        // The success toast only reports the server's status, and no local state
                        // is cleared.
                        if (obj.status == 200) {
                            showToast("关注成功");
                        } else {
                            showToast(obj.msg);
                        }
                    }

                    @Override
                    public void onFailure(int ResponseCode, Exception e) {

                    }
                });

    }
}
