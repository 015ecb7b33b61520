/*
 * Connects a DriftBottleFilterView's fields to views found under a source view and sends clicks on
 * three of those views to the target's onClick, then undoes all of it in unbind. The constructor
 * looks up each required view by id and casts it where the field needs a specific type. It keeps
 * the three clickable views in private fields so unbind can detach their listeners later. unbind
 * may run only once, because it clears the target reference before anything else.
 */
package com.example.paychat.function.driftbottle.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class DriftBottleFilterView_ViewBinding implements Unbinder {
  private DriftBottleFilterView target;

  private View view7f0a00cf;

  private View view7f0a03bc;

  private View view7f0a02f4;

  public DriftBottleFilterView_ViewBinding(final DriftBottleFilterView target, View source) {
    this.target = target;

    target.rgFishFor = Utils.findRequiredViewAsType(source, R.id.rg_fish_for, "field 'rgFishFor'", RadioGroup.class);
    target.rvVipData = Utils.findRequiredViewAsType(source, R.id.rv_vip_data, "field 'rvVipData'", RecyclerView.class);
    View view;
    // This view is both the btnConfirm field and a click source, so it is found once as a plain
    // View, cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view7f0a00cf = view;
    // Clicks pass through ButterKnife's debouncing listener to doClick; all three listeners call
    // the same target.onClick, which tells the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.ivFemaleLock = Utils.findRequiredViewAsType(source, R.id.iv_female_lock, "field 'ivFemaleLock'", ImageView.class);
    target.tvFemaleLock = Utils.findRequiredViewAsType(source, R.id.tv_female_lock, "field 'tvFemaleLock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_female_lock, "field 'llFemaleLock' and method 'onClick'");
    target.llFemaleLock = Utils.castView(view, R.id.ll_female_lock, "field 'llFemaleLock'", LinearLayout.class);
    view7f0a03bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The target has no field for this view, only a click handler, so this binding class is the
    // only place that holds it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0a02f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DriftBottleFilterView target = this.target;
    // A null target means unbind already ran; clearing the reference before the fields makes a
    // second call fail here instead of on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgFishFor = null;
    target.rvVipData = null;
    target.btnConfirm = null;
    target.rbAll = null;
    target.rbFemale = null;
    target.rbMale = null;
    target.ivFemaleLock = null;
    target.tvFemaleLock = null;
    target.llFemaleLock = null;

    // The listeners capture target, so they are removed to stop the views from keeping the target
    // reachable.
    view7f0a00cf.setOnClickListener(null);
    view7f0a00cf = null;
    view7f0a03bc.setOnClickListener(null);
    view7f0a03bc = null;
    view7f0a02f4.setOnClickListener(null);
    view7f0a02f4 = null;
  }
}
