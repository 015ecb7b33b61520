/*
 * Binds SelfieActivity's four views to its fields, routes every click to onViewClicked, and undoes
 * both in unbind. The constructor looks each view up under the given root, casts it and stores it
 * on the activity. It also keeps its own reference to each view, so the listener can be removed
 * later. unbind may run only once; a second call throws.
 */
package com.example.paychat.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class SelfieActivity_ViewBinding implements Unbinder {
  private SelfieActivity target;

  private View viewBack;

  private View viewIvSelfie;

  private View viewTvSelect;

  private View viewTvSubmit;

  /**
   * Uses the window's decor view as the root, so this must run after setContentView has built the
   * layout.
   */
  public SelfieActivity_ViewBinding(SelfieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfieActivity_ViewBinding(final SelfieActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is not in the layout. castView
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has
    // finished being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selfie, "field 'ivSelfie' and method 'onViewClicked'");
    target.ivSelfie = Utils.castView(view, R.id.iv_selfie, "field 'ivSelfie'", ImageView.class);
    viewIvSelfie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    viewTvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfieActivity target = this.target;
    // target doubles as the bound flag: a null value means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivSelfie = null;
    target.tvSelect = null;
    target.tvSubmit = null;

    // Listeners are cleared through the stored views, because the activity's matching fields were
    // just set to null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIvSelfie.setOnClickListener(null);
    viewIvSelfie = null;
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
