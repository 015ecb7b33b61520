/*
 * Wires a LoveDetailActivity's view fields to views in its layout and sends clicks on four of
 * those views to the activity's onClick, then undoes both on unbind. The constructor looks up each
 * view by resource id and casts it to the field's type. A missing or wrong-typed view makes the
 * lookup throw, so binding fails at once instead of leaving a null field. The four clickable views
 * are also kept in private fields so unbind can detach their listeners after clearing the
 * activity's references. Unbind works once per instance.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class LoveDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private LoveDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * three View fields below.
   */
  private View ivLeftView;

  private View ivRightView;

  private View ivCoverView;

  private View llMatchLoveView;

  /**
   * Binds against the window's decor view, so every id is searched in the activity's whole view
   * tree.
   */
  public LoveDetailActivity_ViewBinding(LoveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoveDetailActivity_ViewBinding(final LoveDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message raised when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener blocks further clicks on any debounced view until the main thread
    // re-enables it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one onClick, which must tell them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step for views that need no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClick'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvWishNum = Utils.findRequiredViewAsType(source, R.id.tv_wish_num, "field 'tvWishNum'", TextView.class);
    target.rvWish = Utils.findRequiredViewAsType(source, R.id.rv_wish, "field 'rvWish'", RecyclerView.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_match_love, "field 'llMatchLove' and method 'onClick'");
    target.llMatchLove = Utils.castView(view, R.id.ll_match_love, "field 'llMatchLove'", LinearLayout.class);
    llMatchLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoveDetailActivity target = this.target;
    // A second call finds target already null and throws, instead of touching the listener fields
    // that are nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree.
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llHeader = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvContent = null;
    target.rvPhoto = null;
    target.ivCover = null;
    target.tvLocation = null;
    target.tvWishNum = null;
    target.rvWish = null;
    target.slRefresh = null;
    target.tvPost = null;
    target.llMatchLove = null;

    // Each anonymous listener holds the activity as target, so removing them keeps the views from
    // holding on to the activity after unbind.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    llMatchLoveView.setOnClickListener(null);
    llMatchLoveView = null;
  }
}
