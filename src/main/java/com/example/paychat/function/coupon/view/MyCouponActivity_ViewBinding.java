/*
 * Connects the activity's view fields to the views in its layout by id and routes taps on the back
 * arrow to the activity's onClick. The constructor fills every field and attaches the click
 * listener; unbind reverses this by clearing each field and detaching the listener, and may run
 * only once. The lookups are required ones, so each id must be present in the layout being
 * searched or the constructor fails.
 */
package com.example.paychat.function.coupon.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCouponActivity_ViewBinding implements Unbinder {
    private MyCouponActivity target;

    private View ivLeftView;

    public MyCouponActivity_ViewBinding(MyCouponActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set, as
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        // Kept so unbind can remove the listener after the field itself is cleared.
        ivLeftView = view;
        // The debouncing listener ignores repeat taps arriving in quick succession, so a double
        // tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Delegates to the activity, whose switch acts only on the back arrow's id.
                target.onClick(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        target.rgCouponType = Utils.findRequiredViewAsType(source, R.id.rg_coupon_type, "field 'rgCouponType'", RadioGroup.class);
        target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
        target.rbUnused = Utils.findRequiredViewAsType(source, R.id.rb_unused, "field 'rbUnused'", RadioButton.class);
        target.rbUsed = Utils.findRequiredViewAsType(source, R.id.rb_used, "field 'rbUsed'", RadioButton.class);
        target.rbOverdue = Utils.findRequiredViewAsType(source, R.id.rb_overdue, "field 'rbOverdue'", RadioButton.class);
    }

    @Override
    public void unbind() {
        MyCouponActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeat call is detected by the check above.
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.llHeader = null;
        target.rgCouponType = null;
        target.tvCouponNum = null;
        target.rvData = null;
        target.slRefresh = null;
        target.rbUnused = null;
        target.rbUsed = null;
        target.rbOverdue = null;

        // Detaching the listener drops the view's reference to the activity held by the anonymous
        // listener.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
