/*
 * Binds UserNewsFragment's recyclerView from the source view and clears it in unbind. A second
 * unbind throws IllegalStateException because target is already null. The recyclerView id is
 * required, so binding fails if the layout lacks it.
 */
package com.example.paychat.my.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class UserNewsFragment_ViewBinding implements Unbinder {
  private UserNewsFragment target;

  public UserNewsFragment_ViewBinding(UserNewsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
