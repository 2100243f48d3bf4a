/*
 * Shows up to six marker views, one per entered character, and setViewCount chooses how many are
 * visible. All six start hidden once init inflates the layout, and every constructor calls init.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.welmelia.b2b.youlunhai.R;

//长密码输入框
public class PasswordInputView extends RelativeLayout {

    private View[] highViews;

    public PasswordInputView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_password_input, this);
        highViews = new View[6];
        highViews[0] = findViewById(R.id.view1);
        highViews[1] = findViewById(R.id.view2);
        highViews[2] = findViewById(R.id.view3);
        highViews[3] = findViewById(R.id.view4);
        highViews[4] = findViewById(R.id.view5);
        highViews[5] = findViewById(R.id.view6);

        for (int i = 0; i < 6; i++) {
            // INVISIBLE keeps each marker's space in the layout while it is hidden.
            highViews[i].setVisibility(View.INVISIBLE);
        }
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shows views 0..count-1 and hides the rest. For example, count 3 shows three and hides three,
     * and count 6 or more shows all six.
     */
    public void setViewCount(int count) {
        int i = 0;
        for (; i < 6; i++) {
            if (i < count) {
                highViews[i].setVisibility(View.VISIBLE);
            } else {
                break;
            }
        }

        for (i = count; i < 6; i++) {
            highViews[i].setVisibility(View.INVISIBLE);
        }
    }
}
