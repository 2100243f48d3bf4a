/*
 * Lists the individual invoices under one detail row, showing each invoice's number and amount,
 * with an optional creation time above the list. The list arrives either as a Serializable in the
 * "bundle" extra or, when that extra is absent, as a JSON array in the "listdata" string extra.
 * The JSON array is parsed and wrapped into a fresh bundle so both routes share the same reading
 * code. Tapping an invoice that has a file path opens it in PdfViewActivity; one without a path
 * only gets a toast.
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
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.adapter.DataAdapter;
import com.welmelia.b2b.youlunhai.bean.InvoceDetailImgBean;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.ui.common.PdfViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已开发票列表  InvoceDetailImageActivity
 */

public class InvoceDetailImageActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @BindView(R.id.mlist)
    ListView mlist;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * The same list the adapter displays; onItemClick indexes it by row position.
     */
    private ArrayList<InvoceDetailImgBean> beans;

    @Override
    public int getLayout() {
        return R.layout.layout_invoce_detail_img;
    }

    @Override
    public void initViews() {
        viewTitle("已开发票");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) { // A's invoice list hands the images over plain, as JSON
            bundle = new Bundle();
            bundle.putSerializable("beans", new ArrayList<>(JSON.parseArray(getIntent().getStringExtra("listdata"), InvoceDetailImgBean.class)));
        }
        // On the JSON route no "time" is put, so getString returns null and the time view is left
        // empty.
        String date = bundle.getString("time");
        tv_time.setText(date);
        beans = (ArrayList<InvoceDetailImgBean>) bundle.getSerializable("beans");
        InvoceDetailAdapter adapter = new InvoceDetailAdapter(this, beans);
        mlist.setAdapter(adapter);
        mlist.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        InvoceDetailImgBean bean = beans.get(i);
        // A row without imgPath has no file to show yet.
        if (isEmpty(bean.imgPath)) {
            showToast("暂未开发票");
        } else {
            Bundle newbun = new Bundle();
            newbun.putString("title", "发票详情");
            // The stored path is handed to PdfViewActivity as the url it loads.
            newbun.putString("url", bean.imgPath);
            changeView(PdfViewActivity.class, newbun);
        }

    }


    private class InvoceDetailAdapter extends DataAdapter<InvoceDetailImgBean> {

        public InvoceDetailAdapter(Context mContext, List<InvoceDetailImgBean> mList) {
            super(mContext, mList);
        }

        @Override
        protected View makeView(int position, View convertView, ViewGroup parent) {
            // Reuses the water list item layout: its createTime slot holds the invoice number here
            // and its money slot holds the amount.
            convertView = convertView == null ? mInflater.inflate(R.layout.layout_water_list_item, parent, false) : convertView;
            TextView createTime = (TextView) findView(convertView, R.id.createTime);
            TextView money = (TextView) findView(convertView, R.id.money);

            InvoceDetailImgBean bean = mList.get(position);
            createTime.setText(bean.invoceNumber);
            // String.valueOf renders the raw amount with no currency sign, unlike the amounts on
            // the detail screen.
            money.setText(String.valueOf(bean.invoceMoney));
            return convertView;
        }
    }

}
