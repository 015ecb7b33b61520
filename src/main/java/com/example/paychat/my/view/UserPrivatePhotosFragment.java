/*
 * Shows one user's private photos in a three-column grid, loaded twelve at a time with
 * getPriPhotoList. The owner can upload new photos, and other users can buy locked ones. The
 * adapter's isViewable decides both how a cell is drawn and what a tap does. Uploads run one file
 * at a time: uploadPrivatePhoto fills uploadUris, uploadNext starts each upload from the previous
 * one's success and appends its url to albumUrls, and createPriAlbum then sends the whole list. A
 * successful album creation or purchase reloads from page 1 through refreshPriPhotoList(null).
 */
package com.example.paychat.my.view;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paychat.R;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.GetPriPhotoList;
import com.example.paychat.bean.UploadMedia;
import com.example.paychat.homepage.LazyLoadBaseFragment;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.my.PhotoActivity;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;
import com.example.paychat.view.BlurTransformation;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户主页 / 我的媒体：该用户的私照（getPriPhotoList）。
 * 他人未购买的私照模糊显示并标价，点击后购买（payThePhoto）；本人可上传，
 * 选图结果 1002 回到宿主页，宿主页调 uploadPrivatePhoto，逐张上传后 createPriAlbum
 */
@SuppressLint("ValidFragment")
public class UserPrivatePhotosFragment extends LazyLoadBaseFragment {
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String customerId;
    private List<GetPriPhotoList.DataBean> list = new ArrayList<>();
    private PrivatePhotoAdapter adapter;
    private RefreshLayout refreshLayout;
    private int page = 1;
    private int pageItemCount = 12;
    /**
     * hideUpload clears this flag. initView reads it, so hiding the entry before the view exists
     * still takes effect.
     */
    private boolean showUpload = true;
    /**
     * 上传中的本地图片和已上传的地址（逗号分隔）
     */
    private List<Uri> uploadUris = new ArrayList<>();
    private String albumUrls = "";

    public UserPrivatePhotosFragment() {
    }

    public UserPrivatePhotosFragment(String customerId) {
        this.customerId = customerId;
        // Kept in the arguments too, which survive when the system recreates the fragment.
        Bundle arguments = new Bundle();
        arguments.putString("customerId", customerId);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user_private_photos;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        customerId = getArguments().getString("customerId");
        // The upload entry shows only when uploading is allowed and the viewer owns this page.
        llUpload.setVisibility(showUpload && isMine() ? View.VISIBLE : View.GONE);
        // isMine is fixed in the adapter when it is created, so every cell uses the same owner
        // check.
        adapter = new PrivatePhotoAdapter(R.layout.item_private_photo, list, isMine());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onPhotoClick(list.get(position));
            }
        });
        getData();
    }

    private boolean isMine() {
        // equals is called on the logged-in user id, so a null customerId just gives false.
        return Utils.getUserId(getActivity()).equals(customerId);
    }

    public void hideUpload() {
        showUpload = false;
        // llUpload is null before initView binds it. In that case the flag alone hides the entry
        // later.
        if (llUpload != null) llUpload.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_upload)
    public void onViewClicked(View view) {
        // 由 Activity 发起，选图结果 1002 交给宿主页的 onActivityResult
        Utils.selectImage(getActivity(), 9, 1002);
    }

    public void refreshPriPhotoList(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        page = 1;
        // The grid is emptied before reloading page 1, so items are not doubled.
        list.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    public void loadPriPhotoList(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        page++;
        getData();
    }

    /**
     * 逐张上传选中的图片，全部上传后一次提交到私照相册
     */
    public void uploadPrivatePhoto(List<LocalMedia> selectList) {
        // A null or empty selection does nothing, so no empty album is created.
        if (selectList == null || selectList.isEmpty()) return;
        // Clears the state of any earlier batch, so its uris and urls are not sent again.
        uploadUris.clear();
        albumUrls = "";
        for (LocalMedia media : selectList) {
            uploadUris.add(Utils.getFileUri(getActivity(), Uri.parse(media.getPath())));
        }
        uploadNext(0);
    }

    private void uploadNext(final int index) {
        // Reached with index equal to the size after the last success. For example, three photos
        // upload as indices 0, 1 and 2, and index 3 calls createPriAlbum.
        if (index >= uploadUris.size()) {
            createPriAlbum();
            return;
        }
        Utils.uploadMedia(this, uploadUris.get(index), 0, new CallbackListener<UploadMedia>() {
            @Override
            public void onSuccess(UploadMedia uploadMedia) {
                // The first url becomes albumUrls and later ones are joined with a comma, for
                // example "a" and then "a,b".
                albumUrls = TextUtils.isEmpty(albumUrls) ? uploadMedia.getUrl() : albumUrls + "," + uploadMedia.getUrl();
                // The next upload starts only after this one succeeds, so the urls stay in
                // selection order.
                uploadNext(index + 1);
            }

            @Override
            public void onFail(Object obj) {
                // A failure ends the chain: later files are not sent and createPriAlbum is not
                // called.
                Utils.requestFailToast(getActivity());
            }
        });
    }

    private void createPriAlbum() {
        showLoading();
        BaseApplication.retrofit.create(Service.class)
                .createPriAlbum(customerId, albumUrls)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        dismissLoading();
                        // A non-200 HTTP status shows the generic failure toast and does not read
                        // the body.
                        if (response.code() != 200) {
                            Utils.requestFailToast(getActivity());
                            return;
                        }
                        // The server's message is shown for any body code, and only code 0 reloads
                        // the grid.
                        Utils.show(getActivity(), response.body().getMessage());
                        if (response.body().getCode() == 0) refreshPriPhotoList(null);
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        dismissLoading();
                        Utils.requestFailToast(getActivity());
                    }
                });
    }

    /**
     * 可看的私照打开大图（只翻看可看的几张），未购买的先确认购买
     */
    private void onPhotoClick(final GetPriPhotoList.DataBean photo) {
        // pathList holds only viewable urls, so the start position is the photo's index among
        // them. For example, with items [open, locked, open], tapping the third gives position 1.
        if (adapter.isViewable(photo)) {
            ArrayList<String> pathList = new ArrayList<>();
            for (GetPriPhotoList.DataBean item : list) {
                if (adapter.isViewable(item)) pathList.add(item.getPhotoUrl());
            }
            Intent intent = new Intent(getActivity(), PhotoActivity.class);
            intent.putExtra("photoPosition", pathList.indexOf(photo.getPhotoUrl()));
            intent.putStringArrayListExtra("pathList", pathList);
            startActivity(intent);
            return;
        }
        // Otherwise the user is asked to confirm the price, followed by the app currency name,
        // before paying.
        Utils.showFriendlyReminderDialog(getActivity(), "", "查看这张私照需要支付" + photo.getPrice()
                + getResources().getString(R.string.app_currency) + "，是否继续？", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the confirm button pays; the other button has no listener.
                payThePhoto(photo.getPhotoId());
            }
        }, "", null);
    }

    private void payThePhoto(String photoId) {
        showLoading();
        BaseApplication.retrofit.create(Service.class)
                .payThePhoto(Utils.getUserId(getActivity()), customerId, photoId)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        dismissLoading();
                        if (response.code() != 200) {
                            Utils.requestFailToast(getActivity());
                            return;
                        }
                        // Code -2 shows the insufficient-funds charge hint instead of the server
                        // message.
                        if (response.body().getCode() == -2) {
                            Utils.showChargeHint(getActivity(), getResources().getString(R.string.not_sufficient_funds));
                            return;
                        }
                        Utils.show(getActivity(), response.body().getMessage());
                        // Reloading after a successful purchase brings back the updated isPay,
                        // which unlocks the cell.
                        if (response.body().getCode() == 0) refreshPriPhotoList(null);
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        dismissLoading();
                        Utils.requestFailToast(getActivity());
                    }
                });
    }

    private void getData() {
        showLoading();
        BaseApplication.retrofit.create(Service.class)
                .getPriPhotoList(customerId, Utils.getUserId(getActivity()), page, pageItemCount)
                .enqueue(new Callback<GetPriPhotoList>() {
                    @Override
                    public void onResponse(Call<GetPriPhotoList> call, Response<GetPriPhotoList> response) {
                        dismissLoading();
                        // The refresh control is stopped before any check, so it stops on every
                        // outcome, errors included.
                        finishRefresh();
                        if (response.code() != 200) {
                            Utils.requestFailToast(getActivity());
                            return;
                        }
                        // A non-zero code shows the message and leaves the list unchanged.
                        if (response.body().getCode() != 0) {
                            Utils.show(getActivity(), response.body().getMessage());
                            return;
                        }
                        List<GetPriPhotoList.DataBean> data = response.body().getData();
                        if (data == null || data.isEmpty()) {
                            // Missing or empty data marks the end of paging. For a reload started
                            // from code, refreshLayout is null and nothing is marked.
                            if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            list.addAll(data);
                        }
                        // Notifies even when nothing was added, so a grid cleared by a refresh is
                        // redrawn empty.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<GetPriPhotoList> call, Throwable t) {
                        dismissLoading();
                        finishRefresh();
                        Utils.requestFailToast(getActivity());
                    }
                });
    }

    /**
     * Does nothing for loads started from code, which carry no refresh control.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 私照一格：本人的和已购买的正常显示，其余模糊并显示价格
     */
    static class PrivatePhotoAdapter extends BaseQuickAdapter<GetPriPhotoList.DataBean, BaseViewHolder> {
        private boolean isMine;

        PrivatePhotoAdapter(int layoutResId, List<GetPriPhotoList.DataBean> data, boolean isMine) {
            super(layoutResId, data);
            this.isMine = isMine;
        }

        boolean isViewable(GetPriPhotoList.DataBean item) {
            // The owner can view every photo; anyone else only where isPay is 1.
            return isMine || item.getIsPay() == 1;
        }

        @Override
        protected void convert(BaseViewHolder helper, GetPriPhotoList.DataBean item) {
            boolean viewable = isViewable(item);
            Glide.with(mContext)
                    .load(item.getPhotoUrl())
                    .placeholder(R.mipmap.occupation_map)
                    .error(R.mipmap.occupation_map)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(viewable ? 1 : 25, 1)))
                    .into((ImageView) helper.getView(R.id.iv_photo));
            helper.getView(R.id.ll_lock).setVisibility(viewable ? View.GONE : View.VISIBLE);
            // Price followed by the currency string, for example 30 and then the currency name.
            helper.setText(R.id.tv_price, item.getPrice() + mContext.getResources().getString(R.string.app_currency));
        }
    }
}
