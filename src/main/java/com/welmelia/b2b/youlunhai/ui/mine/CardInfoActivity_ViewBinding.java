/*
 * Fills the four CardInfoActivity view fields from a source view, which defaults to the activity
 * window's decor view, and nulls them again on unbind. target is cleared first, so bindings can
 * only be released once; a second unbind throws IllegalStateException.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

public class CardInfoActivity_ViewBinding implements Unbinder {
  private CardInfoActivity target;

  @UiThread
  public CardInfoActivity_ViewBinding(CardInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardInfoActivity_ViewBinding(CardInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class. A layout
    // that drops one of these ids therefore fails here at binding time rather than on later use.
    target.rg_title = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'rg_title'", RadioGroup.class);
    target.ll_person = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'll_person'", LinearLayout.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_title = null;
    target.ll_person = null;
    target.ll_company = null;
    target.tv_add = null;
  }
}
