/*
 * Shows a paged list of nearby users in a vertical list under a shared header view. The first
 * request uses the device's local city. initView wires pull-down refresh, pull-up load-more and
 * the video-request callback, then asks the presenter for page 1. The presenter answers through
 * getList, which appends rows to the list the adapter holds. onFilter takes filter events from
 * EventBus, rewrites the query fields and restarts from page 1, so page, the filter strings and
 * the list are state shared by every request and response.
 */
package com.example.paychat.function.home.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.adapter.HomeListUserType2Adapter;
import com.example.paychat.bean.HomeListUser;
import com.example.paychat.function.home.interfaces.ICommondPresenter;
import com.example.paychat.function.home.interfaces.IHomeFilterPresenter;
import com.example.paychat.function.home.interfaces.IHomeFilterView;
import com.example.paychat.function.home.presenter.CommondPresenter;
import com.example.paychat.function.home.presenter.HomeFilterPresenter;
import com.example.paychat.homepage.LazyLoadBaseFragment;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.util.MessageEvent_2;
import com.example.paychat.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FilterLocalFragment extends LazyLoadBaseFragment implements IHomeFilterView
{

	@BindView(R.id.rv_data)
	RecyclerView rvData;
	@BindView(R.id.sl_refresh)
	SmartRefreshLayout slRefresh;

	/**
	 * 1-based number of the last page requested; load-more raises it before asking, and getList
	 * lowers it again when that request fails.
	 */
	private int page=1;
	private int pageSize=10;
	/**
	 * Filter values sent with every request; an empty string means that field is not filtered.
	 */
	private String sex="";
	private String city="";
	private String minPrice="";
	private String maxPrice="";
	private HomeListUserType2Adapter adapter;
	private List<HomeListUser> list;
	private View headerView;
	/**
	 * Mirrors setUserVisibleHint so the no-data toast only appears while this page is on screen.
	 */
	private boolean isVisible=false;
	private IHomeFilterPresenter homeFilterPresenter;
	private ICommondPresenter commondPresenter;
	private HomeHeaderView homeHeaderView;

	@Override
	protected int getLayoutRes()
	{
		return R.layout.fragment_new_home_filter_type;
	}

	@Override
	protected void initView(View mContentView)
	{
		// Registered here and unregistered in onDestroy, so onFilter receives events for the
		// fragment's whole life.
		EventBus.getDefault().register(this);
		ButterKnife.bind(this,mContentView);
		city=Utils.getLocalCity(getActivity());
		homeFilterPresenter=new HomeFilterPresenter(this);
		slRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
		slRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
		// Pull-down reloads the header's ads as well as restarting the list from page 1.
		slRefresh.setOnRefreshListener(refreshLayout -> {
			homeHeaderView.loadAdv();
			refreshData();
		});
		slRefresh.setOnLoadMoreListener(refreshLayout -> {
			page+=1;
			// City is passed before sex in this call, while the recommend and new-user calls pass
			// sex first.
			homeFilterPresenter.getLocalList(this,city,sex,minPrice,maxPrice,page,pageSize);
		});

		list=new ArrayList<>();
		adapter=new HomeListUserType2Adapter(getActivity(),list);
		adapter.setRequestVideoCallBack(new CallbackListener<HomeListUser>()
		{
			@Override
			public void onSuccess(HomeListUser user)
			{
				commondPresenter.isAllowVideo(FilterLocalFragment.this,user);
			}

			@Override
			public void onFail(Object data)
			{

			}
		});
		headerView= LayoutInflater.from(getActivity()).inflate(R.layout.view_new_home_header,null);
		homeHeaderView=new HomeHeaderView(this,headerView,1);
		adapter.setHeaderView(headerView);

		rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
		rvData.setAdapter(adapter);
		rvData.setNestedScrollingEnabled(false);
		// The first page uses the local city read above, with empty sex and price filters.
		homeFilterPresenter.getLocalList(this,city,sex,minPrice,maxPrice,page,pageSize);
		commondPresenter=new CommondPresenter();
	}

	private void refreshData()
	{
		// Clearing and notifying before the request removes the old rows at once instead of
		// leaving them on screen while the new query runs.
		page=1;
		list.clear();
		adapter.notifyDataSetChanged();
		homeFilterPresenter.getLocalList(this,city,sex,minPrice,maxPrice,page,pageSize);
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
			if (page>1) page-=1;
			return;
		}
		this.list.addAll(list);
		adapter.notifyDataSetChanged();
		// This checks the accumulated list, not the page just received: with 20 users already
		// shown, an empty page 3 shows no toast.
		if (this.list.isEmpty()&&isVisible)
			Toast.makeText(getActivity(), getResources().getString(R.string.no_data),Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Each filter fragment registers for this event type, so one posted event refilters all of
	 * them.
	 */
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

		// An empty city or either placeholder literal drops the city filter, which replaces the
		// local city set in initView.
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
			// The price must contain a dash: "100-200" gives minPrice "100" and maxPrice "200".
			// Without a dash, split returns one element and strings[1] throws
			// ArrayIndexOutOfBoundsException.
			String[]strings=event.getPrice().split("-");
			minPrice=strings[0];
			maxPrice=strings[1];
		}
		// Every filter event restarts paging from page 1 with the new values.
		refreshData();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		this.isVisible=isVisibleToUser;
	}

}
