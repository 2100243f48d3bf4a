/*
 * Starts an Alipay payment as soon as it is constructed and reports the outcome through a
 * listener. Each constructor stores its arguments and calls init, which runs PayTask.pay on a new
 * thread and posts the returned string to mHandler. handleMessage then runs on the thread that
 * created the object, wraps the string in PayResult and calls payCallback with true only for
 * status 9000.
 */
package com.welmelia.b2b.youlunhai.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

public class AlipayManager {

    String orderId;
    String orderStr;
    String signStr;
    String signType;
    private OnPayListener onPayListener;
    Activity act;

    String orderInfo;

    public AlipayManager(Activity act, String orderId, String orderStr,
                         String signStr, String signType, OnPayListener onPayListener) {
        this.act = act;
        this.orderId = orderId;
        this.orderStr = orderStr;
        this.signStr = signStr;
        this.signType = signType;
        this.onPayListener = onPayListener;
        init();
    }

    public AlipayManager(Activity act, String orderInfo, OnPayListener onPayListener) {
        this.act = act;
        this.orderInfo = orderInfo;
        this.onPayListener = onPayListener;
        init();
    }

    /**
     * Both constructors call this, so each instance starts exactly one payment, and the request
     * passed to pay is the orderInfo field alone.
     */
    public void init() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                Message msg = new Message();
                msg.obj = new PayTask(act).pay(orderInfo, true);
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((String) msg.obj);
            // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
            payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000"))
            {
                if (onPayListener != null)
                    onPayListener.payCallback(true, resultStatus);
            }else {
                if (onPayListener != null)
                    onPayListener.payCallback(false, resultStatus);
        }
        }
    };

    public interface OnPayListener {
        void payCallback(boolean isSuccess, String resultStatus);
    }
}
