/*
 * Shows the invoice title passed in through the intent bundle, loads that title's uninvoiced
 * orders into a checkable list, and submits the checked orders as one invoice request. initViews
 * reads the InvoceBean, fills the header and contact views, wires the adapter and the right-menu
 * action, and then starts httpData. Each row's checkbox listener keeps the selects list in step
 * with the rows and calls updateSelect, which re-sums alereadypaid into moneyTotal. onSave reads
 * selects, beizhu and rg_type and sends the request. On success it hands bean, money and typeMsg
 * to InvoceOpenSuccessActivity and finishes.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.adapter.DataAdapter;
import com.welmelia.b2b.youlunhai.bean.InvoceBean;
import com.welmelia.b2b.youlunhai.bean.InvoceOpenBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.widget.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoceOpenActivity extends BaseActivity {
    @BindView(R.id.invoceUserName)
    TextView invoceUserName;
    @BindView(R.id.ll_linkPhone)
    LinearLayout ll_linkPhone;
    @BindView(R.id.linkPhone)
    TextView linkPhone;
    @BindView(R.id.ll_weixin)
    LinearLayout ll_weixin;
    @BindView(R.id.weixin)
    TextView weixin;
    @BindView(R.id.ll_email)
    LinearLayout ll_email;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.person_name)
    TextView person_name;
    @BindView(R.id.ll_company_info)
    LinearLayout ll_company_info;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.companyCode)
    TextView companyCode;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.bankAccount)
    TextView bankAccount;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.moneyTotal)
    TextView moneyTotal;
    @BindView(R.id.beizhu)
    EditText beizhu;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.cv_list)
    CustomListView cv_list;

    /**
     * Invoice title received from the previous screen. It is read by initViews, httpData and
     * onSave, and passed on to the success screen.
     */
    private InvoceBean bean;
    private OpenAdapter adapter;
    /**
     * Rows backing the adapter. The same list instance is given to OpenAdapter, so httpData
     * appends into it and notifies the adapter instead of replacing the list.
     */
    private List<InvoceOpenBean> beanList;
    /**
     * Rows the user has checked, in check order. Membership decides each checkbox state on rebind,
     * and onSave builds the request from it. contains and remove match through InvoceOpenBean's
     * equals.
     */
    private List<InvoceOpenBean> selects;

    @Override
    public int getLayout() {
        return R.layout.layout_invoce_open;
    }

    @Override
    public void initViews() {
        viewTitle("开票");
        // Requires the launching intent to carry a bundle extra "bundle" holding a Serializable
        // under "bean", which openInvoce in InvoceWriteActivity supplies.
        bean = (InvoceBean) getIntent().getBundleExtra("bundle").getSerializable("bean");
        int type = bean.type;
        person_name.setText(bean.name);
        // A type of 2 hides the company block and shows only the person name. Any other value
        // shows the unit name, tax number, bank name, account and address rows.
        if (type == 2) {
            ll_company_info.setVisibility(View.GONE);
        } else {
            ll_company_info.setVisibility(View.VISIBLE);
            name.setText("单位名称:" + bean.name);
            companyCode.setText("税号:" + bean.companyCode);
            bankName.setText("开户行名称:" + bean.bankName);
            bankAccount.setText("银行账号:" + bean.bankAccount);
            location.setText("地址:" + bean.location);
        }

        invoceUserName.setText(bean.invoceUserName);
        // Each contact row is hidden when its field is null or empty. setText runs only when there
        // is a value.
        if (TextUtils.isEmpty(bean.linkPhone)) {
            ll_linkPhone.setVisibility(View.GONE);
        } else {
            linkPhone.setText(bean.linkPhone);
        }
        if (TextUtils.isEmpty(bean.weixin)) {
            ll_weixin.setVisibility(View.GONE);
        } else {
            weixin.setText(bean.weixin);
        }
        if (TextUtils.isEmpty(bean.email)) {
            ll_email.setVisibility(View.GONE);
        } else {
            email.setText(bean.email);
        }


        // Both lists exist before the adapter and before httpData, so the network callback and the
        // checkbox listeners always find them.
        selects = new ArrayList<>();
        beanList = new ArrayList<>();
        adapter = new OpenAdapter(this, beanList);
        cv_list.setAdapter(adapter);
        // The right-hand menu action submits through onSave.
        viewRightMenu("开票", new OnRightClickListener() {
            @Override
            public void onClick() {
                onSave();
            }
        });
        // Loading starts once per screen creation, and beanList starts empty for each new
        // instance.
        httpData();
    }

    /**
     * Row adapter over beanList. Each row shows the paid amount and pay time, with a checkbox that
     * adds or removes the row's bean in selects.
     */
    private class OpenAdapter extends DataAdapter<InvoceOpenBean> {

        public OpenAdapter(Context mContext, List<InvoceOpenBean> mList) {
            super(mContext, mList);
        }

        @Override
        protected View makeView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = mInflater.inflate(R.layout.layout_invoce_open_item, parent, false);
            TextView alereadypaid = (TextView) findView(convertView, R.id.alereadypaid);
            TextView payTime = (TextView) findView(convertView, R.id.payTime);
            CheckBox cb_select = (CheckBox) findView(convertView, R.id.cb_select);
            final InvoceOpenBean bean = mList.get(position);

            // The listener is cleared before setChecked because a recycled convertView still
            // carries the previous row's listener. Without this, restoring the check state would
            // add or remove the old row's bean and recompute the total.
            cb_select.setOnCheckedChangeListener(null);
            // Check state comes from selects rather than from the view, so it survives scrolling
            // and view reuse.
            cb_select.setChecked(selects.contains(bean));
            cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b){
                        selects.add(bean);
                    }else{
                        selects.remove(bean);
                    }
                    updateSelect();
                }
            });

            alereadypaid.setText(bean.alereadypaid);
            payTime.setText(bean.payTime);
            return convertView;
        }
    }

    /**
     * Fetches the orders for this user and invoice title. On status 200 the parsed rows are
     * appended to beanList and the list is refreshed; a null parse result leaves it unchanged. Any
     * other status shows msg in a dialog, and confirming it closes the screen.
     */
    private void httpData() {
        showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("userId", App.userBean.id);
        // The request key is invoceTitleId while the bean field is invoceTiteId; both are used as
        // they stand.
        map.put("invoceTitleId", bean.invoceTiteId);

        Http.get("http://shop.example/app//invoce/findUnInvoceOrderList", map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                if (status == 200) {
                    List<InvoceOpenBean> temp = JSON.parseArray(rows, InvoceOpenBean.class);
                    if (temp != null) {
                        beanList.addAll(temp);
                    }
                    adapter.notifyDataSetChanged();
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
     * Recomputes the total from scratch over selects on every call, so checking and then
     * unchecking the same row nets out. For example, selected rows with alereadypaid "300" and
     * "200" show ￥500. Amounts are parsed as whole numbers with Integer.parseInt.
     */
    private void updateSelect() {
        int money = 0;
        for (InvoceOpenBean bean : selects) {
            int alereadypaid = Integer.parseInt(bean.alereadypaid);
            money+=alereadypaid;
        }
        moneyTotal.setText("￥"+money);
    }

    /**
     * With nothing selected, only a toast is shown and no request is sent.
     */
    private void onSave() {
        if (selects.size()==0){
            showToast("请选择开票金额");
        }else{
            int money = 0;
            boolean isFirst = true;
            // Order numbers are joined with commas and no trailing separator; orders A1, B2 and C3
            // give "A1,B2,C3". isFirst suppresses the comma before the first one.
            StringBuffer data =  new StringBuffer();
            for (InvoceOpenBean bean : selects) {
                int alereadypaid = Integer.parseInt(bean.alereadypaid);
                money+=alereadypaid;
                if (isFirst){
                    data.append(bean.orderNo);
                    isFirst = false;
                }else{
                    data.append(","+bean.orderNo);
                }
            }

            // beizhu is read as an integer. Empty text, or text that does not parse, leaves it at
            // 0, so the check below passes.
            int beizhuVVV = 0;
            String beizhuValue = beizhu.getText().toString();
            if (!isEmpty(beizhuValue)){
                try {
                    beizhuVVV = Integer.parseInt(beizhuValue);
                } catch (Exception e) {
                }
            }

            // The request is sent only when beizhuVVV does not exceed the summed money. With money
            // 500, a beizhu of 600 shows the toast while 500 proceeds.
            if (beizhuVVV > money){
                showToast("开票金额应小于总金额");
            }else{
                final String moneyStr = String.valueOf(money);
                Map<String, String> map = new HashMap<>();
                map.put("userId", App.userBean.id);
                map.put("data",data.toString());
                map.put("invoceTitleId", bean.invoceTiteId);
                map.put("invoceTtile",bean.name);
                map.put("money",moneyStr);
                // maxMoney is the title's full uninvoiced amount, and remainMoney is that amount
                // minus the selected total. For example, moneyTotalUn 800 and money 500 send 300.
                map.put("maxMoney",String.valueOf(bean.moneyTotalUn));
                map.put("remainMoney",String.valueOf((bean.moneyTotalUn-money)));
                final String typeMsg;
                // The checked radio button decides typeMsg. The cb_tf button gives one label, and
                // any other choice, including none checked, gives the other.
                if (rg_type.getCheckedRadioButtonId() ==R.id.cb_tf){
                    typeMsg = "团费";
                }else{
                    typeMsg = "旅游费";
                }
                map.put("typeMsg",typeMsg);
                // beizhu is sent as the parsed integer, so "0" goes out when the field is empty or
                // not numeric.
                map.put("beizhu",String.valueOf(beizhuVVV));
                showProgress("开票中...");
                Http.get("http://shop.example/app//invoce/saveOrderInvoce", map, new HttpListener() {
                    @Override
                    public void onReturn(int status, String msg, String rows) throws Exception {
                        hideProgress();
                        // On success, the title, the summed money string and typeMsg go to the
                        // success screen in a bundle, and this screen finishes. On failure msg is
                        // shown and the selection stays for another try.
                        if (status == 200) {
                            Bundle bundle= new Bundle();
                            bundle.putSerializable("bean",bean);
                            bundle.putString("money",moneyStr);
                            bundle.putString("typeMsg",typeMsg);
                            changeView(InvoceOpenSuccessActivity.class,bundle);
                            finish();
                        } else {
                            showToast(msg);
                        }
                    }
                });
            }
        }
    }
}
