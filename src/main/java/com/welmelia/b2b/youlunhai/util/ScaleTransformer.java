/*
 * ViewPager page transformer that lifts the centred card: its elevation is 30dp, converted to
 * pixels once in the constructor, and falls linearly to zero as a page moves one full width away.
 * Every page must be a CardView.
 */
package com.welmelia.b2b.youlunhai.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.View;

public class ScaleTransformer implements ViewPager.PageTransformer {
    private float elevation;

    public ScaleTransformer(Context context) {
        elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0F, context.getResources().getDisplayMetrics());
    }

    @Override
    public void transformPage(View page, float position) {
        // A page more than one width off centre keeps whatever elevation it last received.
        if (position < -1.0F) {
            return;
        }
        if (position > 1.0F) {
            return;
        }
        // Both branches compute elevation * (1 - |position|); for example, position -0.5 or 0.5
        // gives 15dp.
        if (position < 0F) {
            ((CardView) page).setCardElevation(elevation * (1 + position));
        } else {
            ((CardView) page).setCardElevation(elevation * (1 - position));
        }
    }
}
