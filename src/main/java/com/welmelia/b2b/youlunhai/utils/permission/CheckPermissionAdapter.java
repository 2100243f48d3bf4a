/*
 * Handles a denied SoulPermission check by showing a dialog that names the denied permission and
 * offers a button opening the permission settings screen. The class is abstract, so subclasses
 * supply the remaining listener methods, such as the granted callback.
 */
package com.welmelia.b2b.youlunhai.utils.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

public abstract class CheckPermissionAdapter implements CheckRequestPermissionListener {
    @Override
    public void onPermissionDenied(Permission permission) {
        // Without a top activity there is nothing to attach the dialog to, so the denial is
        // dropped silently.
        Activity context = SoulPermission.getInstance().getTopActivity();
        if (context != null) {
            // The permission's description appears twice in the message: once as the failing item
            // and once as the switch to turn on.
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
