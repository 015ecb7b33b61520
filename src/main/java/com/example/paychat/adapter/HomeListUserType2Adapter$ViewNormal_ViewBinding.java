/*
 * Binds the ten view fields of a HomeListUserType2Adapter.ViewNormal holder to the views with
 * matching ids inside its row layout, and clears them again. The constructor does every lookup up
 * front, so the holder's fields are usable as soon as it returns. unbind releases them and may run
 * only once per binding object.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.CustomRoundAngleImageView;

public class HomeListUserType2Adapter$ViewNormal_ViewBinding implements Unbinder {
    private HomeListUserType2Adapter.ViewNormal target;

    /**
     * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws if the id is
     * absent from source or the view is not of the given class. Every id listed here must
     * therefore exist in the inflated row layout.
     */
    public HomeListUserType2Adapter$ViewNormal_ViewBinding(HomeListUserType2Adapter.ViewNormal target, View source) {
      this.target = target;

      target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CustomRoundAngleImageView.class);
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
      target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
      target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.ivVideoIcon = Utils.findRequiredViewAsType(source, R.id.iv_video_icon, "field 'ivVideoIcon'", ImageView.class);
      target.tvVideoCall = Utils.findRequiredViewAsType(source, R.id.tv_video_call, "field 'tvVideoCall'", TextView.class);
      target.postVideo = Utils.findRequiredViewAsType(source, R.id.post_video, "field 'postVideo'", LinearLayout.class);
      target.huodongLl = Utils.findRequiredViewAsType(source, R.id.huodong_ll, "field 'huodongLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      HomeListUserType2Adapter.ViewNormal target = this.target;
      // A second unbind finds target already null and throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.ivPhoto = null;
      target.tvName = null;
      target.tvAge = null;
      target.tvJob = null;
      target.tvPrice = null;
      target.tvTime = null;
      target.ivVideoIcon = null;
      target.tvVideoCall = null;
      target.postVideo = null;
      target.huodongLl = null;
    }
  }
