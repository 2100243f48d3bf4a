/*
 * showPath opens a two-item dialog. The chosen source goes through start, which asks for the
 * needed permission and then launches the camera or gallery. The activity must pass its permission
 * and activity results to the two on... methods. These act only on the two private codes and
 * ignore any other request.
 */
package com.welmelia.b2b.youlunhai.util;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.welmelia.b2b.youlunhai.listener.IImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Lets the user take a photo or pick one from the album, optionally cuts it to the aspect/output
 * size, writes it to a cache file and hands its path to the listener with showPath's request code.
 * The activity forwards onActivityResult and onRequestPermissionsResult here.
 */
public class ImagePicker {

    /**
     * These codes serve as both the startActivityForResult and the requestPermissions codes, which
     * is how the two callbacks recognise their own results.
     */
    private static final int CAMERA = 0x7101, ALBUM = 0x7102;

    private Activity act;
    private String title = "选择图片";
    private boolean shouldCut = true;
    /**
     * A value of 0 means unset; cut falls back to the output size, then to 1.
     */
    private int aspectX, aspectY, outX, outY;
    private IImagePicker listener;
    /**
     * The caller's code from the last showPath, handed back unchanged in onPickerResult.
     */
    private int requestCode;

    public ImagePicker(Activity act) {
        this.act = act;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShouldCut(boolean shouldCut) {
        this.shouldCut = shouldCut;
    }

    public void setAspect(int x, int y) {
        aspectX = x;
        aspectY = y;
    }

    public void setOutput(int w, int h) {
        outX = w;
        outY = h;
    }

    public void setPickerListener(IImagePicker listener) {
        this.listener = listener;
    }

    public void showPath(int requestCode) {
        this.requestCode = requestCode;
        new AlertDialog.Builder(act).setTitle(title).setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 is the camera and item 1 the album, matching the array order above.
                start(which == 0 ? CAMERA : ALBUM);
            }
        }).show();
    }

    private void start(int code) {
        // The camera needs CAMERA and the album needs READ_EXTERNAL_STORAGE; only that one
        // permission is checked.
        String perm = code == CAMERA ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(act, perm) != PackageManager.PERMISSION_GRANTED) {
            // Nothing is launched yet. Once the user answers, onRequestPermissionsResult calls
            // start again with the same code.
            ActivityCompat.requestPermissions(act, new String[]{perm}, code);
        } else if (code == CAMERA) {
            act.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
        } else {
            act.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), ALBUM);
        }
    }

    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        if (code != CAMERA && code != ALBUM) return;
        // An empty grantResults, as when the request is interrupted, counts as a denial and shows
        // the toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            start(code);
        } else {
            Toast.makeText(act, "没有权限", Toast.LENGTH_SHORT).show();
        }
    }

    public void onActivityResult(int code, int resultCode, Intent data) {
        // Cancelled picks, foreign request codes and a null Intent return quietly, with no toast
        // and no listener call.
        if ((code != CAMERA && code != ALBUM) || resultCode != Activity.RESULT_OK || data == null) return;
        try {
            Bitmap bmp;
            if (code == CAMERA) {
                // With no output URI in the capture Intent, the camera returns a small Bitmap in
                // the "data" extra.
                bmp = (Bitmap) data.getExtras().get("data");
            } else {
                InputStream in = act.getContentResolver().openInputStream(data.getData());
                bmp = BitmapFactory.decodeStream(in);
                in.close();
            }
            if (shouldCut) bmp = cut(bmp);
            // The current time in the name gives each pick its own file in the app cache
            // directory.
            File file = new File(act.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 90.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // The listener gets the cache file path together with the request code saved by
            // showPath.
            if (listener != null) listener.onPickerResult(file.getPath(), requestCode);
        } catch (Exception e) {
            // Any failure while reading, cutting or writing ends here with a toast, and the
            // listener is not called.
            Toast.makeText(act, "图片读取失败", Toast.LENGTH_SHORT).show();
        }
    }

    /** Centre cut to the aspect (or the output's ratio), then scaled to the output size if set. */
    private Bitmap cut(Bitmap bmp) {
        // Example: no aspect set, output 800x600 and a 1000x1000 photo. Then ax=800 and ay=600,
        // cw=min(1000,1333)=1000 and ch=min(1000,750)=750, so a 1000x750 band is cut from y=125
        // and scaled to 800x600.
        int ax = aspectX > 0 ? aspectX : (outX > 0 ? outX : 1);
        int ay = aspectY > 0 ? aspectY : (outY > 0 ? outY : 1);
        int w = bmp.getWidth(), h = bmp.getHeight();
        // Integer division keeps one side at full length and shortens the other to the ratio, so
        // the cut always fits inside the bitmap.
        int cw = Math.min(w, h * ax / ay), ch = Math.min(h, w * ay / ax);
        bmp = Bitmap.createBitmap(bmp, (w - cw) / 2, (h - ch) / 2, cw, ch);
        // Scaling happens only when both output sides are set. Otherwise the centre cut is
        // returned as it is.
        return outX > 0 && outY > 0 ? Bitmap.createScaledBitmap(bmp, outX, outY, true) : bmp;
    }
}
