/*
 * Lets the user view or pick one image for a traveller or an order and upload it. initView reads
 * the intent extras, shows either the existing image or an empty placeholder, sets the titles for
 * the type, and configures ImagePicker for single, freely cropped picks. Tapping the image or the
 * placeholder opens the picker, and its result sets imagePath and previews the file. Confirming
 * uploads the file and then, depending on type, writes the returned path into
 * RosterActivity.rdataList or passes it to an order endpoint. On success the screen returns result
 * code 100 and closes.
 */
package com.welmelia.b2b.youlunhai.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.isseiaoki.simplecropview.FreeCropImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.model.HttpParams;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.framework.GlideImageLoader;
import com.welmelia.b2b.youlunhai.network.GsonSingle;
import com.welmelia.b2b.youlunhai.network.HttpUtilss;
import com.welmelia.b2b.youlunhai.network.response.RsponseString;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.widget.ModifyOKDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//上传订单凭证

public class UploadImgActivity extends BaseActivity {

    @Bind(R.id.iv_img)
    ImageView iv_img;
    @Bind(R.id.ll_bg)
    LinearLayout ll_bg;
    @Bind(R.id.ll_height)
    LinearLayout ll_height;

    /**
     * The image shown when the screen opens. If nothing new is picked, confirming with a non-empty
     * imageUrl just closes the screen.
     */
    String imageUrl = "";
    String imagePath = ""; //图片路径
    String orderNo = "";
    /**
     * When true, initView hides ll_bottom and disables iv_img and ll_bg. Without the extra it is
     * false, so picking is allowed.
     */
    boolean edit = false; //不可编辑,只可以进行预览
    /**
     * Any other value, including the default 0, leaves the titles unchanged, and tv_ensure then
     * does nothing once an image is picked.
     */
    int type = 0; //1：护照。2：身份证。3：确认单. 4:水单
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @Bind(R.id.tv_detail)
    TextView tv_detail;
    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * ii indexes RosterActivity.rdataList and jj indexes that entry's clientList; only type 1 and
     * type 2 uploads use them.
     */
    int ii = 0;
    int jj = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_upload_img);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (StringUtil.isNotEmpty(getIntent().getStringExtra("imageUrl"))) {
            imageUrl = getIntent().getStringExtra("imageUrl");
        }
        if (StringUtil.isNotEmpty(getIntent().getStringExtra("orderNo"))) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        type = getIntent().getIntExtra("type", 0);
        edit = getIntent().getBooleanExtra("edit", false);
        ii = getIntent().getIntExtra("ii", 0);
        jj = getIntent().getIntExtra("jj", 0);
        // With an existing URL the image replaces the placeholder; otherwise the placeholder is
        // shown so there is something to tap.
        if (StringUtil.isNotEmpty(imageUrl)) {
            displayImage(imageUrl, iv_img);
            iv_img.setVisibility(View.VISIBLE);
            ll_bg.setVisibility(View.GONE);
        } else {
            iv_img.setVisibility(View.GONE);
            ll_bg.setVisibility(View.VISIBLE);
        }

        if (edit) {
            ll_bottom.setVisibility(View.GONE);

            iv_img.setEnabled(false);
            ll_bg.setEnabled(false);

        } else {
            ll_bottom.setVisibility(View.VISIBLE);

            iv_img.setEnabled(true);
            ll_bg.setEnabled(true);
        }

        if (type == 1) {
            tv_title.setText("上传护照");
            tv_detail.setText("护照照片预览");
        } else if (type == 2) {
            tv_title.setText("上传身份证");
            tv_detail.setText("身份证照片预览");
        } else if (type == 3) {
            tv_title.setText("上传确认单");
            tv_detail.setText("确认单预览");
        } else if (type == 4) {
            tv_title.setText("上传水单");
            tv_detail.setText("水单预览");
        }
        // Runs after the views are bound, since it resizes ll_height.
        setLayout();

        // Set before any tap can open ImageGridActivity: single selection, free-form rectangular
        // crop with an 800 by 800 pixel crop box, saved at 1000 by 1000 pixels.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setMultiMode(false);
        imagePicker.setFreeCrop(true, FreeCropImageView.CropMode.FREE); //free 裁剪
        imagePicker.setCrop(true);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                  //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    private void setLayout() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Half the screen height, e.g. 960 pixels on a 1920 pixel tall display; the width fills
        // the parent.
        p.height = (int) (dm.heightPixels * 0.5F);
        ll_height.setLayoutParams(p);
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
    @OnClick({R.id.tv_back, R.id.iv_img, R.id.tv_cancel, R.id.tv_ensure, R.id.ll_bg})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_back:
                hideKeyboard();
                finish();
                break;

            case R.id.iv_img:
            case R.id.ll_bg:
                // Both the preview and the placeholder open the picker with request code 100,
                // which onActivityResult checks.
                Intent intent = new Intent(getContext(), ImageGridActivity.class);
                startActivityForResult(intent, 100);
                break;


            case R.id.tv_cancel:
                hideKeyboard();
                finish();
                break;


            case R.id.tv_ensure:
                // A freshly picked file takes priority over imageUrl. Types 1 and 2 upload at
                // once, while types 3 and 4 first show a one-time-upload warning whose confirm
                // button starts the upload.
                if (StringUtil.isNotEmpty(imagePath)) {
                    if (type == 1 || type == 2) {
                        upload(new File(imagePath));
                    } else if (type == 3) {
                        new ModifyOKDialog(getContext(), 1, "确认单上传限制", "只可以上传一次，请确保上传信息的准确性，修改需联系客服", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                upload(new File(imagePath));
                            }
                        }).show();
                    } else if (type == 4) { //水单上传，上传后即不可修改
                        new ModifyOKDialog(getContext(), 1, "水单上传限制", "只可以上传一次，请确保上传信息的准确性，修改需联系客服", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                upload(new File(imagePath));
                            }
                        }).show();
                    }

                } else {
                    // Nothing new was picked: an existing image closes the screen without setting
                    // a result, otherwise the user is asked to pick one.
                    if (StringUtil.isNotEmpty(imageUrl)) {
                        finish();
                    } else {
                        showToast("请选择图片");
                    }
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result that carries data is handled, so a cancelled pick leaves imagePath
        // and the view unchanged.
        if (data != null && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == 100) {
                //添加图片返回
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                // Multi-select is off, so only the first item is read. The local file is previewed
                // before anything is uploaded.
                imagePath = images.get(0).path;
                iv_img.setImageURI(Uri.fromFile(new File(imagePath)));
                iv_img.setVisibility(View.VISIBLE);
                ll_bg.setVisibility(View.GONE);

            }

        }
    }

    /**
     * Sends the file as uploadFile. On status 200, obj.rows holds the stored path as a string, and
     * type decides where that path goes next.
     */
    private void upload(File file) {

        HttpParams params = new HttpParams();
        params.put("uploadFile", file);

        HttpUtilss.post(getContext(), "https://www.b2b-travel.example/youlhnew/uploadimage/uploadFileTemp", params, true, new HttpUtilss.ResponseCallback<RsponseString>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {

            }

            @Override
            public void onSuccess(int ResponseCode, RsponseString obj, String results) {
                if (obj.status == 200) {
                    if (type == 1) {
                        showToast("上传成功");
                        // Writes into RosterActivity's static list, so ii and jj must still point
                        // to a valid client there when the response arrives.
                        RosterActivity.rdataList.get(ii).clientList.get(jj).documentImg = obj.rows;

                        // Result code 100 goes back to the launching activity, which can check for
                        // it in its own onActivityResult.
                        setResult(100);
                        finish();
                    } else if (type == 2) {
                        showToast("上传成功");
                        RosterActivity.rdataList.get(ii).clientList.get(jj).idcardInfoImg = obj.rows;
                        setResult(100);
                        finish();
                    } else if (type == 3) {
                        // Types 3 and 4 need a second request, and the screen stays open until
                        // that request succeeds.
                        sureOrderByClient(obj.rows);
                    } else if (type == 4) {
                        updateOrderSalesImg(obj.rows);
                    }

                } else {
                    // Shows a generic failure toast followed by the server's own message.
                    showToast("图片上传失败");
                    showToast(obj.msg);
                }
            }
        });
    }

    /**
     * Links the uploaded path to the order as sureImgPath. Success returns result code 100 and
     * closes; any other status shows the server's message.
     */
    private void sureOrderByClient(String path) {
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        params.put("sureImgPath", path);

        HttpUtilss.post(getContext(), "https://www.b2b-travel.example/youlhnew/order/sureOrderByClient", params, true, new HttpUtilss.ResponseCallback<RsponseString>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {

            }

            @Override
            public void onSuccess(int ResponseCode, RsponseString obj, String results) {
                if (obj.status == 200) {
                    showToast("确认成功");
                    setResult(100);
                    finish();
                } else {
                    showToast(obj.msg);
                }
            }
        });
    }


    private void updateOrderSalesImg(String path) {
        HttpParams params = new HttpParams();
        // orderNo is sent as a one-element JSON array string, e.g. order number A1 becomes ["A1"].
        List<String> orderNos = new ArrayList<>();
        orderNos.add(orderNo);
        params.put("orderNo", GsonSingle.getGson().toJson(orderNos));
        // The path returned by upload is sent as salesImgPath for that order.
        params.put("salesImgPath", path);

        HttpUtilss.post(getContext(), "https://www.b2b-travel.example/youlhnew/order/updateOrderSalesImg", params, true, new HttpUtilss.ResponseCallback<RsponseString>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {

            }

            @Override
            public void onSuccess(int ResponseCode, RsponseString obj, String results) {
                // Only status 200 closes the screen; any other status keeps it open and shows the
                // server's message.
                if (obj.status == 200) {
                    showToast("上传成功");
                    setResult(100);
                    finish();
                } else {
                    showToast(obj.msg);
                }
            }
        });
    }



}
