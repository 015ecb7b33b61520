/*
 * Shows a paged, pull-to-refresh feed of posts (Dynamic items) whose rows can be opened, liked,
 * gifted, used to start a paid video chat, or expanded into full-size images. onCreateView binds
 * the views and calls initView, which wires the presenters, adapter and listeners and requests
 * page 1. Results come back through the IDynamicView and IGiftView callbacks: getDynamicList
 * appends rows, postDynamicLike updates the row remembered at tap time, and getPostPrice opens a
 * price confirmation that leads to isAllowVideo. The gift list is fetched up front, and the gift
 * popup is built on the first gift tap and reused after that.
 */
package com.example.paychat.dynamic;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.paychat.R;
import com.example.paychat.adapter.Dynamic_Adapter;
import com.example.paychat.bean.Dynamic;
import com.example.paychat.bean.GetPostPriceBean;
import com.example.paychat.bean.Gift;
import com.example.paychat.bean.PostGiftBean;
import com.example.paychat.dynamic.interfaces.IDynamicPresenter;
import com.example.paychat.dynamic.interfaces.IDynamicView;
import com.example.paychat.dynamic.presenter.DynamicPresenter;
import com.example.paychat.homepage.LazyLoadBaseFragment;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.main.interfaces.IGiftPresenter;
import com.example.paychat.main.interfaces.IGiftView;
import com.example.paychat.main.presenter.GiftPresenter;
import com.example.paychat.main.view.SendGiftView;
import com.example.paychat.my.PhotoActivity;
import com.example.paychat.util.Utils;
import com.example.zhouwei.library.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AllDynamicFragment extends LazyLoadBaseFragment implements IDynamicView, IGiftView {


    @BindView(R.id.post_comment)
    ImageView postComment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    private LinearLayoutManager linearLayoutManager;
    private List<Dynamic> list;
    private Dynamic_Adapter adapter;
    /**
     * Number of posts asked for per request; page is 1-based, goes up by one on each load-more and
     * goes back to 1 on refresh.
     */
    private int pageItemCount = 10;
    private int page = 1;
    private IGiftPresenter giftPresenter;
    private CustomPopWindow sendGiftViewPopWindow;
    private LayoutInflater inflater;
    private List<Gift> gifts;
    private SendGiftView sendGiftView;
    /**
     * Overwritten on every gift tap and read only when the send listener fires, so a gift always
     * goes to the author of the most recently tapped post.
     */
    private String giftCustomerId;//当前送礼的动态作者
    private IDynamicPresenter dynamicPresenter;
    /**
     * Set from the price response and used only to build the confirmation text.
     */
    private int price_video;
    /**
     * Stored before the price request so the dialog's confirm button can read the id and nickname
     * of the post that was tapped.
     */
    private Dynamic handlerDynamic;
    /**
     * Area filter sent with every list request; nothing here changes it.
     */
    private String actionArea="0";
    /**
     * Is -1 until a like tap, and again after a refresh.
     */
    private int handlerDynamicPos=-1;

    public AllDynamicFragment() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cloning the inflater with a theme wrapper makes the layout use R.style.main_theam
        // whatever the host activity's theme is.
        LayoutInflater i = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.main_theam));
        // An existing rootView is reused rather than inflated again, but binding and initView
        // still run each time, so a new list and adapter are made.
        if (rootView == null) {
            rootView = i.inflate(R.layout.fragment_all_dynamic, null);
        }
        unbinder = ButterKnife.bind(this, rootView);
        // Resets paging so the request made in initView starts at page 1.
        page = 1;
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The post button is shown only when the stored gender is "0".
        postComment.setVisibility("0".equals(Utils.getUserGender(getActivity()))?View.VISIBLE: View.GONE);
    }

    private void initView() {
        inflater= LayoutInflater.from(getActivity());
        dynamicPresenter=new DynamicPresenter(this);
        gifts=new ArrayList<>();
        giftPresenter=new GiftPresenter(this);
        // Loading gifts early lets the first gift tap open the popup; with an empty list,
        // showGiftList only fetches and returns.
        giftPresenter.getGiftList(this);
        list = new ArrayList<>();
        adapter = new Dynamic_Adapter(R.layout.item_dynamic, list);
        recyclerView.setAdapter(adapter);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the detail screen with the post passed as the "bean" extra.
                Dynamic bean = list.get(position);
                Intent intent = new Intent(getActivity(), DynamicDetailsActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_btn_2: {
                        //点赞
                       handlerDynamicPos=position;
                       dynamicPresenter.postDynamicLike(AllDynamicFragment.this, Utils.getUserId(getActivity()),""+list.get(position).getAction_id());
                        break;
                    }
                    case R.id.ll_btn_3: {
                        //送礼物
                        showGiftList(view,""+list.get(position).getCustomer_id());
                        break;
                    }
                    case R.id.ll_btn_4: {
                        //聊天
                        Utils.commondNeedLogin(getActivity(), new CallbackSuccessListener() {
                            @Override
                            public void onSuccess(Object o) {
                                if (Utils.getUserGender(getContext()).equals("1")&&list.get(position).getSex()==0) {
                                    handlerDynamic=list.get(position);
                                    dynamicPresenter.getPostPrice(AllDynamicFragment.this,""+handlerDynamic.getCustomer_id());

                                } else {
                                    Toast.makeText(getActivity(), getContext().getResources().getString(R.string.video_chat_limit_hint), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        break;
                    }
                    case R.id.photo: {
                        // The avatar opens the author's user page, with an empty second argument.
                        Utils.goToUserPage(getActivity(), list.get(position).getCustomer_id()+"", "");
                        break;
                    }

                }
            }
        });


        adapter.setOnImageItemClickListener(new Dynamic_Adapter.OnImageItemClickListener() {
            @Override
            public void onAllImage(ArrayList<String> pathList, int photoPosition) {
                //显示大图
                Intent intent = new Intent(getContext(), PhotoActivity.class);
                intent.putExtra("photoPosition",photoPosition);
                intent.putStringArrayListExtra("pathList",pathList);
                startActivity(intent);
            }

            @Override
            public void onImageItemClick(View v, int photoPosition) {

            }
        });


        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The list is cleared and redrawn before the request so the reply replaces the old
                // rows instead of being appended to them.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                // Old positions no longer match any row after the clear, so a pending like is
                // dropped.
                handlerDynamicPos = -1;
                dynamicPresenter.getDynamicAreaList(AllDynamicFragment.this, Utils.getUserId(getActivity()), page, pageItemCount,actionArea);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; after the first load (page 1), one
                // load-more asks for page 2, whose 10 rows getDynamicList appends.
                page++;
                dynamicPresenter.getDynamicAreaList(AllDynamicFragment.this, Utils.getUserId(getActivity()), page, pageItemCount,actionArea);
            }
        });


        // First load, with page 1 and the area filter.
        dynamicPresenter.getDynamicAreaList(this, Utils.getUserId(getActivity()), page, pageItemCount,actionArea);
    }

    @OnClick(R.id.post_comment)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), ReleaseNewsActivity.class));
    }


    private void refreshLike(int position){
        // A position of -1 (no tap, or reset by refresh) or one past the current size does
        // nothing.
        if (position < 0 || position >= list.size()) {
            return;
        }
        Dynamic dynamic = list.get(position);
        if (dynamic != null) {
            // The count is raised by one in memory and is_praise is set to 1, and only that row is
            // redrawn; nothing is read back from the server.
            dynamic.setPraise_cnt(dynamic.getPraise_cnt()+1);
            dynamic.setIs_praise(1);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void getDynamicList(List<Dynamic> dynamicList) {
        // Both indicators are stopped because this one callback serves the first load, refresh and
        // load-more alike.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // An empty page shows the no-data toast and marks the footer as having no more data.
        if (dynamicList.isEmpty()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // Appending keeps earlier pages above the new rows, so page 2 follows page 1.
            list.addAll(dynamicList);

        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getPostPrice(GetPostPriceBean getPostPriceBean) {
        // The message joins the tip prefix, the price, the per-minute currency text and the
        // confirm question; a price of 30 gives prefix + "30" + per-minute text + question.
        price_video=getPostPriceBean.getData().getPrice();
        Utils.showFriendlyReminderDialog(getActivity(), getContext().getResources().getString(R.string.warm_prompt_), getContext().getResources().getString(R.string.tuber_video_price_is)+price_video+String.format(getContext().getResources().getString(R.string.app_currency_minute),getContext().getResources().getString(R.string.app_currency))+getContext().getResources().getString(R.string.confirm_video), "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog's only action passes the stored post's author id and nickname.
                dynamicPresenter.isAllowVideo(AllDynamicFragment.this,""+handlerDynamic.getCustomer_id(),handlerDynamic.getNick_name());
            }
        }, "", null);
    }

    @Override
    public void postDynamicLike() {
        // Updates the row remembered at the like tap and then confirms with a toast.
        refreshLike(handlerDynamicPos);
        Toast.makeText(getActivity(), getResources().getString(R.string.nice_success), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void getGift(PostGiftBean postGiftBean) {
        // The gift animation runs only if the popup has been built, using the key "yb" followed by
        // the gift id.
        if( sendGiftView != null) {
            sendGiftView.showGiftRain("yb" + postGiftBean.getData().getGiftId());
        }

    }

    @Override
    public void getGiftList(List<Gift> list) {
        // The same list object is refilled because SendGiftView was handed this reference.
        gifts.clear();
        gifts.addAll(list);
    }

    private void showGiftList(View view, final String customerId) {
        // Stored first, even when the method then returns early to fetch gifts.
        giftCustomerId = customerId;
        // With no gifts loaded yet, this only asks for the list, so the user has to tap again once
        // it arrives.
        if(gifts.isEmpty()) {
            giftPresenter.getGiftList(this);
            return;
        }else{
            // First use: the popup is inflated, opened at the tapped view and wrapped in a
            // SendGiftView whose listener turns the chosen index into a gift id.
            if(sendGiftView==null&&sendGiftViewPopWindow==null) {
                View sendGiftPopWindow = inflater.inflate(R.layout.popwindow_layout_giftall, null);
                sendGiftViewPopWindow = Utils.openPopWindow(getActivity(), view, sendGiftPopWindow, true);
                sendGiftView = new SendGiftView(getActivity(), sendGiftPopWindow, sendGiftViewPopWindow);
                sendGiftView.setGifts(gifts);
                sendGiftView.setSendGiftListener(new CallbackListener<Integer>() {

                    @Override
                    public void onSuccess(Integer integer) {
                        giftPresenter.sendGift(AllDynamicFragment.this, giftCustomerId,gifts.get(integer)
                                .getId()+"");
                    }

                    @Override
                    public void onFail(Object o) {

                    }
                });
            }else{
                // Later taps reuse the popup, hand it the current gifts and show it at the bottom,
                // anchored to the tapped view.
                sendGiftView.setGifts(gifts);
                sendGiftViewPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        }

    }




}
