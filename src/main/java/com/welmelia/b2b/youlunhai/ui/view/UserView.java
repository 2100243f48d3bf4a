/*
 * Shows the user centre page: a header with avatar, name and a phone or role label, plus rows that
 * open the info, payment, message, manager, preference and about screens. createView inflates the
 * layout and binds the fields that onResume then needs. onResume shows or hides rows according to
 * mAct.isLogin() and the stored role, then starts three asynchronous posts for the profile, the
 * unread message count and the per-type message flags. The flags land in msgDot1 and msgDot2,
 * which onClick later passes to UserMessageActivity, and logging out clears the stored preferences
 * and reruns onResume to redraw the page.
 */
package com.welmelia.b2b.youlunhai.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseView;
import com.welmelia.b2b.youlunhai.framework.UIManager;
import com.welmelia.b2b.youlunhai.framework.customview.CustomTipDialog;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.request.BaseRequest;
import com.welmelia.b2b.youlunhai.network.request.RequestPage;
import com.welmelia.b2b.youlunhai.network.response.RsponseBean;
import com.welmelia.b2b.youlunhai.network.response.RsponseList;
import com.welmelia.b2b.youlunhai.ui.activity.login.LoginActivity;
import com.welmelia.b2b.youlunhai.ui.activity.login.RegisterActivity;
import com.welmelia.b2b.youlunhai.ui.activity.publiccl.ManagerActivity;
import com.welmelia.b2b.youlunhai.ui.activity.user.UserInfoActivity;
import com.welmelia.b2b.youlunhai.ui.activity.user.UserMessageActivity;
import com.welmelia.b2b.youlunhai.ui.activity.user.UserPayActivity;
import com.welmelia.b2b.youlunhai.ui.activity.user.UserPayMentActivity;
import com.welmelia.b2b.youlunhai.ui.activity.user.UserPreferActivity;
import com.welmelia.b2b.youlunhai.ui.mine.AboutUsActivity;
import com.welmelia.b2b.youlunhai.utils.StringUtil;

public class UserView extends BaseView {
    
    /**
     * Fields are package-private so the binder in this package can write them; they are null
     * before createView and after onDestoryView.
     */
    @Bind(R.id.tv_logout)
    TextView tv_logout;
    @Bind(R.id.tv_nologin)
    TextView tv_nologin;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_role1)
    TextView tv_role1;
    @Bind(R.id.tv_role2)
    TextView tv_role2;
    @Bind(R.id.ll_info)
    LinearLayout ll_info;
    @Bind(R.id.ll_payinfo)
    LinearLayout ll_payinfo;
    @Bind(R.id.ll_payment)
    LinearLayout ll_payment;
    @Bind(R.id.ll_message)
    LinearLayout ll_message;
    @Bind(R.id.ll_manager)
    LinearLayout ll_manager;
    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    @Bind(R.id.ll_about)
    LinearLayout ll_about;
    @Bind(R.id.ll_register)
    LinearLayout ll_register;
    @Bind(R.id.tv_payinfo_num)
    TextView tv_payinfo_num;
    @Bind(R.id.tv_payment_num)
    TextView tv_payment_num;
    @Bind(R.id.tv_msg_num)
    TextView tv_msg_num;
    @Bind(R.id.iv_head)
    ImageView iv_head;
    // "isShowMsg" flags of message types 1 and 2, handed to UserMessageActivity
    int msgDot1 = 0;
    int msgDot2 = 0;

    public UserView(Context act) {
        super(act);
    }

    @Override
    public View createView() {
        // Inflates without a parent, so the caller attaches the returned view; binding right after
        // fills every field that onResume and the callbacks touch.
        View view = mInflater.inflate(R.layout.view_user_center, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestoryView() {
        super.onDestoryView();
        // Unbinds after the base teardown, setting the bound fields back to null.
        ButterKnife.unbind(this);
    }

    @Override
    public String getViewName() {
        return "个人中心";
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Logged-in branch: the account rows and the logout button are shown and the register row
        // is hidden; ll_manager and ll_about are not touched here, so they keep whatever
        // visibility the layout gives them.
        if(mAct.isLogin()){
            ll_info.setVisibility(View.VISIBLE);
            ll_payinfo.setVisibility(View.VISIBLE);
            ll_payment.setVisibility(View.VISIBLE);
            ll_message.setVisibility(View.VISIBLE);
            ll_info.setVisibility(View.VISIBLE);
            ll_setting.setVisibility(View.VISIBLE);
            tv_logout.setVisibility(View.VISIBLE);
            ll_register.setVisibility(View.GONE);
            // The role picks the header label: "3" shows the phone number, "1" shows tv_role1, "2"
            // shows tv_role2, and any other value falls back to the phone, the same as "3".
            if(mAct.sp.getString("role").equals("3")){
                tv_nologin.setVisibility(View.GONE);
                tv_phone.setVisibility(View.VISIBLE);
                tv_role1.setVisibility(View.GONE);
                tv_role2.setVisibility(View.GONE);
            }else if(mAct.sp.getString("role").equals("1")){
                tv_nologin.setVisibility(View.GONE);
                tv_phone.setVisibility(View.GONE);
                tv_role1.setVisibility(View.VISIBLE);
                tv_role2.setVisibility(View.GONE);
            }else if(mAct.sp.getString("role").equals("2")){
                tv_nologin.setVisibility(View.GONE);
                tv_phone.setVisibility(View.GONE);
                tv_role1.setVisibility(View.GONE);
                tv_role2.setVisibility(View.VISIBLE);
            }else{
                tv_nologin.setVisibility(View.GONE);
                tv_phone.setVisibility(View.VISIBLE);
                tv_role1.setVisibility(View.GONE);
                tv_role2.setVisibility(View.GONE);
            }
        }else{
            // Logged-out branch resets the avatar and the name, since the views still hold
            // whatever the last logged-in session put there.
            iv_head.setImageResource(R.drawable.avatar_default);
            ll_payinfo.setVisibility(View.GONE);
            ll_payment.setVisibility(View.GONE);
            ll_message.setVisibility(View.GONE);
            ll_info.setVisibility(View.GONE);
            ll_setting.setVisibility(View.GONE);
            tv_logout.setVisibility(View.GONE);
            ll_register.setVisibility(View.VISIBLE);
            tv_nologin.setVisibility(View.VISIBLE);
            tv_phone.setVisibility(View.GONE);
            tv_role1.setVisibility(View.GONE);
            tv_role2.setVisibility(View.GONE);
            tv_name.setText("请登录");
        }
        // Runs on every resume, so the data is fetched again each time the page comes back to the
        // foreground; each of the three methods checks login itself.
        getData();
        getMsg();
        getMsgDot();
    }

    @Override
    protected void initViews() {
    }
    
    private void getData(){
        if(mAct.isLogin()){
            BaseRequest request2 = new BaseRequest();
            HttpUtil.post(mAct, "https://www.cruise-b2b.example/youlhnew/user/findCurrCustomerinfo", request2, false,
                    new HttpUtil.ResponseCallback<RsponseBean>() {
                        @Override
                        public void onSuccess(int ResponseCode, final RsponseBean obj,
                                String results) {
                            // Only status 200 updates the header; any other status shows the
                            // server's msg as a toast, and a network failure is ignored, leaving
                            // the previous contents.
                            if (obj.status == 200) {
                                // Empty values clear the text rather than skipping it, so a value
                                // from an earlier response does not linger.
                                if (StringUtil.isNotEmpty(obj.rows.realName)){
                                    tv_name.setText(obj.rows.realName);
                                }else{
                                    tv_name.setText("");
                                }
                                if (StringUtil.isNotEmpty(obj.rows.userPhone)){
                                    tv_phone.setText(obj.rows.userPhone);
                                }else{
                                    tv_phone.setText("");
                                }
                                // without a custom head image, fall back to the role's default avatar
                                if (StringUtil.isNotEmpty(obj.rows.headLogo)) {
                                    mAct.displayImage(obj.rows.headLogo, iv_head);
                                } else if (mAct.sp.getString("role").equals("3")) {
                                    iv_head.setImageResource(R.drawable.avatar1_personal);
                                } else if (mAct.sp.getString("role").equals("1")) {
                                    iv_head.setImageResource(R.drawable.avatar3_travel_company);
                                } else if (mAct.sp.getString("role").equals("2")) {
                                    iv_head.setImageResource(R.drawable.avatar2_proxy);
                                } else {
                                    iv_head.setImageResource(R.drawable.avatar1_personal);
                                }
                            } else {
                                mAct.showToast(obj.msg);
                            }
                        }

                        @Override
                        public void onFailure(int ResponseCode, Exception excepiton) {
                        }
                    });
        }
    }
    
    private void getMsg(){
        if(!mAct.isLogin()){
            // Without login the unread badge is hidden and no request is made.
            tv_msg_num.setVisibility(View.INVISIBLE);
        }else{
            BaseRequest request2 = new BaseRequest();
            HttpUtil.post(mAct, "https://www.cruise-b2b.example/youlhnew/apporder/findUserMsgCount", request2, false,
                    new HttpUtil.ResponseCallback<RsponseBean>() {
                        @Override
                        public void onSuccess(int ResponseCode, final RsponseBean obj,
                                String results) {
                            if (obj.status == 200) {
                                // Any exception while reading the count, for example rows being
                                // null, hides the badge instead of escaping the callback.
                                try{
                                    // INVISIBLE keeps the badge's space in the row. For a msgCount
                                    // of 3 the badge reads "3"; for 0 or less it is hidden.
                                    if(obj.rows.msgCount>0){
                                        tv_msg_num.setText(""+obj.rows.msgCount);
                                        tv_msg_num.setVisibility(View.VISIBLE);
                                    }else{
                                        tv_msg_num.setVisibility(View.INVISIBLE);
                                    }
                                }catch (Exception e){
                                    tv_msg_num.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                mAct.showToast(obj.msg);
                            }
                        }

                        @Override
                        public void onFailure(int ResponseCode, Exception excepiton) {
                        }
                    });
        }
    }
    
    private void getMsgDot(){
        // Reset before the request, so a logged-out user, a failed request or a response without
        // matching types leaves both flags at 0. Until the response arrives, a tap on the message
        // row passes 0 for both.
        msgDot1 = 0;
        msgDot2 = 0;
        if(mAct.isLogin()){
            // Unlike the other two posts, this one sends the stored userId in a RequestPage.
            RequestPage request1 = new RequestPage(mAct.sp.getString("userId"),0);
            HttpUtil.post(mAct, "https://www.cruise-b2b.example/youlhnew/user/findUserMsgTypeList", request1, false,
                    new HttpUtil.ResponseCallback<RsponseList>() {
                        @Override
                        public void onSuccess(int ResponseCode, final RsponseList obj,
                                String results) {
                            if (obj.status == 200) {
                                if(obj.rows!=null&&obj.rows.size()!=0){
                                    // An exception inside the loop, such as a row with a null
                                    // type, ends it early but keeps the flags already set by
                                    // earlier rows.
                                    try{
                                        // A later row of the same type overwrites an earlier one.
                                        // Example: rows [type "1" with isShowMsg 1, type "2" with
                                        // isShowMsg 0] give msgDot1 = 1 and msgDot2 = 0.
                                        for(int i=0;i<obj.rows.size();i++){
                                            if(obj.rows.get(i).type.equals("1")){
                                                msgDot1 = obj.rows.get(i).isShowMsg;
                                            }
                                            if(obj.rows.get(i).type.equals("2")){
                                                msgDot2 = obj.rows.get(i).isShowMsg;
                                            }
                                        }
                                    }catch(Exception e){
                                        
                                    }
                                }
                            } else {
                                mAct.showToast(obj.msg);
                            }
                        }
    
                        @Override
                        public void onFailure(int ResponseCode, Exception excepiton) {
                        }
                    });
        }
    }

    @Override
    @OnClick({R.id.ll_register, R.id.ll_info, R.id.ll_payinfo, R.id.ll_payment, R.id.ll_message,
            R.id.ll_manager, R.id.ll_setting, R.id.ll_about, R.id.ll_user, R.id.tv_logout})
    public void onClick(View v) {
        // The base class sees the click first. isFastDoubleClick can then drop it, a second guard
        // on top of the debouncing listener.
        super.onClick(v);
        if (UIManager.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.ll_register:
                UIManager.turnToAct(mAct, RegisterActivity.class);
                break;
            case R.id.ll_info:
                UIManager.turnToAct(mAct, UserInfoActivity.class);
                break;
            case R.id.ll_payinfo:
                UIManager.turnToAct(mAct, UserPayActivity.class);
                break;
            case R.id.ll_payment:
                UIManager.turnToAct(mAct, UserPayMentActivity.class);
                break;
            case R.id.ll_message:
                // The flags gathered by getMsgDot travel to the message screen as the "dot1" and
                // "dot2" extras.
                Bundle bundle = new Bundle();
                bundle.putInt("dot1", msgDot1);
                bundle.putInt("dot2", msgDot2);
                UIManager.turnToAct(mAct, UserMessageActivity.class, bundle);
                break;
            case R.id.ll_manager:
                UIManager.turnToAct(mAct, ManagerActivity.class);
                break;
            case R.id.ll_setting:
                UIManager.turnToAct(mAct, UserPreferActivity.class);
                break;
            case R.id.ll_about:
                UIManager.turnToAct(mAct, AboutUsActivity.class);
                break;
            case R.id.ll_user:
                // The header row leads to login only when logged out; for a logged-in user the tap
                // does nothing.
                if (!mAct.isLogin()) {
                    UIManager.turnToAct(mAct, LoginActivity.class);
                }
                break;
            case R.id.tv_logout:
                // Logout runs only from the dialog listener given here, after the user confirms in
                // the dialog.
                new CustomTipDialog(mAct, "确定退出？", "取消", "退出", null, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Clears every stored preference, including the role read in onResume. It
                        // then calls onResume directly, so the visibility checks and the requests
                        // run again against the cleared state.
                        mAct.sp.removeAll();
                        mAct.onResume();
                    }
                }).show();
                break;

            default:
                break;
        }
    }
}
