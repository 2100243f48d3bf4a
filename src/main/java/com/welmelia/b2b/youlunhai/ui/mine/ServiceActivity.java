/*
 * Lists the sales and support contacts of the logged-in user from one server request, each row
 * showing contact details, a logo and a QR image. Tapping a row's rl_weixin area opens a dialog
 * with that contact's QR code. Long-pressing the QR in the dialog saves it as a JPEG named after
 * the contact in the external storage root, after checking that the resolved path stays inside
 * that folder.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.adapter.DataAdapter;
import com.welmelia.b2b.youlunhai.bean.ServerBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.widget.DiyDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceActivity extends BaseActivity {

    @BindView(R.id.mlist)
    ListView mlist;

    /**
     * Adapter and beans share one list: httpData appends to beans and makeView reads from it by
     * position.
     */
    private ServerAdapter adapter;
    private List<ServerBean> beans;

    @Override
    public int getLayout() {
        return R.layout.layout_service;
    }

    @Override
    public void initViews() {
        viewTitle("客服与销售");
        beans = new ArrayList<>();
        adapter = new ServerAdapter(this, beans);
        mlist.setAdapter(adapter);
        httpData();
    }

    private void httpData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("loginUserId", App.userBean.id);
        Http.get("http://b2b.shop.example/app//apporder/findUserSalerAndKefuer", map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                if (status == 200) {
                    // A null parse adds nothing, but the adapter is still notified; a failed
                    // request shows the message and closes the screen.
                    List<ServerBean> temp = JSON.parseArray(rows, ServerBean.class);
                    if (temp != null) {
                        beans.addAll(temp);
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


    private void showCode(final ServerBean bean) {
        final String qr = bean.qrcodeImg;
        // An empty or null qrcodeImg shows a toast instead of the dialog.
        if (TextUtils.isEmpty(qr)) {
            showToast("暂无微信二维码");
        } else {
            DiyDialog diyDialog = new DiyDialog(this, R.layout.layout_service_weixin_code);
            RoundedImageView riv_head = findView(diyDialog, R.id.riv_head);
            TextView tv_name = findView(diyDialog, R.id.tv_name);
            TextView tv_phone = findView(diyDialog, R.id.tv_phone);
            final ImageView iv_code = findView(diyDialog, R.id.iv_code);
            tv_name.setText(bean.userCname);
            tv_phone.setText("手机号:" + bean.userPhone);
            // Picasso loads the image in the background, so a long press before it finishes can
            // find no drawable, which saveBitmap reports as failure.
            Picasso.with(this).load(qr).into(iv_code);
            if (!isEmpty(bean.userLogo))
                Picasso.with(this).load(bean.userLogo).into(riv_head);

            // Long press saves the QR code image to external storage
            iv_code.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    String path = Environment.getExternalStorageDirectory().getPath();
                    // The file name comes from userCname, so a name with separators or ".." can
                    // point outside path, which isInsideFolder rejects.
                    File file = new File(path, bean.userCname + ".jpg");
                    if (isInsideFolder(new File(path), file) && saveBitmap(iv_code, file.getPath())) {
                        showToast("二维码已保存到SD卡");
                    } else {
                        showToast("保存失败");
                    }
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });

            diyDialog.setCancelable(true);
            diyDialog.setCanceledOnTouchOutside(true);
            diyDialog.show();
        }
    }

    /**
     * Canonical paths resolve "..", "." and symbolic links before comparing. The prefix ends with
     * a separator so a sibling such as "/sdcard2/a" is not taken as inside "/sdcard"; the base
     * folder itself and any IOException give false.
     */
    private boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Writes the view's drawable as a JPEG at quality 100 and returns true only when writing
     * finished. It returns false for a null drawable, a path that is a directory, or an
     * IOException, and it expects a BitmapDrawable, as the cast requires.
     */
    private boolean saveBitmap(ImageView view, String filePath) {
        boolean isRet = false;
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return isRet;
        }
        File file = new File(filePath);
        if (file.isDirectory()) {

            return isRet;
        }
        try {
            FileOutputStream outStream = new FileOutputStream(file);
            Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
            isRet = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isRet;
    }


    /**
     * Row adapter on DataAdapter, whose mInflater and mContext are used here; rows come from the
     * outer beans list.
     */
    private class ServerAdapter extends DataAdapter<ServerBean> {

        public ServerAdapter(Context mContext, List<ServerBean> mList) {
            super(mContext, mList);
        }

        @Override
        protected View makeView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is, and its child views are looked up again on every
            // bind.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.layout_service_list_item, parent, false);
            }
            TextView userCname = findView(convertView, R.id.userCname);
            TextView userPhone = findView(convertView, R.id.userPhone);
            TextView email = findView(convertView, R.id.email);
            TextView telephone = findView(convertView, R.id.telephone);
            RoundedImageView userLogo = findView(convertView, R.id.userLogo);
            TextView type = findView(convertView, R.id.type);
            ImageView iv_code = findView(convertView, R.id.iv_code);

            final ServerBean bean = beans.get(position);
            // type 1 picks the first label and any other value picks the second.
            type.setText(bean.type == 1 ? "销售" : "客服");
            userCname.setText(bean.userCname);
            userPhone.setText(bean.userPhone);
            email.setText(bean.email);
            telephone.setText(bean.telephone);

            // Images load only for non-empty URLs; the logo shows the user_head placeholder while
            // it loads.
            if (!TextUtils.isEmpty(bean.userLogo))
                Picasso.with(mContext).load(bean.userLogo).placeholder(R.drawable.user_head).into(userLogo);
            if (!TextUtils.isEmpty(bean.qrcodeImg))
                Picasso.with(mContext).load(bean.qrcodeImg).into(iv_code);


            // A new listener is set on every bind, so a recycled row opens the bean at its current
            // position.
            findView(convertView, R.id.rl_weixin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCode(bean);
                }
            });

            return convertView;
        }
    }
}
