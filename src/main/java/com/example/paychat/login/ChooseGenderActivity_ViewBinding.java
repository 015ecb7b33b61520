/*
 * Binds ChooseGenderActivity's views: each required id is looked up under the source view and cast
 * to its field type. The two gender frames and the confirm button get debounced listeners that
 * call onViewClicked. These clickable views are kept in fields so unbind can detach their
 * listeners, and unbind also nulls every bound field.
 */
package com.example.paychat.login;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class ChooseGenderActivity_ViewBinding implements Unbinder {
  private ChooseGenderActivity target;

  private View view7f0905c7;

  private View view7f0905cd;

  private View view7f090026;

  public ChooseGenderActivity_ViewBinding(ChooseGenderActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseGenderActivity_ViewBinding(final ChooseGenderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an exception that names the field and method from the
    // description string, before any later field is bound.
    view = Utils.findRequiredView(source, R.id.ll_man, "field 'llMan' and method 'onViewClicked'");
    target.llMan = Utils.castView(view, R.id.ll_man, "field 'llMan'", FrameLayout.class);
    view7f0905c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_woman, "field 'llWoman' and method 'onViewClicked'");
    target.llWoman = Utils.castView(view, R.id.ll_woman, "field 'llWoman'", FrameLayout.class);
    view7f0905cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view7f090026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
  }

  @Override
  public void unbind() {
    ChooseGenderActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMan = null;
    target.llWoman = null;
    target.btnOk = null;
    target.image1 = null;
    target.image2 = null;
    target.tvMan = null;
    target.tvWoman = null;
    target.etNickName = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    view7f0905c7.setOnClickListener(null);
    view7f0905c7 = null;
    view7f0905cd.setOnClickListener(null);
    view7f0905cd = null;
    view7f090026.setOnClickListener(null);
    view7f090026 = null;
  }
}
