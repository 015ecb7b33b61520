/*
 * Connects DynamicDetailsActivity's view fields to the views of a layout and routes taps on nine
 * of them to the activity. The constructor looks up each view by id under a source view, casts it
 * to the field's type and stores it on the target. Every clickable view gets a debounced listener
 * that calls the same target.onViewClicked(View), so that method must tell the views apart by id.
 * unbind() reverses this: it nulls the target's fields and detaches the listeners, and it can run
 * only once per instance.
 */
package com.example.paychat.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.CustomRoundAngleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets this to null, which is how a second unbind() call is
   * detected and rejected.
   */
  private DynamicDetailsActivity target;

  /**
   * Each view that gets a click listener is also kept here, apart from the target's fields, so
   * unbind() can still detach its listener after nulling those fields; the eight fields below work
   * the same way.
   */
  private View photoClickView;

  private View llBtn1ClickView;

  private View llBtn2ClickView;

  private View llBtn3ClickView;

  private View llBtn4ClickView;

  private View btnCommitClickView;

  private View titleClickView;

  private View backClickView;

  private View tvDeleteNewsClickView;

  /**
   * Binds against the window's decor view, so the activity's content layout must already be set;
   * otherwise the required lookups below find nothing and throw.
   */
  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: ButterKnife's Utils throws IllegalStateException, naming the
   * field from the description string, if an id is absent under source or the view has the wrong
   * type, so binding fails at the first missing view instead of leaving a null field.
   */
  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Views that only need a field use findRequiredViewAsType, which looks up and casts in one
    // step.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Clickable views are fetched as a plain View first, so the same reference can be cast into
    // the field, remembered for unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", CustomRoundAngleImageView.class);
    photoClickView = view;
    // DebouncingOnClickListener ignores a click that follows the previous one too quickly, so a
    // double tap runs onViewClicked once; the anonymous listener keeps a reference to the activity
    // through target until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sexAge = Utils.findRequiredViewAsType(source, R.id.sex_age, "field 'sexAge'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llText1 = Utils.findRequiredViewAsType(source, R.id.ll_text_1, "field 'llText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_1, "field 'llBtn1' and method 'onViewClicked'");
    target.llBtn1 = Utils.castView(view, R.id.ll_btn_1, "field 'llBtn1'", LinearLayout.class);
    llBtn1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llText2 = Utils.findRequiredViewAsType(source, R.id.ll_text_2, "field 'llText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_2, "field 'llBtn2' and method 'onViewClicked'");
    target.llBtn2 = Utils.castView(view, R.id.ll_btn_2, "field 'llBtn2'", LinearLayout.class);
    llBtn2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_3, "field 'llBtn3' and method 'onViewClicked'");
    target.llBtn3 = Utils.castView(view, R.id.ll_btn_3, "field 'llBtn3'", LinearLayout.class);
    llBtn3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_4, "field 'llBtn4' and method 'onViewClicked'");
    target.llBtn4 = Utils.castView(view, R.id.ll_btn_4, "field 'llBtn4'", LinearLayout.class);
    llBtn4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment, "field 'recyclerViewComment'", RecyclerView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // islike is bound as a field only; no click handler is attached to it.
    target.islike = Utils.findRequiredViewAsType(source, R.id.islike, "field 'islike'", CustomRoundAngleImageView.class);
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_news, "field 'tvDeleteNews' and method 'onViewClicked'");
    target.tvDeleteNews = Utils.castView(view, R.id.tv_delete_news, "field 'tvDeleteNews'", TextView.class);
    tvDeleteNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * this.target is cleared before anything else, so a second call throws instead of running twice;
   * clearing the listeners removes the anonymous listeners that capture the activity.
   */
  @Override
  public void unbind() {
    DynamicDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.photo = null;
    target.name = null;
    target.sexAge = null;
    target.time = null;
    target.text = null;
    target.recyclerView = null;
    target.llText1 = null;
    target.llBtn1 = null;
    target.llText2 = null;
    target.llBtn2 = null;
    target.llBtn3 = null;
    target.llBtn4 = null;
    target.recyclerViewComment = null;
    target.edit = null;
    target.btnCommit = null;
    target.islike = null;
    target.title = null;
    target.back = null;
    target.tvDeleteNews = null;

    // The click views are not null-checked; the constructor sets all of them or throws before
    // returning.
    photoClickView.setOnClickListener(null);
    photoClickView = null;
    llBtn1ClickView.setOnClickListener(null);
    llBtn1ClickView = null;
    llBtn2ClickView.setOnClickListener(null);
    llBtn2ClickView = null;
    llBtn3ClickView.setOnClickListener(null);
    llBtn3ClickView = null;
    llBtn4ClickView.setOnClickListener(null);
    llBtn4ClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvDeleteNewsClickView.setOnClickListener(null);
    tvDeleteNewsClickView = null;
  }
}
