/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view
 * under source by resource id and stores it in the matching target field. For the seven clickable
 * containers and the root source, it installs debouncing listeners that forward to the target's
 * onClick or onViewClicked. unbind can run only once: it clears the fields and listeners and drops
 * the target, so a second call fails.
 */
package com.example.paychat.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the listener placed on ll_1; the other ...ClickView fields
   * below serve the same purpose for their views.
   */
  private View ll1ClickView;

  private View ll2ClickView;

  private View ll3ClickView;

  private View ll4ClickView;

  private View ll5ClickView;

  private View llShaixuanClickView;

  private View llSerchClickView;

  /**
   * Root view given to the constructor, kept because a click listener is also set on it and must
   * be cleared in unbind.
   */
  private View source;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting its description string, if the id is
    // absent from source or the view has another class. A layout missing any of these ids
    // therefore fails here, not later with a null field.
    View view;
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.daohangtiao1 = Utils.findRequiredViewAsType(source, R.id.daohangtiao_1, "field 'daohangtiao1'", TextView.class);
    // ll_1 is fetched untyped and then cast because the same View is needed both for the
    // LinearLayout field and as the click target saved in ll1ClickView; the other clickable views
    // repeat this pattern.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    ll1ClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled; p0 is the clicked view, so onClick can tell the containers apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.daohangtiao2 = Utils.findRequiredViewAsType(source, R.id.daohangtiao_2, "field 'daohangtiao2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    ll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
    target.daohangtiao3 = Utils.findRequiredViewAsType(source, R.id.daohangtiao_3, "field 'daohangtiao3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onClick'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    ll3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'text4'", TextView.class);
    target.daohangtiao4 = Utils.findRequiredViewAsType(source, R.id.daohangtiao_4, "field 'daohangtiao4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onClick'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    ll4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'text5'", TextView.class);
    target.daohangtiao5 = Utils.findRequiredViewAsType(source, R.id.daohangtiao_5, "field 'daohangtiao5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onClick'");
    target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
    ll5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shaixuan, "field 'llShaixuan' and method 'onClick'");
    // Unlike ll_1 to ll_5, this container must be a RelativeLayout, or castView throws.
    target.llShaixuan = Utils.castView(view, R.id.ll_shaixuan, "field 'llShaixuan'", RelativeLayout.class);
    llShaixuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yincangDaohang = Utils.findRequiredViewAsType(source, R.id.yincang_daohang, "field 'yincangDaohang'", LinearLayout.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_serch, "field 'llSerch' and method 'onClick'");
    target.llSerch = Utils.castView(view, R.id.ll_serch, "field 'llSerch'", RelativeLayout.class);
    llSerchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on the root that no clickable child consumes go to onViewClicked rather than onClick.
    this.source = source;
    view = source;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of dereferencing
    // the already cleared click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the view hierarchy be released once the layout is
    // gone.
    target.text1 = null;
    target.daohangtiao1 = null;
    target.ll1 = null;
    target.text2 = null;
    target.daohangtiao2 = null;
    target.ll2 = null;
    target.text3 = null;
    target.daohangtiao3 = null;
    target.ll3 = null;
    target.text4 = null;
    target.daohangtiao4 = null;
    target.ll4 = null;
    target.text5 = null;
    target.daohangtiao5 = null;
    target.ll5 = null;
    target.llShaixuan = null;
    target.yincangDaohang = null;
    target.myViewPager = null;
    target.llSerch = null;

    // Each anonymous listener captures target, so it is removed from its view before the view
    // reference is dropped.
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
    ll2ClickView.setOnClickListener(null);
    ll2ClickView = null;
    ll3ClickView.setOnClickListener(null);
    ll3ClickView = null;
    ll4ClickView.setOnClickListener(null);
    ll4ClickView = null;
    ll5ClickView.setOnClickListener(null);
    ll5ClickView = null;
    llShaixuanClickView.setOnClickListener(null);
    llShaixuanClickView = null;
    llSerchClickView.setOnClickListener(null);
    llSerchClickView = null;
    source.setOnClickListener(null);
    source = null;
  }
}
