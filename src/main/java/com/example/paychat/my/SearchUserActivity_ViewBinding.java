/*
 * Binds SearchUserActivity's back button, search box, city filter, refresh layout and list. Clicks
 * on back, the city filter and the live-room entry all go to onViewClicked(View), which chooses by
 * id. The live-room view has no field in the activity and is held only here for its listener.
 * unbind nulls the five fields, detaches all three listeners, and throws on a second call.
 */
package com.example.paychat.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchUserActivity_ViewBinding implements Unbinder {
  private SearchUserActivity target;

  private View viewBack;

  private View viewTvFilterCity;

  private View viewTvLiveRoom;

  public SearchUserActivity_ViewBinding(SearchUserActivity target) {
    // The decor view is searched, so the search layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the activity's switch can tell the three views
        // apart.
        target.onViewClicked(p0);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_filter_city, "field 'tvFilterCity' and method 'onViewClicked'");
    target.tvFilterCity = Utils.castView(view, R.id.tv_filter_city, "field 'tvFilterCity'", TextView.class);
    viewTvFilterCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only a click target; its description names just the method, and no activity
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_live_room, "method 'onViewClicked'");
    // This is the only reference to the live-room view, so unbind can remove its listener.
    viewTvLiveRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchUserActivity target = this.target;
    // A repeated unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.editSearch = null;
    target.tvFilterCity = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvFilterCity.setOnClickListener(null);
    viewTvFilterCity = null;
    // Its listener is removed as well, even though no activity field is cleared for this view.
    viewTvLiveRoom.setOnClickListener(null);
    viewTvLiveRoom = null;
  }
}
