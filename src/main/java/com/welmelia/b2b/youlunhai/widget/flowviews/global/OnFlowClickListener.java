package com.welmelia.b2b.youlunhai.widget.flowviews.global;

import android.view.View;

/**
 * Clicks on a FlowView's items: startAnimation runs first, while the view still holds the
 * selection from before the click; onClickedView runs after it was updated.
 */
public class OnFlowClickListener {

    /**
     * FlowView passes the item's position as distance.
     */
    public void startAnimation(View view, int distance) {
    }

    /**
     * clickTag is the item's label text; selectType is the value the FlowView was built with.
     */
    public void onClickedView(View view, Object clickTag, int position, int selectType) {
    }
}
