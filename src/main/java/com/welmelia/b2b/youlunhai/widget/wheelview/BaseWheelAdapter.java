package com.welmelia.b2b.youlunhai.widget.wheelview;

import android.content.Context;

import java.util.List;

/**
 * Wheel adapter backed by a list; it keeps the list reference, so later changes to it show on the
 * wheel.
 */
public abstract class BaseWheelAdapter<T> extends AbstractWheelTextAdapter {
	/** The Constant DEFAULT_LENGTH. */
	public static final int DEFAULT_LENGTH = -1;
	/** The m list. */
	protected List<T> mList = null;


	/**
	 * Instantiates a new base wheel adapter.
	 * 
	 * @param context
	 *            the context
	 * @param list
	 *            the list
	 * @param length
	 *            the length
	 */
	public BaseWheelAdapter(Context context, List<T> list, int length) {
		// length is accepted but not stored or used.
		super(context);
		mList = list;
	}

	/**
	 * Instantiates a new base wheel adapter.
	 * 
	 * @param context
	 *            the context
	 * @param list
	 *            the list
	 * @see #BaseWheelAdapter(Context, List, int)
	 */
	public BaseWheelAdapter(Context context, List<T> list) {
		this(context, list, -1);
	}

	/**
	 * Get the data of wheel
	 * 
	 * @param index
	 *            The item index.
	 * @return {@link T} Data of wheel item if index is valid, else
	 *         <code>null</code>.
	 */
	public T getItemData(int index) {
		// Out-of-range indexes return null instead of throwing.
		return index >= 0 && index < mList.size() ? mList.get(index) : null;
	}

	@Override
	public int getItemsCount() {
		return mList.size();
	}
}
