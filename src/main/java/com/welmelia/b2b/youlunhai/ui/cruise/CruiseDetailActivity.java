/*
 * Shows one voyage's details and lets the user pick cabin quantities before moving on to booking.
 * initViews reads the voyage number from the launching intent and builds a RecyclerView whose
 * header holds the ship name, image banner and sailing info. httpData then fetches the voyage
 * JSON, fills the header and appends cabin types to beans. Each plus or minus tap edits orderCount
 * inside beans, mirrors the change into selectBeans and calls updateInfo, which recomputes room,
 * people and price totals and then has updateBottom rebuild the bottom selection panel. onNext
 * hands the raw JSON, the totals and the selection to CruiseAttachActivity.
 */
package com.welmelia.b2b.youlunhai.ui.cruise;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.CabinTypeBean;
import com.welmelia.b2b.youlunhai.bean.CabinTypePriceBean;
import com.welmelia.b2b.youlunhai.bean.CabinTypePriceBeanSelect;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Also serves as the click listener for the header's tv_detail text, the only view registered with
 * it.
 */
public class CruiseDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_price)
    LinearLayout ll_price;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @BindView(R.id.iv_bottom_array)
    ImageView iv_bottom_array;

    @BindView(R.id.tv_total_people_num)
    TextView tv_total_people_num;

    @BindView(R.id.rv_data)
    RecyclerView rv_data;

    @BindView(R.id.rl_view)
    RelativeLayout rl_view;

    @BindView(R.id.tv_total_room_num)
    TextView tv_total_room_num;

    @BindView(R.id.tv_total_price)
    TextView tv_total_price;

    @BindView(R.id.tv_av_price)
    TextView tv_av_price;

    @BindView(R.id.ll_selected)
    LinearLayout ll_selected;

    @BindView(R.id.btn_bg)
    Button btn_bg;

    /**
     * Voyage key read from the launching intent; it is sent with the detail request and forwarded
     * to the SMS, price notice and share targets.
     */
    private String voyageNo = "";
    /**
     * Logo URL from the detail response, used only as the QQ share image; it stays empty until the
     * request succeeds.
     */
    private String cruiseLogo = "";
    private TextView cruiseName;
    private XBanner xb_img;
    private RelativeLayout rl_reason;
    private TextView tv_detail;
    /**
     * Sale reason text from the response; when it is empty the reason row is hidden and tapping
     * tv_detail does nothing.
     */
    private String storeward = "";
    /**
     * Raw rows JSON of the successful detail response, passed unchanged to CruiseAttachActivity.
     */
    private String detailData = "";
    private TextView tv_reason;
    private TextView date_weekDay;
    private TextView routes;

    @Override
    public int getLayout() {
        return R.layout.layout_cruise_detail;
    }

    @Override
    public void initViews() {
        viewTitle("航次详情");
        MobclickAgent.onEvent(this, "id_voyagedetail");
        // Throws NullPointerException if the activity was started without a bundle extra under the
        // key bundle.
        voyageNo = getIntent().getBundleExtra("bundle").getString("voyageNo");

        // The right menu opens a share sheet with four targets; each branch builds its request
        // from the header's current text, so before the detail loads the title and summary are
        // whatever those views hold.
        viewRightMenu("报价", new OnRightClickListener() {
            @Override
            public void onClick() {
                Util.share(CruiseDetailActivity.this, new String[]{"weixin", "wxcircle", "qq", "sms"}, new Util.OnShareListener() {
                    @Override
                    public void onPlatClick(String plat) {
                        // sms does not share directly; it opens SmsShareActivity with the voyage
                        // number.
                        if (plat.equals("sms")) {
                            Bundle bund = new Bundle();
                            bund.putString("voyageNo", voyageNo);
                            changeView(SmsShareActivity.class, bund);
                        } else if (plat.equals("qq")) {
                            Tencent mTencent;
                            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                            Bundle params = new Bundle();
                            // The default QQ share type sends a link card built from the title,
                            // summary, target URL and image set below.
                            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                            params.putString(QQShare.SHARE_TO_QQ_TITLE, cruiseName.getText().toString());
                            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, routes.getText().toString());
                            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://b2b.cruise-host.example/youlh//p/wx/voyageDetail?userId=" + App.userBean.id + "&voyageNo=" + voyageNo);
                            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, cruiseLogo);
                            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
                            mTencent.shareToQQ(CruiseDetailActivity.this, params, null);
                        } else {
                            // Both weixin and wxcircle reach this branch; they differ only in the
                            // scene chosen below.
                            IWXAPI wxApi = WXAPIFactory.createWXAPI(CruiseDetailActivity.this, "YOUR_WECHAT_APP_ID");
                            wxApi.registerApp("YOUR_WECHAT_APP_ID");
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = "http://b2b.cruise-host.example/youlh//p/wx/voyageDetail?userId=" + App.userBean.id + "&voyageNo=" + voyageNo;
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = cruiseName.getText().toString();
                            msg.description = routes.getText().toString();
                            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
                            msg.setThumbImage(thumb);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // Using the current time as the transaction id gives each request a
                            // distinct tag.
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg;
                            // weixin sends to a chat session; wxcircle, the only other plat that
                            // reaches here, posts to the timeline.
                            req.scene = plat.equals("weixin") ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                            wxApi.sendReq(req);
                        }

                    }
                });

            }
        });
        // The lists must exist before the adapter is built, because the adapter is handed this
        // same beans instance and later redraws it through notifyDataSetChanged.
        beans = new ArrayList<>();
        selectBeans = new ArrayList<>();
        rv_data.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CruiseDataAdapter(beans);
        rv_data.setAdapter(adapter);

        //初始化头部
        View header = LayoutInflater.from(this).inflate(R.layout.layout_cruise_list_header, rv_data, false);
        // Header views are looked up by hand because they live in the inflated header, not in the
        // activity layout that the bound fields come from.
        cruiseName = (TextView) findView(header, R.id.cruiseName);
        xb_img = (XBanner) findView(header, R.id.xb_img);
        // The banner adapter is set here, before httpData calls setData, so each image URL has a
        // loader when it arrives.
        xb_img.setmAdapter(bannerAdapter);
        rl_reason = (RelativeLayout) findView(header, R.id.rl_reason);
        tv_detail = (TextView) findView(header, R.id.tv_detail);
        tv_reason = (TextView) findView(header, R.id.tv_reason);
        tv_detail.setOnClickListener(this);
        date_weekDay = (TextView) findView(header, R.id.date_weekDay);
        routes = (TextView) findView(header, R.id.routes);

        TextView tv_pricenotice = (TextView) header.findViewById(R.id.tv_pricenotice);
        tv_pricenotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bund = new Bundle();
                bund.putString("voyageNo", voyageNo);
                changeView(PriceSaleActivity.class, bund);
            }
        });

        // The header is added before any data, so it occupies adapter position 0, which the pos -
        // 1 in convert relies on.
        adapter.addHeaderView(header);
        httpData();
    }

    /**
     * Loads the voyage detail for voyageNo behind a progress dialog; on status 200 it fills the
     * header, appends cabin types to beans and refreshes the adapter, and on any other status it
     * shows msg and closes the page once the user confirms. It is called once, from initViews, so
     * addAll appends to an empty list.
     */
    private void httpData() {
        showProgress("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("userId", App.userBean.id);
        map.put("voyageNo", voyageNo);
        Http.get("http://b2b.cruise-host.example/youlh//voyage/findVoyageDetail", map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                // Hidden before the status check, so the dialog closes on both outcomes.
                hideProgress();
                if (status == 200) {
                    // Stored before parsing so onNext forwards the exact response text.
                    detailData = rows;
                    JSONObject obj = new JSONObject(rows);
                    String cruiseCompany = obj.optString("cruiseCompany");
                    String cruiseNameValue = obj.optString("cruiseName");
                    storeward = obj.optString("storeward");
                    if (isEmpty(storeward)) {
                        rl_reason.setVisibility(View.GONE);
                    } else {
                        rl_reason.setVisibility(View.VISIBLE);
                        tv_reason.setText(storeward);
                    }
                    cruiseLogo = obj.optString("cruiseLogo");
                    // Example: name A, company B and short date C display as A【B】· C.
                    cruiseName.setText(cruiseNameValue + "【" + cruiseCompany + "】" + "· " + obj.optString("sailingDateShort"));
                    date_weekDay.setText(obj.optString("date") + "  " + obj.optString("weekDay") + "出发");
                    routes.setText(obj.optString("routes"));

                    // parseArray may return null for a missing or empty list, so the result is
                    // checked as well as beans before addAll.
                    List<CabinTypeBean> temps = JSON.parseArray(obj.optString("cabinTypeList"), CabinTypeBean.class);
                    if (beans != null && temps != null)
                        beans.addAll(temps);
                    // Image URLs feed the banner; on a null result the banner is left without new
                    // data.
                    List<String> voyageImgList = JSON.parseArray(obj.optString("voyageImgList"), String.class);
                    if (voyageImgList != null) {
                        xb_img.setData(voyageImgList, null);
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

    @Override
    public void onClick(View view) {
        if (!isEmpty(storeward))
            Util.showSaleDialog(this, storeward);
    }

    /**
     * Scrolls the tapped cabin row to the top of the list with zero offset after it expands, then
     * turns on stack-from-end for the layout manager.
     */
    private void scrollToPos(int position) {
        LinearLayoutManager manager = (LinearLayoutManager) rv_data.getLayoutManager();
        manager.scrollToPositionWithOffset(position, 0);
        manager.setStackFromEnd(true);
    }

    /**
     * Guarded by the selection list rather than the totals: with nothing selected a toast asks for
     * a cabin, otherwise the raw detail JSON, the three totals from the last updateInfo and the
     * selection go to CruiseAttachActivity.
     */
    public void onNext(View v) {
        if (selectBeans.size() <= 0) {
            showToast("请选择舱房");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("data", detailData);
            bundle.putInt("totalRoom", totalRoom);
            bundle.putInt("totalPeople", totalPeople);
            bundle.putInt("totalPrice", totalPrice);
            // putSerializable takes the ArrayList itself; each CabinTypePriceBeanSelect in it must
            // be serializable too for the list to be written.
            bundle.putSerializable("selectRooms", selectBeans);
            changeView(CruiseAttachActivity.class, bundle);
        }

    }

    /**
     * Cabin types from the response; the adapter shows this same list, and every order count edit
     * is made in place in its price lists.
     */
    private List<CabinTypeBean> beans;
    private CruiseDataAdapter adapter;
    /**
     * Cabin prices with a nonzero count, newest first; each entry records the cabin type and price
     * indexes so bottom panel rows can edit the same item in beans.
     */
    private ArrayList<CabinTypePriceBeanSelect> selectBeans;

    /**
     * Each banner model is an image URL string from voyageImgList, loaded center-cropped by
     * Picasso.
     */
    private XBanner.XBannerAdapter bannerAdapter = new XBanner.XBannerAdapter() {
        @Override
        public void loadBanner(XBanner banner, Object model, View view, int position) {
            String url = (String) model;
            ImageView iv = (ImageView) view;
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.with(CruiseDetailActivity.this).load(url).into(iv);
        }
    };

    /**
     * Totals are written only by updateInfo and read by onNext.
     */
    private int totalRoom = 0;
    private int totalPeople = 0;

    /**
     * Recounts every order from beans instead of adjusting the totals step by step, so the figures
     * follow the current counts. Example: a price with peerPrice 1000, maxInStay 2 and orderCount
     * 3 gives 3 rooms, 6 people and 6000; adding one with peerPrice 500, maxInStay 1 and
     * orderCount 1 makes 4 rooms, 7 people and 6500.
     */
    private void updateInfo() {
        totalRoom = 0;
        totalPeople = 0;
        totalPrice = 0;
        for (CabinTypeBean bean : beans) {
            List<CabinTypePriceBean> priceBeanList = bean.priceList;
            // Cabin types without a price list add nothing.
            if (priceBeanList == null)
                continue;
            for (CabinTypePriceBean priceBean : priceBeanList) {
                int orderCount = priceBean.orderCount;
                totalRoom += orderCount;
                if (orderCount > 0) {
                    totalPeople += priceBean.maxInStay * orderCount;
                    totalPrice += priceBean.peerPrice * orderCount * priceBean.maxInStay;
                }
            }
        }
        tv_total_room_num.setText(String.valueOf(totalRoom));
        tv_total_people_num.setText("可住" + totalPeople + "人");
        tv_total_price.setText("￥" + totalPrice);
        // The per-person average uses integer division and is guarded against zero people: 6500 /
        // 7 shows ￥928.
        if (totalPeople > 0)
            tv_av_price.setText("￥" + totalPrice / totalPeople);
        else
            tv_av_price.setText("￥0");
        // The bottom panel is rebuilt after the totals so it reflects the selection change made
        // just before this call.
        updateBottom();
    }

    private int totalPrice = 0;

    /**
     * Rebuilds one row per selection entry, reusing the cabin price row layout and the same
     * plus/minus listener, so panel taps change beans exactly as list taps do. An empty selection
     * hides the whole bottom panel and shows tv_empty; a non-empty one shows the totals but leaves
     * the open or closed state of ll_selected to onBottomSelect.
     */
    private void updateBottom() {
        // Cleared first, since rows are appended on each call.
        ll_selected.removeAllViews();
        LayoutInflater mLayoutInflater = LayoutInflater.from(this);
        for (CabinTypePriceBeanSelect beanSelect : selectBeans) {
            View view = mLayoutInflater.inflate(R.layout.layout_cruise_list_three_list_item, null);
            TextView tv_title = (TextView) findView(view, R.id.tv_title);
            TextView tv_peerPrice = (TextView) findView(view, R.id.tv_peerPrice);
            TextView tv_order_count = (TextView) findView(view, R.id.tv_order_count);
            RelativeLayout rl_plus = (RelativeLayout) findView(view, R.id.rl_plus);
            RelativeLayout rl_add = (RelativeLayout) findView(view, R.id.rl_add);
            CabinTypePriceBean bb = beanSelect.bean;
            tv_title.setText(bb.cabinType);
            tv_peerPrice.setText(String.valueOf(bb.peerPrice));
            rl_add.setOnClickListener(new OnAddOrPlusClickListener(beanSelect.parentPos, beanSelect.childPos));
            rl_plus.setOnClickListener(new OnAddOrPlusClickListener(beanSelect.parentPos, beanSelect.childPos));
            tv_order_count.setText(String.valueOf(bb.orderCount));
            ll_selected.addView(view);
        }
        if (selectBeans.size() == 0) {
            iv_bottom_array.setRotation(0);
            btn_bg.setVisibility(View.GONE);
            ll_selected.setVisibility(View.GONE);
            ll_price.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
            iv_bottom_array.setVisibility(View.GONE);
            tv_total_people_num.setVisibility(View.GONE);
        } else {
            ll_price.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
            iv_bottom_array.setVisibility(View.VISIBLE);
            tv_total_people_num.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the selection panel, its backdrop button and the arrow rotation together; does
     * nothing while the selection is empty.
     */
    public void onBottomSelect(View v) {
        if (selectBeans.size() > 0) {
            if (ll_selected.getVisibility() == View.GONE) {
                ll_selected.setVisibility(View.VISIBLE);
                btn_bg.setVisibility(View.VISIBLE);
                iv_bottom_array.setRotation(180);
            } else {
                ll_selected.setVisibility(View.GONE);
                btn_bg.setVisibility(View.GONE);
                iv_bottom_array.setRotation(0);
            }
        }

    }

    /**
     * Banner autoplay runs only while the page is shown: started here and stopped in onStop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        xb_img.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        xb_img.stopAutoPlay();
    }

    /**
     * Renders one row per cabin type with its price options nested in ll_data; the indexes given
     * to the listeners are positions in beans and in that cabin's price list.
     */
    private class CruiseDataAdapter extends BaseQuickAdapter<CabinTypeBean, BaseViewHolder> {

        public CruiseDataAdapter(@Nullable List<CabinTypeBean> data) {
            super(R.layout.layout_cruise_list_one_list_item, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CabinTypeBean item) {

            helper.setText(R.id.tv_text, item.cabinTypeEnd);
            helper.setText(R.id.tv_smallPrice, item.smallPrice);

            // A null price list shows as zero room types with no child rows.
            List<CabinTypePriceBean> priceList = item.priceList;
            int priceCount = 0;
            if (priceList != null) {
                priceCount = priceList.size();
            }
            final int pos = helper.getAdapterPosition();
            helper.setText(R.id.tv_number, "共" + priceCount + "种房型");
            final ImageView iv_more = helper.getView(R.id.iv_more);
            final LinearLayout ll_data = helper.getView(R.id.ll_data);
            // Rows are recycled, so child views left from a previous cabin type are removed before
            // refilling.
            ll_data.removeAllViews();
            for (int index = 0; index < priceCount; index++) {
                View view = mLayoutInflater.inflate(R.layout.layout_cruise_list_three_list_item, null);
                TextView tv_title = (TextView) findView(view, R.id.tv_title);
                TextView tv_peerPrice = (TextView) findView(view, R.id.tv_peerPrice);
                TextView tv_order_count = (TextView) findView(view, R.id.tv_order_count);
                RelativeLayout rl_plus = (RelativeLayout) findView(view, R.id.rl_plus);
                RelativeLayout rl_add = (RelativeLayout) findView(view, R.id.rl_add);
                CabinTypePriceBean bb = priceList.get(index);
                tv_title.setText(bb.cabinType);
                tv_peerPrice.setText(String.valueOf(bb.peerPrice));
                // the header occupies adapter position 0
                rl_add.setOnClickListener(new OnAddOrPlusClickListener(pos - 1, index));
                rl_plus.setOnClickListener(new OnAddOrPlusClickListener(pos - 1, index));
                tv_order_count.setText(String.valueOf(bb.orderCount));
                ll_data.addView(view);
            }
            final int position = helper.getAdapterPosition();
            // Tapping the row toggles its price list, and expanding scrolls the row to the top.
            helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ll_data.getVisibility() == View.GONE) {
                        ll_data.setVisibility(View.VISIBLE);
                        iv_more.setRotation(180);
                        scrollToPos(position);
                    } else {
                        iv_more.setRotation(0);
                        ll_data.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Shared by list rows and bottom panel rows; parentPos indexes beans and childPos indexes that
     * cabin's price list, both fixed when the row is built.
     */
    private class OnAddOrPlusClickListener implements View.OnClickListener {
        private int parentPos;
        private int childPos;

        public OnAddOrPlusClickListener(int parentPos, int childPos) {
            this.parentPos = parentPos;
            this.childPos = childPos;
        }

        @Override
        public void onClick(View view) {
            int orderCount;
            switch (view.getId()) {
                // Increments the count, then keeps selectBeans in step: a new pair is inserted at
                // the front and an existing one gets the updated bean. Matching uses indexOf, so
                // it depends on how CabinTypePriceBeanSelect defines equals.
                case R.id.rl_add:
                    orderCount = beans.get(parentPos).priceList.get(childPos).orderCount;
                    beans.get(parentPos).priceList.get(childPos).orderCount = ++orderCount;
                    CabinTypePriceBean bb = beans.get(parentPos).priceList.get(childPos);
                    adapter.notifyDataSetChanged();
                    CabinTypePriceBeanSelect select = new CabinTypePriceBeanSelect(bb, parentPos, childPos);
                    int index = selectBeans.indexOf(select);
                    if (index < 0) {
                        selectBeans.add(0, select);
                    } else if (orderCount == 0) {
                        selectBeans.remove(select);
                    } else
                        selectBeans.get(index).bean = bb;
                    updateInfo();
                    break;
                // Decrementing stops at zero, so counts never go negative here, and an entry whose
                // count reaches zero leaves selectBeans. Example: count 1 becomes 0 and the entry
                // is removed, while count 3 becomes 2 and the entry's bean is refreshed.
                case R.id.rl_plus:
                    orderCount = beans.get(parentPos).priceList.get(childPos).orderCount;
                    if (orderCount != 0) {
                        beans.get(parentPos).priceList.get(childPos).orderCount = --orderCount;
                        bb = beans.get(parentPos).priceList.get(childPos);
                        adapter.notifyDataSetChanged();
                        select = new CabinTypePriceBeanSelect(bb, parentPos, childPos);
                        index = selectBeans.indexOf(select);
                        if (index < 0) {
                            selectBeans.add(0, select);
                        } else if (orderCount == 0) {
                            selectBeans.remove(select);
                        } else
                            selectBeans.get(index).bean = bb;
                        updateInfo();
                    }
                    break;
            }
        }
    }

    /**
     * A backdrop tap collapses the selection panel, giving the same end state as the collapse
     * branch of onBottomSelect.
     */
    public void onBottomBG(View v) {
        ll_selected.setVisibility(View.GONE);
        btn_bg.setVisibility(View.GONE);
        iv_bottom_array.setRotation(0);
    }
}
