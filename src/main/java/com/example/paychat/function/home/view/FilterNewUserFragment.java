/*
 * Shows a two-column grid of new users under a shared header whose radio group chooses between two
 * listings. The type field decides which presenter call loadData makes. Every fetch goes through
 * loadData, including the first load, pull-down, pull-up, a radio change or a filter event, so the
 * current type and filter strings always travel together. The presenter answers through getList,
 * which appends rows to the adapter's list. onFilter takes filter events from EventBus and
 * restarts from page 1.
 */
package com.example.paychat.function.home.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.adapter.HomeListUserType1Adapter;
import com.example.paychat.bean.HomeListUser;
import com.example.paychat.function.home.interfaces.ICommondPresenter;
import com.example.paychat.function.home.interfaces.IHomeFilterPresenter;
import com.example.paychat.function.home.interfaces.IHomeFilterView;
import com.example.paychat.function.home.presenter.CommondPresenter;
import com.example.paychat.function.home.presenter.HomeFilterPresenter;
import com.example.paychat.homepage.LazyLoadBaseFragment;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.util.MessageEvent_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FilterNewUserFragment extends LazyLoadBaseFragment
		implements IHomeFilterView
{

	@BindView(R.id.rv_data)
	RecyclerView rvData;
	@BindView(R.id.sl_refresh)
	SmartRefreshLayout slRefresh;

	/**
	 * 1-based number of the last page requested; load-more raises it first, and getList lowers it
	 * back if that request fails.
	 */
	private int page=1;
	private int pageSize=10;
	/**
	 * Filter values sent with every request; an empty string leaves that field unfiltered.
	 */
	private String sex="";
	private String city="";
	private String minPrice="";
	private String maxPrice="";
	private HomeListUserType1Adapter adapter;
	private List<HomeListUser> list;
	private View headerView;
	/**
	 * Mirrors setUserVisibleHint so the no-data toast only shows while this page is visible.
	 */
	private boolean isVisible=false;
	private IHomeFilterPresenter homeFilterPresenter;
	private ICommondPresenter commondPresenter;
	private HomeHeaderView homeHeaderView;
	/**
	 * 0 makes loadData call getNewUserList and 1 makes it call getNewUserNotCertificationList; the
	 * header's radio group sets it.
	 */
	private int type=0;

	@Override
	protected int getLayoutRes()
	{
		return R.layout.fragment_new_home_filter_type;
	}

	@Override
	protected void initView(View mContentView)
	{
		// Registered here and unregistered in onDestroy, so filter events arrive for the
		// fragment's whole life.
		EventBus.getDefault().register(this);
		ButterKnife.bind(this,mContentView);
		homeFilterPresenter=new HomeFilterPresenter(this);
		slRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
		slRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
		// Pull-down reloads the header's ads and restarts the current listing from page 1.
		slRefresh.setOnRefreshListener(refreshLayout -> {
			homeHeaderView.loadAdv();
			refreshData();
		});
		slRefresh.setOnLoadMoreListener(refreshLayout -> {
			page+=1;
			loadData();
		});

		list=new ArrayList<>();
		adapter=new HomeListUserType1Adapter(getActivity(),list);
		adapter.setRequestVideoCallBack(new CallbackListener<HomeListUser>()
		{
			@Override
			public void onSuccess(HomeListUser user)
			{
				commondPresenter.isAllowVideo(FilterNewUserFragment.this,user);
			}

			@Override
			public void onFail(Object data)
			{

			}
		});
		headerView= LayoutInflater.from(getActivity()).inflate(R.layout.view_new_home_header,null);
		homeHeaderView=new HomeHeaderView(this,headerView,3);
		homeHeaderView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group,int checkedId)
			{
				// An unrecognised id keeps the current type, but the list is still reloaded from
				// page 1.
				switch (checkedId)
				{
					case R.id.rb_authentication_zone:
						type=0;
						break;
					case R.id.rb_unauthentication_zone:
						type=1;
						break;
				}
				refreshData();
			}
		});
		adapter.setHeaderView(headerView);

		GridLayoutManager layoutManager=new GridLayoutManager(getActivity(), 2);
		// the header spans the full row
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
		{
			@Override
			public int getSpanSize(int position)
			{
				// Position 0 is the header set on the adapter, so it takes both spans; each user
				// card takes one, giving two cards per row.
				return (position == 0) ? 2 : 1;
			}
		});
		rvData.setLayoutManager(layoutManager);
		rvData.setAdapter(adapter);
		rvData.setNestedScrollingEnabled(false);
		loadData();
		commondPresenter=new CommondPresenter();
	}

	private void loadData()
	{
		// Type is only ever assigned 0 or 1, so each call sends exactly one of the two requests.
		switch (type)
		{
			case 0:
				homeFilterPresenter.getNewUserList(this,sex,city,minPrice,maxPrice,page,pageSize);
				break;
			case 1:
				homeFilterPresenter.getNewUserNotCertificationList(this,sex,city,minPrice,maxPrice,page,pageSize);
				break;
		}
	}

	private void refreshData()
	{
		// Clearing and notifying before the request takes the old rows off screen at once,
		// including when the radio switches listing.
		page=1;
		list.clear();
		adapter.notifyDataSetChanged();
		loadData();
	}

	@Override
	public void getList(List<HomeListUser> list)
	{
		// Both indicators are stopped, whichever of them started the request.
		slRefresh.finishRefresh();
		slRefresh.finishLoadMore();
		// null means the request failed: the next pull-up asks for the same page again.
		if (list==null)
		{
			// Page 1 is never lowered, so a failed first load is retried as page 1.
			if (page>1) page-=1;
			return;
		}
		this.list.addAll(list);
		adapter.notifyDataSetChanged();
		// This checks the accumulated list, so an empty later page after shown rows gives no
		// toast.
		if (this.list.isEmpty()&&isVisible)
			Toast.makeText(getActivity(), getResources().getString(R.string.no_data),Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onFilter(MessageEvent_2 event){
		// The "不限" literal clears the gender filter, "男" sends "1", and any other value sends "0".
		if (event.getGender().equals("不限"))
		{
			sex="";
		}
		else if (event.getGender().equals("男"))
		{
			sex="1";
		}
		else
			sex="0";

		// An empty city or either placeholder literal clears the city filter.
		if (event.getCity().equals("不限")||event.getCity().length()==0||event.getCity().equals("选择城市"))
		{
			city="";
		}
		else
			city=event.getCity();

		if (event.getPrice().equals("不限")||event.getPrice().length()==0)
		{
			minPrice="";
			maxPrice="";
		}
		else
		{
			// The price needs a dash: "50-300" gives minPrice "50" and maxPrice "300". Without
			// one, strings[1] throws ArrayIndexOutOfBoundsException.
			String[]strings=event.getPrice().split("-");
			minPrice=strings[0];
			maxPrice=strings[1];
		}
		// The reload keeps the current type, so the chosen listing stays selected.
		refreshData();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		this.isVisible=isVisibleToUser;
	}

}
