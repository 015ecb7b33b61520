/*
 * Fills the two view fields of ActiveUserType1Adapter.ViewHolder from a row view and clears them
 * again in unbind. The constructor must run first, and unbind may be called only once.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

public class ActiveUserType1Adapter$ViewHolder_ViewBinding implements Unbinder {

    private ActiveUserType1Adapter.ViewHolder target;

    public ActiveUserType1Adapter$ViewHolder_ViewBinding(ActiveUserType1Adapter.ViewHolder target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        ActiveUserType1Adapter.ViewHolder target = this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
    }
}
