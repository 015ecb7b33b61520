/*
 * Binds the one annotated view of VideoCostActivity, tvVideoCallCostHint, and clears it again on
 * unbind.
 */
package com.example.paychat.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class VideoCostActivity_ViewBinding implements Unbinder {
    private VideoCostActivity target;

    public VideoCostActivity_ViewBinding(VideoCostActivity target) {
        // With no explicit root, lookups search the activity window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public VideoCostActivity_ViewBinding(VideoCostActivity target, View source) {
        this.target = target;

        target.tvVideoCallCostHint = Utils.findRequiredViewAsType(source, R.id.tv_video_call_cost_hint, "field 'tvVideoCallCostHint'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoCostActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVideoCallCostHint = null;
    }
}
