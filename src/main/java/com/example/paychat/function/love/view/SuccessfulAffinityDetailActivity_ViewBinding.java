/*
 * Binds the affinity detail activity's widget fields to views in its layout and sends clicks on
 * the left icon, face button and send text to the activity's one onClick handler. The constructor
 * looks up each required view by id and casts it to the field's declared type, failing with an
 * exception if one is missing. The three clickable views are also held here so unbind can detach
 * their listeners. unbind may run once: it clears the activity's fields and listeners, and a
 * second call throws.
 */
package com.example.paychat.function.love.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SuccessfulAffinityDetailActivity_ViewBinding implements Unbinder {
  private SuccessfulAffinityDetailActivity target;

  /**
   * Kept apart from the activity's field because unbind nulls that field before it removes the
   * listener.
   */
  private View ivLeftClickable;
  private View faceBtnClickable;
  private View tvSendClickable;

  public SuccessfulAffinityDetailActivity_ViewBinding(SuccessfulAffinityDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public SuccessfulAffinityDetailActivity_ViewBinding(final SuccessfulAffinityDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View so the same instance serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClickable = view;
    // ButterKnife's debouncing listener drops further clicks until a posted reset runs, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.ivPeople2 = Utils.findRequiredViewAsType(source, R.id.iv_people_2, "field 'ivPeople2'", CircleImageView.class);
    target.ivPeople1 = Utils.findRequiredViewAsType(source, R.id.iv_people_1, "field 'ivPeople1'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWishNum = Utils.findRequiredViewAsType(source, R.id.tv_wish_num, "field 'tvWishNum'", TextView.class);
    target.rvWish = Utils.findRequiredViewAsType(source, R.id.rv_wish, "field 'rvWish'", RecyclerView.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
    target.etWish = Utils.findRequiredViewAsType(source, R.id.et_wish, "field 'etWish'", EditText.class);
    view = Utils.findRequiredView(source, R.id.face_btn, "field 'faceBtn' and method 'onClick'");
    target.faceBtn = Utils.castView(view, R.id.face_btn, "field 'faceBtn'", ImageView.class);
    faceBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlEmoji = Utils.findRequiredViewAsType(source, R.id.rl_emoji, "field 'rlEmoji'", RelativeLayout.class);
    // These two are bound as plain View with no cast, so any view type with these ids is accepted.
    target.viewRequest = Utils.findRequiredView(source, R.id.view_request, "field 'viewRequest'");
    target.viewResponse = Utils.findRequiredView(source, R.id.view_response, "field 'viewResponse'");
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SuccessfulAffinityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the guard above instead of clearing again.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llHeader = null;
    target.ivPeople2 = null;
    target.ivPeople1 = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvWishNum = null;
    target.rvWish = null;
    target.slRefresh = null;
    target.etWish = null;
    target.faceBtn = null;
    target.rlEmoji = null;
    target.viewRequest = null;
    target.viewResponse = null;
    target.tvSend = null;

    // Listeners are removed through the held view references because the activity's fields are
    // already null at this point.
    ivLeftClickable.setOnClickListener(null);
    ivLeftClickable = null;
    faceBtnClickable.setOnClickListener(null);
    faceBtnClickable = null;
    tvSendClickable.setOnClickListener(null);
    tvSendClickable = null;
  }
}
