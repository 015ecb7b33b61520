/*
 * Connects the fragment's annotated fields to views found by id in the given layout, and routes
 * clicks on the upload icon to the fragment's onClick through a debouncing listener. Lookup throws
 * if a required view is missing or has the wrong type. unbind clears every field and the click
 * listener, and a second call to it throws.
 */
package com.example.paychat.function.square.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InstantMusicVideoFragment_ViewBinding implements Unbinder {
  private InstantMusicVideoFragment target;

  /**
   * The upload icon is kept so unbind can remove its click listener.
   */
  private View viewIvUpload;

  public InstantMusicVideoFragment_ViewBinding(final InstantMusicVideoFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onClick'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    viewIvUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbFree = Utils.findRequiredViewAsType(source, R.id.rb_free, "field 'rbFree'", RadioButton.class);
    target.rbCharge = Utils.findRequiredViewAsType(source, R.id.rb_charge, "field 'rbCharge'", RadioButton.class);
    target.rgInstantMusicVideoType = Utils.findRequiredViewAsType(source, R.id.rg_instant_music_video_type, "field 'rgInstantMusicVideoType'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    InstantMusicVideoFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.slRefresh = null;
    target.ivUpload = null;
    target.rbFree = null;
    target.rbCharge = null;
    target.rgInstantMusicVideoType = null;

    viewIvUpload.setOnClickListener(null);
    viewIvUpload = null;
  }
}
