/*
 * Binds each OrderBean to an order row. A row shows the order id, a ship and sailing-date title,
 * the route with its day count, and the client names joined into one line. It also shows a logo,
 * cabin and person counts, the paid and receivable amounts, and a status label picked by index.
 */
package com.welmelia.b2b.youlunhai.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.OrderBean;

import java.util.List;

public class OrderTestAdapter extends BaseQuickAdapter<OrderBean,BaseViewHolder> {
    public OrderTestAdapter(int layoutResId, @Nullable List<OrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_salesOrderId, item.salesOrderId);
        helper.setText(R.id.tv_title, item.shipName + "*" + item.sailingdate);
        helper.setText(R.id.tv_routes, "行程:" +item.route + " " + item.dayNum);
        TextView tv_client = helper.getView(R.id.tv_client);
        // Puts "、" only between names. For example, ["A","B","C"] gives "A、B、C". A null or empty
        // list hides the view instead.
        if (item.clientList != null && item.clientList.size() != 0) {
            tv_client.setVisibility(View.VISIBLE);
            boolean isFirst = true;
            StringBuffer sb = new StringBuffer();
            for (String client : item.clientList) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    sb.append("、");
                }
                sb.append(client);
            }
            tv_client.setText(sb.toString());
        } else {
            tv_client.setVisibility(View.GONE);
        }
        String logo = item.cruiseLogo;
        RoundedImageView riv_img = helper.getView(R.id.riv_img);
        // Only a non-empty logo URL starts a Picasso load.
        if (!TextUtils.isEmpty(logo)) {
            Picasso.with(mContext).load(item.cruiseLogo)
                    .placeholder(R.drawable.all_insted)
                    .error(R.drawable.all_insted)
                    .into(riv_img);
        }
        // Example: cabinNum 2 and personNumber 4 give "2间/4人".
        helper.setText(R.id.tv_people, item.cabinNum + "间" + "/" + item.personNumber + "人");
        // Paid amount first, then receivable. For example, 500 and 2000 give "￥500/￥2000".
        helper.setText(R.id.tv_price,"￥" + item.alereadypaid + "/" + "￥" + item.receivables);
        // orderStatus is used directly as the array index, so it must be 0 to 7. For example, 2
        // picks "全款".
        String[] status = new String[]{"现询", "預留", "全款", "确认单", "定金", "申请取消", "已取消", "驳回取消"};
        helper.setText(R.id.tv_status, status[item.orderStatus]);
    }
}
