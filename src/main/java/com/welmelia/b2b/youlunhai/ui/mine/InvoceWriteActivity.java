/*
 * Lists the user's invoice titles with their uninvoiced totals and lets each one be opened for
 * invoicing, or a new title be added. initViews sets up an empty list and its adapter. onResume
 * calls httpData, which clears the list and reloads it, so the screen shows fresh data each time
 * it comes back into view. A row's button passes its InvoceBean to InvoceOpenActivity under
 * "bean".
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.adapter.DataAdapter;
import com.welmelia.b2b.youlunhai.bean.InvoceBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class InvoceWriteActivity extends BaseActivity {

    @BindView(R.id.mlist)
    ListView mlist;

    /**
     * The same instance backs the adapter; httpData clears and refills it in place.
     */
    private List<InvoceBean> invoceBeans;
    private InvoceWriteAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.layout_invoce_write;
    }

    @Override
    public void initViews() {
        viewTitle("填写发票");
        invoceBeans = new ArrayList<>();

        adapter = new InvoceWriteAdapter(this, invoceBeans);
        mlist.setAdapter(adapter);
    }

    /**
     * Reloading on every resume, not only in initViews, picks up titles added or invoiced on the
     * screens opened from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        httpData();
    }

    private void httpData() {
        showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("userId", App.userBean.id);
        // The list is cleared and redrawn before the request, so it is empty while loading, and a
        // failed request leaves it empty.
        invoceBeans.clear();
        adapter.notifyDataSetChanged();
        // Here the callback's third argument is a JSON object whose "rows" value holds the list.
        // InvoceOpenActivity instead receives the rows string directly from Http.get.
        Http.getOrigin("http://shop.example/app//invoce/findUserInvoceList", map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String data) throws Exception {
                hideProgress();
                if (status == 200) {
                    List<InvoceBean> temp =  JSON.parseArray(new JSONObject(data).optString("rows"), InvoceBean.class);
                    if (temp != null) {
                        invoceBeans.addAll(temp);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Any non-200 status shows msg, and confirming it closes the screen.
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

    private class InvoceWriteAdapter extends DataAdapter<InvoceBean> {

        public InvoceWriteAdapter(Context mContext, List<InvoceBean> mList) {
            super(mContext, mList);
        }

        @Override
        protected View makeView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = mInflater.inflate(R.layout.layout_invoce_write_item, parent, false);
            TextView name = (TextView) findView(convertView, R.id.name);
            TextView moneyTotalUn = (TextView) findView(convertView, R.id.moneyTotalUn);
            final InvoceBean bean = mList.get(position);
            // The amount gets a ￥ prefix. The click listener is reset on every bind, so a recycled
            // row opens its current bean.
            moneyTotalUn.setText("￥"+bean.moneyTotalUn);
            name.setText(bean.name);
            findView(convertView, R.id.btn_open).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openInvoce(bean);
                }
            });
            return convertView;
        }
    }

    private void openInvoce(InvoceBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",bean);
        changeView(InvoceOpenActivity.class,bundle);
    }

    /**
     * Public and taking a View, the form a layout onClick handler needs. It opens
     * InvoceHeadActivity, and the list reloads in onResume on return.
     */
    public void onAddVoince(View v){
        changeView(InvoceHeadActivity.class);
    }

}
