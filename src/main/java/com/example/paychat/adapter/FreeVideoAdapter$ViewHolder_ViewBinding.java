/*
 * Binds the five views of a FreeVideoAdapter.ViewHolder from an inflated item view, then clears
 * them again. The constructor looks up each view by id and stores it in the holder's field, and
 * unbind nulls the same fields. A binding can be unbound only once.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.CustomRoundAngleImageView;

public class FreeVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FreeVideoAdapter.ViewHolder target;

  @UiThread
  public FreeVideoAdapter$ViewHolder_ViewBinding(FreeVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class, and the quoted field name is used in that error, so every id here must exist in
    // the item layout with a matching type.
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", CustomRoundAngleImageView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvViewerNum = Utils.findRequiredViewAsType(source, R.id.tv_viewer_num, "field 'tvViewerNum'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FreeVideoAdapter.ViewHolder target = this.target;
    // The first call nulls target, so a second call to unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoCover = null;
    target.likeNum = null;
    target.tvName = null;
    target.tvViewerNum = null;
    target.flContainer = null;
  }
}
