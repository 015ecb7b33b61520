/*
 * Connects FilterView's fields to the views of its inflated layout and routes clicks on the twelve
 * option and button views to FilterView.onClick. The constructor looks up each view by id, casts
 * it to the field's type, and for clickable views keeps a reference and installs a debouncing
 * listener. unbind() reverses this once, clearing every field and removing every listener.
 */
package com.example.paychat.function.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class FilterView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  private FilterView target;

  /**
   * Each clickable view is kept apart from the target's field so unbind() can still reach it after
   * the target's fields are nulled.
   */
  private View clickableTvCity1;

  private View clickableTvCity2;

  private View clickableTvCity3;

  private View clickableTvSex1;

  private View clickableTvSex2;

  private View clickableTvSex3;

  private View clickableTvPrice1;

  private View clickableTvPrice2;

  private View clickableTvPrice3;

  private View clickableTvPrice4;

  private View clickableBtnCancel;

  private View clickableBtnOk;

  /**
   * A view missing from source or of the wrong type makes the lookup throw, and the quoted
   * description names the field in the message.
   */
  public FilterView_ViewBinding(FilterView target, View source) {
    this.target = target;

    // close, llMan and llWoman are only assigned; they get no click listener.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    View view;
    // One lookup serves both the field and the click binding: the found view is cast for the
    // field, remembered and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_1_1, "field 'tvCity1' and method 'onClick'");
    target.tvCity1 = Utils.castView(view, R.id.ll_1_1, "field 'tvCity1'", TextView.class);
    clickableTvCity1 = view;
    // The debouncing listener drops clicks that follow too quickly after one already delivered, so
    // a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1_2, "field 'tvCity2' and method 'onClick'");
    target.tvCity2 = Utils.castView(view, R.id.ll_1_2, "field 'tvCity2'", TextView.class);
    clickableTvCity2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1_3, "field 'tvCity3' and method 'onClick'");
    target.tvCity3 = Utils.castView(view, R.id.ll_1_3, "field 'tvCity3'", TextView.class);
    clickableTvCity3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMan = Utils.findRequiredViewAsType(source, R.id.ll_man, "field 'llMan'", LinearLayout.class);
    target.llWoman = Utils.findRequiredViewAsType(source, R.id.ll_woman, "field 'llWoman'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_2_1, "field 'tvSex1' and method 'onClick'");
    target.tvSex1 = Utils.castView(view, R.id.ll_2_1, "field 'tvSex1'", TextView.class);
    clickableTvSex1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2_2, "field 'tvSex2' and method 'onClick'");
    target.tvSex2 = Utils.castView(view, R.id.ll_2_2, "field 'tvSex2'", TextView.class);
    clickableTvSex2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2_3, "field 'tvSex3' and method 'onClick'");
    target.tvSex3 = Utils.castView(view, R.id.ll_2_3, "field 'tvSex3'", TextView.class);
    clickableTvSex3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3_1, "field 'tvPrice1' and method 'onClick'");
    target.tvPrice1 = Utils.castView(view, R.id.ll_3_1, "field 'tvPrice1'", TextView.class);
    clickableTvPrice1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3_2, "field 'tvPrice2' and method 'onClick'");
    target.tvPrice2 = Utils.castView(view, R.id.ll_3_2, "field 'tvPrice2'", TextView.class);
    clickableTvPrice2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3_3, "field 'tvPrice3' and method 'onClick'");
    target.tvPrice3 = Utils.castView(view, R.id.ll_3_3, "field 'tvPrice3'", TextView.class);
    clickableTvPrice3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3_4, "field 'tvPrice4' and method 'onClick'");
    target.tvPrice4 = Utils.castView(view, R.id.ll_3_4, "field 'tvPrice4'", TextView.class);
    clickableTvPrice4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel and OK go through the same onClick as the options; FilterView tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    clickableBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    clickableBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May run at most once; a second call finds target already null and throws.
   */
  @Override
  public void unbind() {
    FilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the views be released even while the FilterView object
    // stays alive.
    target.close = null;
    target.tvCity1 = null;
    target.tvCity2 = null;
    target.tvCity3 = null;
    target.llMan = null;
    target.llWoman = null;
    target.tvSex1 = null;
    target.tvSex2 = null;
    target.tvSex3 = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvPrice3 = null;
    target.tvPrice4 = null;
    target.btnCancel = null;
    target.btnOk = null;

    // Listeners are removed through the saved references, because the target's fields were nulled
    // above.
    clickableTvCity1.setOnClickListener(null);
    clickableTvCity1 = null;
    clickableTvCity2.setOnClickListener(null);
    clickableTvCity2 = null;
    clickableTvCity3.setOnClickListener(null);
    clickableTvCity3 = null;
    clickableTvSex1.setOnClickListener(null);
    clickableTvSex1 = null;
    clickableTvSex2.setOnClickListener(null);
    clickableTvSex2 = null;
    clickableTvSex3.setOnClickListener(null);
    clickableTvSex3 = null;
    clickableTvPrice1.setOnClickListener(null);
    clickableTvPrice1 = null;
    clickableTvPrice2.setOnClickListener(null);
    clickableTvPrice2 = null;
    clickableTvPrice3.setOnClickListener(null);
    clickableTvPrice3 = null;
    clickableTvPrice4.setOnClickListener(null);
    clickableTvPrice4 = null;
    clickableBtnCancel.setOnClickListener(null);
    clickableBtnCancel = null;
    clickableBtnOk.setOnClickListener(null);
    clickableBtnOk = null;
  }
}
