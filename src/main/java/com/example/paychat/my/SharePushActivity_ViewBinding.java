/*
 * Wires SharePushActivity's annotated fields and click handler to its layout, and undoes that
 * wiring on unbind. The constructor looks up each required view under the given root and casts it
 * into the activity's field. It routes clicks on back and tv_share to onViewClicked, and keeps the
 * clickable views so unbind can detach their listeners.
 */
package com.example.paychat.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class SharePushActivity_ViewBinding implements Unbinder {
  private SharePushActivity target;

  private View viewBack;

  private View viewTvShare;

  public SharePushActivity_ViewBinding(SharePushActivity target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SharePushActivity_ViewBinding(final SharePushActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error thrown when the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops repeated clicks that arrive too close together before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShareUrl = Utils.findRequiredViewAsType(source, R.id.tv_share_url, "field 'tvShareUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharePushActivity target = this.target;
    // Calling unbind a second time fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvShareUrl = null;
    target.tvShare = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
