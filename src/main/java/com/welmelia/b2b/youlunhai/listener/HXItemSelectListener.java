/*
 * Callback that reports a selection as a single int argument.
 */
package com.welmelia.b2b.youlunhai.listener;

public interface HXItemSelectListener {
	public void onSelected(int i);
}
