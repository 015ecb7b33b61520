/*
 * Binds the six views of one live-room card holder from the card view: the cover, the container
 * and four text views. unbind sets all six back to null.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.CustomRoundAngleImageView;

/**
 * LiveRoomAdapter.ViewHolder 的绑定：item_live_room 的封面、容器和四个文字。
 */
public class LiveRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private LiveRoomAdapter.ViewHolder target;

  public LiveRoomAdapter$ViewHolder_ViewBinding(LiveRoomAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException with the field name when the id is absent
    // or the view is not of the given type, so holder creation fails at once.
    target.ivLiveRoomCover = Utils.findRequiredViewAsType(source, R.id.iv_live_room_cover, "field 'ivLiveRoomCover'", CustomRoundAngleImageView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveRoomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    target.ivLiveRoomCover = null;
    target.flContainer = null;
    target.tvPeopleNum = null;
    target.tvDistance = null;
    target.tvAge = null;
    target.tvName = null;
  }
}
