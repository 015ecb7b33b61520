/*
 * Assigns the seven view fields of ChargeVideoAdapter.ViewHolder from a row view and clears them
 * in unbind. Each lookup names its field, so a missing view or one of another type fails with that
 * name. The class passed must match the field's type, which is why the CircleImageView here is the
 * de.hdodenhof one that the holder declares. Construction comes first, and unbind may be called
 * only once.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.CustomRoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChargeVideoAdapter$ViewHolder_ViewBinding implements Unbinder {

    private ChargeVideoAdapter.ViewHolder target;

    public ChargeVideoAdapter$ViewHolder_ViewBinding(ChargeVideoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", CustomRoundAngleImageView.class);
        target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvVideoContent = Utils.findRequiredViewAsType(source, R.id.tv_video_content, "field 'tvVideoContent'", TextView.class);
        target.tvVideoPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_price, "field 'tvVideoPrice'", TextView.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ChargeVideoAdapter.ViewHolder target = this.target;
        // A repeated unbind throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views once unbinding is
        // done.
        target.ivVideoCover = null;
        target.ivLock = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvVideoContent = null;
        target.tvVideoPrice = null;
        target.flContainer = null;
    }
}
