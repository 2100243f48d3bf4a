/*
 * Runs a live voyage search. Each edit of the search field, and each IME search action, sends the
 * field's text to a remote lookup once it is at least two characters long, while shorter text
 * empties the result list. Replies refill searchBeanList, the one list shared with the adapter,
 * and notifyDataSetChanged then redraws the rows. Tapping a row opens the voyage detail screen for
 * that row's voyageNo. initViews must run before any text event, because it creates the list and
 * adapter the listeners use.
 */
package com.welmelia.b2b.youlunhai.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.adapter.DataAdapter;
import com.welmelia.b2b.youlunhai.bean.SearchBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.ui.cruise.CruiseDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements EditText.OnEditorActionListener, TextWatcher, AdapterView.OnItemClickListener {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.mlist)
    ListView mlist;

    private SearchDataAdapter adapter;
    private List<SearchBean> searchBeanList;

    @Override
    public int getLayout() {
        return R.layout.layout_search;
    }

    @Override
    public void initViews() {
        viewTitle("搜索");
        searchBeanList = new ArrayList<>();
        et_search.addTextChangedListener(this);
        et_search.setOnEditorActionListener(this);
        // The adapter is given searchBeanList itself, so clearing or filling that list changes
        // what it shows once notified.
        adapter = new SearchDataAdapter(this, searchBeanList);
        mlist.setAdapter(adapter);
        mlist.setOnItemClickListener(this);
    }


    public void onCancel(View v) {
        // Clearing the text fires onTextChanged, which empties the results because the length
        // drops below two.
        et_search.setText("");
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String date = et_search.getText().toString();
            // Example: "ab" (length 2) sends a request; "a" only clears the list.
            if (date.length() >= 2) {
                httpData(date);
            } else {
                searchBeanList.clear();
                adapter.notifyDataSetChanged();
            }
        }
        // Returning false leaves the action to the default handling.
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        String date = et_search.getText().toString();
        if (date.length() >= 2) {
            httpData(date);
        } else {
            searchBeanList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * synchronized only orders the request calls; responses may arrive in any order, so a reply
     * whose query no longer matches the search field is ignored.
     */
    private synchronized void httpData(final String date) {
        Map<String, String> map = new HashMap<>();
        // The query text is sent under the key "date".
        map.put("date", date);
        Http.get("http://b2b.cruise-shop.example/api//voyage/findLikeVoyageNoList", map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                // Example: typing "ab" then "abc" sends two requests; if the "ab" reply arrives
                // after the field reads "abc", it is dropped.
                if (!date.equals(et_search.getText().toString())) {
                    return;
                }
                // The list is cleared before the status check, so a non-200 reply leaves an empty
                // list rather than stale rows.
                searchBeanList.clear();
                if (status == 200) {
                    List<SearchBean> tem = JSON.parseArray(rows, SearchBean.class);
                    // A null parse result leaves the list empty.
                    if (tem != null) {
                        searchBeanList.addAll(tem);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes the same list the adapter displays, so it matches the tapped row.
        SearchBean searchBean = searchBeanList.get(i);
        Bundle bundle = new Bundle();
        bundle.putString("voyageNo", searchBean.voyageNo);
        changeView(CruiseDetailActivity.class, bundle);
    }

    private class SearchDataAdapter extends DataAdapter<SearchBean> {

        public SearchDataAdapter(Context mContext, List<SearchBean> mList) {
            super(mContext, mList);
        }

        @Override
        protected View makeView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused, and a new one is inflated only when none is offered.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.layout_search_list_item, parent, false);
            }

            TextView tv_text = (TextView) findView(convertView, R.id.tv_text);
            SearchBean searchBean=mList.get(position);
            // Row text joins three fields with separators, e.g. sailingDate "X", cruiseName "Y"
            // and routes "Z" give "X | Y | Z".
            tv_text.setText(searchBean.sailingDate +" | "+ searchBean.cruiseName +" | "+ searchBean.routes);

            return convertView;
        }
    }
}
