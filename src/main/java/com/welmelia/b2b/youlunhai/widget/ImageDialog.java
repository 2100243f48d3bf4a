/*
 * Shows one image in a titleless dialog. Picasso loads the image into an ImageView that sizes to
 * the picture.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows the image at a URL; a tap closes it.
 */
public class ImageDialog extends Dialog {

    public ImageDialog(Context context, String url) {
        super(context);
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView iv = new ImageView(context);
        iv.setAdjustViewBounds(true);
        setContentView(iv);
        // A null or empty URL leaves the image blank.
        if (!TextUtils.isEmpty(url)) Picasso.with(context).load(url).into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tap on the image itself closes the dialog.
                dismiss();
            }
        });
    }
}
