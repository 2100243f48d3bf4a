/*
 * Shows the invoices issued under one invoice title. It reads the title id and display name from
 * the "bundle" extra, fetches page 1 of detail rows for that title and the logged-in user, and
 * lists each row with its amount, creation time and a status label. initViews must run before
 * httpData, because the request reads invoceTiteId and fills the list the adapter was given.
 * Tapping a row opens InvoceDetailImageActivity with that row's creation time and image list, or
 * only shows a toast when the row has no images.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.welmelia.b2b.youlunhai.bean.InvoceDetailBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发票详情  InvoceDetailActivity
 */

public class InvoceDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mlist)
    ListView mlist;

    /**
     * Id of the invoice title whose detail rows are fetched; set once in initViews from the
     * caller's bundle.
     */
    private String invoceTiteId;
    private InvoceDetailAdapter adapter;
    /**
     * Backing rows for the adapter; the shown code only appends to it, so each fetch adds to
     * whatever is already listed.
     */
    private List<InvoceDetailBean> detailBeanList;

    @Override
    public int getLayout() {
        return R.layout.layout_invoce_detail;
    }

    @Override
    public void initViews() {
        viewTitle("发票详情");
        // Precondition: the caller must pass a nested Bundle under the key "bundle" holding
        // invoceTiteId and name, since getBundleExtra gives null when the extra is absent and the
        // next line would then fail.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        invoceTiteId = bundle.getString("invoceTiteId");
        String nameS = bundle.getString("name");
        name.setText(nameS);
        detailBeanList = new ArrayList<>();
        adapter = new InvoceDetailAdapter(this, detailBeanList);
        mlist.setAdapter(adapter);
        mlist.setOnItemClickListener(this);

        httpData();

    }

    private void httpData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("invoceTiteId", invoceTiteId);
        map.put("userId", App.userBean.id);
        // Only the first page is requested, so the screen shows just what the server returns for
        // page 1.
        map.put("page", "1");
        Http.get("https://b2b-api.example/api//invoce/findInvoceDetail", map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                if (status == 200) {
                    // A null parse result is skipped and the list stays as it was, but the adapter
                    // is still notified.
                    List<InvoceDetailBean> temp = JSON.parseArray(rows, InvoceDetailBean.class);
                    if (temp != null)
                        detailBeanList.addAll(temp);
                    adapter.notifyDataSetChanged();
                } else {
                    // Any non-200 status shows the server message and closes the screen once the
                    // dialog is confirmed, since there is nothing to list.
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
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // An empty image list means no invoice has been issued for this row yet, so only a toast
        // is shown instead of opening the image list.
        InvoceDetailBean bean = detailBeanList.get(i);
        if (bean.imgList.size() == 0) {
            showToast("暂未开发票");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("time", bean.createTime);
            // imgList is stored as a Serializable under "beans", the same key
            // InvoceDetailImageActivity reads and casts back to an ArrayList.
            bundle.putSerializable("beans", bean.imgList);
            changeView(InvoceDetailImageActivity.class, bundle);
        }
    }

    /**
     * Binds each InvoceDetailBean to a recycled or newly inflated row view.
     */
    private class InvoceDetailAdapter extends DataAdapter<InvoceDetailBean> {

        public InvoceDetailAdapter(Context mContext, List<InvoceDetailBean> mList) {
            super(mContext, mList);
        }

        @Override
        protected View makeView(int position, View convertView, ViewGroup parent) {
            convertView = convertView == null ? mInflater.inflate(R.layout.layout_invoce_detail_list_item, parent, false) : convertView;
            TextView money = (TextView) findView(convertView, R.id.money);
            TextView createTime = (TextView) findView(convertView, R.id.createTime);

            InvoceDetailBean bean = mList.get(position);

            // The amount can be empty or the literal text "null"; both show as ￥0, while a value
            // such as "12.5" shows as ￥12.5.
            String moneyValue = bean.money;
            if (!TextUtils.isEmpty(moneyValue) && !moneyValue.equals("null")) {
                money.setText("￥" + bean.money);
            } else {
                money.setText("￥" + 0);
            }
            createTime.setText(bean.createTime);

            TextView status = (TextView) findView(convertView, R.id.status);

            // Status codes 1, 2 and 3 map to not invoiced, invoiced and reissued; any other code,
            // including 0, falls back to the not-invoiced label.
            int statusIndex = bean.status;
            switch (statusIndex) {
                case 1:
                    status.setText("未开票");
                    break;
                case 2:
                    status.setText("已开票");
                    break;
                case 3:
                    status.setText("重开发票");
                    break;
                default:
                    status.setText("未开票");
                    break;
            }
            return convertView;
        }
    }


}
