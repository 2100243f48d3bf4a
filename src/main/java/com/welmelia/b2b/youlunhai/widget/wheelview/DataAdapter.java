/*
 * Wheel adapter over a list of AddressBean that shows each item's data field as its text.
 */
package com.welmelia.b2b.youlunhai.widget.wheelview;

import android.content.Context;

import com.welmelia.b2b.youlunhai.bean.AddressBean;

import java.util.List;

/**
 * 把数组数据应用到滚轮的适配器
 */
public class DataAdapter extends BaseWheelAdapter<AddressBean> {
	/**
	 * 构造函数
	 * @param context 上下文
	 * @param list List<AddressBean>对象
	 */
	public DataAdapter(Context context, List<AddressBean> list) {
		super(context,list);
	}
	
	@Override
	protected CharSequence getItemText(int index) {
		// Item and count lookups come from BaseWheelAdapter, over the list given to the
		// constructor.
		AddressBean bean = getItemData(index);
		return bean.data;
	}
}
