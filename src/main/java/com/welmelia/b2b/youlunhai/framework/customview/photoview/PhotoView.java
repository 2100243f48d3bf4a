/*
 * Keeps its own Matrix for zoom and pan. The first zoom or pan copies the image matrix as
 * currently drawn and switches to MATRIX scale type, and later gestures add scaling or translation
 * onto it. A double tap switches back to FIT_CENTER, so the next gesture copies the fitted matrix
 * again. Until enable() is called, touches are handled as by a plain ImageView.
 */
package com.welmelia.b2b.youlunhai.framework.customview.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that, once enable() is called, zooms with two fingers, pans with one, goes back to
 * fit on a double tap and passes a single tap to its click listener.
 */
public class PhotoView extends ImageView {
    /**
     * False until enable(), so by default the view neither zooms nor pans.
     */
    private boolean enabled;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Copy the drawn matrix first, so zooming starts from what is on screen.
                toMatrix();
                // Scales around the finger focus: a factor of 1.1 at (100, 100) leaves that point
                // in place and pushes everything else away from it.
                matrix.postScale(d.getScaleFactor(), d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                toMatrix();
                // Scroll distances are the previous position minus the current one, so they are
                // negated to move the image with the finger.
                matrix.postTranslate(-dx, -dy);
                setImageMatrix(matrix);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Confirmed only once no second tap follows, so a double tap never also clicks.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Drops the accumulated matrix; toMatrix will copy the fitted one on the next
                // gesture.
                setScaleType(ScaleType.FIT_CENTER);
                return true;
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    private void toMatrix() {
        // Already in MATRIX mode: keep the accumulated matrix rather than overwrite it.
        if (getScaleType() == ScaleType.MATRIX) return;
        matrix.set(getImageMatrix());
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!enabled) return super.onTouchEvent(e);
        scaleDetector.onTouchEvent(e);
        // Panning is skipped during a pinch so the two gestures do not fight over the matrix.
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(e);
        // Consumes every event, so parent views never see touches once the view is enabled.
        return true;
    }
}
