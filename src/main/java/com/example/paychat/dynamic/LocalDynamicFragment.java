/*
 * Shows a paged list of posts for the user's province and city, and lets the user like a post,
 * send its author a gift, start a paid video request or open the post's details. Requests go out
 * through DynamicPresenter and GiftPresenter, which answer later through the IDynamicView and
 * IGiftView callbacks below. Because answers arrive afterwards, the tapped row is remembered in
 * handlerDynamicPos or handlerDynamic, and the gift recipient in giftCustomerId, and each is read
 * back when the answer or confirmation comes. The list field is shared with the adapter, so each
 * change to it is followed by a notify call.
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class LocalDynamicFragment extends LazyLoadBaseFragment implements IDynamicView, IGiftView {
    private String TAG = "同城动态";
    private LayoutInflater inflater;
    private List<Dynamic> list;
    private IDynamicPresenter dynamicPresenter;
    private IGiftPresenter giftPresenter;
    private Dynamic_Adapter adapter;


    private List<Gift> gifts;
    /**
     * Page size sent with every list request; page is 1-based, reset to 1 on refresh and raised by
     * one for each load-more.
     */
    private int pageItemCount = 10;
    private int page = 1;
    private LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    /**
     * -1 means no row of the current list has been tapped for a like. postDynamicLike reads this
     * position when the response arrives.
     */
    private int handlerDynamicPos=-1; //handle current click position of adapter
    /**
     * Row chosen for a video request; it is set only in the ll_btn_4 branch and read when the
     * price dialog is confirmed.
     */
    private Dynamic handlerDynamic;      //handle current click item of adapter
    private int price_video;
    /**
     * The gift popup and its view are created together on the first gift tap that finds gifts
     * loaded, then reused for every later tap.
     */
    private CustomPopWindow sendGiftViewPopWindow;
    private SendGiftView sendGiftView;              //发送礼物
    private String giftCustomerId;//当前送礼的动态作者
    /**
     * Binding returned by ButterKnife.bind in onCreateView; it fills postComment, recyclerView and
     * refreshLayout.
     */
    Unbinder unbinder;
    @BindView(R.id.post_comment)
    ImageView postComment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clones the inflater with main_theam applied, so the layout is styled by that theme
        // rather than by the host activity's.
        LayoutInflater layoutInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(),R.style.main_theam));
        // rootView is inflated once and reused when the view is recreated, but binding, the page
        // reset and initView run on every call, so each recreation builds a new adapter and list
        // and fetches page 1 again.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.fragment_all_dynamic, null);
        }
        unbinder=ButterKnife.bind(this,rootView);
        page = 1;
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The post button shows only when the stored gender is "0"; the check runs on every
        // resume, so a changed value takes effect.
        if ("0".equals(Utils.getUserGender(getActivity()))) {
            postComment.setVisibility(View.VISIBLE);
        } else {
            postComment.setVisibility(View.GONE);
        }
    }


    private void initView() {
        inflater = LayoutInflater.from(getActivity());
        dynamicPresenter = new DynamicPresenter(this);
        gifts = new ArrayList<>();
        giftPresenter = new GiftPresenter(this);
        // The gift list is fetched up front so the first gift tap can open the popup; getGiftList
        // receives it.
        giftPresenter.getGiftList(this);
        list = new ArrayList<>();
        // The adapter holds this same list object; the list is only appended to, cleared or edited
        // in place, each time followed by a notify call.
        adapter = new Dynamic_Adapter(R.layout.item_dynamic, list);
        recyclerView.setAdapter(adapter);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Dynamic dynamic = list.get(position);
                Intent intent = new Intent(getActivity(), DynamicDetailsActivity.class);
                intent.putExtra("bean", dynamic);
                startActivity(intent);

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.photo:
                        Utils.goToUserPage(getActivity(), list.get(position).getCustomer_id() + "", "");
                        break;
                    case R.id.ll_btn_2:
                        // The position is stored before the request because postDynamicLike
                        // receives no row; it reads handlerDynamicPos when the server answers.
                        handlerDynamicPos = position;
                        dynamicPresenter.postDynamicLike(LocalDynamicFragment.this, Utils.getUserId(getActivity()), list.get(position).getAction_id()+"");
                        break;
                    case R.id.ll_btn_3:
                        showGiftList(view, list.get(position).getCustomer_id() + "");
                        break;
                    case R.id.ll_btn_4:
                        // Runs only after the login check succeeds. A price is fetched only when
                        // the current user's gender is "1" and the author's sex is 0; a user whose
                        // gender is "0", for example, always gets the video_chat_limit_hint toast.
                        Utils.commondNeedLogin(getActivity(), new CallbackSuccessListener() {
                            @Override
                            public void onSuccess(Object t) {
                                if (Utils.getUserGender(getContext()).equals("1") && list.get(position).getSex() == 0) {
                                    handlerDynamic = list.get(position);
                                    dynamicPresenter.getPostPrice(LocalDynamicFragment.this, handlerDynamic.getCustomer_id() + "");
                                } else {
                                    Toast.makeText(getActivity(), getContext().getResources().getString(R.string.video_chat_limit_hint), Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                        break;
                }
            }
        });
        adapter.setOnImageItemClickListener(new Dynamic_Adapter.OnImageItemClickListener() {
            @Override
            public void onAllImage(ArrayList<String> imageList, int position) {
                Intent intent = new Intent(getContext(), PhotoActivity.class);
                intent.putExtra("photoPosition", position);
                intent.putStringArrayListExtra("pathList", imageList);
                startActivity(intent);
            }

            @Override
            public void onImageItemClick(View view, int position) {

            }
        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Refresh clears the rows and notifies before fetching, so old rows vanish at once;
        // handlerDynamicPos goes back to -1, so a like answer for a removed row changes nothing.
        refreshLayout.setOnRefreshListener((refreshlayout) -> {
            //refresh
            page = 1;
            handlerDynamicPos = -1;
            list.clear();
            adapter.notifyDataSetChanged();
            dynamicPresenter.getDynamicLocalList(LocalDynamicFragment.this, Utils.getUserId(getActivity()), page, pageItemCount, Utils.getMyLocation(getActivity()).getProvince(), Utils.getMyLocation(getContext()).getCity());
        });

        refreshLayout.setOnLoadMoreListener((refreshlayout) -> {
            //load more
            page++;
            dynamicPresenter.getDynamicLocalList(LocalDynamicFragment.this, Utils.getUserId(getActivity()), page, pageItemCount, Utils.getMyLocation(getActivity()).getProvince(), Utils.getMyLocation(getContext()).getCity());

        });
        dynamicPresenter.getDynamicLocalList(LocalDynamicFragment.this, Utils.getUserId(getActivity()), page, pageItemCount, Utils.getMyLocation(getActivity()).getProvince(), Utils.getMyLocation(getContext()).getCity());
    }


    @OnClick(R.id.post_comment)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), ReleaseNewsActivity.class);
        startActivity(intent);
    }

    /**
     * 刷新点赞状态
     *
     * @param pos
     */
    private void refreshLike(int pos) {
        // pos is -1 or a valid index into list. The count is bumped locally by one and marked
        // liked; it is not taken from the server.
        if (pos < 0) {
            return;
        }
        Dynamic dynamic = list.get(pos);
        if (dynamic != null) {
            dynamic.setPraise_cnt(dynamic.getPraise_cnt() + 1);
            dynamic.setIs_praise(1);
            adapter.notifyItemChanged(pos);
        }
    }

    /**
     * Both loading indicators are finished first, whichever one started the request. An empty page
     * shows a no_data toast and marks that there is no more data, which stops further load-more; a
     * non-empty page is appended, so a second page of 10 grows the list from 10 to 20 rows.
     */
    @Override
    public void getDynamicList(List<Dynamic> list) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (list.isEmpty()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getPostPrice(GetPostPriceBean bean) {
        // The message is the price-is text, the price, the per-minute currency text and
        // confirm_video; with a price of 30 the number 30 sits between the first two. Confirming
        // sends isAllowVideo for handlerDynamic, the row set in the ll_btn_4 branch; the second
        // button has no listener.
        price_video = bean.getData().getPrice();
        Utils.showFriendlyReminderDialog(getActivity(), getContext().getResources().getString(R.string.warm_prompt_),
                getContext().getResources().getString(R.string.tuber_video_price_is) + price_video + String.format(getContext().getResources().getString(R.string.app_currency_minute), getContext().getResources().getString(R.string.app_currency)) + getContext().getResources().getString(R.string.confirm_video),
                "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dynamicPresenter.isAllowVideo(LocalDynamicFragment.this, handlerDynamic.getCustomer_id() + "", handlerDynamic.getNick_name());

                    }
                }, "", null);
    }

    @Override
    public void postDynamicLike() {
        refreshLike(handlerDynamicPos);
        Toast.makeText(getActivity(), getResources().getString(R.string.nice_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getGift(PostGiftBean bean) {
        // Ignored until the gift popup has been created; the gift id is passed with a "yb" prefix.
        if (sendGiftView != null)
            sendGiftView.showGiftRain("yb" + bean.getData().getGiftId());
    }

    @Override
    public void getGiftList(List<Gift> gifts) {
        // The contents are replaced in place, so the gifts field keeps the same list object that
        // was handed to SendGiftView.
        this.gifts.clear();
        this.gifts.addAll(gifts);
    }

    /**
     * If the gift list has not arrived yet, the tap only requests it again and shows nothing, and
     * the user must tap again once getGiftList has filled gifts. giftCustomerId is set first
     * either way, so a later send goes to the author of the most recent tap.
     */
    private void showGiftList(View view, String customerId) {
        giftCustomerId = customerId;
        if (gifts.isEmpty()) {
            giftPresenter.getGiftList(this);
            return;
        }
        // First use inflates the popup and opens it through Utils.openPopWindow; later taps only
        // reset the gifts and show the existing popup at the bottom of the screen.
        if (sendGiftView == null && sendGiftViewPopWindow == null) {
            View view1 = inflater.inflate(R.layout.popwindow_layout_giftall, null);
            sendGiftViewPopWindow = Utils.openPopWindow(getActivity(), view, view1, true);
            sendGiftView = new SendGiftView(getActivity(), view1, sendGiftViewPopWindow);
            sendGiftView.setGifts(gifts);
            sendGiftView.setSendGiftListener(new CallbackListener<Integer>() {
                @Override
                public void onSuccess(Integer t) {//点击发送

                    // t is an index into gifts; the recipient is giftCustomerId as it stands at
                    // send time, not the author at the moment the popup was created.
                    giftPresenter.sendGift(LocalDynamicFragment.this, giftCustomerId, gifts.get(t).getId() + "");
                }

                @Override
                public void onFail(Object t) {

                }
            });
        } else {
            sendGiftView.setGifts(gifts);
            sendGiftViewPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * The view is set up in onCreateView, which does not call the superclass version; this method
     * returns 0 and initView(View) is left empty.
     */
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView(View view) {

    }
}
