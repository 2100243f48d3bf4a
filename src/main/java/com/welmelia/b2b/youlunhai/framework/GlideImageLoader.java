/*
 * Lets the image picker draw images through Glide, treating each path it receives as a local file.
 */
package com.welmelia.b2b.youlunhai.framework;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Image loader for the picker, on Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView) {
        // Glide ties the request to the activity's lifecycle and loads the path as a File.
        Glide.with(activity).load(new File(path)).into(imageView);
    }
}
