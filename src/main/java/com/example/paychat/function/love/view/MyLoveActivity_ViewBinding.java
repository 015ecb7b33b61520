/*
 * Wires a MyLoveActivity's header, list and refresh layout to the views with matching ids, and
 * routes taps on the back button to its onClick. unbind undoes all of this.
 */
package com.example.paychat.function.love.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLoveActivity_ViewBinding implements Unbinder {
  private MyLoveActivity target;

  /**
   * Kept so unbind can remove the click listener that was set on this view.
   */
  private View view7f0a030e;

  public MyLoveActivity_ViewBinding(MyLoveActivity target) {
    // Uses the window's decor view as the root, so the views are found only once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public MyLoveActivity_ViewBinding(final MyLoveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f0a030e = view;
    // Clicks reach the activity through a debouncing listener, which drops a repeated tap that
    // arrives while one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyLoveActivity target = this.target;
    // Unbinding twice throws. The view fields are nulled before the listener is removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llHeader = null;
    target.rvData = null;
    target.slRefresh = null;

    view7f0a030e.setOnClickListener(null);
    view7f0a030e = null;
  }
}
