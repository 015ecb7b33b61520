/*
 * Binds the views of RegisterUserDataActivity for the ButterKnife library. The constructor looks
 * up each view by resource id under a source view and assigns it to the activity's field. For
 * clickable views it also installs a debouncing listener that calls the activity's onClick. Those
 * clickable views are kept in this object's own fields so unbind can later detach their listeners.
 * unbind clears every activity field and listener and may run only once.
 */
package com.example.paychat.function.register.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterUserDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private RegisterUserDataActivity target;

  /**
   * Each of these View fields keeps one clickable view purely so unbind can remove its listener.
   */
  private View view7f0a030e;

  private View view7f0a03e3;

  private View view7f0a03a0;

  private View view7f0a0682;

  private View view7f0a06cb;

  private View view7f0a074e;

  private View view7f0a0713;

  private View view7f0a06ee;

  private View view7f0a0689;

  /**
   * The window's decor view is the search root, so the layout must already be set when this runs
   * or the required lookups throw.
   */
  public RegisterUserDataActivity_ViewBinding(RegisterUserDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is absent or the view has the wrong
   * type. The string argument names the field and method in that error.
   */
  public RegisterUserDataActivity_ViewBinding(final RegisterUserDataActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found as a plain View so that one instance can be cast for the
    // field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f0a030e = view;
    // The debouncing listener ignores a click that follows another too closely. It passes the
    // clicked view on, so target.onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views get no listener, so nothing is stored for them here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    // The layout element behind ll_right_2 must be an ImageView, or the typed lookup throws.
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.ll_right_2, "field 'llRight2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onClick'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    view7f0a03e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_album, "field 'llAlbum' and method 'onClick'");
    target.llAlbum = Utils.castView(view, R.id.ll_album, "field 'llAlbum'", LinearLayout.class);
    view7f0a03a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    // From here on, each picker-style text field gets the same pattern: cast, store, and route
    // clicks to onClick.
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onClick'");
    target.tvAge = Utils.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    view7f0a0682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emotional_state, "field 'tvEmotionalState' and method 'onClick'");
    target.tvEmotionalState = Utils.castView(view, R.id.tv_emotional_state, "field 'tvEmotionalState'", TextView.class);
    view7f0a06cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_native_place, "field 'tvNativePlace' and method 'onClick'");
    target.tvNativePlace = Utils.castView(view, R.id.tv_native_place, "field 'tvNativePlace'", TextView.class);
    view7f0a0713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appear_place, "field 'tvAppearPlace' and method 'onClick'");
    target.tvAppearPlace = Utils.castView(view, R.id.tv_appear_place, "field 'tvAppearPlace'", TextView.class);
    view7f0a0689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_data, "field 'tvIsData' and method 'onClick'");
    target.tvIsData = Utils.castView(view, R.id.tv_is_data, "field 'tvIsData'", TextView.class);
    view7f0a06ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Because the submit button also goes through the debouncing listener, a fast double tap
    // produces a single onClick.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0a074e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulling the activity fields and listeners lets the activity's views be released.
   */
  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind fail fast with
    // IllegalStateException.
    RegisterUserDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llHeader = null;
    target.ivPhoto = null;
    target.llRight2 = null;
    target.llPhoto = null;
    target.llAlbum = null;
    target.rvAlbum = null;
    target.llPicture = null;
    target.tvAge = null;
    target.tvEmotionalState = null;
    target.tvNativePlace = null;
    target.tvAppearPlace = null;
    target.tvIsData = null;
    target.tvSubmit = null;

    // Listeners are removed before each stored view is dropped, so no click can reach the activity
    // after unbind.
    view7f0a030e.setOnClickListener(null);
    view7f0a030e = null;
    view7f0a03e3.setOnClickListener(null);
    view7f0a03e3 = null;
    view7f0a03a0.setOnClickListener(null);
    view7f0a03a0 = null;
    view7f0a0682.setOnClickListener(null);
    view7f0a0682 = null;
    view7f0a06cb.setOnClickListener(null);
    view7f0a06cb = null;
    view7f0a0713.setOnClickListener(null);
    view7f0a0713 = null;
    view7f0a0689.setOnClickListener(null);
    view7f0a0689 = null;
    view7f0a06ee.setOnClickListener(null);
    view7f0a06ee = null;
    view7f0a074e.setOnClickListener(null);
    view7f0a074e = null;
  }
}
