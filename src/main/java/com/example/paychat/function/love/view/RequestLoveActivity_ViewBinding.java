/*
 * Finds each view a RequestLoveActivity needs by id and stores it in the matching field. Taps on
 * the back button, the location text and the post text go to its single onClick, which tells them
 * apart by view id. unbind reverses this, nulling every field and removing the three listeners.
 */
package com.example.paychat.function.love.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class RequestLoveActivity_ViewBinding implements Unbinder {
  private RequestLoveActivity target;

  /**
   * The three fields below hold the views that get click listeners, so unbind can detach them.
   */
  private View view7f0a030e;

  private View view7f0a06fd;

  private View view7f0a0727;

  public RequestLoveActivity_ViewBinding(RequestLoveActivity target) {
    // The root is the window's decor view, so this works only after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  public RequestLoveActivity_ViewBinding(final RequestLoveActivity target, View source) {
    this.target = target;

    View view;
    // An id that is not found, or a view of another class, throws at once with a message naming
    // the field and the method, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f0a030e = view;
    // Each listener debounces, so a second tap that arrives before the first has been handled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.rbTypeChat = Utils.findRequiredViewAsType(source, R.id.rb_type_chat, "field 'rbTypeChat'", RadioButton.class);
    target.rbTypePartner = Utils.findRequiredViewAsType(source, R.id.rb_type_partner, "field 'rbTypePartner'", RadioButton.class);
    target.rbTypeCouple = Utils.findRequiredViewAsType(source, R.id.rb_type_couple, "field 'rbTypeCouple'", RadioButton.class);
    target.rgRequestLoveType = Utils.findRequiredViewAsType(source, R.id.rg_request_love_type, "field 'rgRequestLoveType'", RadioGroup.class);
    target.etRequestLove = Utils.findRequiredViewAsType(source, R.id.et_request_love, "field 'etRequestLove'", EditText.class);
    target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view7f0a06fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    view7f0a0727 = view;
    // This tap starts validation and upload, and the activity disables this view while the upload
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRequestLoveType = Utils.findRequiredViewAsType(source, R.id.tv_request_love_type, "field 'tvRequestLoveType'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tvLine1'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestLoveActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llHeader = null;
    target.rbTypeChat = null;
    target.rbTypePartner = null;
    target.rbTypeCouple = null;
    target.rgRequestLoveType = null;
    target.etRequestLove = null;
    target.rvSelectPhoto = null;
    target.tvLocation = null;
    target.tvPost = null;
    target.tvRequestLoveType = null;
    target.tvLine1 = null;

    // Listeners are removed after the fields are nulled, using the kept references rather than the
    // target's fields.
    view7f0a030e.setOnClickListener(null);
    view7f0a030e = null;
    view7f0a06fd.setOnClickListener(null);
    view7f0a06fd = null;
    view7f0a0727.setOnClickListener(null);
    view7f0a0727 = null;
  }
}
