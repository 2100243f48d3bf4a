/*
 * Shows a voyage's day-by-day schedule. initView reads the voyage number from the launching
 * intent, attaches an adapter over dataList to the nested list, and then posts that number to the
 * server. On status 200 the response's other field is shown as an image and its rows fill the
 * list; any other status shows the server's message as a toast. The back view hides the keyboard
 * and closes the screen.
 */
package com.welmelia.b2b.youlunhai.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.network.HttpUtilss;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.network.response.RsponseListSS;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListView;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListViewAdapter;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StopTimeActivity extends BaseActivity {
    @Bind(R.id.lv_time)
    NestFullListView lv_time;
    NestFullListViewAdapter adapter;

    @Bind(R.id.iv_img)
    ImageView iv_img;


    /**
     * Stays empty when the intent has no non-empty voyageNo extra, and the request is then still
     * sent with the empty value.
     */
    String voyageNo = "";

    public List<MainBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_stop_time);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (StringUtil.isNotEmpty(getIntent().getStringExtra("voyageNo"))) {
            voyageNo = getIntent().getStringExtra("voyageNo");
        }

        adapter = new NestFullListViewAdapter<MainBean>(R.layout.item_list_stop_time, dataList) {
            @Override
            public void onBind(int pos, MainBean itemModel, NestFullViewHolder holder) {
                // Wraps the day number in the Chinese ordinal text, so day 3 shows as 第3天. The
                // date row is the sailing date followed by the weekday in parentheses.
                holder.setText(R.id.tv_day, "第" + itemModel.day + "天");
                holder.setText(R.id.tv_date, itemModel.sailingDate+"("+itemModel.weekDay+")");
                holder.setText(R.id.tv_city, itemModel.arrivecity);
                // An empty boardtime or offtime shows as -- so the cell is never blank.
                holder.setText(R.id.tv_time1, StringUtil.isNotEmpty(itemModel.boardtime)?itemModel.boardtime:"--");
                holder.setText(R.id.tv_time2, StringUtil.isNotEmpty(itemModel.offtime)?itemModel.offtime:"--");

            }
        };
        lv_time.setAdapter(adapter);

        // Called after the adapter is attached, because the success callback writes rows into that
        // adapter.
        getInfo();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onNetChanged(boolean networkValid, boolean hasInit) {

    }

    @Override
    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_back:
                hideKeyboard();
                finish();
                break;

            default:
                break;
        }
    }

    private void getInfo() {
        HttpParams params = new HttpParams();
        params.put("voyageNo", voyageNo);
        HttpUtilss.post(getContext(), "https://www.b2b-travel.example/youlhnew/p/findVoyageTimeList", params, true, new HttpUtilss.ResponseCallback<RsponseListSS>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {

            }

            @Override
            public void onSuccess(int ResponseCode, RsponseListSS obj, String results) {
                // onFailure is empty, so a transport error leaves the list as it was, empty on
                // first load.
                if (obj.status == 200) {
                    displayImage(obj.other,iv_img);

                    // The response rows replace dataList and are handed to the adapter; updateUI
                    // then redraws the nested list from them.
                    dataList = obj.rows;
                    adapter.setDatas(dataList);
                    lv_time.updateUI();

                } else {
                    showToast(obj.msg);
                }
            }
        });
    }


}
