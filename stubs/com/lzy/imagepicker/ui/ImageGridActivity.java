// Stands in for lzy ImagePicker's ImageGridActivity (com.lzy.imagepicker.ui): lets the user pick one
// image with the system picker, crops it to the frame's shape (unless free crop is set) and scales
// it to fit the output size when cropping is on, saves it as a JPEG file and returns it.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Bitmap bmp = BitmapFactory.decodeStream(in);
                if (bmp != null) {
                    File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        process(bmp).compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    ImageItem item = new ImageItem();
                    item.path = file.getAbsolutePath();
                    ArrayList<ImageItem> items = new ArrayList<>();
                    items.add(item);
                    setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    private Bitmap process(Bitmap bmp) {
        ImagePicker p = ImagePicker.getInstance();
        if (!p.crop) return bmp;
        // The crop here is fixed at the image centre with the focus frame's aspect, while the
        // library lets the user move the frame. Example: a 4000x3000 image with a 1:1 frame gives
        // cw = min(4000, 3000) = 3000 and ch = 3000, so the region starts at x 500, y 0.
        if (!p.freeCrop && p.focusWidth > 0 && p.focusHeight > 0) {
            int w = bmp.getWidth(), h = bmp.getHeight();
            int cw = Math.min(w, h * p.focusWidth / p.focusHeight), ch = cw * p.focusHeight / p.focusWidth;
            bmp = Bitmap.createBitmap(bmp, (w - cw) / 2, (h - ch) / 2, cw, ch);
        }
        if (p.outPutX <= 0 || p.outPutY <= 0) return bmp;
        float s = Math.min((float) p.outPutX / bmp.getWidth(), (float) p.outPutY / bmp.getHeight());
        return s >= 1 ? bmp : Bitmap.createScaledBitmap(bmp, Math.round(bmp.getWidth() * s), Math.round(bmp.getHeight() * s), true);
    }
}
