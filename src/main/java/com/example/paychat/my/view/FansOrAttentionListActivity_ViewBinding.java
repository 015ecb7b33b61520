package com.example.paychat.my.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds FansOrAttentionListActivity's annotated view fields to the views with matching ids and
 * routes clicks on the back button to the activity's onClick. unbind undoes both steps and can be
 * called only once per binding instance.
 */
public class FansOrAttentionListActivity_ViewBinding implements Unbinder {
    private FansOrAttentionListActivity target;

    private View view7f0a030e;

    public FansOrAttentionListActivity_ViewBinding(FansOrAttentionListActivity target) {
        // Uses the window's decor view as the search root, so the views are found only after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public FansOrAttentionListActivity_ViewBinding(final FansOrAttentionListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and the description string goes
        // into that error message.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        // The view is kept so that unbind can remove its click listener.
        view7f0a030e = view;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeated clicks, so a quick double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FansOrAttentionListActivity target = this.target;
        // target is set to null just below, so a second unbind throws here instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.llHeader = null;
        target.rvData = null;
        target.slRefresh = null;

        view7f0a030e.setOnClickListener(null);
        view7f0a030e = null;
    }
}
