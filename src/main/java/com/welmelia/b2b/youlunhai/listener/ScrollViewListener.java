/*
 * Callback that receives a scroll change as its scrollX and scrollY values.
 */
package com.welmelia.b2b.youlunhai.listener;

public interface ScrollViewListener {

	void onScrollChanged(int scrollX, int scrollY);
}
