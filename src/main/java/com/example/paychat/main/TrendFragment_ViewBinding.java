/*
 * Connects TrendFragment's eight view fields to the inflated layout and sends clicks on ll_1 and
 * ll_2 to onViewClicked. Every id is required, so a missing or wrongly typed view stops the
 * constructor with an IllegalStateException. unbind clears the fields and the two listeners, and
 * may run only once.
 */
package com.example.paychat.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class TrendFragment_ViewBinding implements Unbinder {
  private TrendFragment target;

  /**
   * Kept so unbind can remove the listeners after the fragment's ll1 and ll2 fields are already
   * null.
   */
  private View ll1View;

  private View ll2View;

  public TrendFragment_ViewBinding(final TrendFragment target, View source) {
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.daohangtiao1 = Utils.findRequiredViewAsType(source, R.id.daohangtiao_1, "field 'daohangtiao1'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both tabs share onViewClicked, which tells them apart by the clicked view's id and maps
        // ll_1 to position 0 and ll_2 to position 1.
        target.onViewClicked(clicked);
      }
    });
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.daohangtiao2 = Utils.findRequiredViewAsType(source, R.id.daohangtiao_2, "field 'daohangtiao2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.yincangDaohang = Utils.findRequiredViewAsType(source, R.id.yincang_daohang, "field 'yincangDaohang'", LinearLayout.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TrendFragment target = this.target;
    // TrendFragment.onDestroyView nulls its unbinder after the first call, so this throw is not
    // reached on a repeat destroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.daohangtiao1 = null;
    target.ll1 = null;
    target.text2 = null;
    target.daohangtiao2 = null;
    target.ll2 = null;
    target.yincangDaohang = null;
    target.myViewPager = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable.
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
  }
}
