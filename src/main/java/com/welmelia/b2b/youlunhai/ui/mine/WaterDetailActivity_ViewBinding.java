/*
 * Looks up WaterDetailActivity's single content container under a root view and nulls it on
 * unbind. Without a given root, it searches the window decor view.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

public class WaterDetailActivity_ViewBinding implements Unbinder {
  private WaterDetailActivity target;

  @UiThread
  public WaterDetailActivity_ViewBinding(WaterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterDetailActivity_ViewBinding(WaterDetailActivity target, View source) {
    this.target = target;

    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes any second unbind call throw at the check above.
    this.target = null;

    target.ll_content = null;
  }
}
