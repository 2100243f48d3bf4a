// Stands in for lzy ImagePicker (com.lzy.imagepicker): the shared picker settings; ImageGridActivity
// picks one image and returns it as a file. Settings it doesn't use are accepted and dropped.
package com.lzy.imagepicker;

import com.isseiaoki.simplecropview.FreeCropImageView;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private static final ImagePicker instance = new ImagePicker();
    public boolean crop, freeCrop;
    public int focusWidth, focusHeight, outPutX, outPutY;

    public static ImagePicker getInstance() {
        return instance;
    }

    /**
     * This stub ignores this setter and the other empty ones, such as setMultiMode and
     * setShowCamera. The library keeps these settings and uses them, for example the loader to
     * draw thumbnails and multi mode to allow several picks.
     */
    public void setImageLoader(ImageLoader imageLoader) {
    }

    public void setShowCamera(boolean showCamera) {
    }

    public void setMultiMode(boolean multiMode) {
    }

    public void setFreeCrop(boolean freeCrop, FreeCropImageView.CropMode cropMode) {
        this.freeCrop = freeCrop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setSaveRectangle(boolean saveRectangle) {
    }

    public void setStyle(CropImageView.Style style) {
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
