/*
 * Drives an in-app update from a blocking dialog through an APK download to the install screen.
 * showUpdateDialog builds the dialog, and its update button calls beforeUpdateWork. That method
 * either asks about notification permission or goes straight to down. down registers an OkDownload
 * task whose listener creates the progress notification on start, pushes each percentage into both
 * the notification's RemoteViews and the dialog's progress bar, and hands off to installApk on
 * finish. The notification manager, notification and RemoteViews fields are shared by those
 * callbacks, and installApk relies on createNotification having set them.
 */
package com.welmelia.b2b.youlunhai.framework.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.constant.Constants;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;

import java.io.File;

public class UpdateHelper {

    /**
     * Set by createNotification and reused for every progress update and the final install notice;
     * it stays null until a download starts.
     */
    private NotificationManager mNotificationManager;
    private Notification mNotification;
    /**
     * Replaced by every showUpdateDialog call; the public views below are looked up from its
     * window at that point.
     */
    public AlertDialog dialog;
    public TextView tv_update_info;
    public Button btn_cancel, btn_update, btn_down;
    public ProgressBar pb_update;
    public LinearLayout ll_info, ll_download, ll_click;
    public View line;
    /**
     * Must be an Activity: its window manager sizes the dialog, and it starts the settings and
     * install screens.
     */
    private Activity mContext;
    private RemoteViews mRemoteViews;

    /**
     * 渠道ID
     */
    private String mChannelId = "updateChannel";

    public UpdateHelper(Activity context) {
        mContext = context;
    }

    public void showUpdateDialog(final MainBean bean) {

        try {
            if (dialog != null) {
                dialog = null;
            }
            // setCancelable(false) blocks the back key, and setCanceledOnTouchOutside(false)
            // blocks taps outside the dialog.
            dialog = new AlertDialog.Builder(mContext).create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The custom layout is set on the window after show(), so it replaces the content
            // AlertDialog sets up when shown.
            dialog.show();
            Window window = dialog.getWindow();
            // 设置窗口的内容页面,view_update_dialog.xml文件中定义view内容
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setContentView(R.layout.view_update_dialog);
            WindowManager m = mContext.getWindowManager();
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
            android.view.WindowManager.LayoutParams p = window
                    .getAttributes(); // 获取对话框当前的参数值
            // For example, a 1080-pixel-wide display gives 1080 * 0.7 = 756 pixels; the int cast
            // drops any fraction.
            p.width = (int) (d.getWidth() * 0.7); // 宽度设置为屏幕的0.7
            window.setAttributes(p); // 设置生效

            tv_update_info = (TextView) window.findViewById(R.id.tv_update_info);
            line = window.findViewById(R.id.line);
            tv_update_info.setText("");
            pb_update = (ProgressBar) window.findViewById(R.id.pb_update);
            ll_info = (LinearLayout) window.findViewById(R.id.ll_info);
            ll_download = (LinearLayout) window.findViewById(R.id.ll_download);
            ll_click = (LinearLayout) window.findViewById(R.id.ll_click);
            btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
            btn_update = (Button) window.findViewById(R.id.btn_update);
            btn_down = (Button) window.findViewById(R.id.btn_down);
            // Hidden at start; if shown, its listener dismisses the dialog and clears the field.
            btn_cancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            btn_update.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Swaps the button row for the download area before starting, so the progress
                    // bar is visible when onProgress begins filling it.
                    ll_download.setVisibility(View.VISIBLE);
                    ll_click.setVisibility(View.GONE);
                    btn_down.setVisibility(View.VISIBLE);
                    beforeUpdateWork(bean);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void beforeUpdateWork(final MainBean bean) {
        if (!isEnableNotification()) {
            showNotificationAsk(bean);
        } else {
            down(bean);
        }
    }

    /**
     * Positive opens app settings and starts the download at once without waiting for the user to
     * return; neutral downloads without notifications; negative starts nothing, and the update
     * dialog keeps its download layout.
     */
    private void showNotificationAsk(final MainBean bean) {
        android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(mContext);
        dialog.setTitle("通知权限");
        dialog.setMessage("打开通知权限");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                toSetting();
                down(bean);
            }
        });
        dialog.setNeutralButton("跳过", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                down(bean);
            }
        });
        dialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        dialog.show();
    }

    /**
     * 判断通知权限是否开启
     *
     * @return true 表示开启
     */
    private boolean isEnableNotification() {
        // Defaults to true, so a failed query skips the permission prompt and goes straight to
        // downloading.
        boolean ret = true;
        try {
            NotificationManagerCompat manager = NotificationManagerCompat.from(mContext);
            ret = manager.areNotificationsEnabled();
        } catch (Exception e) {
            // do nothing now.
        }
        return ret;
    }

    /**
     * 通知跳转到设置页面
     */
    private void toSetting() {
        try {
            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Opens this app's details page in system settings, chosen by the package: URI; any
            // failure, such as no activity for the action, is swallowed.
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
            mContext.startActivity(localIntent);
        } catch (Exception e) {
            // do nothing now.
        }
    }

    /**
     * Queues an OkDownload task with priority 100 and the fixed file name hyzt.apk, which
     * installApk looks for under Constants.FILEPATH. extra1 stores the bean with the task, save()
     * records it, and register attaches the listener before start() runs.
     */
    public void down(final MainBean bean) {
        GetRequest<File> request = OkGo.get("");
        DownloadTask task = OkDownload.request("", request)
                .priority(100)
                .fileName("hyzt.apk")
                .extra1(bean)
                .save()
                .register(new DownloadListener("") {
                    @Override
                    public void onStart(Progress progress) {
                        createNotification();
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        try {
                            // fraction runs from 0 to 1; for example 0.427 * 100 = 42.7, truncated
                            // to 42. Any exception is swallowed so one failed update does not end
                            // the callback.
                            int percent = (int) (progress.fraction * 100);
                            updateNotification(percent);
                            pb_update.setProgress(percent);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Progress progress) {
                        // Restores the button row so the user can try again, and removes the id-0
                        // progress notification.
                        ll_download.setVisibility(View.GONE);
                        ll_click.setVisibility(View.VISIBLE);
                        btn_down.setVisibility(View.GONE);
                        if (mNotificationManager != null) {
                            mNotificationManager.cancel(0);
                        }
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        // The dialog returns to its button row; the notification is handled by
                        // installApk.
                        ll_download.setVisibility(View.GONE);
                        ll_click.setVisibility(View.VISIBLE);
                        btn_down.setVisibility(View.GONE);
                        installApk(bean);
                    }

                    @Override
                    public void onRemove(Progress progress) {

                    }
                });

        task.start();

    }

    /**
     * Runs on every download start. On Android 8.0 and later the channel must exist before notify,
     * and creating the same channel id again leaves it in place.
     */
    public void createNotification() {
        // 获取系统服务来初始化对象
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        // Android 8.0 需要设置channelID
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(mContext, mChannelId);
            NotificationChannel channel = new NotificationChannel(
                    mChannelId,
                    mContext.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
        } else {
            builder = new NotificationCompat.Builder(mContext);
        }
        builder.setSmallIcon(R.drawable.ic_logo);// 设置状态栏中的小图片
        builder.setTicker("开始下载");// 设置状态栏的显示的信息

        // 定义通知栏展现的内容信息
        mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.notification_update);
        // A maximum of 100 matches the percentages passed by updateNotification; false makes the
        // bar determinate.
        mRemoteViews.setProgressBar(R.id.notificationProgress, 100, 0, false);
        builder.setCustomContentView(mRemoteViews);
        // 创建一个Notification
        mNotification = builder.build();
        // 设置为不可清除
        mNotification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONLY_ALERT_ONCE;
        // 小图标
        mNotification.icon = R.drawable.ic_logo;
        // 发送通知请求
        mNotificationManager.notify(0, mNotification);
    }

    // 下载过程中更新通知栏进度
    private void updateNotification(int percent) {
        // Only the manager is checked; createNotification sets the manager, the RemoteViews and
        // the notification together.
        if (mNotificationManager != null) {
            mRemoteViews.setProgressBar(R.id.notificationProgress, 100, percent, false);
            mRemoteViews.setTextViewText(R.id.notification_note_tv, "正在下载  " + percent + "%");
            // Reposting under id 0 replaces the existing notification, and FLAG_ONLY_ALERT_ONCE
            // stops the repeats from alerting again.
            mNotificationManager.notify(0, mNotification);
        }
    }

    //下载完毕后点击安装
    public void installApk(MainBean bean) {
        // A zero-length file at that path counts as a failed download: the notification shows the
        // failure text, becomes auto-cancelling, and nothing is installed.
        File file = new File(Constants.FILEPATH + "hyzt.apk");
        if (file == null || file.length() == 0) {
            mRemoteViews.setTextViewText(R.id.notification_note_tv, "下载失败  ");
            mNotification.flags = Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(0, mNotification);
            return;
        }
        try {
            mRemoteViews.setProgressBar(R.id.notificationProgress, 100, 100, false);
            mRemoteViews.setTextViewText(R.id.notification_note_tv, "下载完毕  ");
        } catch (Exception e) {
            // do nothing now
        }

        try {
            // Removes the ongoing id-0 notification, which carried FLAG_NO_CLEAR, before a
            // clearable copy is posted under id 1 with a tap action.
            mNotificationManager.cancel(0);
        } catch (Exception e) {
            // do nothing now.
        }
        mNotification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
        Intent openFile = getFileIntent(file);
        // The same intent backs the notification tap and is also started directly below, so the
        // installer opens at once and the notification can reopen it.
        mNotification.contentIntent = PendingIntent.getActivity(mContext, 0, openFile, 0);
        mNotificationManager.notify(1, mNotification);
        mContext.startActivity(openFile);
    }

    public Intent getFileIntent(File file) {
        // The grant flags added below let the activity that receives this URI read and write it.
        Uri uri = UriUtil.getUriForFile(mContext, file);
        String type = getMIMEType(file);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, type);
        return intent;
    }

    public String getMIMEType(File file) {
        String type = "";
        String fileName = file.getName();
        //获取文件后缀名
        String suffix = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        if (suffix.equals("apk")) {
            type = "application/vnd.android.package-archive";
        } else {
            type = "*/*";
        }
        return type;
    }
}
