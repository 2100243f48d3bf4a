/*
 * Lets the user replace the profile picture. initViews shows the current headLogo, or a bundled
 * default, and sets up an ImagePicker with a 400 by 400 output and cutting on. Picker results
 * reach imagePickListener. Activity and permission results are passed on to the picker. Once a
 * file path arrives, updateImage uploads the file together with the user id. On status 200 it
 * shows the local file, posts EVT_MENU_UPDATE_USER on EventBus and confirms.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.UserBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.listener.OnImagePickListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.util.Evt;
import com.welmelia.b2b.youlunhai.util.ImagePicker;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 头像修改
 */
public class AvatarActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView iv_head;
    /**
     * Created in initViews. onImage and both result callbacks call it directly, so they depend on
     * initViews having run first.
     */
    private ImagePicker picker;

    @Override
    public int getLayout() {
        return R.layout.layout_avatar_modify;
    }

    @Override
    public void initViews() {
        viewTitle("头像修改");
        UserBean userBean = App.userBean;
        // A null or empty headLogo falls back to the user_head drawable; otherwise Picasso loads
        // the URL into the view asynchronously.
        if (TextUtils.isEmpty(userBean.headLogo)) {
            iv_head.setImageResource(R.drawable.user_head);
        } else {
            Picasso.with(this).load(userBean.headLogo).into(iv_head);
        }

        picker = new ImagePicker(this);
        picker.setOutput(400, 400);
        picker.setShouldCut(true);
        picker.setPickerListener(imagePickListener);
    }

    public void onImage(View v) {
        picker.showPath(200);
    }

    private OnImagePickListener imagePickListener = new OnImagePickListener() {
        @Override
        public void onPickerResult(String path, int requestCode) {
            super.onPickerResult(path, requestCode);
            updateImage(path);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        picker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        picker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void updateImage(final String path) {
        // loginUserId is sent as a form field next to the file part named headLogo.
        Map<String, String> map = new HashMap<>();
        map.put("loginUserId", App.userBean.id);
        showProgress("提交中...");
        Http.upLoadFile("http://b2b.shop.example/api//apporder/updateUserLogo", map, "headLogo", new File(path), new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                if (status == 200) {
                    // The preview is decoded from the local file rather than fetched again from
                    // the server.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    iv_head.setImageBitmap(bitmap);
                    // Subscribers on the default EventBus can refresh user details;
                    // App.userBean.headLogo itself is not changed here.
                    EventBus.getDefault().post(Evt.EVT_MENU_UPDATE_USER);
                    showSuccess("头像更新成功", null);
                } else {
                    showToast(msg);
                }
            }
        });
    }
}
