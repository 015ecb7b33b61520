/*
 * Connects a DriftBottleHomeFragment to the views of its layout and later disconnects it. The
 * constructor looks up eighteen views by resource id inside the source view and stores each one in
 * a field of the fragment. Twelve of those views also get a click listener that forwards to the
 * fragment's single onClick(View) method, so that method must branch on the clicked view's id. The
 * clickable views are kept in fields here too, because unbind has to remove their listeners after
 * it has already cleared the fragment's own fields. unbind may run only once for each binding.
 */
package com.example.paychat.function.driftbottle.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.DrawableTextView;

/**
 * Holds the only references needed to undo the binding: the fragment while it is bound, and the
 * twelve views that were given click listeners.
 */
public class DriftBottleHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private DriftBottleHomeFragment target;

  /**
   * Each of these click-view fields mirrors one fragment field that has a listener, so unbind can
   * detach the listeners without reading the fragment fields it has just set to null.
   */
  private View filterClickView;

  private View onlineFemaleClickView;

  private View activeFemaleClickView;

  private View onlineMaleClickView;

  private View activeMaleClickView;

  private View driftBottle1ClickView;

  private View driftBottle2ClickView;

  private View driftBottle3ClickView;

  private View driftBottle4ClickView;

  private View driftBottle5ClickView;

  private View rlThrowClickView;

  private View refreshClickView;

  /**
   * Each lookup throws if the id is missing under source or the view found is not the expected
   * class. The layout and the fragment's field types must therefore agree, or construction fails
   * part way with the earlier fields already assigned.
   */
  public DriftBottleHomeFragment_ViewBinding(final DriftBottleHomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message. The lookup and the cast are
    // separate calls here because the same view is both stored on the fragment and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClick'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    filterClickView = view;
    // The debouncing listener drops further clicks on any debounced view until a re-enable posted
    // to the main thread has run, so a fast double tap reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not remembered here,
    // since unbind only has to null their fragment field.
    target.tvThrowNum = Utils.findRequiredViewAsType(source, R.id.tv_throw_num, "field 'tvThrowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_online_female, "field 'tvOnlineFemale' and method 'onClick'");
    target.tvOnlineFemale = Utils.castView(view, R.id.tv_online_female, "field 'tvOnlineFemale'", DrawableTextView.class);
    onlineFemaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_active_female, "field 'tvActiveFemale' and method 'onClick'");
    target.tvActiveFemale = Utils.castView(view, R.id.tv_active_female, "field 'tvActiveFemale'", DrawableTextView.class);
    activeFemaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_male, "field 'tvOnlineMale' and method 'onClick'");
    target.tvOnlineMale = Utils.castView(view, R.id.tv_online_male, "field 'tvOnlineMale'", DrawableTextView.class);
    onlineMaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_active_male, "field 'tvActiveMale' and method 'onClick'");
    target.tvActiveMale = Utils.castView(view, R.id.tv_active_male, "field 'tvActiveMale'", DrawableTextView.class);
    activeMaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUserType = Utils.findRequiredViewAsType(source, R.id.ll_user_type, "field 'llUserType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_drift_bottle_1, "field 'ivDriftBottle1' and method 'onClick'");
    target.ivDriftBottle1 = Utils.castView(view, R.id.iv_drift_bottle_1, "field 'ivDriftBottle1'", ImageView.class);
    driftBottle1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drift_bottle_2, "field 'ivDriftBottle2' and method 'onClick'");
    target.ivDriftBottle2 = Utils.castView(view, R.id.iv_drift_bottle_2, "field 'ivDriftBottle2'", ImageView.class);
    driftBottle2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drift_bottle_3, "field 'ivDriftBottle3' and method 'onClick'");
    target.ivDriftBottle3 = Utils.castView(view, R.id.iv_drift_bottle_3, "field 'ivDriftBottle3'", ImageView.class);
    driftBottle3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drift_bottle_4, "field 'ivDriftBottle4' and method 'onClick'");
    target.ivDriftBottle4 = Utils.castView(view, R.id.iv_drift_bottle_4, "field 'ivDriftBottle4'", ImageView.class);
    driftBottle4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drift_bottle_5, "field 'ivDriftBottle5' and method 'onClick'");
    target.ivDriftBottle5 = Utils.castView(view, R.id.iv_drift_bottle_5, "field 'ivDriftBottle5'", ImageView.class);
    driftBottle5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlThrow is a RelativeLayout, yet it is clickable like the image and text views, so onClick
    // receives it with the id rl_throw.
    view = Utils.findRequiredView(source, R.id.rl_throw, "field 'rlThrow' and method 'onClick'");
    target.rlThrow = Utils.castView(view, R.id.rl_throw, "field 'rlThrow'", RelativeLayout.class);
    rlThrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHintMsg = Utils.findRequiredViewAsType(source, R.id.tv_hint_msg, "field 'tvHintMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRefreshDriftBottleHint = Utils.findRequiredViewAsType(source, R.id.tv_refresh_drift_bottle_hint, "field 'tvRefreshDriftBottleHint'", TextView.class);
    // viewRefreshBottle stays a plain View, so it gets no cast or type check.
    target.viewRefreshBottle = Utils.findRequiredView(source, R.id.view_refresh_bottle, "field 'viewRefreshBottle'");
    target.ivThrowDriftBottleAnime = Utils.findRequiredViewAsType(source, R.id.iv_throw_drift_bottle_anime, "field 'ivThrowDriftBottleAnime'", ImageView.class);
  }

  /**
   * Clears every fragment field the constructor set, then removes and forgets the twelve
   * listeners, so the views and the fragment stop referencing each other through this binding.
   */
  @Override
  public void unbind() {
    DriftBottleHomeFragment target = this.target;
    // A second call finds target already null and fails here with IllegalStateException, instead
    // of running the detach steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the resets, so they work through the local copy and any later
    // call is caught by the check above.
    this.target = null;

    target.ivFilter = null;
    target.tvThrowNum = null;
    target.tvOnlineFemale = null;
    target.tvActiveFemale = null;
    target.tvOnlineMale = null;
    target.tvActiveMale = null;
    target.llUserType = null;
    target.ivDriftBottle1 = null;
    target.ivDriftBottle2 = null;
    target.ivDriftBottle3 = null;
    target.ivDriftBottle4 = null;
    target.ivDriftBottle5 = null;
    target.rlThrow = null;
    target.tvHintMsg = null;
    target.tvRefresh = null;
    target.tvRefreshDriftBottleHint = null;
    target.viewRefreshBottle = null;
    target.ivThrowDriftBottleAnime = null;

    // Setting the listener to null drops the anonymous listener, which holds the fragment, so a
    // view that outlives the fragment no longer keeps it reachable.
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    onlineFemaleClickView.setOnClickListener(null);
    onlineFemaleClickView = null;
    activeFemaleClickView.setOnClickListener(null);
    activeFemaleClickView = null;
    onlineMaleClickView.setOnClickListener(null);
    onlineMaleClickView = null;
    activeMaleClickView.setOnClickListener(null);
    activeMaleClickView = null;
    driftBottle1ClickView.setOnClickListener(null);
    driftBottle1ClickView = null;
    driftBottle2ClickView.setOnClickListener(null);
    driftBottle2ClickView = null;
    driftBottle3ClickView.setOnClickListener(null);
    driftBottle3ClickView = null;
    driftBottle4ClickView.setOnClickListener(null);
    driftBottle4ClickView = null;
    driftBottle5ClickView.setOnClickListener(null);
    driftBottle5ClickView = null;
    rlThrowClickView.setOnClickListener(null);
    rlThrowClickView = null;
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
  }
}
