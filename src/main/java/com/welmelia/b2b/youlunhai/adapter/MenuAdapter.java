/*
 * Fills the home menu item views from MenuBean entries, reusing convertView when one is passed in.
 * Type 0 is a fixed entry with a local icon and text. Every other type loads a logo with Picasso
 * and takes its label from a field of bean.data chosen by type.
 */
package com.welmelia.b2b.youlunhai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.MenuBean;

import java.util.List;

public class MenuAdapter extends DataAdapter<MenuBean> {

	private Context context;

	public MenuAdapter(Context mContext, List<MenuBean> mList) {
		super(mContext, mList);
		context = mContext;
	}

	@Override
	protected View makeView(int position, View convertView, ViewGroup parent) {

		// Inflates only when there is no reused view, then refreshes the image and text below.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.layout_home_menu_item, parent, false);

		}

		ImageView iv_img = (ImageView) getViewById(convertView, R.id.iv_img);
		TextView tv_text = (TextView) getViewById(convertView, R.id.tv_text);
		MenuBean bean = mList.get(position);
		int type = bean.type;
		// For type 0, bean.data is never read, so it may be null there.
		if (type == 0) {
			iv_img.setImageResource(R.drawable.home_menu_1);
			tv_text.setText("每日精选");
		} else {
			String logo = bean.data.logo;
			// An empty logo sets the default icon directly instead of starting a load.
			if (!TextUtils.isEmpty(logo)) {
				Picasso.with(context)
						.load(logo)
						.error(R.drawable.all_insted)
						.placeholder(R.drawable.home_menu_1)
						.error(R.drawable.home_menu_1)
						.into(iv_img);

			} else {
				iv_img.setImageResource(R.drawable.home_menu_1);
			}
			// Each type picks its label field, so type 5 shows data.targetCity. Any type not
			// listed leaves tv_text unchanged.
			switch (type)
			{
				case 2:
					tv_text.setText(bean.data.name);
					break;
				case 7:
					tv_text.setText(bean.data.cabinType);
					break;
				case 1:
					tv_text.setText(bean.data.activityName);
					break;
				case 5:
					tv_text.setText(bean.data.targetCity);
					break;
				case 3:
					tv_text.setText(bean.data.cityName);
					break;
				case 6:
					tv_text.setText(bean.data.cruiseName);
					break;
			}
		}
		return convertView;
	}
}
