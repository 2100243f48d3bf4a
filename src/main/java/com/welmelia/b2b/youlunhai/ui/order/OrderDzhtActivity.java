/*
 * Shows the electronic contract screen for one order. initViews reads the order detail JSON passed
 * in the launching intent and fills the header and booker fields. httpData then loads the order's
 * insurance options and its cabins with their travelers, and updateUI turns these into editable
 * rows. The right menu calls commitData: when contractStatus is 1 it validates the rows and
 * submits them, and otherwise it fetches the contract PDF location and opens a viewer.
 * contractStatus, salseOrder, insuranceType and hasSurance are shared across these methods and
 * decide what can be edited, which rows appear and whether an insurance can still be picked.
 */
package com.welmelia.b2b.youlunhai.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.adapter.DataAdapter;
import com.welmelia.b2b.youlunhai.bean.CabinBean;
import com.welmelia.b2b.youlunhai.bean.ClientBean;
import com.welmelia.b2b.youlunhai.bean.InsuranceBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.ui.common.PdfViewActivity;
import com.welmelia.b2b.youlunhai.widget.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is also the click listener of its own insurance list, so tapping a row changes
 * insuranceType only while hasSurance is false.
 */
public class OrderDzhtActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    // 1 未创建合同 未签署 2 创建合同 未签署 3 创建合同 已签署
    private int contractStatus = 1;

    @BindView(R.id.riv_logo)
    RoundedImageView riv_logo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_routes)
    TextView tv_routes;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.lv_adition)
    CustomListView lv_adition;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;

    /**
     * Holds the parsed intent payload; only its orderDetail object is ever read.
     */
    private JSONObject detailObj;
    /**
     * Filled from the detail's salesOrderId and sent as orderNo on every request, so it must be
     * set before httpData runs.
     */
    private String orderNo = "";
    private String contractMoney = "";
    private String voyageNo = "";
    /**
     * Starts at 2 and is overwritten by the server reply; if the reply lacks the key, optInt
     * yields 0, which makes canAdd false and canEdit true in updateUI.
     */
    private int salseOrder = 2;

    /**
     * A value of 0 means no insurance chosen, and commitData refuses to submit while it stays 0.
     */
    private int insuranceType = 0;
    /**
     * Set to true once the server's insurance list holds an entry whose type equals insuranceType;
     * from then on the selection is fixed and the check marks are hidden.
     */
    private boolean hasSurance = false;

    /**
     * Backs the adapter and is filled once in httpData, with either the single matching entry or
     * the full list.
     */
    private List<InsuranceBean> insuranceBeans;
    private List<CabinBean> cabinBeans;
    private InsuranceAdapter insuranceAdapter;

    @Override
    public int getLayout() {
        return R.layout.layout_order_dzht;
    }

    @Override
    public void initViews() {
        viewTitle("电子合同");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String detail = bundle.getString("detail");

        // Both lists and the adapter are created before parsing, so the adapter always has a
        // non-null list even when the parse below fails.
        insuranceBeans = new ArrayList<>();
        cabinBeans = new ArrayList<>();

        insuranceAdapter = new InsuranceAdapter(this, insuranceBeans);
        lv_adition.setAdapter(insuranceAdapter);
        lv_adition.setOnItemClickListener(this);

        try {
            // A parse error, or a missing orderDetail (optJSONObject then returns null and the
            // next call throws), lands in the catch, which shows a dialog and closes the screen on
            // confirm.
            detailObj = new JSONObject(detail);
            JSONObject orderDetail = detailObj.optJSONObject("orderDetail");

            voyageNo = orderDetail.optString("voyage");
            String logo = orderDetail.optString("cruiseLogo");
            if (!TextUtils.isEmpty(logo)) {
                Picasso.with(this).load(logo).placeholder(R.drawable.all_insted).error(R.drawable.all_insted).into(riv_logo);
            }

            tv_name.setText(orderDetail.optString("shipName"));
            tv_date.setText(orderDetail.optString("sailingdate") + " - " + orderDetail.optString("endDate"));
            tv_day.setText(orderDetail.optString("dayNum") + " " + orderDetail.optString("weekStart") + "出发");
            tv_routes.setText(orderDetail.optString("route"));

            // optInt gives 0 when the key is absent, which falls to the default branch and hides
            // the status label, and also skips the right menu below.
            contractStatus = orderDetail.optInt("contractStatus");
            switch (contractStatus) {
                case 1:
                    tv_status.setText("未生成 未签署");
                    break;
                case 2:
                    tv_status.setText("已生成 未签署");
                    break;
                case 3:
                    tv_status.setText("已签署");
                    break;
                default:
                    tv_status.setVisibility(View.GONE);
            }

            contractMoney = orderDetail.optString("contractMoney");
            et_money.setText(contractMoney);
            et_name.setText(orderDetail.optString("bookPeople"));
            et_phone.setText(orderDetail.optString("bookTel"));
            orderNo = orderDetail.optString("salesOrderId");

            // The booker fields and the amount can only be edited before the contract has been
            // created.
            et_name.setEnabled(contractStatus == 1);
            et_phone.setEnabled(contractStatus == 1);
            et_money.setEnabled(contractStatus == 1);

            // Both menu labels lead to commitData, which branches on the same contractStatus to
            // either submit or view.
            if (contractStatus > 0) {
                viewRightMenu(contractStatus == 1 ? "开合同" : "查看合同", new OnRightClickListener() {
                    @Override
                    public void onClick() {
                        commitData();
                    }
                });
            }

            // Called last because the request sends the orderNo parsed just above.
            httpData();
        } catch (Exception e) {
            showSuccess("加载失败", new OnDialogListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        }
    }

    /**
     * Loads the insurance options and the cabin/traveler data for orderNo. On status 200 it stores
     * the server state, replaces the amount taken from the intent with the server's contractMoney
     * and calls updateUI. Any other status shows a dialog that closes the activity.
     */
    private void httpData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);

        Http.get("http://b2b.example/api//order/findOrderClient", map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                // Progress is hidden before branching so that both the success path and the error
                // path dismiss it.
                hideProgress();
                if (status == 200) {
                    JSONObject obj = new JSONObject(rows);

                    salseOrder = obj.optInt("salseOrder");
                    insuranceType = obj.optInt("insuranceType");
                    contractMoney = obj.optString("contractMoney");
                    et_money.setText(contractMoney);

                    // Keeps only the first entry whose type equals the server's insuranceType. For
                    // example, with insuranceType 2 and entries of types 1, 2 and 3, only the
                    // type-2 entry is added and hasSurance becomes true. If nothing matches and
                    // the status is 1, all three entries are offered for selection; if the status
                    // is 2 or 3, the list stays empty.
                    List<InsuranceBean> temps = JSON.parseArray(obj.optString("insuranceList"), InsuranceBean.class);
                    if (temps != null) {
                        for (InsuranceBean ins : temps) {
                            if (ins.type == insuranceType) {
                                hasSurance = true;
                                insuranceBeans.add(ins);
                                break;
                            }
                        }

                        if (!hasSurance && contractStatus == 1) {
                            insuranceBeans.addAll(temps);
                        }
                    }

                    List<CabinBean> cabin = JSON.parseArray(obj.optString("cabinList"), CabinBean.class);
                    if (cabin != null) {
                        cabinBeans.addAll(cabin);
                    }

                    // Must run after both lists are filled, since it inflates rows from
                    // cabinBeans.
                    updateUI();
                } else {
                    showSuccess("加载旅客名单失败", new OnDialogListener() {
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
     * Builds one block per cabin, tagged with its roomId, containing up to canNum traveler rows,
     * each tagged with its client id. commitData later reads these tags back, so the view nesting
     * (ll_info, then block, then ll_detail, then row) must stay as built here. A block is added
     * only if it received at least one row.
     */
    private void updateUI() {
        insuranceAdapter.notifyDataSetChanged();

        // For example, with salseOrder 2 the existing travelers are shown read-only and no blank
        // rows are offered; with salseOrder 4 both blank rows and editing are allowed.
        final boolean canAdd = salseOrder == 1 || salseOrder == 4;
        final boolean canEdit = salseOrder != 2;
        LayoutInflater layoutInflater = LayoutInflater.from(this);

        for (CabinBean data : cabinBeans) {
            View view = layoutInflater.inflate(R.layout.layout_order_dzht_p_item, null);
            view.setTag(data.roomId);

            TextView tv_cabinType = (TextView) findView(view, R.id.tv_cabinType);
            tv_cabinType.setText(data.cabinType);

            int canNum = data.canNum;
            LinearLayout ll_detail = (LinearLayout) findView(view, R.id.ll_detail);
            ArrayList<ClientBean> clientList = data.clientList;
            View input;

            // addCount and clientIndex are fields that are reset for each cabin and used only as
            // loop state here.
            addCount = 0;
            for (clientIndex = 0; clientIndex < canNum; clientIndex++) {
                input = layoutInflater.inflate(R.layout.layout_order_dzht_child_item, null);

                EditText et_traveler = (EditText) findView(input, R.id.et_traveler);
                // A traveler row is editable only when the order type allows editing and the
                // contract is not yet created.
                et_traveler.setEnabled(canEdit && contractStatus == 1);

                RadioGroup rg_sex = (RadioGroup) findView(input, R.id.rg_sex);

                EditText et_documentNo = (EditText) findView(input, R.id.et_documentNo);
                et_documentNo.setEnabled(canEdit && contractStatus == 1);

                RadioButton rb_man = (RadioButton) findView(input, R.id.rb_man);
                RadioButton rb_woman = (RadioButton) findView(input, R.id.rb_woman);
                rb_man.setEnabled(canEdit && contractStatus == 1);
                rb_woman.setEnabled(canEdit && contractStatus == 1);

                // Trace with canNum 3, where the first client has id "15" and the second has id
                // "0": when canAdd is true, rows 0, 1 and 2 are added, row 0 filled and the others
                // blank, giving addCount 3; when canAdd is false, only row 0 is added.
                if (clientIndex < clientList.size()) {
                    ClientBean clientBean = clientList.get(clientIndex);

                    String id = clientBean.id;
                    // The tag keeps the server id, including "0", so the same client record is
                    // updated on submit; rows beyond clientList get no tag.
                    input.setTag(id);
                    if (!isEmpty(id) && !id.equals("0")) {
                        String sex = clientBean.sex;
                        if (!isEmpty(sex)) {
                            // "男" (male) checks the man button, and any other non-empty value
                            // checks the woman button.
                            rg_sex.check(sex.equals("男") ? R.id.rb_man : R.id.rb_woman);
                        }

                        et_traveler.setText(clientBean.traveler);
                        et_documentNo.setText(clientBean.documentNo);

                        addCount++;
                        ll_detail.addView(input);
                    } else if (canAdd) {
                        addCount++;
                        ll_detail.addView(input);
                    }
                } else {
                    if (canAdd) {
                        // Extra rows beyond the server's client list are added empty, and only
                        // when canAdd allows it.
                        et_traveler.setText("");
                        et_documentNo.setText("");
                        addCount++;
                        ll_detail.addView(input);
                    }
                }
            }

            // A cabin whose rows were all skipped gets no block, so commitData never sees it.
            if (addCount > 0) {
                ll_info.addView(view);
            }
        }
    }

    /**
     * Loop state shared only with updateUI's per-cabin loop.
     */
    private int addCount = 0;
    private int clientIndex = 0;

    /**
     * With status 1 the checks run in this order: insurance chosen, booker name, booker phone, a
     * sex and document number for each named traveler, at least one traveler, then the amount. The
     * first failing check shows a toast and stops. For any other status it only requests the
     * contract PDF location.
     */
    private void commitData() {
        if (contractStatus == 1) {
            if (insuranceType == 0) {
                showToast("请选择保险");
                return;
            }

            String bookPeople = et_name.getText().toString();
            if (isEmpty(bookPeople)) {
                showToast("请填写代表姓名");
                return;
            }

            String bookTel = et_phone.getText().toString();
            if (isEmpty(bookTel)) {
                showToast("请填写代表电话");
                return;
            }

            JSONObject client;
            JSONArray clientList = new JSONArray();
            try {
                // Walks the hierarchy exactly as updateUI built it: the block tag gives the roomId
                // and the row tag gives the client id.
                int len = ll_info.getChildCount();
                View view;
                LinearLayout ll_detail;
                EditText et_traveler;
                EditText et_documentNo;
                RadioGroup rg_sex;

                for (int index = 0; index < len; index++) {
                    view = ll_info.getChildAt(index);
                    String roomId = (String) view.getTag();
                    ll_detail = (LinearLayout) view.findViewById(R.id.ll_detail);
                    int dlen = ll_detail.getChildCount();
                    for (int ki = 0; ki < dlen; ki++) {
                        view = ll_detail.getChildAt(ki);
                        et_traveler = (EditText) findView(view, R.id.et_traveler);
                        et_documentNo = (EditText) findView(view, R.id.et_documentNo);
                        rg_sex = (RadioGroup) findView(view, R.id.rg_sex);

                        String traveler = et_traveler.getText().toString();
                        String documentNo = et_documentNo.getText().toString();
                        String id = (String) view.getTag();

                        // A row with an empty name is skipped silently, even if its sex or
                        // document number is filled in.
                        if (!isEmpty(traveler)) {
                            int checkId = rg_sex.getCheckedRadioButtonId();
                            if (checkId < 0) {
                                showToast("请选择性别");
                                return;
                            }

                            if (isEmpty(documentNo)) {
                                showToast("请填写护照");
                                return;
                            }

                            client = new JSONObject();
                            client.put("roomId", roomId);
                            client.put("traveler", traveler);
                            // Rows created blank have no tag and are sent with id "0", the same
                            // value the server uses for an unfilled client.
                            if (isEmpty(id)) {
                                client.put("id", "0");
                            } else {
                                client.put("id", id);
                            }
                            client.put("documentNo", documentNo);
                            client.put("sex", checkId == R.id.rb_man ? "男" : "女");
                            clientList.put(client);
                        }
                    }
                }
            } catch (Exception e) {
            }

            // Stops if no named traveler was collected from any cabin.
            if (clientList.length() <= 0) {
                showToast("无分房顾客信息");
                return;
            }

            // Uses the amount as it is on screen now, which httpData may already have replaced
            // with the server value.
            String conmo = et_money.getText().toString();
            if (isEmpty(conmo)) {
                showToast("请输入开票金额");
                return;
            }

            Map<String, String> map = new HashMap<>();
            map.put("orderNo", orderNo);
            map.put("voyageNo", voyageNo);
            map.put("bookPeople", bookPeople);
            map.put("bookTel", bookTel);
            map.put("type", String.valueOf(insuranceType));
            map.put("contractMoney", conmo);
            // The traveler rows travel as one JSON array string, with each object carrying roomId,
            // traveler, id, documentNo and sex.
            map.put("clientList", clientList.toString());

            showProgress("提交中...");
            Http.get("http://b2b.example/api//order/saveOrderClientInfoPartWeb", map, new HttpListener() {
                @Override
                public void onReturn(int status, String msg, String rows) throws Exception {
                    hideProgress();
                    if (status == 200) {
                        // A successful save is followed by a contract lookup before the success
                        // dialog is shown.
                        loadSuccess();
                    } else {
                        showToast(msg);
                    }
                }
            });
        } else {
            // Statuses 2 and 3 both land here, since the contract already exists.
            Map<String, String> map = new HashMap<>();
            map.put("orderNo", orderNo);
            map.put("type", "pdfPath");
            httpPdfData("http://b2b.example/api//p/findContractInfo", map, "电子合同");
        }
    }

    /**
     * After saving, it queries the contract info with type pdfPath. On status 200 it shows the
     * success dialog and then finishes with result code 300, so the caller can tell the contract
     * was opened; the returned rows are not read here.
     */
    private void loadSuccess() {
        showProgress("提交中...");
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("type", "pdfPath");

        Http.get("http://b2b.example/api//p/findContractInfo", map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                if (status == 200) {
                    showSuccess("开合同成功", new OnDialogListener() {
                        @Override
                        public void onConfirm() {
                            setResult(300);
                            finish();
                        }
                    });
                } else {
                    showToast(msg);
                }
            }
        });
    }

    /**
     * rows is used directly as the PDF location; an empty value shows a "not viewable yet" toast
     * instead of opening the viewer. The viewer receives the location under the "url" key.
     */
    private void httpPdfData(String url, Map<String, String> map, final String title) {
        showProgress("获取中...");
        Http.get(url, map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                if (status == 200) {
                    if (TextUtils.isEmpty(rows)) {
                        showToast("暂时不可查看");
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("title", "电子合同");
                    bundle.putString("url", rows);
                    changeView(PdfViewActivity.class, bundle);
                } else {
                    showToast(msg);
                }
            }
        });
    }

    /**
     * position indexes insuranceBeans directly. Tapping the already selected type does nothing,
     * and any other tap moves the check mark by refreshing the adapter.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (!hasSurance) {
            InsuranceBean bean = insuranceBeans.get(position);
            if (bean.type != insuranceType) {
                insuranceType = bean.type;
                insuranceAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reads the outer insuranceBeans, insuranceType and hasSurance fields, so it must be refreshed
     * after any of them changes.
     */
    private class InsuranceAdapter extends DataAdapter<InsuranceBean> {

        public InsuranceAdapter(Context mContext, List<InsuranceBean> mList) {
            super(mContext, mList);
        }

        @Override
        protected View makeView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so every branch below sets visibility and images
            // explicitly to overwrite stale state.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.layout_order_instuace_list_item, parent, false);
            }

            ImageView iv_select = (ImageView) OrderDzhtActivity.this.findView(convertView, R.id.iv_select);
            InsuranceBean bean = insuranceBeans.get(position);
            // When the insurance is fixed by the server, the selection marker is hidden instead of
            // showing a check.
            if (hasSurance) {
                iv_select.setVisibility(View.GONE);
            } else {
                iv_select.setVisibility(View.VISIBLE);
                iv_select.setImageResource(bean.type == insuranceType ? R.drawable.ic_check_select : R.drawable.ic_check_normal);
            }

            TextView tv_name = (TextView) OrderDzhtActivity.this.findView(convertView, R.id.tv_name);
            TextView tv_price = (TextView) OrderDzhtActivity.this.findView(convertView, R.id.tv_price);

            tv_name.setText(bean.insuranceName);

            int costPrice = bean.costPrice;
            // A cost of 0 is shown as "price included"; otherwise a price of 300 is shown as
            // "￥300/人".
            if (costPrice == 0) {
                tv_price.setText("价格已含");
            } else {
                tv_price.setText("￥" + costPrice + "/人");
            }

            return convertView;
        }
    }
}
