/*
 * Binds and releases the tv_sms field of SmsShareActivity. The constructor finds the view under a
 * root view and fails if it is missing; unbind clears the field and throws if called a second
 * time.
 */
package com.welmelia.b2b.youlunhai.ui.cruise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

public class SmsShareActivity_ViewBinding implements Unbinder {
  private SmsShareActivity target;

  @UiThread
  public SmsShareActivity_ViewBinding(SmsShareActivity target) {
    // Uses the activity window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsShareActivity_ViewBinding(SmsShareActivity target, View source) {
    this.target = target;

    target.tv_sms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tv_sms'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsShareActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sms = null;
  }
}
