/*
 * Connects a MyFragment instance to its inflated layout. The constructor looks up each id under
 * source, stores the typed view in the fragment's matching field, and gives the clickable views a
 * click handler. Every lookup is required, so a layout that lacks an id, or holds a view of the
 * wrong type, stops the constructor with an IllegalStateException. The binding keeps the fragment
 * and the clickable views until unbind runs. Unbind may run only once; after it, the fragment's
 * fields are null and the views no longer call into it.
 */
package com.example.paychat.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MyFragment's view fields from the inflated layout and sends clicks on eighteen views to
 * target.onClick. Each clickable view is also kept in a private field here so that unbind can
 * detach its listener.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind. A null value means the binding has already
   * been released, and unbind checks that before doing anything else.
   */
  private MyFragment target;

  /**
   * These fields hold plain View handles, one for each click listener. They are kept apart from
   * the fragment's own fields because unbind nulls those first and still needs these handles to
   * remove each listener. For ll_my_media, llMyMediaView is the only reference, since the fragment
   * has no field for it.
   */
  private View settingRightTopView;

  private View personalDataView;

  private View rechargeView;

  private View withdrawalView;

  private View videoSwitchView;

  private View priceEditTextView;

  private View ivUserHolderView;

  private View rvPushedUserView;

  private View llPushedUserView;

  private View ivUserHolderLevel2View;

  private View rvPushedUserLevel2View;

  private View llPushedUserLevel2View;

  private View withdrawalWomanView;

  private View rechargeWomanView;

  private View cardNumView;

  private View llUpdateVideoPriceContainerView;

  private View tvCheckInStatusView;

  private View llMyMediaView;

  /**
   * The lookups run one id at a time in the order written. If one fails, the exception leaves
   * every field and listener assigned before it in place, so the fragment stays partly bound.
   * target is final because each anonymous listener below captures it.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the type check in one call. The quoted text only
    // appears in the exception message, to name the field when the id is absent or the view is not
    // a CircleImageView.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", CircleImageView.class);
    View view;
    // Clickable views take two steps. findRequiredView returns the plain View, which is kept for
    // unbind and given a listener. castView then checks it against the field's type before
    // assigning it. The description names both the field and the method, so a failure message
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.setting_right_top, "field 'settingRightTop' and method 'onClick'");
    target.settingRightTop = Utils.castView(view, R.id.setting_right_top, "field 'settingRightTop'", ImageView.class);
    settingRightTopView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run on the main thread, so a fast double tap calls onClick once. All eighteen listeners
    // call the same target.onClick, which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target here is the constructor parameter captured by this listener, not this.target. It
        // therefore still points at the fragment after unbind clears the field, until unbind also
        // removes this listener.
        target.onClick(clicked);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sexAge = Utils.findRequiredViewAsType(source, R.id.sex_age, "field 'sexAge'", TextView.class);
    target.idYingbo = Utils.findRequiredViewAsType(source, R.id.id_yingbo, "field 'idYingbo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_data, "field 'personalData' and method 'onClick'");
    target.personalData = Utils.castView(view, R.id.personal_data, "field 'personalData'", LinearLayout.class);
    personalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The fragment field balance_textView is bound from the id balance. The field and id names
    // differ, so a search for one will not find the other.
    target.balance_textView = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance_textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onClick'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal, "field 'withdrawal' and method 'onClick'");
    target.withdrawal = Utils.castView(view, R.id.withdrawal, "field 'withdrawal'", TextView.class);
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_switch, "field 'videoSwitch' and method 'onClick'");
    // SwitchCompat is a CompoundButton, so it flips its checked state inside performClick before
    // the click listener runs. onClick therefore reads the new state. The debounce only skips the
    // onClick call; it does not undo the toggle.
    target.videoSwitch = Utils.castView(view, R.id.video_switch, "field 'videoSwitch'", SwitchCompat.class);
    videoSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_editText, "field 'priceEditText' and method 'onClick'");
    // castView accepts any subclass of the named type. This passes whether price_editText is laid
    // out as a TextView or an EditText, but the field only exposes the TextView API.
    target.priceEditText = Utils.castView(view, R.id.price_editText, "field 'priceEditText'", TextView.class);
    priceEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.videoPrice = Utils.findRequiredViewAsType(source, R.id.video_price, "field 'videoPrice'", LinearLayout.class);
    target.tvSetPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_set_price_hint, "field 'tvSetPriceHint'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvConsumeTotal = Utils.findRequiredViewAsType(source, R.id.tv_consume_total, "field 'tvConsumeTotal'", TextView.class);
    target.tvPushRate = Utils.findRequiredViewAsType(source, R.id.tv_push_rate, "field 'tvPushRate'", TextView.class);
    target.totalEarnings = Utils.findRequiredViewAsType(source, R.id.total_earnings, "field 'totalEarnings'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_holder, "field 'ivUserHolder' and method 'onClick'");
    target.ivUserHolder = Utils.castView(view, R.id.iv_user_holder, "field 'ivUserHolder'", ImageView.class);
    ivUserHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_pushed_user, "field 'rvPushedUser' and method 'onClick'");
    // The listener is set on the RecyclerView itself, so it fires only for clicks the list view
    // handles as a whole, apart from any handling of its items.
    target.rvPushedUser = Utils.castView(view, R.id.rv_pushed_user, "field 'rvPushedUser'", RecyclerView.class);
    rvPushedUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pushed_user, "field 'llPushedUser' and method 'onClick'");
    target.llPushedUser = Utils.castView(view, R.id.ll_pushed_user, "field 'llPushedUser'", LinearLayout.class);
    llPushedUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The level-2 views below mirror the tvPeopleNum to llPushedUser group above. They are bound
    // from ids ending in level_2, and their clickable views go to the same onClick.
    target.llPushEarningsContainer = Utils.findRequiredViewAsType(source, R.id.ll_push_earnings_container, "field 'llPushEarningsContainer'", LinearLayout.class);
    target.tvPeopleNumLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_people_num_level_2, "field 'tvPeopleNumLevel2'", TextView.class);
    target.tvConsumeTotalLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_consume_total_level_2, "field 'tvConsumeTotalLevel2'", TextView.class);
    target.tvPushRateLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_push_rate_level_2, "field 'tvPushRateLevel2'", TextView.class);
    target.totalEarningsLevel2 = Utils.findRequiredViewAsType(source, R.id.total_earnings_level_2, "field 'totalEarningsLevel2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_holder_level_2, "field 'ivUserHolderLevel2' and method 'onClick'");
    target.ivUserHolderLevel2 = Utils.castView(view, R.id.iv_user_holder_level_2, "field 'ivUserHolderLevel2'", ImageView.class);
    ivUserHolderLevel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_pushed_user_level_2, "field 'rvPushedUserLevel2' and method 'onClick'");
    target.rvPushedUserLevel2 = Utils.castView(view, R.id.rv_pushed_user_level_2, "field 'rvPushedUserLevel2'", RecyclerView.class);
    rvPushedUserLevel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pushed_user_level_2, "field 'llPushedUserLevel2' and method 'onClick'");
    target.llPushedUserLevel2 = Utils.castView(view, R.id.ll_pushed_user_level_2, "field 'llPushedUserLevel2'", LinearLayout.class);
    llPushedUserLevel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTotalEarningsAppCurrency = Utils.findRequiredViewAsType(source, R.id.tv_total_earnings_app_currency, "field 'tvTotalEarningsAppCurrency'", TextView.class);
    target.tvAppCurrencyMinute = Utils.findRequiredViewAsType(source, R.id.tv_app_currency_minute, "field 'tvAppCurrencyMinute'", TextView.class);
    target.manBalanceLayout = Utils.findRequiredViewAsType(source, R.id.man_balance_layout, "field 'manBalanceLayout'", LinearLayout.class);
    target.balanceWoman = Utils.findRequiredViewAsType(source, R.id.balance_woman, "field 'balanceWoman'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawal_woman, "field 'withdrawalWoman' and method 'onClick'");
    target.withdrawalWoman = Utils.castView(view, R.id.withdrawal_woman, "field 'withdrawalWoman'", TextView.class);
    withdrawalWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_woman, "field 'rechargeWoman' and method 'onClick'");
    target.rechargeWoman = Utils.castView(view, R.id.recharge_woman, "field 'rechargeWoman'", TextView.class);
    rechargeWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.womanBalanceLayout = Utils.findRequiredViewAsType(source, R.id.woman_balance_layout, "field 'womanBalanceLayout'", LinearLayout.class);
    target.manRechargeLayout = Utils.findRequiredViewAsType(source, R.id.man_recharge_layout, "field 'manRechargeLayout'", LinearLayout.class);
    // etVideoPrcie is bound from et_video_prcie as an EditText and gets no listener, unlike
    // priceEditText above.
    target.etVideoPrcie = Utils.findRequiredViewAsType(source, R.id.et_video_prcie, "field 'etVideoPrcie'", EditText.class);
    target.funList = Utils.findRequiredViewAsType(source, R.id.fun_list, "field 'funList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.card_num, "field 'cardNum' and method 'onClick'");
    target.cardNum = Utils.castView(view, R.id.card_num, "field 'cardNum'", TextView.class);
    cardNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMyGoldBean = Utils.findRequiredViewAsType(source, R.id.tv_my_gold_bean, "field 'tvMyGoldBean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_update_video_price_container, "field 'llUpdateVideoPriceContainer' and method 'onClick'");
    target.llUpdateVideoPriceContainer = Utils.castView(view, R.id.ll_update_video_price_container, "field 'llUpdateVideoPriceContainer'", LinearLayout.class);
    llUpdateVideoPriceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_in_status, "field 'tvCheckInStatus' and method 'onClick'");
    target.tvCheckInStatus = Utils.castView(view, R.id.tv_check_in_status, "field 'tvCheckInStatus'", TextView.class);
    tvCheckInStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlCheckIn = Utils.findRequiredViewAsType(source, R.id.rl_check_in, "field 'rlCheckIn'", RelativeLayout.class);
    // ll_my_media is bound only for its click. Nothing is assigned on target, and unbind only has
    // to remove the listener and drop llMyMediaView.
    view = Utils.findRequiredView(source, R.id.ll_my_media, "method 'onClick'");
    llMyMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Releases the binding in two passes: the fragment's fields first, then the listeners. A second
   * call throws, because this.target is already null.
   */
  @Override
  public void unbind() {
    // this.target is cleared before any other step, so the null check works as a once-only guard.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the fragment from holding views after unbind. Fragment code
    // that reads these fields later gets null.
    target.imgHead = null;
    target.settingRightTop = null;
    target.name = null;
    target.sexAge = null;
    target.idYingbo = null;
    target.personalData = null;
    target.balance_textView = null;
    target.recharge = null;
    target.withdrawal = null;
    target.videoSwitch = null;
    target.priceEditText = null;
    target.videoPrice = null;
    target.tvSetPriceHint = null;
    target.tvPeopleNum = null;
    target.tvConsumeTotal = null;
    target.tvPushRate = null;
    target.totalEarnings = null;
    target.ivUserHolder = null;
    target.rvPushedUser = null;
    target.llPushedUser = null;
    target.llPushEarningsContainer = null;
    target.tvPeopleNumLevel2 = null;
    target.tvConsumeTotalLevel2 = null;
    target.tvPushRateLevel2 = null;
    target.totalEarningsLevel2 = null;
    target.ivUserHolderLevel2 = null;
    target.rvPushedUserLevel2 = null;
    target.llPushedUserLevel2 = null;
    target.tvTotalEarningsAppCurrency = null;
    target.tvAppCurrencyMinute = null;
    target.manBalanceLayout = null;
    target.balanceWoman = null;
    target.withdrawalWoman = null;
    target.rechargeWoman = null;
    target.womanBalanceLayout = null;
    target.manRechargeLayout = null;
    target.etVideoPrcie = null;
    target.funList = null;
    target.cardNum = null;
    target.tvMyGoldBean = null;
    target.llUpdateVideoPriceContainer = null;
    target.tvCheckInStatus = null;
    target.rlCheckIn = null;

    // Each listener captures target. Removing it stops the view from keeping the fragment
    // reachable and from calling onClick after unbind. Each handle is then dropped, so this
    // binding holds no views either.
    settingRightTopView.setOnClickListener(null);
    settingRightTopView = null;
    personalDataView.setOnClickListener(null);
    personalDataView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
    videoSwitchView.setOnClickListener(null);
    videoSwitchView = null;
    priceEditTextView.setOnClickListener(null);
    priceEditTextView = null;
    ivUserHolderView.setOnClickListener(null);
    ivUserHolderView = null;
    rvPushedUserView.setOnClickListener(null);
    rvPushedUserView = null;
    llPushedUserView.setOnClickListener(null);
    llPushedUserView = null;
    ivUserHolderLevel2View.setOnClickListener(null);
    ivUserHolderLevel2View = null;
    rvPushedUserLevel2View.setOnClickListener(null);
    rvPushedUserLevel2View = null;
    llPushedUserLevel2View.setOnClickListener(null);
    llPushedUserLevel2View = null;
    withdrawalWomanView.setOnClickListener(null);
    withdrawalWomanView = null;
    rechargeWomanView.setOnClickListener(null);
    rechargeWomanView = null;
    cardNumView.setOnClickListener(null);
    cardNumView = null;
    llUpdateVideoPriceContainerView.setOnClickListener(null);
    llUpdateVideoPriceContainerView = null;
    tvCheckInStatusView.setOnClickListener(null);
    tvCheckInStatusView = null;
    llMyMediaView.setOnClickListener(null);
    llMyMediaView = null;
  }
}
