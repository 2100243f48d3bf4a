package com.welmelia.b2b.youlunhai.widget;

import android.content.Context;
import android.text.TextUtils;

import com.welmelia.b2b.youlunhai.network.bean.MainBean;

/**
 * Details of one insurance add-on: its name as the title, then its type, price and description.
 */
public class InsuranceDetailDialog extends LDetailDialog {

    public InsuranceDetailDialog(Context context, MainBean bean) {
        // bean must not be null. Example: typeName "A", price 30, empty detail gives "A\n￥30".
        super(context, bean.name, (!TextUtils.isEmpty(bean.typeName) ? bean.typeName + "\n" : "")
                + "￥" + bean.price + (!TextUtils.isEmpty(bean.detail) ? "\n" + bean.detail : ""));
    }
}
