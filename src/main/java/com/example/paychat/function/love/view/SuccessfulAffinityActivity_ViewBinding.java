/*
 * Connects SuccessfulAffinityActivity to its layout. The constructor looks up each required view
 * in source by id, casts it and stores it in the matching field, and unbind later clears those
 * fields. The back button is the only view given a listener: it forwards debounced clicks to
 * target.onClick and is kept in view7f0a030e so that unbind can detach it. The one-argument
 * constructor uses the window's decor view as source.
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
import com.stx.xhb.androidx.XBanner;

public class SuccessfulAffinityActivity_ViewBinding implements Unbinder {
  private SuccessfulAffinityActivity target;

  private View view7f0a030e;

  /**
   * Searches the whole window, so every bound id must be present somewhere in the activity's
   * current layout.
   */
  public SuccessfulAffinityActivity_ViewBinding(SuccessfulAffinityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessfulAffinityActivity_ViewBinding(final SuccessfulAffinityActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f0a030e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.bannerAdv = Utils.findRequiredViewAsType(source, R.id.banner_adv, "field 'bannerAdv'", XBanner.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SuccessfulAffinityActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llHeader = null;
    target.bannerAdv = null;
    target.rvData = null;
    target.slRefresh = null;

    // Detaching the listener drops the anonymous listener's reference to target.
    view7f0a030e.setOnClickListener(null);
    view7f0a030e = null;
  }
}
