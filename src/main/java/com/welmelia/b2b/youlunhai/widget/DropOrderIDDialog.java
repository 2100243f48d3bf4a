/*
 * Pops up a full-width input panel for an order number and hands the entered text to a listener.
 * Tapping the OK button with non-empty text closes the panel and calls onInput; tapping the
 * dismiss area or outside only closes it. Every close, for whatever reason, also calls onCancel
 * through the dismiss listener.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.welmelia.b2b.youlunhai.R;

/**
 *
 * 输入订单号
 */

public class DropOrderIDDialog extends PopupWindow implements View.OnClickListener,PopupWindow.OnDismissListener {

    private OnInputListener listener;
    private EditText et_search;

    public DropOrderIDDialog(@NonNull Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_order_cc_order_id_pop, null);
        et_search = (EditText) root.findViewById(R.id.et_input);
        root.findViewById(R.id.btn_ok).setOnClickListener(this);
        root.findViewById(R.id.view_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Mostly opaque black backdrop (alpha 0xe0 of 0xff) behind the panel.
        setBackgroundDrawable(new ColorDrawable(0xe0000000));

        // Focusable lets the EditText take keyboard input, and outside touches close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopAlphaAnim);
        setOnDismissListener(this);
    }

    @Override
    public void onClick(View v) {
        String s = et_search.getText().toString();
        // Empty input is ignored and the popup stays open. Input is passed on only after dismiss,
        // so the dismiss listener's onCancel also fires for a successful entry.
        if(!TextUtils.isEmpty(s)){
            dismiss();
            if(listener != null){
                listener.onInput(s);
            }
        }
    }

    public void setListener(OnInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        if(listener != null){
            listener.onCancel();
        }
    }

    public interface OnInputListener{
        void onCancel();
        void onInput(String voyageID);
    }
}
