/*
 * Shows a paged feed of posts, either the area list (type 0) or the local list (type 1, by stored
 * province and city), with pull-to-refresh and load-more. The fragment is both the dynamics view
 * and the gift view: it sends requests through DynamicPresenter and GiftPresenter and gets their
 * answers back in its callback methods. Because answers arrive later, the row or author a request
 * concerns is stored in a field first and read back by the callback. Loads always append to data;
 * only refresh() clears it and rewinds page to 1.
 */
package com.example.paychat.function.square.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.paychat.R;
import com.example.paychat.adapter.Dynamic_Adapter;
import com.example.paychat.bean.Dynamic;
import com.example.paychat.bean.GetPostPriceBean;
import com.example.paychat.bean.Gift;
import com.example.paychat.bean.PostGiftBean;
import com.example.paychat.dynamic.DynamicDetailsActivity;
import com.example.paychat.dynamic.ReleaseNewsActivity;
import com.example.paychat.dynamic.interfaces.IDynamicPresenter;
import com.example.paychat.dynamic.interfaces.IDynamicView;
import com.example.paychat.dynamic.presenter.DynamicPresenter;
import com.example.paychat.homepage.LazyLoadBaseFragment;
import com.example.paychat.interfaces.CallbackListener;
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

public class DynamicsFragment extends LazyLoadBaseFragment implements IDynamicView, IGiftView {

    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_local)
    RadioButton rbLocal;
    @BindView(R.id.rg_dynamics_type)
    RadioGroup rgDynamicsType;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * Pages start at 1: load-more increments page before fetching, while refresh and onCreateView
     * reset it; each request asks for pageSize rows.
     */
    private int page = 1, pageSize = 10;
    /**
     * Row whose like request is pending. Set before postDynamicLike so the response updates that
     * row; -1 again after a refresh.
     */
    private int handlerDynamicPos = -1;

    private Dynamic_Adapter adapter;
    private List<Dynamic> data;
    private IDynamicPresenter dynamicPresenter;
    /**
     * Post whose video-call price is being fetched; the price dialog's confirm button reads it to
     * request the call.
     */
    private Dynamic handlerDynamic;
    private int price_video;//视频通话价格

    private int type = 0;//切换广场动态列表

    private SendGiftView sendGiftView;
    private IGiftPresenter giftPresenter;
    private List<Gift> gifts;
    private LayoutInflater inflater;
    private CustomPopWindow sendGiftViewPopWindow;
    /**
     * Overwritten on every gift tap and read by the shared popup's send listener at send time, so
     * a gift goes to the author tapped last.
     */
    private String giftCustomerId;//当前送礼的动态作者

    /**
     * rootView is inflated only once, but initView runs on every call, so listeners, adapter,
     * presenters and data are rebuilt and page 1 reloads whenever the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //使用 main_theam 主题加载布局
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.main_theam));
        if (rootView == null) {
            rootView = localInflater.inflate(R.layout.fragment_dynamics, null);
        }
        page = 1;
        initView(rootView);
        return rootView;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        inflater = LayoutInflater.from(getActivity());

        dynamicPresenter = new DynamicPresenter(this);

        gifts = new ArrayList<>();
        giftPresenter = new GiftPresenter(this);
        // Fetched up front so the first gift tap can open the popup; showGiftList fetches again if
        // the list is still empty.
        giftPresenter.getGiftList(this);
        ivUpload.setVisibility("0".equals(Utils.getUserGender(getActivity())) ? View.VISIBLE : View.GONE);
        // Switching tabs clears the list and reloads page 1; refresh() must run after type is set
        // because getData reads it.
        rgDynamicsType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all:
                        type = 0;
                        refresh();
                        break;
                    case R.id.rb_local:
                        type = 1;
                        refresh();
                        break;
                }
            }
        });
        data = new ArrayList<>();
        adapter = new Dynamic_Adapter(R.layout.item_dynamic, data);
        rvData.setAdapter(adapter);
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击item
                //查看动态详情
                Dynamic bean = data.get(position);
                Intent intent = new Intent(getActivity(), DynamicDetailsActivity.class);
                // The whole Dynamic goes into the Intent, so it must be Serializable or Parcelable
                // for putExtra to accept it.
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.photo:
                        //头像
                        Utils.goToUserPage(getActivity(), "" + data.get(position).getCustomer_id(), "");
                        break;
                    case R.id.ll_btn_2:
                        //点赞
                        handlerDynamicPos = position;
                        dynamicPresenter.postDynamicLike(DynamicsFragment.this, Utils.getUserId(getActivity()), "" + data.get(position).getAction_id());
                        break;
                    case R.id.ll_btn_3:
                        //送礼物
                        showGiftList(view, data.get(position).getCustomer_id() + "");
                        break;
                    case R.id.ll_btn_4:
                        //视频
                        if (Utils.getUserGender(getContext()).equals("1") && data.get(position).getSex() == 0) {
                            handlerDynamic = data.get(position);
                            dynamicPresenter.getPostPrice(DynamicsFragment.this, handlerDynamic.getCustomer_id() + "");
                        } else {
                            Toast.makeText(getActivity(), getContext().getResources().getString(R.string.video_chat_limit_hint), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        adapter.setOnImageItemClickListener(new Dynamic_Adapter.OnImageItemClickListener() {
            @Override
            public void onImageItemClick(View v, int position) {

            }

            @Override
            public void onAllImage(ArrayList<String> pathList, int position) {
                Intent intent1 = new Intent(getContext(), PhotoActivity.class);
                intent1.putExtra("photoPosition", position);
                intent1.putStringArrayListExtra("pathList", pathList);
                startActivity(intent1);
            }
        });
        //刷新头部样式
        slRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        //加载底部样式
        slRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        //下拉刷新事件
        slRefresh.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        //上拉加载事件
        slRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getData();
        });
        getData();
    }

    @OnClick({R.id.iv_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_upload:
                //发布动态
                startActivity(new Intent(getActivity(), ReleaseNewsActivity.class));
                break;
        }
    }

    /**
     * Both branches answer through getDynamicList, which appends.
     */
    private void getData() {
        switch (type) {
            case 0:
                dynamicPresenter.getDynamicAreaList(DynamicsFragment.this, Utils.getUserId(getActivity()), page, pageSize, "0");
                break;
            case 1:
                dynamicPresenter.getDynamicLocalList(DynamicsFragment.this, Utils.getUserId(getActivity()), page, pageSize, Utils.getMyLocation(getActivity()).getProvince(), Utils.getMyLocation(getContext()).getCity());
                break;
        }
    }

    /**
     * handlerDynamicPos goes to -1 first so a like answer still in flight cannot change a row of
     * the new list. The list is emptied and redrawn before the fetch so old rows vanish at once.
     */
    private void refresh() {
        handlerDynamicPos = -1;
        page = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    /**
     * Ends both the refresh and the load-more animation, whichever started this load, then
     * appends: a second page of 10 after a first of 10 leaves 20 rows.
     */
    @Override
    public void getDynamicList(List<Dynamic> list) {
        slRefresh.finishLoadMore();
        slRefresh.finishRefresh();
        data.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * The dialog text is built from the price; on confirm, isAllowVideo is asked for the author of
     * handlerDynamic, which was set when the video button was tapped.
     */
    @Override
    public void getPostPrice(GetPostPriceBean bean) {
        price_video = bean.getData().getPrice();
        Utils.showFriendlyReminderDialog(getActivity(), getContext().getResources().getString(R.string.warm_prompt_), getContext().getResources().getString(R.string.tuber_video_price_is) + price_video + String.format(getContext().getResources().getString(R.string.app_currency_minute), getContext().getResources().getString(R.string.app_currency)) + getContext().getResources().getString(R.string.confirm_video)
                , "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dynamicPresenter.isAllowVideo(DynamicsFragment.this, "" + handlerDynamic.getCustomer_id(), handlerDynamic.getNick_name());
                    }
                }, "", null);
    }

    /**
     * Updates the row locally instead of reloading the list.
     */
    @Override
    public void postDynamicLike() {
        refreshLike(handlerDynamicPos);
        Toast.makeText(getActivity(), getResources().getString(R.string.nice_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getGift(PostGiftBean postGiftBean) {
        // A gift result shows only if the popup was ever built; the rain key is "yb" followed by
        // the gift id.
        if (sendGiftView != null) {
            sendGiftView.showGiftRain("yb" + postGiftBean.getData().getGiftId());
        }
    }

    /**
     * Replaces the contents, not the field, so the reference given to SendGiftView.setGifts keeps
     * holding the gifts.
     */
    @Override
    public void getGiftList(List<Gift> giftList) {
        this.gifts.clear();
        this.gifts.addAll(giftList);
    }

    /**
     * With no gifts loaded, a tap only requests them, and the user must tap again. The first tap
     * with gifts builds the popup and its SendGiftView; later taps reuse both, reset the gifts and
     * show the popup at the bottom.
     */
    private void showGiftList(View anchorView, String customerId) {
        giftCustomerId = customerId;
        if (gifts.isEmpty()) {
            giftPresenter.getGiftList(this);
        } else {
            if (sendGiftView == null && sendGiftViewPopWindow == null) {
                View view = inflater.inflate(R.layout.popwindow_layout_giftall, null);
                sendGiftViewPopWindow = Utils.openPopWindow(getActivity(), anchorView, view, true);
                sendGiftView = new SendGiftView(getActivity(), view, sendGiftViewPopWindow);
                sendGiftView.setGifts(gifts);
                sendGiftView.setSendGiftListener(new CallbackListener<Integer>() {
                    @Override
                    public void onSuccess(Integer position) {
                        // position indexes the current gifts list; the recipient comes from
                        // giftCustomerId at send time.
                        giftPresenter.sendGift(DynamicsFragment.this, giftCustomerId, "" + gifts.get(position).getId());
                    }

                    @Override
                    public void onFail(Object o) {

                    }
                });
            } else {
                sendGiftView.setGifts(gifts);
                sendGiftViewPopWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    //刷新当前点赞数
    private void refreshLike(int position) {
        // -1 means no like is pending, so an answer that arrives after a refresh does nothing.
        if (position < 0) {
            return;
        }
        Dynamic dynamicBean = data.get(position);
        if (dynamicBean != null) {
            // Counted locally: a post with 5 likes shows 6 and is marked liked, and only that row
            // is redrawn.
            dynamicBean.setPraise_cnt(dynamicBean.getPraise_cnt() + 1);
            dynamicBean.setIs_praise(1);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dynamics;
    }
}
