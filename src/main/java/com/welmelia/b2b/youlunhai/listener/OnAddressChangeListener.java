/*
 * Callback that receives the confirmed province, city and district together, each as an
 * AddressBean.
 */
package com.welmelia.b2b.youlunhai.listener;

import com.welmelia.b2b.youlunhai.bean.AddressBean;

public interface OnAddressChangeListener {
    void onAddressConfirm(AddressBean province, AddressBean city, AddressBean district);
}
