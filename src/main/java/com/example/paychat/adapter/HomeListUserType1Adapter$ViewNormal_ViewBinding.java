/*
 * Binds the nine views of a HomeListUserType1Adapter.ViewNormal row by id and clears them again.
 * The constructor stores target first and then looks up each view, so a missing or mistyped view
 * in the row layout throws while the holder is being built. unbind reverses this by nulling the
 * same nine fields, and it may run only once per binding. ButterKnife.bind in ViewNormal's
 * constructor is what reaches this class.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.CustomRoundAngleImageView;

public class HomeListUserType1Adapter$ViewNormal_ViewBinding implements Unbinder {
  private HomeListUserType1Adapter.ViewNormal target;

  @UiThread
  public HomeListUserType1Adapter$ViewNormal_ViewBinding(HomeListUserType1Adapter.ViewNormal target,
      View source) {
    this.target = target;

    // Every id looked up here must exist in item_layout_2, the only layout ViewNormal is inflated
    // from, or findRequiredViewAsType throws and names the field in its message.
    target.huodongImage1 = Utils.findRequiredViewAsType(source, R.id.huodong_image1, "field 'huodongImage1'", CustomRoundAngleImageView.class);
    target.shouyeGoddessCnt = Utils.findRequiredViewAsType(source, R.id.shouye_goddess_cnt, "field 'shouyeGoddessCnt'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.shouyeSexAge = Utils.findRequiredViewAsType(source, R.id.shouye_sex_age, "field 'shouyeSexAge'", TextView.class);
    target.shouyePrice = Utils.findRequiredViewAsType(source, R.id.shouye_price, "field 'shouyePrice'", TextView.class);
    target.ivVideoIcon = Utils.findRequiredViewAsType(source, R.id.iv_video_icon, "field 'ivVideoIcon'", ImageView.class);
    target.tvVideoCall = Utils.findRequiredViewAsType(source, R.id.tv_video_call, "field 'tvVideoCall'", TextView.class);
    target.postVideo = Utils.findRequiredViewAsType(source, R.id.post_video, "field 'postVideo'", LinearLayout.class);
    target.huodongLl = Utils.findRequiredViewAsType(source, R.id.huodong_ll, "field 'huodongLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeListUserType1Adapter.ViewNormal target = this.target;
    // The first unbind nulls target, so calling unbind a second time throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huodongImage1 = null;
    target.shouyeGoddessCnt = null;
    target.nickName = null;
    target.shouyeSexAge = null;
    target.shouyePrice = null;
    target.ivVideoIcon = null;
    target.tvVideoCall = null;
    target.postVideo = null;
    target.huodongLl = null;
  }
}
