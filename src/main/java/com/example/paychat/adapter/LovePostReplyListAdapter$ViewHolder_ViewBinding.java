/*
 * Connects the five view fields of a love-post reply row holder to the views in the row, looking
 * each one up by id, and sets them back to null on unbind. The constructor keeps the holder so
 * that unbind can clear its fields. A second unbind finds no holder and throws.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.CustomRoundAngleImageView;

public class LovePostReplyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LovePostReplyListAdapter.ViewHolder target;

  public LovePostReplyListAdapter$ViewHolder_ViewBinding(LovePostReplyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name labels the error that ButterKnife raises when no view with this id
    // exists in the row or the view has another type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CustomRoundAngleImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvBtnLoveMatchup = Utils.findRequiredViewAsType(source, R.id.tv_btn_love_matchup, "field 'tvBtnLoveMatchup'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LovePostReplyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference before the fields are cleared means any later unbind call
    // reaches the exception above, so the fields are cleared only once.
    this.target = null;

    target.ivAvatar = null;
    target.tvContent = null;
    target.tvDate = null;
    target.tvBtnLoveMatchup = null;
    target.llContainer = null;
  }
}
