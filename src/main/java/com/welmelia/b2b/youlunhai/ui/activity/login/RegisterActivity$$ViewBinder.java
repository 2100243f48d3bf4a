/*
 * Connects each view in the register layout to the matching field of a RegisterActivity and sends
 * its clicks to that activity's onClick. bind looks up every id with findRequiredView, which
 * throws using the quoted description when the id is absent. It then casts the view to the field's
 * type through castView. For five ids it also installs a DebouncingOnClickListener that forwards
 * to target.onClick. unbind nulls every field that bind assigned but leaves the click listeners in
 * place. The ids and field names here must stay in step with the @Bind fields and the @OnClick
 * list in RegisterActivity.
 */
package com.welmelia.b2b.youlunhai.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;

/**
 * The type bound T lets the same binder serve RegisterActivity and any subclass, since it only
 * touches fields and onClick declared there.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup, and each findRequiredView overwrites it. A
    // listener must therefore be attached right after its own lookup, before the next one.
    View view;
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    // castView performs the cast to the declared field type. A layout view of another class makes
    // bind fail here, at binding time, rather than at first use.
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.et_pwd2, "field 'et_pwd2'");
    target.et_pwd2 = finder.castView(view, R.id.et_pwd2, "field 'et_pwd2'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cb_agree'");
    target.cb_agree = finder.castView(view, R.id.cb_agree, "field 'cb_agree'");
    // The id tv_ensure is bound to the field named tv_register, so id and field name differ. The
    // description string only labels the error raised if the id is missing.
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tv_register' and method 'onClick'");
    target.tv_register = finder.castView(view, R.id.tv_ensure, "field 'tv_register'");
    // DebouncingOnClickListener ignores a click that arrives before the main thread has processed
    // the previous one, so a rapid double tap produces a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which decides what to do from the view's
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onClick'");
    target.tv_send_code = finder.castView(view, R.id.tv_send_code, "field 'tv_send_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_company, "field 'll_company'");
    target.ll_company = finder.castView(view, R.id.ll_company, "field 'll_company'");
    view = finder.findRequiredView(source, R.id.ll_company_name, "field 'll_company_name'");
    target.ll_company_name = finder.castView(view, R.id.ll_company_name, "field 'll_company_name'");
    view = finder.findRequiredView(source, R.id.et_comname, "field 'et_comname'");
    target.et_comname = finder.castView(view, R.id.et_comname, "field 'et_comname'");
    view = finder.findRequiredView(source, R.id.tv_star, "field 'tv_star'");
    target.tv_star = finder.castView(view, R.id.tv_star, "field 'tv_star'");
    view = finder.findRequiredView(source, R.id.iv_comname, "field 'iv_comname'");
    target.iv_comname = finder.castView(view, R.id.iv_comname, "field 'iv_comname'");
    view = finder.findRequiredView(source, R.id.tv_comadd, "field 'tv_comadd' and method 'onClick'");
    target.tv_comadd = finder.castView(view, R.id.tv_comadd, "field 'tv_comadd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_comadddetail, "field 'et_comadddetail'");
    target.et_comadddetail = finder.castView(view, R.id.et_comadddetail, "field 'et_comadddetail'");
    view = finder.findRequiredView(source, R.id.iv_comadd, "field 'iv_comadd'");
    target.iv_comadd = finder.castView(view, R.id.iv_comadd, "field 'iv_comadd'");
    view = finder.findRequiredView(source, R.id.rg_type, "field 'rg_type'");
    target.rg_type = finder.castView(view, R.id.rg_type, "field 'rg_type'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
    target.tv_person = finder.castView(view, R.id.tv_person, "field 'tv_person'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'll_name'");
    target.ll_name = finder.castView(view, R.id.ll_name, "field 'll_name'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.iv_name, "field 'iv_name'");
    target.iv_name = finder.castView(view, R.id.iv_name, "field 'iv_name'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'iv_code'");
    target.iv_code = finder.castView(view, R.id.iv_code, "field 'iv_code'");
    view = finder.findRequiredView(source, R.id.iv_pwd, "field 'iv_pwd'");
    target.iv_pwd = finder.castView(view, R.id.iv_pwd, "field 'iv_pwd'");
    view = finder.findRequiredView(source, R.id.iv_pwd2, "field 'iv_pwd2'");
    target.iv_pwd2 = finder.castView(view, R.id.iv_pwd2, "field 'iv_pwd2'");
    view = finder.findRequiredView(source, R.id.iv_weiacc, "field 'iv_weiacc'");
    target.iv_weiacc = finder.castView(view, R.id.iv_weiacc, "field 'iv_weiacc'");
    view = finder.findRequiredView(source, R.id.iv_comadddetail, "field 'iv_comadddetail'");
    target.iv_comadddetail = finder.castView(view, R.id.iv_comadddetail, "field 'iv_comadddetail'");
    view = finder.findRequiredView(source, R.id.et_weiacc, "field 'et_weiacc'");
    target.et_weiacc = finder.castView(view, R.id.et_weiacc, "field 'et_weiacc'");
    view = finder.findRequiredView(source, R.id.sv_view, "field 'sv_view'");
    target.sv_view = finder.castView(view, R.id.sv_view, "field 'sv_view'");
    view = finder.findRequiredView(source, R.id.ll_weiacc, "field 'll_weiacc'");
    target.ll_weiacc = finder.castView(view, R.id.ll_weiacc, "field 'll_weiacc'");
    view = finder.findRequiredView(source, R.id.cb_weiacc, "field 'cb_weiacc'");
    target.cb_weiacc = finder.castView(view, R.id.cb_weiacc, "field 'cb_weiacc'");
    // tv_back and tv_agree have no field, only a listener, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each line drops one view reference, and their order does not matter. The anonymous listeners
    // still capture target, so the views keep a path back to the activity until the views
    // themselves are released.
    target.et_pwd = null;
    target.et_pwd2 = null;
    target.et_code = null;
    target.cb_agree = null;
    target.tv_register = null;
    target.tv_send_code = null;
    target.ll_company = null;
    target.ll_company_name = null;
    target.et_comname = null;
    target.tv_star = null;
    target.iv_comname = null;
    target.tv_comadd = null;
    target.et_comadddetail = null;
    target.iv_comadd = null;
    target.rg_type = null;
    target.tv_person = null;
    target.ll_name = null;
    target.et_name = null;
    target.iv_name = null;
    target.et_phone = null;
    target.iv_code = null;
    target.iv_pwd = null;
    target.iv_pwd2 = null;
    target.iv_weiacc = null;
    target.iv_comadddetail = null;
    target.et_weiacc = null;
    target.sv_view = null;
    target.ll_weiacc = null;
    target.cb_weiacc = null;
  }
}
