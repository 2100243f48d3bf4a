/*
 * Butter Knife view binding for PriceAdjuctActivity: the constructors find four required views in
 * the source view, which is the window's decor view by default, and assign them to the activity's
 * fields. unbind clears those fields and drops the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

public class PriceAdjuctActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private PriceAdjuctActivity target;

  @UiThread
  public PriceAdjuctActivity_ViewBinding(PriceAdjuctActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceAdjuctActivity_ViewBinding(PriceAdjuctActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tv_moneyWholeOne = Utils.findRequiredViewAsType(source, R.id.tv_moneyWholeOne, "field 'tv_moneyWholeOne'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.rb_one = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rb_one'", RadioButton.class);
    target.rb_two = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rb_two'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceAdjuctActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_moneyWholeOne = null;
    target.tv_value = null;
    target.rb_one = null;
    target.rb_two = null;
  }
}
