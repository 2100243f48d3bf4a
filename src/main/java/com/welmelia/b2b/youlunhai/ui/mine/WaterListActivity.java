/*
 * Lists a user's water entries with their money and creation time, plus summary totals, loaded
 * from the server once when the screen opens. initViews builds an empty list shared with the
 * adapter, and httpData then fills that same list and refreshes the adapter. Tapping a row passes
 * its image URLs to WaterDetailActivity, or shows a toast when the row has none.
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
import com.welmelia.b2b.youlunhai.bean.WaterBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WaterListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.mlist)
    ListView mlist;
    @BindView(R.id.moneyTotal)
    TextView moneyTotal;
    @BindView(R.id.countTotal)
    TextView countTotal;

    /**
     * This is the same instance the adapter reads, so appending here and then calling
     * notifyDataSetChanged is how rows appear.
     */
    private List<WaterBean> waterBeans;
    private WaterAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.layout_water_list;
    }

    @Override
    public void initViews() {
        viewTitle("我的水单");
        waterBeans = new ArrayList<>();
        adapter = new WaterAdapter(this, waterBeans);
        mlist.setAdapter(adapter);
        mlist.setOnItemClickListener(this);

        // Must run after the adapter is attached, because the reply only appends to the list and
        // notifies the adapter.
        httpData();
    }

    private void httpData() {
        showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("userId", App.userBean.id);
        // Only page 1 is requested, and nothing in this class asks for further pages.
        map.put("page", "1");
        Http.getOrigin("http://api.example/app//order/findOrdeWaterList", map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String data) throws Exception {
                hideProgress();
                // Totals come from the "other" object and rows from the "rows" array. A missing
                // "other" makes getJSONObject throw, while a null parse result for rows leaves the
                // list unchanged.
                if (status == 200) {
                    JSONObject obj = new JSONObject(data);
                    JSONObject other = obj.getJSONObject("other");
                    moneyTotal.setText(other.optString("moneyTotal"));
                    countTotal.setText(other.optString("countTotal"));
                    List<WaterBean> temp = JSON.parseArray(obj.optString("rows"), WaterBean.class);
                    if (temp != null) {
                        waterBeans.addAll(temp);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Any other status shows the server message and closes the screen once the
                    // dialog is confirmed.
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
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes waterBeans directly, which holds because no header rows are added to
        // the list.
        WaterBean bean = waterBeans.get(position);
        ArrayList<String> img = bean.imgList;
        if (img != null && img.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("img", img);
            changeView(WaterDetailActivity.class, bundle);
        } else {
            showToast("没有上传水单");
        }
    }

    private class WaterAdapter extends DataAdapter<WaterBean> {

        public WaterAdapter(Context mContext, List<WaterBean> mList) {
            super(mContext, mList);
        }

        @Override
        protected View makeView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Reuses the recycled row when one is given and inflates only otherwise; the view
                // lookups below still run on every call.
                convertView = mInflater.inflate(R.layout.layout_water_list_item, parent, false);
            }
            TextView money = (TextView) findView(convertView, R.id.money);
            TextView createTime = (TextView) findView(convertView, R.id.createTime);
            WaterBean bean = mList.get(position);
            String moneyValue = bean.money;
            // A blank value or the literal text "null" displays as 0, so money "null" shows 0,
            // while "128.5" shows unchanged.
            if (TextUtils.isEmpty(moneyValue) || moneyValue.equals("null")){
                money.setText("0");
            }else {
                money.setText(bean.money);
            }
            createTime.setText(bean.createTime);
            return convertView;
        }
    }
}
