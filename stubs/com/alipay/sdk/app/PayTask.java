// Stands in for the Alipay SDK's PayTask (com.alipay.sdk.app): there is no Alipay here, so every
// payment comes back unpaid (status 6001, not 9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};result={};memo={支付宝不可用}";
    }
}
