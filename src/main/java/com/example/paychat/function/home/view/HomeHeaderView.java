/*
 * Drives the home page header: an advertising banner and a horizontal list of active users, each
 * filled by its own presenter that calls back into this class through IAdvView and
 * IActiveUserView. Both requests start in the constructor after the views are bound, using the
 * LoadingListener for the context. loadAdv() can be called again to refresh the banner. A host can
 * swap the active-user block for a radio group via setOnCheckedChangeListener.
 */
package com.example.paychat.function.home.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.paychat.R;
import com.example.paychat.adapter.ActiveUserType1Adapter;
import com.example.paychat.bean.ADListBean;
import com.example.paychat.bean.HomeListUser;
import com.example.paychat.function.home.interfaces.IActiveUserPresenter;
import com.example.paychat.function.home.interfaces.IActiveUserView;
import com.example.paychat.function.home.interfaces.IAdvPresenter;
import com.example.paychat.function.home.interfaces.IAdvView;
import com.example.paychat.function.home.presenter.ActiveUserPresenter;
import com.example.paychat.function.home.presenter.AdvPresenter;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Utils;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 专门用于维护首页头部相关UI逻辑
 */
public class HomeHeaderView implements IActiveUserView, IAdvView {

    @BindView(R.id.banner_adv)
    XBanner bannerAdv;

    @BindView(R.id.tv_more_active_user)
    TextView tvMoreActiveUser;

    @BindView(R.id.rv_active_user)
    RecyclerView rvActiveUser;

    @BindView(R.id.rb_authentication_zone)
    RadioButton rbAuthenticationZone;

    @BindView(R.id.rb_unauthentication_zone)
    RadioButton rbUnauthenticationZone;

    @BindView(R.id.rg_new_user_type)
    RadioGroup rgNewUserType;

    @BindView(R.id.view_active_user)
    View viewActiveUser;

    /**
     * Supplies the context for the adapter, Glide, activity starts and the presenters' requests.
     */
    private LoadingListener loadingListener;
    private View view;
    private List<HomeListUser> activeList;
    private List<ADListBean.DataBean> advList;
    private ActiveUserType1Adapter activeAdapter;
    private IActiveUserPresenter activeUserPresenter;
    private IAdvPresenter advPresenter;
    /**
     * Sent as a string with the advertisement request.
     */
    private int type;

    /**
     * Binding comes first, since both init methods use the bound views.
     */
    public HomeHeaderView(LoadingListener loadingListener, View view, int type) {
        this.loadingListener = loadingListener;
        this.view = view;
        this.type = type;
        ButterKnife.bind(this, view);
        initAdv();
        initActiveUser();
    }

    /**
     * Hides the active-user block and shows the radio group before attaching the listener; the
     * active-user request started in the constructor still runs.
     */
    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        viewActiveUser.setVisibility(View.GONE);
        rgNewUserType.setVisibility(View.VISIBLE);
        rgNewUserType.setOnCheckedChangeListener(listener);
    }

    private void initAdv() {
        advPresenter = new AdvPresenter(this);
        advList = new ArrayList<>();
        loadAdv();
    }

    /**
     * Each call asks the presenter again; the banner changes only when getAdv() is called back.
     */
    public void loadAdv() {
        advPresenter.getAdv(loadingListener, type + "");
    }

    /**
     * 初始化活跃用户相关信息
     */
    private void initActiveUser() {
        activeList = new ArrayList<>();
        // The adapter holds this same list, so adding to activeList and notifying is how new users
        // appear.
        activeAdapter = new ActiveUserType1Adapter(loadingListener.returnContext(), activeList);
        rvActiveUser.setAdapter(activeAdapter);
        rvActiveUser.setLayoutManager(new LinearLayoutManager(loadingListener.returnContext(), RecyclerView.HORIZONTAL, false));
        // The only request for active users; its results arrive in getActiveUserList().
        activeUserPresenter = new ActiveUserPresenter(this);
        //加载活跃用户列表
        activeUserPresenter.getActiveUserList(loadingListener, 1, 10, 0);
    }


    @OnClick({R.id.tv_more_active_user})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more_active_user:
                // Starts MoreActiveUserActivity from the listener's context.
                loadingListener.returnContext().startActivity(new Intent(loadingListener.returnContext(), MoreActiveUserActivity.class));
                break;
        }
    }


    @Override
    public void getActiveUserList(List<HomeListUser> list) {
        // Appends and never clears, so every callback adds to what is already shown. A failed
        // request (null) adds nothing.
        if (list == null) {
            return;
        }
        activeList.addAll(list);
        activeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAdv(ADListBean bean) {
        // Clearing before adding means each callback replaces the banner's items, unlike the
        // active-user list, which only grows.
        advList.clear();
        advList.addAll(bean.getData());
        bannerAdv.setData(advList, null);
        // Images are looked up by position in advList, so the loader relies on advList matching
        // the data given to setData; a failed load shows the same placeholder image.
        bannerAdv.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(loadingListener.returnContext()).load(advList.get(position).getImage_url())
                        .placeholder(R.mipmap.occupation_map)
                        .error(R.mipmap.occupation_map)
                        .into(imageView);
            }
        });

        // A tap passes the matching item's jump URL to Utils.advJump.
        bannerAdv.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Utils.advJump(loadingListener.returnContext(),advList.get(position).getJump_url());
            }
        });
    }
}
