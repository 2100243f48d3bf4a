/*
 * Handles a denied SoulPermission check in one of two ways, chosen by whether a rationale should
 * be shown. If it should, a dialog shows the caller's message with a button that runs the caller's
 * retry action. Otherwise a dialog names the permission and offers a button to the settings
 * screen. Both dialogs need a top activity and are skipped without one.
 */
package com.welmelia.b2b.youlunhai.utils.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

public abstract class CheckPermissionWithRationaleAdapter implements CheckRequestPermissionListener {
    private String rationaleMessage;
    private Runnable retryRunnable;

    /**
     * retryRunnable is run without a null check when the rationale dialog's button is tapped, so
     * it must not be null if a rationale can be shown.
     */
    public CheckPermissionWithRationaleAdapter(String rationaleMessage, Runnable retryRunnable) {
        this.rationaleMessage = rationaleMessage;
        this.retryRunnable = retryRunnable;
    }

    @Override
    public void onPermissionDenied(Permission permission) {
        Activity context = SoulPermission.getInstance().getTopActivity();
        if (context != null) {
            // Only this branch can lead to a new system prompt; in the other branch the system
            // would not prompt again, so the settings screen is the only way on.
            if (permission.shouldRationale()) {
                //点了拒绝，再次申请
                new AlertDialog.Builder(context).setTitle("提示")
                        .setMessage(rationaleMessage)
                        .setPositiveButton("授予", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                retryRunnable.run();
                            }
                        })
                        .create()
                        .show();
            } else {
                //点击了拒绝并选择了不在提醒
                String perssionName = permission.getPermissionNameDesc();
                new AlertDialog.Builder(context).setTitle("提示")
                        .setMessage(perssionName + "异常，请前往设置－>权限管理，打开" + perssionName + "。")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SoulPermission.getInstance().goPermissionSettings();
                            }
                        })
                        .create()
                        .show();
            }

        }
    }
}
