/*
 * Lists the user's invoice titles with how many invoices each has, plus overall count and amount
 * totals at the top. initViews calls httpData once. Its reply is an object whose total part fills
 * the header views and whose rows part is parsed into InvoceBean items for the adapter. Tapping a
 * title opens InvoceDetailActivity with that title's id and name in the bundle.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

/**
 * 已开发票   InvoceListActivity
 */

public class InvoceListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.numTotal)
    TextView numTotal;
    @BindView(R.id.moneyTotal)
    TextView moneyTotal;

    @BindView(R.id.mlist)
    ListView mlist;
    /**
     * Shared with the adapter; filled only from the reply and never cleared.
     */
    private List<InvoceBean> invoceBeans;
    private InvoceAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.layout_invoce_list;
    }

    @Override
    public void initViews() {
        viewTitle("已开发票");
        invoceBeans = new ArrayList<>();
        adapter = new InvoceAdapter(this, invoceBeans);

        mlist.setAdapter(adapter);
        mlist.setOnItemClickListener(this);
        httpData();
    }

    private void httpData() {


        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("userId", App.userBean.id);
        // Here the reply text is parsed as one JSON object with total and rows keys, unlike the
        // detail screen, which parses its payload directly as an array.
        Http.getOrigin("https://b2b-api.example/api//invoce/findUserInvoceList", map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String data) throws Exception {
                hideProgress();
                if (status == 200) {

                    JSONObject obj = new JSONObject(data);
                    // getJSONObject throws JSONException when total is missing or not an object,
                    // so no rows are added in that case; optString yields an empty string for an
                    // absent total field.
                    JSONObject other = obj.getJSONObject("total");
                    moneyTotal.setText(other.optString("moneyTotal"));
                    numTotal.setText(other.optString("numTotal"));

                    // optString gives an empty string when rows is absent, and a null parse result
                    // is skipped.
                    List<InvoceBean> temp = JSON.parseArray(obj.optString("rows"), InvoceBean.class);
                    if (temp != null) {
                        invoceBeans.addAll(temp);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Any non-200 status shows the message and closes the screen after
                    // confirmation.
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

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        InvoceBean bean = invoceBeans.get(i);
        Bundle bundle = new Bundle();
        // These two keys are exactly the ones InvoceDetailActivity reads from its bundle.
        bundle.putString("invoceTiteId", bean.invoceTiteId);
        bundle.putString("name", bean.name);
        changeView(InvoceDetailActivity.class, bundle);
    }

    private class InvoceAdapter extends DataAdapter<InvoceBean> {

        public InvoceAdapter(Context mContext, List<InvoceBean> mList) {
            super(mContext, mList);
        }

        @Override
        protected View makeView(int position, View convertView, ViewGroup parent) {
            convertView = convertView == null ? mInflater.inflate(R.layout.layout_invoce_list_item, parent, false) : convertView;
            TextView name = (TextView) findView(convertView, R.id.name);
            TextView numTotal = (TextView) findView(convertView, R.id.numTotal);

            InvoceBean bean = mList.get(position);
            // The count gets a unit suffix; for example, 3 becomes "3张".
            numTotal.setText(bean.numTotal + "张");
            name.setText(bean.name);
            return convertView;
        }
    }
}
