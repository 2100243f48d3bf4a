/*
 * Lets the user choose up to three cabin types for one voyage and save them as price-drop
 * selections. On start it loads every cabin type offered for the voyage, and only after that loads
 * the user's saved selections, which fill the first three slots. Each slot's state lives in one of
 * select1 to select3, paired by index with the labels in types. Tapping a slot opens a picker over
 * the loaded cabin types and updates that slot. Confirm sends every filled slot to the server as
 * one JSON array.
 */
package com.welmelia.b2b.youlunhai.ui.cruise;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.SaleBean;
import com.welmelia.b2b.youlunhai.bean.SaleTypeBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.listener.HXItemSelectListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.util.LogUtil;
import com.welmelia.b2b.youlunhai.widget.BottomPopItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 降价通知
 */

public class PriceSaleActivity extends BaseActivity {

    /**
     * Read from the launching intent and sent with every request on this screen.
     */
    private String voyageNo = "";

    /**
     * Slot labels, where index 0 to 2 pairs with select1 to select3; a label loaded from saved
     * data also carries that record's id as its tag.
     */
    private TextView[] types;

    /**
     * Per-slot choice; null means the slot was never filled, and onCommit leaves null slots out of
     * the request.
     */
    private SaleTypeBean select1 = null,
            select2 = null,
            select3 = null;

    /**
     * Every cabin type offered for the voyage, in server order; picker items are built in the same
     * order, so a picker index maps straight back into this list.
     */
    private List<SaleTypeBean> typeBeans;
    /**
     * The user's saved selections from the second request; only the first three are used.
     */
    private List<SaleBean> saleBeanList;

    @Override
    public int getLayout() {
        return R.layout.layout_price_sale;
    }

    @Override
    public void initViews() {
        viewTitle("降价通知");
        // The screen must be started with a bundle extra named "bundle" that holds voyageNo.
        voyageNo = getIntent().getBundleExtra("bundle").getString("voyageNo");
        types = new TextView[3];
        types[0] = (TextView) findView(R.id.tv_type1);
        types[1] = (TextView) findView(R.id.tv_type2);
        types[2] = (TextView) findView(R.id.tv_type3);

        viewRightMenu("确认", new OnRightClickListener() {
            @Override
            public void onClick() {
                onCommit();
            }
        });

        // Both lists are created before the first request so its callbacks can append to them.
        saleBeanList = new ArrayList<>();
        typeBeans = new ArrayList<>();
        httpList();
    }

    /**
     * First request: on status 200 the returned cabin types are appended and httpData is chained,
     * so saved selections are shown only once the picker has its items; any other status shows the
     * server message and closes the screen on confirm.
     */
    private void httpList() {
        showProgress();
        Map<String, String> param = new HashMap<>();
        param.put("userId", App.userBean.id);
        param.put("voyageNo", voyageNo);
        showProgress();
        Http.get("http://api.example/youlh//voyage/findVoyageAllPriceListByVoyageNo", param, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                if (status == 200) {
                    // A null parse result is tolerated and leaves typeBeans empty, which onType
                    // later reports with a toast.
                    List<SaleTypeBean> temp = JSON.parseArray(rows,SaleTypeBean.class);
                    if (temp != null) {
                        typeBeans.addAll(temp);
                    }

                    httpData();
                } else {

                    showSuccess(msg, new OnDialogListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Second request: updateData runs whatever the status, so on failure the slots keep their
     * layout text and select1 to select3 stay null.
     */
    private void httpData() {
        Map<String, String> param = new HashMap<>();
        param.put("userId", App.userBean.id);
        param.put("voyageNo", voyageNo);

        showProgress();
        Http.get("http://api.example/youlh//voyage/findUserPriceReduce", param, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                if (status == 200) {
                    List<SaleBean> temp = JSON.parseArray(rows, SaleBean.class);
                    if (temp != null) {
                        saleBeanList.addAll(temp);
                    }

                }
                updateData();
            }
        });
    }

    /**
     * Copies at most the first three saved records into the slots. With five records, indices 0 to
     * 2 fill the slots and the loop breaks at index 3; with one record only select1 is set and the
     * other two stay null.
     */
    private void updateData() {
        int len = saleBeanList.size();
        for (int index = 0; index < len; index++) {
            if (index < 3) {
                SaleBean bean = saleBeanList.get(index);
                types[index].setTag(bean.id);
                types[index].setText(bean.cabinType);


                // The slot keeps the saved record's id so onCommit sends it back with that record.
                SaleTypeBean temp = new SaleTypeBean(bean.cabinType, bean.inventoryNo, bean.id);
                if (index == 0) {
                    select1 = temp;
                } else if (index == 1) {
                    select2 = temp;
                } else if (index == 2) {
                    select3 = temp;
                }

            } else {
                break;
            }
        }
    }

    /**
     * Shared click handler for the three slot rows, told apart by view id. The item list is
     * rebuilt from typeBeans on each tap so that the selected index lines up with typeBeans.
     */
    public void onType(View v) {
        if (typeBeans.size() <= 0) {
            showToast("无舱型可选");
        } else {

            List<String> items = new ArrayList<>();
            for (SaleTypeBean bean : typeBeans) {
                items.add(bean.cabinType);
            }
            switch (v.getId()) {
                case R.id.rl_type1: {

                    // The slot's current label is handed to the picker together with the cabin
                    // type names.
                    final String t1 = types[0].getText().toString();
                    BottomPopItemView popview = new BottomPopItemView(this);
                    popview.show(t1, items, new HXItemSelectListener() {
                        @Override
                        public void onSelected(int index) {
                            SaleTypeBean bean = typeBeans.get(index);
                            types[0].setText(bean.cabinType);

                            // A slot that was never filled gets a new entry with id "0"; a filled
                            // slot keeps its id and only changes cabin type and inventory number,
                            // so a slot loaded from saved data stays tied to its record.
                            if (select1 == null) {
                                select1 = new SaleTypeBean(bean.cabinType, bean.inventoryNo, "0");
                            } else {
                                select1.cabinType = bean.cabinType;
                                select1.inventoryNo = bean.inventoryNo;
                            }
                        }
                    });


                }
                break;
                case R.id.rl_type2: {

                    final String t1 = types[1].getText().toString();
                    BottomPopItemView popview = new BottomPopItemView(this);
                    popview.show(t1, items, new HXItemSelectListener() {
                        @Override
                        public void onSelected(int index) {
                            SaleTypeBean bean = typeBeans.get(index);
                            types[1].setText(bean.cabinType);

                            // Same rule as slot one: new entry with id "0", or keep the id and
                            // update the rest.
                            if (select2 == null) {
                                select2 = new SaleTypeBean(bean.cabinType, bean.inventoryNo, "0");
                            } else {
                                select2.cabinType = bean.cabinType;
                                select2.inventoryNo = bean.inventoryNo;
                            }
                        }
                    });


                }
                break;
                case R.id.rl_type3: {

                    final String t1 = types[2].getText().toString();
                    BottomPopItemView popview = new BottomPopItemView(this);
                    popview.show(t1, items, new HXItemSelectListener() {
                        @Override
                        public void onSelected(int index) {
                            SaleTypeBean bean = typeBeans.get(index);
                            types[2].setText(bean.cabinType);

                            // Same rule as slot one, applied to the third slot.
                            if (select3 == null) {
                                select3 = new SaleTypeBean(bean.cabinType, bean.inventoryNo, "0");
                            } else {
                                select3.cabinType = bean.cabinType;
                                select3.inventoryNo = bean.inventoryNo;
                            }
                        }
                    });


                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Needs at least one filled slot. It sends userId, voyageNo and a "data" parameter holding the
     * JSON array as text.
     */
    private void onCommit() {

        if (select1 == null &&
                select2 == null &&
                select3 == null) {
            showToast("请选择舱型");
        } else {
            // The org.json put calls declare a checked exception; if building the payload fails,
            // the catch leaves the screen as it was and no request is sent.
            try {
                Map<String, String> pa = new HashMap<>();
                pa.put("userId", App.userBean.id);
                pa.put("voyageNo", voyageNo);

                // Objects are added in slot order: with select1 and select3 set, the array holds
                // two objects, slot one first.
                JSONArray array = new JSONArray();

                if (select1 != null) {
                    JSONObject obj = new JSONObject();
                    obj.put("id", select1.id);
                    obj.put("inventoryNo", select1.inventoryNo);
                    obj.put("cabinType", select1.cabinType);
                    array.put(obj);
                }

                if (select2 != null) {
                    JSONObject obj = new JSONObject();
                    obj.put("id", select2.id);
                    obj.put("inventoryNo", select2.inventoryNo);
                    obj.put("cabinType", select2.cabinType);
                    array.put(obj);
                }

                if (select3 != null) {
                    JSONObject obj = new JSONObject();
                    obj.put("id", select3.id);
                    obj.put("inventoryNo", select3.inventoryNo);
                    obj.put("cabinType", select3.cabinType);
                    array.put(obj);
                }

                pa.put("data", array.toString());

                showProgress("保存中...");
                Http.get("http://api.example/youlh//voyage/savePriceReduce", pa, new HttpListener() {
                    @Override
                    public void onReturn(int status, String msg, String rows) throws Exception {
                        LogUtil.e("==status = " + status);
                        hideProgress();
                        // On success a dialog closes the screen on confirm; otherwise the server
                        // message is shown as a toast and the screen stays open so the user can
                        // confirm again.
                        if (status == 200) {
                            showSuccess("保存成功", new OnDialogListener() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            });


                        } else {
                            showToast(msg);
                        }
                    }
                });
            } catch (Exception e) {


            }
        }
    }

}
