/*
 * Pops up a search panel that looks up voyages by the text typed and lets the user pick one. Each
 * edit of the field goes through afterTextChanged: two or more characters start a request to the
 * server, and fewer clear the result list. A response replaces datas, toggles the empty label and
 * redraws the list through SearchDataAdapter. Tapping a row closes the panel and passes that row's
 * voyageNo to the listener. Like the other ways of closing, that dismiss also triggers onCancel.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.adapter.DataAdapter;
import com.welmelia.b2b.youlunhai.bean.SearchBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单客查
 * 搜索航线
 */

public class DropOrderSearchDialog extends PopupWindow implements AdapterView.OnItemClickListener,TextWatcher,View.OnClickListener,PopupWindow.OnDismissListener {

    private EditText et_search;
    /**
     * Filled by the request callback and read by onItemClick by list position; it is the list
     * passed to SearchDataAdapter.
     */
    private List<SearchBean> datas;
    private SearchDataAdapter adapter;
    private OnSelectListener listener;

    /**
     * Made visible only when a handled response leaves datas empty.
     */
    private TextView tv_empty;

    public DropOrderSearchDialog(@NonNull Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_order_cc_search_pop, null);
        ListView clv_data = (ListView) root.findViewById(R.id.clv_data);

        et_search = (EditText) root.findViewById(R.id.et_input);
        et_search.addTextChangedListener(this);
        tv_empty = (TextView) root.findViewById(R.id.tv_empty);
        root.findViewById(R.id.btn_dismiss).setOnClickListener(this);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(new ColorDrawable(0xe0000000));

        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopAlphaAnim);

        datas = new ArrayList<>();

        adapter = new SearchDataAdapter(context,datas);
        clv_data.setAdapter(adapter);
        clv_data.setOnItemClickListener(this);

        setOnDismissListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        SearchBean bean = datas.get(position);
        if(listener != null){
            listener.onSelect(bean.voyageNo);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field itself rather than s. For example, typing "A" clears the list, "AB" then
        // sends a request with AB, and deleting back to "A" clears it again.
        String text = this.et_search.getText().toString();
        if(text.length() >= 2){
            httpData(text);
        }else {
            // The empty label keeps its state here; only a response changes it.
            datas.clear();
            adapter.notifyDataSetChanged();
        }
    }

    private synchronized void httpData(String key){
        Map<String,String> map = new HashMap<>();
        // The typed text goes under the parameter name date.
        map.put("date",key);

        Http.get("http://b2b.cruise.example/app//voyage/findLikeVoyageNoList",map, new HttpListener(){
            @Override
            public void onReturn(int code, String message, String rows) throws Exception {
                // Cleared before anything else, so a non-200 code or a null parse leaves an empty
                // list and shows tv_empty.
                datas.clear();

                if(code == 200){
                    // rows is parsed by fastjson as a JSON array of SearchBean; a null result adds
                    // nothing.
                    List<SearchBean> tem = JSON.parseArray(rows,SearchBean.class);
                    if(tem != null) {
                        datas.addAll(tem);
                    }
                }

                if(datas.size() == 0){
                    tv_empty.setVisibility(View.VISIBLE);
                }else {
                    tv_empty.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The dismiss button only closes the popup; onDismiss then reports onCancel.
        dismiss();
    }

    @Override
    public void onDismiss() {
        if(listener != null){
            listener.onCancel();
        }
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener{
        void onCancel();
        void onSelect(String voyageID);
    }

    private class SearchDataAdapter extends DataAdapter<SearchBean>{
        public SearchDataAdapter(Context mContext, List<SearchBean> mList) {
            super(mContext, mList);
        }

        @Override
        protected View makeView(int position, View convertView, ViewGroup parent) {
            if(convertView == null){
                convertView = mInflater.inflate(R.layout.layout_search_list_item,parent,false);
            }

            TextView tv_text = (TextView) convertView.findViewById(R.id.tv_text);
            SearchBean bean = mList.get(position);
            // Row label joins sailingDate, cruiseName and voyageNo with single spaces.
            tv_text.setText(bean.sailingDate + " " + bean.cruiseName + " " + bean.voyageNo);
            return convertView;
        }

    }
}
