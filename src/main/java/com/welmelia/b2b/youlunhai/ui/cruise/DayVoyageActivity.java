/*
 * Shows a paged gallery of daily featured images fetched from the server, and lets the user save
 * the current image to the device or share it to a WeChat chat, WeChat moments or QQ. initViews
 * wires the share button, registers the page listener and requests the list; the HTTP callback
 * fills beanList, and updateData builds one pager page per bean in list order. onPageSelected
 * keeps currentPos in step with the pager, and the share handler reads the bean at that index.
 * Saving and QQ sharing load the bitmap through a Picasso Target held in pendingTarget and write
 * it as a JPEG to external storage; the QQ copy is deleted by the listener once QQ reports back.
 */
package com.welmelia.b2b.youlunhai.ui.cruise;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.adapter.AdapterViewpager;
import com.welmelia.b2b.youlunhai.bean.DayVoyageBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class DayVoyageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Bound through ButterKnife; its pages are built in updateData.
     */
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Index of the page on screen. Only onPageSelected changes it, so it starts at 0 to match the
     * first page after the adapter is set.
     */
    private int currentPos = 0;
    /**
     * Created empty in initViews before the request goes out and filled from the response. Its
     * indexes match pager positions because updateData builds pages in list order.
     */
    private List<DayVoyageBean> beanList;
    /**
     * Created when the activity is instantiated on the main thread, so runnables posted from the
     * worker thread below run on the UI thread.
     */
    private Handler handler=new Handler();
    // Holds the current save or share Target strongly, since Picasso only keeps a weak reference
    // to it.
    private Target pendingTarget;

    @Override
    public int getLayout() {
        return R.layout.layout_dayvoyage;
    }

    @Override
    public void initViews() {

        //设置右上角分享按钮事件
        viewRightMenu(R.drawable.img_icon_share, new OnRightClickListener() {
            @Override
            public void onClick() {

                // The chosen key reaches onPlatClick and decides between the QQ path and the two
                // WeChat scenes.
                Util.share(DayVoyageActivity.this, new String[]{"weixin", "wxcircle", "qq"}, new Util.OnShareListener() {
                    @Override
                    public void onPlatClick(final String plat) {

                        // The bean is captured before the thread starts, so swiping to another
                        // page during the download does not change what gets shared.
                        final DayVoyageBean bean = beanList.get(currentPos);
                        showProgress();
                        //弄出线程，加载图片
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                // The network fetch runs off the main thread. A null result counts
                                // as failure and leads to the toast branch.
                                final Bitmap bmp = Util.returnBitMap(bean.imgPath);
                                // Progress, toasts and the share SDK calls run back on the main
                                // thread.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideProgress();
                                        if (bmp != null) {
                                            //到这里，图片已经加载完成了
                                            //判断如果选择qq分享，那么调用qq的分享
                                            if (plat.equals("qq")) {

                                                // Gets the URL rather than bmp. qqShare loads the
                                                // image again through Picasso because QQ's image
                                                // share takes a local file path.
                                                qqShare(bean.imgPath);
                                            } else {

                                                //微信分享
                                                IWXAPI wxApi = WXAPIFactory.createWXAPI(DayVoyageActivity.this, "YOUR_WX_APP_ID");
                                                //将应用的appId注册到微信
                                                wxApi.registerApp("YOUR_WX_APP_ID");

                                                // 初始化一个WXImageObject对象
                                                WXImageObject imageObject = new WXImageObject(bmp);
                                                WXMediaMessage msg = new WXMediaMessage();
                                                msg.mediaObject = imageObject;
                                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                // A millisecond timestamp string gives each request
                                                // its own transaction id.
                                                req.transaction = String.valueOf(System.currentTimeMillis());
                                                req.message = msg;
                                                // "wxcircle" posts to the moments timeline. Any
                                                // other non-QQ key, here "weixin", goes to a single
                                                // chat.
                                                req.scene =
                                                        plat.equals("wxcircle") ?
                                                                SendMessageToWX.Req.WXSceneTimeline
                                                                : SendMessageToWX.Req.WXSceneSession;
                                                wxApi.sendReq(req);
                                            }
                                        } else {

                                            showToast("图片加载失败");
                                        }
                                    }
                                });
                            }
                        }).start();
                    }
                });
            }
        });

        // Registered before the adapter is set, so every later page selection updates currentPos
        // and the title.
        viewpager.addOnPageChangeListener(this);
        beanList = new ArrayList<>();
        showProgress("加载中...");
        // On status 200, rows is parsed as a JSON array of DayVoyageBean.
        Http.get("http://shop.example/app//user/findDayVoyageList", null, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                if (status == 200) {
                    //加载成功
                    List<DayVoyageBean> temp = JSON.parseArray(rows, DayVoyageBean.class);
                    // A null parse result leaves the list empty, and updateData then shows the
                    // empty-data dialog that closes the screen.
                    if (temp != null) {
                        beanList.addAll(temp);
                    }
                    updateData();
                } else {
                    //加载错误
                    showSuccess(msg, new OnDialogListener() {
                        @Override
                        public void onConfirm() {
                            // Any status other than 200 shows the server message and closes the
                            // activity once it is confirmed.
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * The title is set here to 1/N because the pager starts on page 0 and onPageSelected is not
     * called for that initial page. With 5 beans it reads "(1/5)".
     */
    private void updateData() {
        int len = beanList.size();
        if (len > 0) {
            //给viewpager加载内容
            List<View> views = new ArrayList<>();
            //设置头部
            viewTitle("每日精选(1/" + len + ")");
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            int index = 0;
            for (DayVoyageBean bean : beanList) {
                // pos is a per-iteration copy, so each long-click listener saves its own page's
                // image; the third page saves beanList.get(2).
                final int pos = index;
                View v = layoutInflater.inflate(R.layout.layout_full_img_item, null);
                ImageView iv_img = (ImageView) v.findViewById(R.id.iv_img);
                iv_img.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        saveIndex(pos);
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
                final ProgressBar pb = (ProgressBar) v.findViewById(R.id.pb);
                String img = bean.imgPath;
                // A null or empty imgPath skips loading, so that page's progress bar stays
                // visible.
                if (!TextUtils.isEmpty(img)) {
                    Picasso.with(this).load(img).into(iv_img, new Callback() {
                        @Override
                        public void onSuccess() {
                            pb.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            pb.setVisibility(View.GONE);
                            showToast("图片加载失败");
                        }
                    });
                }
                index++;
                views.add(v);
            }
            // The views are in beanList order, which currentPos and saveIndex rely on.
            AdapterViewpager adapterViewpager = new AdapterViewpager(views);
            viewpager.setAdapter(adapterViewpager);
        } else {
            //没有精选数据
            showSuccess("暂无精选", new OnDialogListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        }
    }

    /**
     * Writes the image at index to the external storage root as <millis>.jpg, then asks the media
     * scanner to index it so it shows up in the gallery.
     */
    private void saveIndex(int index) {

        DayVoyageBean bean = beanList.get(index);
        // Picasso keeps only a weak reference to a Target, so it is also stored in pendingTarget
        // until the load finishes.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                // The file name comes from the current milliseconds, so saves get different names
                // unless they fall in the same millisecond. In that case the exists check removes
                // the earlier file first.
                File tempFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
                if (tempFile.exists()) {

                    tempFile.delete();
                }

                try {
                    FileOutputStream ostream = new FileOutputStream(tempFile);
                    // Quality 90, higher than the 60 used for the QQ temporary file.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, ostream);
                    ostream.close();

                    //发送广播，保存到手机相册
                    Uri uri = Uri.fromFile(tempFile);
                    // Without this broadcast the file exists on disk but is not indexed by the
                    // media store until a later scan.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    showToast("图片已保存到相册");
                } catch (Exception e) {
                    // A write failure is only printed; no toast tells the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

                showToast("图片获取失败");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        // Overwriting pendingTarget drops the strong reference to any earlier load that has not
        // finished.
        pendingTarget = target;
        Picasso.with(this).load(bean.imgPath).into(target);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // The share handler reads the bean at this index.
        currentPos = position;
        // position is zero-based, so the third of five pages shows "(3/5)".
        viewTitle("每日精选(" + (position + 1) + "/" + beanList.size() + ")");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to the QQ SDK so it can call listener; without this forwarding
        // onComplete, onError and onCancel are not delivered after shareToQQ.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    //设置一个qq回调的监听函数
    private IUiListener listener = new IUiListener() {
        // All three callbacks delete temp.jpg, so the shared copy is removed whatever the outcome.
        @Override
        public void onComplete(Object o) {
            //回调完成后，删除生成的那张照片
            File tempFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }

        @Override
        public void onError(UiError uiError) {

            File tempFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }

        @Override
        public void onCancel() {
            File tempFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
    };

    /**
     * QQ的分享
     *
     * @param url 图片的url
     */
    private void qqShare(final String url) {

        // The progress indicator is hidden in both onBitmapLoaded and onBitmapFailed.
        showProgress();
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                hideProgress();
                //将该图片存储到本地某地方，然后获取它的硬地址
                File tempFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                if (tempFile.exists()) {

                    tempFile.delete();
                }

                try {

                    FileOutputStream ostream = new FileOutputStream(tempFile);
                    // Quality 60 keeps the temporary file small.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, ostream);
                    ostream.close();

                    Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                    Bundle params = new Bundle();
                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                    // QQ reads the image from this local path, so the file must stay until
                    // listener is called.
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, tempFile.getPath());
                    params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
                    // The listener passed here deletes temp.jpg when QQ reports completion, error
                    // or cancel.
                    mTencent.shareToQQ(DayVoyageActivity.this, params, listener);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

                hideProgress();
                showToast("图片获取失败");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        // Same weak-reference rule as in saveIndex, so the Target is kept in pendingTarget.
        pendingTarget = target;
        Picasso.with(this).load(url).into(target);
    }
}
