/*
 * Screen that shows the registration result from its own layout, offers a right-hand menu leading
 * back to login, and can open the phone dialer.
 */
package com.welmelia.b2b.youlunhai.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.ui.activity.login.LoginActivity;

/**
 * Shown after registration; the right menu returns to login, opening it when nothing is left behind this screen.
 */
public class RegisterSuccessActivity extends BaseActivity {

   @Override
    public int getLayout() {
        return R.layout.layout_register_success;
    }

    @Override
    public void initViews() {
        viewRightMenu("返回登录", new OnRightClickListener() {
            @Override
            public void onClick() {
                // isTaskRoot is true only when no other activity of this task sits below, so login
                // is started just then.
                if (isTaskRoot()) startActivity(new Intent(RegisterSuccessActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    public void onService(View v){
       // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
       Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:02100000000"));
       intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
       startActivity(intent);
    }
}
