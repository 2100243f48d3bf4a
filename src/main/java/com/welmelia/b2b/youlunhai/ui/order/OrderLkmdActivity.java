/*
 * Shows and edits the traveler list for one order, grouped by cabin, and submits it. initViews
 * reads voyageNo, orderNo and salseOrder from the "bundle" extra, configures the image picker and
 * calls httpData, which fetches the order's cabins and builds one cabin view, holding its traveler
 * rows, per cabin into ll_info. Each row's passport and ID card buttons keep their uploaded image
 * URL in the view tag. The click listener records the tapped button in currentButton before
 * opening the picker, and upLoadImage writes the result back to that button. commitData later
 * walks the same view tree, reading texts and tags, and posts the filled rows.
 */
package com.welmelia.b2b.youlunhai.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.listener.OnImagePickListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.ui.activity.publiccl.BigPicActivity;
import com.welmelia.b2b.youlunhai.util.ImagePicker;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderLkmdActivity extends BaseActivity {

    @BindView(R.id.ll_info)
    LinearLayout ll_info;

    /**
     * Configured in initViews; activity results and permission results are both forwarded to it
     * further down.
     */
    private ImagePicker imagePicker;
    /**
     * Button whose pick is in progress. The click listener sets it and upLoadImage's callback
     * reads it to know which row and which image kind the uploaded URL belongs to, so only one
     * pick can be tracked at a time.
     */
    private LinearLayout currentButton;
    /**
     * Order state from the bundle, later overwritten by the server reply. The value 2 makes the
     * list read-only: no confirm menu, disabled text fields, ignored image clicks and no blank
     * rows. The values 1 and 4 allow blank rows to be added.
     */
    private int salseOrder;
    private String orderNo = "";
    private String voyageNo ="";
    /**
     * Rows added for the cabin currently being built. It is reset for each cabin, and a cabin that
     * ends with zero rows is left out of ll_info.
     */
    private int addCount  = 0;
    @Override
    public int getLayout() {
        return R.layout.laout_demo;
    }
    /**
     * Shared by both image buttons of every row. The view tag decides the action: a non-empty tag
     * is an uploaded image URL and opens BigPicActivity to show it, otherwise the picker opens.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LinearLayout btn = (LinearLayout) v;
            String tag = (String) btn.getTag();
            // Read-only orders ignore taps before currentButton is changed.
            if(salseOrder==2){
                return;
            }
            // Stored before the picker opens, because the upload callback finds the button only
            // through this field.
            currentButton = btn;
            switch (v.getId()){
                case R.id.ll_documentImg:
                    if(!isEmpty(tag)){
                        Bundle bundle = new Bundle();
                        bundle.putString("title","护照");
                        bundle.putString("accImgUrl",tag);
                        startActivity(new Intent(OrderLkmdActivity.this, BigPicActivity.class).putExtras(bundle));
                    }else{
                        //护照
                        imagePicker.setTitle("选择护照");
                        // Request code 200 marks a passport pick and 300 below an ID card pick.
                        // pickListener uploads both the same way, and the button kind is taken
                        // later from currentButton's id.
                        imagePicker.showPath(200);
                    }
                break;
                case R.id.ll_idcardInfoImg:
                    if(!isEmpty(tag)){
                        Bundle bundle = new Bundle();
                        bundle.putString("title","身份证");
                        bundle.putString("accImgUrl",tag);
                        startActivity(new Intent(OrderLkmdActivity.this, BigPicActivity.class).putExtras(bundle));
                    }else{
                        //身份证
                        imagePicker.setTitle("选择身份证");
                        imagePicker.showPath(300);
                    }
                    break;
            }
        }
    };
    private OnImagePickListener pickListener = new OnImagePickListener() {
        @Override
        public void onPickerResult(String path, int requestCode) {
            super.onPickerResult(path, requestCode);
            // Both request codes lead to the same upload; any other code is ignored.
            if(requestCode==200){
                upLoadImage(path);
            }else if(requestCode==300){
                upLoadImage(path);
            }

        }
    };
    @Override
    public void initViews() {
        viewTitle("旅客名单");
        // The starting intent is expected to carry a Bundle under "bundle" holding voyageNo,
        // orderNo and salseOrder.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        voyageNo =  bundle.getString("voyageNo");
        orderNo = bundle.getString("orderNo");
        salseOrder = bundle.getInt("salseOrder");
        imagePicker = new ImagePicker(this);
        imagePicker.setPickerListener(pickListener);
        imagePicker.setAspect(3,2);
        imagePicker.setOutput(900,600);
        httpData();
    }
    /**
     * Loads the order's cabins and clients and rebuilds ll_info from scratch. A non-200 reply
     * shows the message and closes the activity once it is confirmed.
     */
    private void httpData(){
        showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("orderNo",orderNo);
        Http.get("http://b2b.shop.example/api//order/findOrderClient",map,new HttpListener(){

            @Override
            public void onReturn(int code, String msg, String rows) throws Exception {
                hideProgress();
                if(code==200){
                    // Clears earlier cabin views so that a repeated load does not duplicate rows.
                    ll_info.removeAllViews();
                    JSONObject obj = new JSONObject(rows);
                    // The server value replaces the one from the bundle, so the rules below follow
                    // the current state.
                    salseOrder = obj.optInt("salseOrder");
                    if(salseOrder!=2){
                        viewRightMenu("确认名单", new OnRightClickListener() {
                            @Override
                            public void onClick() {
                                commitData();
                            }
                        });
                    }
                    boolean canAdd = false;
                    if(salseOrder==1||salseOrder==4){
                        canAdd = true;
                    }
                    boolean canEdit = true;
                    if(salseOrder==2){
                        canEdit = false;
                    }
                    JSONArray cabinList = obj.getJSONArray("cabinList");
                    int len = cabinList.length();
                    LayoutInflater layoutInflater = LayoutInflater.from(OrderLkmdActivity.this);
                    // Each cabin gets canNum row slots. Example: canNum 3, a clientList holding
                    // one entry with id "12", and salseOrder 1. Slot 1 is filled from the entry,
                    // slots 2 and 3 are blank, and addCount ends at 3. With salseOrder 2 only slot
                    // 1 is shown (addCount 1). With salseOrder 3 and no clients nothing is added,
                    // and the cabin is skipped.
                    for (int i = 0; i <len ; i++) {
                        JSONObject data = cabinList.getJSONObject(i);
                        View view = layoutInflater.inflate(R.layout.layout_lvke_item,null);
                        // The room id travels on the cabin view's tag so that commitData can
                        // attach it to every client of that cabin.
                        view.setTag(data.optString("roomId"));
                        TextView tv_cabinType = findView(view,R.id.tv_cabinType);
                        tv_cabinType.setText(data.optString("cabinType"));
                        int canNum = data.optInt("canNum");
                        LinearLayout ll_clientList = findView(view,R.id.ll_clientList);
                        JSONArray clientList = data.optJSONArray("clientList");
                        addCount = 0;
                        for (int j = 0; j <canNum ; j++) {
                            View input = layoutInflater.inflate(R.layout.layout_simple_edit,null);
                            TextView tv_index = findView(input,R.id.tv_index);
                            EditText et_traveler = findView(input,R.id.et_traveler);
                            et_traveler.setEnabled(canEdit);
                            RadioGroup rg_sex = findView(input,R.id.rg_sex);
                            EditText et_travelerTel = findView(input,R.id.et_travelerTel);
                            et_travelerTel.setEnabled(canEdit);
                            LinearLayout ll_documentImg = findView(input,R.id.ll_documentImg);
                            TextView tv_documentImg = findView(input,R.id.tv_documentImg);
                            ImageView iv_documentImg = findView(input,R.id.iv_documentImg);
                            ll_documentImg.setOnClickListener(listener);
                            LinearLayout ll_idcardInfoImg = findView(input,R.id.ll_idcardInfoImg);
                            TextView tv_idcardInfoImg = findView(input,R.id.tv_idcardInfoImg);
                            ImageView iv_idcardInfoImg = findView(input,R.id.iv_idcardInfoImg);
                            ll_idcardInfoImg.setOnClickListener(listener);
                            tv_index.setText("旅客"+(j+1));
                            // Slots are matched to clientList by position, and slots past its end
                            // are treated as empty.
                            if(clientList != null && j<clientList.length()){
                                //对应数据
                                JSONObject clientObj = clientList.getJSONObject(j);
                                String id = clientObj.optString("id");
                                // The client id is kept on the row view, and commitData sends it
                                // back as the row's id.
                                input.setTag(id);
                                // An id that is empty or "0" is handled like a free slot: the row
                                // is shown blank, and only when rows may be added.
                                if(isEmpty(id)||id.equals("0")){
                                    //空
                                    if(canAdd) {
                                        addCount++;
                                        ll_clientList.addView(input);
                                    }
                                }else {
                                    String sex = clientObj.optString("sex");
                                    if(!isEmpty(sex)){
                                        // Any non-empty value other than the male label checks the
                                        // female button.
                                        rg_sex.check(sex.equals("男")?R.id.rb_man:R.id.rb_woman);
                                    }

                                    //有数据
                                    et_traveler.setText(clientObj.optString("traveler"));
                                    String idcardInfoImg  = clientObj.optString("idcardInfoImg");
                                    String documentImg  = clientObj.optString("documentImg");
                                    // Tags are set only for images that are present, so the click
                                    // listener previews those and opens the picker for the rest.
                                    if(!isEmpty(documentImg)){
                                        ll_documentImg.setTag(documentImg);
                                    }
                                    if(!isEmpty(idcardInfoImg)){
                                        ll_idcardInfoImg.setTag(idcardInfoImg);
                                    }
                                    ll_documentImg.setBackgroundResource(isEmpty(documentImg)?R.drawable.btn_lvke_normal:R.drawable.btn_lvke_hight);
                                    tv_documentImg.setTextColor(isEmpty(documentImg)?Color.BLACK:Color.WHITE);
                                    iv_documentImg.setVisibility(isEmpty(documentImg)?View.GONE:View.VISIBLE);
                                    ll_idcardInfoImg.setBackgroundResource(isEmpty(idcardInfoImg)?R.drawable.btn_lvke_normal:R.drawable.btn_lvke_hight);
                                    tv_idcardInfoImg.setTextColor(isEmpty(idcardInfoImg)?Color.BLACK:Color.WHITE);
                                    iv_idcardInfoImg.setVisibility(isEmpty(idcardInfoImg)?View.GONE:View.VISIBLE);
                                    String travelerTel = clientObj.optString("travelerTel");
                                    if(!isEmpty(travelerTel)){
                                        et_travelerTel.setText(travelerTel);
                                    }
                                    // Rows holding data are shown even when canAdd is false.
                                    addCount++;
                                    ll_clientList.addView(input);

                                }
                            }else {
                                //没有数据
                                if(canAdd) {
                                    // Empty tags here mark both image buttons as not yet uploaded.
                                    et_traveler.setText("");
                                    ll_documentImg.setTag("");
                                    ll_idcardInfoImg.setTag("");
                                    addCount++;
                                    ll_clientList.addView(input);
                                }
                            }
                        }
                        if(addCount > 0){
                            ll_info.addView(view);
                        }
                    }
                }else{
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
    /**
     * Collects every shown row with a non-empty traveler name into a JSON array, each one tagged
     * with its cabin's roomId, and saves them all in one request. Rows without a name are left
     * out. An exception while reading the views stops the collection, and the request then uses
     * whatever was already gathered.
     */
    private void commitData(){
        JSONArray clientList = new JSONArray();
        try {
            int len = ll_info.getChildCount();
            for (int i = 0; i <len ; i++) {
                View view = ll_info.getChildAt(i);
                String roomId = (String) view.getTag();
                LinearLayout ll_clientList = (LinearLayout) view.findViewById(R.id.ll_clientList);
                int dlen = ll_clientList.getChildCount();
                for (int k = 0; k <dlen ; k++) {
                    View subView = ll_clientList.getChildAt(k);
                    EditText et_traveler = findView(subView,R.id.et_traveler);
                    EditText et_travelerTel = findView(subView,R.id.et_travelerTel);
                    RadioGroup rg_sex = findView(subView,R.id.rg_sex);
                    LinearLayout ll_documentImg = findView(subView,R.id.ll_documentImg);
                    LinearLayout ll_idcardInfoImg = findView(subView,R.id.ll_idcardInfoImg);
                    String traveler = et_traveler.getText().toString();
                    String travelerTel = et_travelerTel.getText().toString();
                    String id = (String) subView.getTag();
                    String documentImg = (String) ll_documentImg.getTag();
                    String idcardInfoImg = (String) ll_idcardInfoImg.getTag();
                    if(!isEmpty(traveler)){
                        JSONObject client = new JSONObject();
                        client.put("roomId",roomId);
                        client.put("traveler",traveler);
                        // A row whose stored id is empty is sent with id "0", the same value
                        // httpData treats as a free slot.
                        if(isEmpty(id)){
                            client.put("id","0");
                        }else{
                            client.put("id",id);
                        }
                        if(!isEmpty(travelerTel)){
                            client.put("travelerTel",travelerTel);
                        }
                        // getCheckedRadioButtonId returns -1 when nothing is checked, so sex is
                        // sent only after a choice has been made.
                        int checkId = rg_sex.getCheckedRadioButtonId();
                        if(checkId>0){
                           client.put("sex",rg_sex.getCheckedRadioButtonId()==R.id.rb_man?"男":"女");
                        }
                        // Image URLs come from the button tags set by httpData or upLoadImage.
                        if(!isEmpty(documentImg)){
                            client.put("documentImg",documentImg);
                        }
                        if(!isEmpty(idcardInfoImg)){
                            client.put("idcardInfoImg",idcardInfoImg);
                        }
                        clientList.put(client);
                    }
                }
            }

        } catch (Exception e) {
        }
        // Nothing is sent when no row has a name.
        if(clientList.length()==0){
            showToast("请填写乘客姓名~");
        }else{
            Map<String,String> map = new HashMap<>();
            map.put("orderNo",orderNo);
            map.put("voyageNo",voyageNo);
            // App.userBean must already be set, because its id is sent as userId.
            map.put("userId",App.userBean.id);
            map.put("clientList",clientList.toString());
            showProgress("提交中...");
            Http.get("http://b2b.shop.example/api//order/saveOrderClientInfoPartApp", map, new HttpListener() {
                @Override
                public void onReturn(int code, String msg, String rows) throws Exception {
                    hideProgress();
                    if(code==200){
                        showSuccess("提交成功!", new OnDialogListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                    }else {
                        showToast(msg);
                    }
                }
            });
        }
    }
    /**
     * Passes results on to the picker, which reports picks through pickListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /**
     * Uploads the picked file. On success it stores the returned rows string as the image URL on
     * currentButton and restyles the button. A non-empty URL gives a highlighted background, a
     * white label and a visible icon; an empty one gives the normal background, a black label and
     * a hidden icon. The label and icon are looked up inside currentButton by the ids that match
     * its kind.
     */
    private void upLoadImage(String path){
        showProgress("上传中...");
        Http.upLoadFile("http://b2b.shop.example/api//uploadimage/uploadFileTemp", null, "uploadFile", new File(path), new HttpListener(){
            @Override
            public void onReturn(int code, String msg, String rows) throws Exception {
                hideProgress();
                if(code==200){
                    // This tag is what commitData sends, and what the click listener uses to
                    // choose between preview and picker.
                    currentButton.setTag(rows);
                    currentButton.setBackgroundResource(isEmpty(rows)?R.drawable.btn_lvke_normal:R.drawable.btn_lvke_hight);
                    switch (currentButton.getId()){
                        case R.id.ll_documentImg:
                            TextView tv_do = findView(currentButton,R.id.tv_documentImg);
                            ImageView iv_do = findView(currentButton,R.id.iv_documentImg);
                            tv_do.setTextColor(isEmpty(rows)?Color.BLACK:Color.WHITE);
                            iv_do.setVisibility(isEmpty(rows)?View.GONE:View.VISIBLE);
                            break;
                        case R.id.ll_idcardInfoImg:
                            TextView tv_id = findView(currentButton,R.id.tv_idcardInfoImg);
                            ImageView iv_id = findView(currentButton,R.id.iv_idcardInfoImg);
                            tv_id.setTextColor(isEmpty(rows)?Color.BLACK:Color.WHITE);
                            iv_id.setVisibility(isEmpty(rows)?View.GONE:View.VISIBLE);
                            break;
                    }
                }else{
                    showToast(msg);
                }
            }
        });
    }
}
