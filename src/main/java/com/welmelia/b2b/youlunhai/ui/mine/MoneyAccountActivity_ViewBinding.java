/*
 * Binds MoneyAccountActivity's four text fields by view id and clears them on unbind; a missing
 * view or a view of the wrong class makes the lookup throw.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

public class MoneyAccountActivity_ViewBinding implements Unbinder {
  private MoneyAccountActivity target;

  @UiThread
  public MoneyAccountActivity_ViewBinding(MoneyAccountActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyAccountActivity_ViewBinding(MoneyAccountActivity target, View source) {
    this.target = target;

    target.tv_aliAccount = Utils.findRequiredViewAsType(source, R.id.tv_aliAccount, "field 'tv_aliAccount'", TextView.class);
    target.tv_companyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tv_companyName'", TextView.class);
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.tv_bankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bankAccount, "field 'tv_bankAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyAccountActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_aliAccount = null;
    target.tv_companyName = null;
    target.tv_bankName = null;
    target.tv_bankAccount = null;
  }
}
