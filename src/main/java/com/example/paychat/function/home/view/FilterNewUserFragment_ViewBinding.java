/*
 * Attaches the RecyclerView and SmartRefreshLayout from a FilterNewUserFragment layout to its
 * rvData and slRefresh fields, and unbind detaches them again.
 */
package com.example.paychat.function.home.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FilterNewUserFragment_ViewBinding implements Unbinder
{
	private FilterNewUserFragment target;

	public FilterNewUserFragment_ViewBinding(FilterNewUserFragment target, View source)
	{
		this.target=target;

		// Each lookup throws if the id is absent or the view is not of the given class; the string
		// names the field in that error.
		target.rvData=Utils.findRequiredViewAsType(source,R.id.rv_data,"field 'rvData'",RecyclerView.class);
		target.slRefresh=Utils.findRequiredViewAsType(source,R.id.sl_refresh,"field 'slRefresh'",SmartRefreshLayout.class);
	}

	@Override
	public void unbind()
	{
		FilterNewUserFragment target=this.target;
		// Calling unbind twice throws, since the first call set target to null.
		if (target==null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target=null;

		target.rvData=null;
		target.slRefresh=null;
	}
}
