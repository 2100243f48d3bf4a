/*
 * Grid adapter over price beans that always reports twelve cells, inflating the grid item layout
 * only when no view is recycled. For positions inside the list it fills in the peer price and the
 * cabin type, adding a person count when maxInStay is 2 to 4.
 */
package com.welmelia.b2b.youlunhai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.VouagePriceBean;

import java.util.List;

public class VouagePriceAdapter extends DataAdapter<VouagePriceBean> {

    public VouagePriceAdapter(Context context, List<VouagePriceBean> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        // Fixed at twelve whatever the size of mList, so the grid always lays out twelve cells.
        return 12;
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is handed in; passing false for attachToRoot leaves
        // it to the grid to add the view to its parent.
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.layout_all_cruise_list_grid_item,
                    parent,
                    false);
        }

        // Positions at or past the list size skip binding and return the view exactly as it was
        // inflated or recycled.
        if (position < mList.size()) {
            TextView tv_cabinTypeEnd = getViewById(convertView, R.id.tv_cabinTypeEnd);
            TextView tv_peerPrice = getViewById(convertView, R.id.tv_peerPrice);


            VouagePriceBean priceBean = mList.get(position);

            final int peerPrice = priceBean.peerPrice;

            // A peerPrice of -1 shows "----" instead of a price.
            if (peerPrice == -1) {
                tv_peerPrice.setText("----");
            } else {
                tv_peerPrice.setText("￥" + peerPrice);
            }

            String[] countWords = new String[]{"双", "三", "四"};

            int maxInStay = priceBean.maxInStay;

            // maxInStay from 2 to 4 adds the count: 2 gives "双", 4 gives "四"; other values
            // show the cabin type alone.
            if(maxInStay >= 2 && maxInStay - 2 < countWords.length) {
                // For example, cabinTypeEnd "X" with maxInStay 3 gives "X三人".
                tv_cabinTypeEnd.setText(priceBean.cabinTypeEnd + countWords[maxInStay-2] + "人");
            } else {
                tv_cabinTypeEnd.setText(priceBean.cabinTypeEnd);
            }

        }

        return convertView;
    }
}
