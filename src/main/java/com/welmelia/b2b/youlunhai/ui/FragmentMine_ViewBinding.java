/*
 * Connects a fragment's inflated layout to the fragment: it looks up views by id, stores them in
 * the fragment's fields, and sends clicks on 22 views to four handler methods. The constructor
 * does all the lookups and listener wiring in one pass. It keeps its own reference to every
 * clickable view so unbind can later detach each listener. Each listener is a
 * DebouncingOnClickListener, which ignores repeat clicks that arrive before the first has been
 * handled. unbind may run once after construction: it clears the fragment's fields and the
 * listeners, and a second call throws.
 */
package com.welmelia.b2b.youlunhai.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welmelia.b2b.youlunhai.R;

/**
 * One instance serves one fragment view; the target and stored views live from construction until
 * unbind.
 */
public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null doubles as the already-unbound flag that
   * unbind checks.
   */
  private FragmentMine target;

  /**
   * Holds every view that got a click listener, so unbind can remove it. Several, such as
   * flMessageView and llSettingView, have no matching field on the fragment, so these fields are
   * the only references kept to them.
   */
  private View llJiesuanView;
  private View llZhikeView;
  private View rivHeadView;
  private View flMessageView;
  private View llSettingView;
  private View llMineinfoView;
  private View llAllOrderView;
  private View llSecondConfirmView;
  private View llLiucangView;
  private View llUnpayView;
  private View llNeedoutView;
  private View llShuidanView;
  private View llMineFapiaoView;
  private View llFapiaoEditView;
  private View llCarinfoView;
  private View llFollowView;
  private View llPriceadjustView;
  private View llSubaccountView;
  private View llAboutusView;
  private View llMoneyaccountView;
  private View llServiceView;
  private View llFeedbackView;

  /**
   * source must be a root that contains every id below. The Utils lookups throw
   * IllegalStateException with the quoted description if an id is missing or the view is not of
   * the expected class. A single absent id therefore aborts the whole binding.
   */
  @UiThread
  public FragmentMine_ViewBinding(final FragmentMine target, View source) {
    this.target = target;

    // Plain display fields: looked up and cast in one call, with no listener attached.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.countRemain = Utils.findRequiredViewAsType(source, R.id.countRemain, "field 'countRemain'", TextView.class);
    target.countTwosure = Utils.findRequiredViewAsType(source, R.id.countTwosure, "field 'countTwosure'", TextView.class);
    target.countUnpay = Utils.findRequiredViewAsType(source, R.id.countUnpay, "field 'countUnpay'", TextView.class);
    target.reduceVoyageCount = Utils.findRequiredViewAsType(source, R.id.reduceVoyageCount, "field 'reduceVoyageCount'", TextView.class);
    target.msgCount = Utils.findRequiredViewAsType(source, R.id.msgCount, "field 'msgCount'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.totalMoney, "field 'totalMoney'", TextView.class);
    target.totalCabinNum = Utils.findRequiredViewAsType(source, R.id.totalCabinNum, "field 'totalCabinNum'", TextView.class);
    target.totalPerson = Utils.findRequiredViewAsType(source, R.id.totalPerson, "field 'totalPerson'", TextView.class);
    target.totalOrderCount = Utils.findRequiredViewAsType(source, R.id.totalOrderCount, "field 'totalOrderCount'", TextView.class);
    // Reused as a scratch variable for each clickable lookup. Its value is copied into the
    // matching binding field before the next lookup overwrites it.
    View view;
    // Lookup and cast are split so the same view fills the fragment field and also gets the
    // listener. The description names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.ll_jiesuan, "field 'll_jiesuan' and method 'saveWebShowType'");
    target.ll_jiesuan = Utils.castView(view, R.id.ll_jiesuan, "field 'll_jiesuan'", LinearLayout.class);
    llJiesuanView = view;
    // The clicked view is passed through, so one handler can serve both this row and ll_zhike by
    // checking which view it received.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveWebShowType(p0);
      }
    });
    target.iv_jiesuan = Utils.findRequiredViewAsType(source, R.id.iv_jiesuan, "field 'iv_jiesuan'", ImageView.class);
    target.tv_jiesuan = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan, "field 'tv_jiesuan'", TextView.class);
    // Same pattern as ll_jiesuan, with the same handler, so the two rows differ only by the view
    // passed to it.
    view = Utils.findRequiredView(source, R.id.ll_zhike, "field 'll_zhike' and method 'saveWebShowType'");
    target.ll_zhike = Utils.castView(view, R.id.ll_zhike, "field 'll_zhike'", LinearLayout.class);
    llZhikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveWebShowType(p0);
      }
    });
    target.tv_zhike = Utils.findRequiredViewAsType(source, R.id.tv_zhike, "field 'tv_zhike'", TextView.class);
    target.iv_zhike = Utils.findRequiredViewAsType(source, R.id.iv_zhike, "field 'iv_zhike'", ImageView.class);
    // The avatar shares onClick with fl_message, ll_setting and ll_mineinfo, four views in all.
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'riv_head' and method 'onClick'");
    target.riv_head = Utils.castView(view, R.id.riv_head, "field 'riv_head'", RoundedImageView.class);
    rivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only as a field; no listener, so it has no entry among the stored views.
    target.fl_unpay = Utils.findRequiredViewAsType(source, R.id.fl_unpay, "field 'fl_unpay'", FrameLayout.class);
    // Click-only binding: the fragment gets no field for this view, and only the handler is wired.
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onClick'");
    flMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mineinfo, "method 'onClick'");
    llMineinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // First of five order rows (all, second confirm, liucang, unpay, needout) that all route to
    // onOrder with the tapped view.
    view = Utils.findRequiredView(source, R.id.ll_all_order, "method 'onOrder'");
    llAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_second_confirm, "method 'onOrder'");
    llSecondConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_liucang, "method 'onOrder'");
    llLiucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unpay, "method 'onOrder'");
    llUnpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_needout, "method 'onOrder'");
    llNeedoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrder(p0);
      }
    });
    // First of eleven menu rows, ending with ll_feedback, that all route to onMenu; that handler
    // receives the view to tell them apart.
    view = Utils.findRequiredView(source, R.id.ll_shuidan, "method 'onMenu'");
    llShuidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_fapiao, "method 'onMenu'");
    llMineFapiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fapiao_edit, "method 'onMenu'");
    llFapiaoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_carinfo, "method 'onMenu'");
    llCarinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onMenu'");
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_priceadjust, "method 'onMenu'");
    llPriceadjustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subaccount, "method 'onMenu'");
    llSubaccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aboutus, "method 'onMenu'");
    llAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_moneyaccount, "method 'onMenu'");
    llMoneyaccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onMenu'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu(p0);
      }
    });
    // Last clickable binding. A new clickable row needs a new view field here and a matching
    // listener-clear pair in unbind.
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onMenu'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is nulled right after, and the clearing below still
    // needs the fragment.
    FragmentMine target = this.target;
    // A second unbind, or one after the target was cleared, fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the layout's views, so they are no longer reachable
    // through the fragment after unbinding. The list matches every field assigned in the
    // constructor.
    target.tv_type = null;
    target.tv_name = null;
    target.countRemain = null;
    target.countTwosure = null;
    target.countUnpay = null;
    target.reduceVoyageCount = null;
    target.msgCount = null;
    target.totalMoney = null;
    target.totalCabinNum = null;
    target.totalPerson = null;
    target.totalOrderCount = null;
    target.ll_jiesuan = null;
    target.iv_jiesuan = null;
    target.tv_jiesuan = null;
    target.ll_zhike = null;
    target.tv_zhike = null;
    target.iv_zhike = null;
    target.riv_head = null;
    target.fl_unpay = null;

    // Each anonymous listener captured the final target, so clearing it removes the view's path
    // back to the fragment. Clearing the stored field then releases the view from the binding.
    llJiesuanView.setOnClickListener(null);
    llJiesuanView = null;
    llZhikeView.setOnClickListener(null);
    llZhikeView = null;
    rivHeadView.setOnClickListener(null);
    rivHeadView = null;
    // Views bound only for clicks are released solely here, since the fragment never held them.
    flMessageView.setOnClickListener(null);
    flMessageView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llMineinfoView.setOnClickListener(null);
    llMineinfoView = null;
    llAllOrderView.setOnClickListener(null);
    llAllOrderView = null;
    llSecondConfirmView.setOnClickListener(null);
    llSecondConfirmView = null;
    llLiucangView.setOnClickListener(null);
    llLiucangView = null;
    llUnpayView.setOnClickListener(null);
    llUnpayView = null;
    llNeedoutView.setOnClickListener(null);
    llNeedoutView = null;
    // Same clear-and-null pair for each of the eleven onMenu rows, in constructor order.
    llShuidanView.setOnClickListener(null);
    llShuidanView = null;
    llMineFapiaoView.setOnClickListener(null);
    llMineFapiaoView = null;
    llFapiaoEditView.setOnClickListener(null);
    llFapiaoEditView = null;
    llCarinfoView.setOnClickListener(null);
    llCarinfoView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llPriceadjustView.setOnClickListener(null);
    llPriceadjustView = null;
    llSubaccountView.setOnClickListener(null);
    llSubaccountView = null;
    llAboutusView.setOnClickListener(null);
    llAboutusView = null;
    llMoneyaccountView.setOnClickListener(null);
    llMoneyaccountView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llFeedbackView.setOnClickListener(null);
    // Every view field set in the constructor has one pair here. An extra pair for a field never
    // assigned would throw a NullPointerException at this step.
    llFeedbackView = null;
  }
}
