/*
 * Binds SearchLiveRoomActivity's six view fields from its layout and wires the back view and the
 * city-filter view to the activity's onClick, through ButterKnife's Unbinder contract. The
 * constructor looks up each id and fails if one is missing or is of another class. It keeps the
 * two clickable views so that unbind can detach their listeners after nulling the activity's
 * fields. Calling unbind a second time throws.
 */
package com.example.paychat.live.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchLiveRoomActivity_ViewBinding implements Unbinder {
    private SearchLiveRoomActivity target;

    private View viewBack;
    private View viewFilterCity;

    /**
     * Uses the window's decor view, so the activity's content view must already be set.
     */
    public SearchLiveRoomActivity_ViewBinding(SearchLiveRoomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchLiveRoomActivity_ViewBinding(SearchLiveRoomActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // Both clickable views call the same target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter_city, "field 'tvFilterCity' and method 'onClick'");
        target.tvFilterCity = Utils.castView(view, R.id.tv_filter_city, "field 'tvFilterCity'", TextView.class);
        viewFilterCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editSearch'", EditText.class);
        target.rvLiveRoom = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvLiveRoom'", RecyclerView.class);
        target.slRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'slRefresh'", SmartRefreshLayout.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // this.target is cleared before the fields, so a repeated unbind fails at the null check.
        SearchLiveRoomActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.tvFilterCity = null;
        target.editSearch = null;
        target.rvLiveRoom = null;
        target.slRefresh = null;
        target.llHeader = null;

        // The listeners come off through the stored views because the activity's fields are null
        // by this point.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewFilterCity.setOnClickListener(null);
        viewFilterCity = null;
    }
}
