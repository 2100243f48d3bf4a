/*
 * Shows a voyage's pre-trip information as five collapsible sections, each a header TextView above
 * a detail TextView. initView reads voyageNo and type from the Intent and calls getInfo, which
 * posts voyageNo to the server. On status 200 the reply fills all five details and opens the
 * section chosen by type; any other status shows the server's message as a toast. Tapping a header
 * flips that section's flag, swaps its arrow and shows or hides its detail. The click handler and
 * the response callback share the five expanded flags.
 */
package com.welmelia.b2b.youlunhai.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.network.HttpUtilss;
import com.welmelia.b2b.youlunhai.network.response.RsponseBean;
import com.welmelia.b2b.youlunhai.utils.StringUtil;

/**
 * 行前准备
 */
public class PreparationActivity extends BaseActivity {
    /**
     * Headers and details come in pairs; the binder fills these fields and sends header taps to
     * onClick.
     */
    @Bind(R.id.tv_yd)
    TextView tv_yd;
    @Bind(R.id.tv_yddetail)
    TextView tv_yddetail;
    @Bind(R.id.tv_qx)
    TextView tv_qx;
    @Bind(R.id.tv_qxdetail)
    TextView tv_qxdetail;
    @Bind(R.id.tv_fy)
    TextView tv_fy;
    @Bind(R.id.tv_fydetail)
    TextView tv_fydetail;
    @Bind(R.id.tv_qz)
    TextView tv_qz;
    @Bind(R.id.tv_qzdetail)
    TextView tv_qzdetail;
    @Bind(R.id.tv_wf)
    TextView tv_wf;
    @Bind(R.id.tv_wfdetail)
    TextView tv_wfdetail;
    /**
     * Stays "" unless the Intent supplies a value that StringUtil.isNotEmpty accepts, and it is
     * sent in the request in either case.
     */
    String voyageNo=""; //航次号
    /**
     * Each flag records whether its section is open. True means the up arrow with the detail
     * VISIBLE; false means the down arrow with the detail GONE.
     */
    boolean ydExpanded=false;
    boolean qxExpanded=false;
    boolean fyExpanded=false;
    boolean qzExpanded=false;
    boolean wfExpanded=false;
    /**
     * Read only in the success callback of getInfo. A value outside 0 to 4 leaves every section
     * closed.
     */
    int type=0; //0:预定规定 1:取消政策 2:费用说明 3:签证及证件 4:销售政策

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_preparation);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (StringUtil.isNotEmpty(getIntent().getStringExtra("voyageNo"))){
            voyageNo=getIntent().getStringExtra("voyageNo");
        }
        // A missing extra gives 0, so a caller that passes no type gets the first section opened.
        type=getIntent().getIntExtra("type",0);
        getInfo();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    /**
     * Back hides the keyboard before finishing, so an open keyboard does not linger over the
     * screen being returned to.
     */
    @OnClick({R.id.tv_back,R.id.tv_yd,R.id.tv_qx,R.id.tv_fy,R.id.tv_qz,R.id.tv_wf})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_yd:
                // For example, a first tap sets ydExpanded to true, shows the up arrow and makes
                // the detail VISIBLE. A second tap sets it to false, shows the down arrow and
                // makes the detail GONE, so it takes no space in the layout.
                ydExpanded=!ydExpanded;
                tv_yd.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(ydExpanded?R.drawable.ic_arrow_up_grey_n:R.drawable.ic_arrow_down_grey_n), null);
                tv_yddetail.setVisibility(ydExpanded?View.VISIBLE:View.GONE);
                break;
            case R.id.tv_qx:
                qxExpanded=!qxExpanded;
                tv_qx.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(qxExpanded?R.drawable.ic_arrow_up_grey_n:R.drawable.ic_arrow_down_grey_n), null);
                tv_qxdetail.setVisibility(qxExpanded?View.VISIBLE:View.GONE);
                break;
            case R.id.tv_fy:
                fyExpanded=!fyExpanded;
                tv_fy.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(fyExpanded?R.drawable.ic_arrow_up_grey_n:R.drawable.ic_arrow_down_grey_n), null);
                tv_fydetail.setVisibility(fyExpanded?View.VISIBLE:View.GONE);
                break;
            case R.id.tv_qz:
                qzExpanded=!qzExpanded;
                tv_qz.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(qzExpanded?R.drawable.ic_arrow_up_grey_n:R.drawable.ic_arrow_down_grey_n), null);
                tv_qzdetail.setVisibility(qzExpanded?View.VISIBLE:View.GONE);
                break;
            case R.id.tv_wf:
                wfExpanded=!wfExpanded;
                tv_wf.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(wfExpanded?R.drawable.ic_arrow_up_grey_n:R.drawable.ic_arrow_down_grey_n), null);
                tv_wfdetail.setVisibility(wfExpanded?View.VISIBLE:View.GONE);
                break;
        }
    }

    private void getInfo(){
        HttpParams params = new HttpParams();
        params.put("voyageNo", voyageNo);
        // The request carries voyageNo even when it is still the empty default.
        HttpUtilss.post(getContext(), "https://www.cruise-b2b.example/b2bnew/p/findVoyageLimitPrice", params, true, new HttpUtilss.ResponseCallback<RsponseBean>() {
            @Override
            public void onSuccess(int ResponseCode, RsponseBean obj, String results) {
                // Only status 200 touches the views; any other status leaves them unchanged and
                // toasts obj.msg.
                if (obj.status==200){
                    tv_yddetail.setText(obj.rows.predetermineLimit);
                    tv_qxdetail.setText(obj.rows.cancellationPolicy);
                    // Puts the included and not-included fee texts under two labels, each on its
                    // own line, in one detail view.
                    tv_fydetail.setText("费用包含：\n"+obj.rows.inPrice+"\n费用不包含：\n"+obj.rows.outPrice);
                    tv_qzdetail.setText(obj.rows.signText);
                    tv_wfdetail.setText(obj.rows.salesPolicy);
                    // The flags start false and nothing else flips them before the reply unless
                    // the user taps. So here the toggle opens the chosen section: for example,
                    // type 2 makes fyExpanded true, shows the up arrow and makes the fee detail
                    // visible.
                    if (type==0){
                        ydExpanded=!ydExpanded;
                        tv_yd.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(ydExpanded?R.drawable.ic_arrow_up_grey_n:R.drawable.ic_arrow_down_grey_n), null);
                        tv_yddetail.setVisibility(ydExpanded?View.VISIBLE:View.GONE);
                    }else if (type==1){
                        qxExpanded=!qxExpanded;
                        tv_qx.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(qxExpanded?R.drawable.ic_arrow_up_grey_n:R.drawable.ic_arrow_down_grey_n), null);
                        tv_qxdetail.setVisibility(qxExpanded?View.VISIBLE:View.GONE);
                    }else if (type==2){
                        fyExpanded=!fyExpanded;
                        tv_fy.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(fyExpanded?R.drawable.ic_arrow_up_grey_n:R.drawable.ic_arrow_down_grey_n), null);
                        tv_fydetail.setVisibility(fyExpanded?View.VISIBLE:View.GONE);
                    }else if (type==3){
                        qzExpanded=!qzExpanded;
                        tv_qz.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(qzExpanded?R.drawable.ic_arrow_up_grey_n:R.drawable.ic_arrow_down_grey_n), null);
                        tv_qzdetail.setVisibility(qzExpanded?View.VISIBLE:View.GONE);
                    }else if (type==4){
                        wfExpanded=!wfExpanded;
                        tv_wf.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(wfExpanded?R.drawable.ic_arrow_up_grey_n:R.drawable.ic_arrow_down_grey_n), null);
                        tv_wfdetail.setVisibility(wfExpanded?View.VISIBLE:View.GONE);
                    }
                }else{
                    showToast(obj.msg);
                }
            }

            // On failure the views stay as they were and no section is opened by type.
            @Override
            public void onFailure(int ResponseCode, Exception e) {
            }
        });
    }
}
