/*
 * Connects LoveHomeFragment's six view fields to views under the given root. It sends clicks on
 * the more-matches row, the my-posts text and the post button to the fragment's onClick. Each
 * required lookup throws if the id is missing or the view has another type. The three clickable
 * views are kept here so unbind can remove their listeners after it clears the fragment's fields;
 * calling unbind twice throws.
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

public class LoveHomeFragment_ViewBinding implements Unbinder {
  private LoveHomeFragment target;

  /**
   * Kept only for unbind; the same holds for the two View fields below.
   */
  private View llMoreSucceful_view;

  private View tvMyLoveView;

  private View ivRequestLoveView;

  /**
   * source must be the fragment's inflated layout root, the view that initView passes to
   * ButterKnife.bind.
   */
  public LoveHomeFragment_ViewBinding(final LoveHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_more_succeful, "field 'llMoreSucceful' and method 'onClick'");
    target.llMoreSucceful = Utils.castView(view, R.id.ll_more_succeful, "field 'llMoreSucceful'", LinearLayout.class);
    llMoreSucceful_view = view;
    // Debounced, so a quick double tap does not start the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSuccessfulAffinity = Utils.findRequiredViewAsType(source, R.id.rv_successful_affinity, "field 'rvSuccessfulAffinity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_love, "field 'tvMyLove' and method 'onClick'");
    target.tvMyLove = Utils.castView(view, R.id.tv_my_love, "field 'tvMyLove'", TextView.class);
    tvMyLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvLoveList = Utils.findRequiredViewAsType(source, R.id.rv_love_list, "field 'rvLoveList'", RecyclerView.class);
    // No listener is set on slRefresh here; the fragment attaches its own refresh and load-more
    // listeners in initView.
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_request_love, "field 'ivRequestLove' and method 'onClick'");
    target.ivRequestLove = Utils.castView(view, R.id.iv_request_love, "field 'ivRequestLove'", ImageView.class);
    ivRequestLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoveHomeFragment target = this.target;
    // After the first unbind, target is null, so a later call throws instead of dereferencing the
    // view fields that were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMoreSucceful = null;
    target.rvSuccessfulAffinity = null;
    target.tvMyLove = null;
    target.rvLoveList = null;
    target.slRefresh = null;
    target.ivRequestLove = null;

    // Listeners are removed last, once the fragment no longer refers to the views.
    llMoreSucceful_view.setOnClickListener(null);
    llMoreSucceful_view = null;
    tvMyLoveView.setOnClickListener(null);
    tvMyLoveView = null;
    ivRequestLoveView.setOnClickListener(null);
    ivRequestLoveView = null;
  }
}
