/*
 * Lists one user's short videos ten at a time with fetchShortVideoList and acts on the taps
 * ChargeVideoAdapter passes back through its callback. The owner gets a play-or-delete dialog. For
 * anyone else the code branches on allowViewing: 0 asks to buy through buyShortVideo, and 1 opens
 * the player. Deleting a video or buying one successfully reloads from page 1 through
 * refreshData(null). The host page drives pull-to-refresh and paging through refreshData and
 * loadhData, passing its own refresh control.
 */
package com.example.paychat.my.view;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.adapter.ChargeVideoAdapter;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.FetchShortVideoList;
import com.example.paychat.bean.SquareVideo;
import com.example.paychat.homepage.LazyLoadBaseFragment;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.my.function.shortvideo.ShortVideoViewActivity;
import com.example.paychat.my.function.shortvideo.UploadShortVideoActivity;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户主页 / 我的媒体：该用户的短视频（fetchShortVideoList）。
 * 本人可上传（结果 1004 回到宿主页，宿主页再调 refreshData(null)）和删除；他人的付费视频先购买再观看
 */
@SuppressLint("ValidFragment")
public class UserShortVideoFragment extends LazyLoadBaseFragment {
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String customerId;
    private List<SquareVideo> list = new ArrayList<>();
    private ChargeVideoAdapter adapter;
    /**
     * Set by each refreshData or loadhData call. It is null for reloads started from code, and
     * every use checks for that.
     */
    private RefreshLayout refreshLayout;
    private int page = 1;
    /**
     * Sent with every request as the page size.
     */
    private int pageItemCount = 10;
    /**
     * 我的媒体页收不到上传结果，调用 hideUpload 隐藏上传入口
     */
    private boolean showUpload = true;

    public UserShortVideoFragment() {
    }

    public UserShortVideoFragment(String customerId) {
        this.customerId = customerId;
        // Kept in the arguments too, which survive when the system recreates the fragment.
        Bundle arguments = new Bundle();
        arguments.putString("customerId", customerId);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user_short_video;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        customerId = getArguments().getString("customerId");
        // Same rule as the other tabs: shown only when uploading is allowed and the viewer owns
        // this page.
        llUpload.setVisibility(showUpload && isMine() ? View.VISIBLE : View.GONE);
        adapter = new ChargeVideoAdapter(getActivity(), list);
        // Taps on videos arrive through onSuccess. onFail is ignored.
        adapter.setCallbackListener(new CallbackListener<SquareVideo>() {
            @Override
            public void onSuccess(SquareVideo squareVideo) {
                onVideoClick(squareVideo);
            }

            @Override
            public void onFail(Object obj) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        getData();
    }

    private boolean isMine() {
        // A null customerId gives false instead of throwing, because equals is called on the user
        // id.
        return Utils.getUserId(getActivity()).equals(customerId);
    }

    public void hideUpload() {
        showUpload = false;
        // llUpload is null before binding, and the flag then hides the entry when initView runs.
        if (llUpload != null) llUpload.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_upload)
    public void onViewClicked(View view) {
        // 由 Activity 发起，结果 1004 交给宿主页的 onActivityResult
        Intent intent = new Intent(getActivity(), UploadShortVideoActivity.class);
        getActivity().startActivityForResult(intent, 1004);
    }

    public void refreshData(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        page = 1;
        // The list is emptied before reloading page 1, so items are not doubled.
        list.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    public void loadhData(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // For example, page 1 becomes 2 and getData asks for the second page.
        page++;
        getData();
    }

    private void onVideoClick(final SquareVideo squareVideo) {
        // The owner check comes first, so the owner's own videos never go through allowViewing.
        if (isMine()) {
            Utils.showFriendlyReminderDialog(getActivity(), "", "播放还是删除这个短视频？", "播放", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openVideo(squareVideo);
                }
            }, "删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The delete request gets the video id turned into a string.
                    deleteShortVideo("" + squareVideo.getShortVideoId());
                }
            });
            return;
        }
        // 与广场相同：0 需购买，1 可观看
        switch (squareVideo.getAllowViewing()) {
            // Values other than 0 and 1 fall through the switch and do nothing.
            case 0:
                // Every underscore in the hint is replaced by the price. For example, a hint with
                // one "_" and price 20 shows 20 there.
                Utils.showFriendlyReminderDialog(getActivity(), "", getResources().getString(R.string.instant_music_video_hint_2).replaceAll("_", "" + squareVideo.getPrice()), "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        buyShortVideo("" + squareVideo.getShortVideoId());
                    }
                }, "", null);
                break;
            case 1:
                openVideo(squareVideo);
                break;
        }
    }

    private void openVideo(SquareVideo squareVideo) {
        Intent intent = new Intent(getActivity(), ShortVideoViewActivity.class);
        // The video goes to the player as a JSON string made with Utils.getGson, not as an object.
        intent.putExtra("data", Utils.getGson().toJson(squareVideo));
        startActivity(intent);
    }

    private void getData() {
        showLoading();
        BaseApplication.retrofit.create(Service.class)
                .fetchShortVideoList(customerId, page, pageItemCount)
                .enqueue(new Callback<FetchShortVideoList>() {
                    @Override
                    public void onResponse(Call<FetchShortVideoList> call, Response<FetchShortVideoList> response) {
                        dismissLoading();
                        // The refresh control is stopped before any check, so it stops even when
                        // the request fails.
                        finishRefresh();
                        if (response.code() != 200) {
                            Utils.requestFailToast(getActivity());
                            return;
                        }
                        if (response.body().getCode() != 0) {
                            Utils.show(getActivity(), response.body().getMessage());
                            return;
                        }
                        List<SquareVideo> data = response.body().getData();
                        if (data == null || data.isEmpty()) {
                            // Missing or empty data marks the end of paging, but only when a
                            // refresh control was passed.
                            if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            list.addAll(data);
                        }
                        // Notifies even when nothing was added, so a list cleared by a refresh is
                        // redrawn empty.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<FetchShortVideoList> call, Throwable t) {
                        dismissLoading();
                        finishRefresh();
                        Utils.requestFailToast(getActivity());
                    }
                });
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    private void deleteShortVideo(String videoId) {
        showLoading();
        BaseApplication.retrofit.create(Service.class)
                .deleteShortVideo(videoId)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        dismissLoading();
                        if (response.code() != 200) {
                            Utils.requestFailToast(getActivity());
                            return;
                        }
                        Utils.show(getActivity(), response.body().getMessage());
                        // On success the list reloads from page 1, so the deleted video
                        // disappears.
                        if (response.body().getCode() == 0) refreshData(null);
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        dismissLoading();
                        Utils.requestFailToast(getActivity());
                    }
                });
    }

    /**
     * -2 余额不足时提示充值；成功后重新加载，取到新的 allowViewing
     */
    private void buyShortVideo(String videoId) {
        showLoading();
        BaseApplication.retrofit.create(Service.class)
                .buyShortVideo(videoId)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        dismissLoading();
                        if (response.code() != 200) {
                            Utils.requestFailToast(getActivity());
                            return;
                        }
                        if (response.body().getCode() == -2) {
                            Utils.showChargeHint(getActivity(), getResources().getString(R.string.not_sufficient_funds));
                            return;
                        }
                        // Any code other than -2 shows the server's message, and only 0 triggers a
                        // reload.
                        Utils.show(getActivity(), response.body().getMessage());
                        if (response.body().getCode() == 0) refreshData(null);
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        dismissLoading();
                        Utils.requestFailToast(getActivity());
                    }
                });
    }
}
