/*
 * Gets LoopView's new selected index after a touch changes it.
 */
package com.welmelia.b2b.youlunhai.widget.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
