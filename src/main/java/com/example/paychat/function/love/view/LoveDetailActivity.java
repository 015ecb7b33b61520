/*
 * Shows one wish post (type 1) or one reply (type 2) opened through an Intent; for a post it also
 * lists the replies, with pull-to-refresh and load-more paging. loadDetail starts loading and its
 * result arrives in getLoveDetail. For a post, that callback calls refresh, which clears the list
 * and requests page 1, and getLovePostReplyList appends later pages. Delete, release and in-love
 * actions go through LoveCommondPresenter or ViewConfirmCreateLove. Any success code arriving in
 * onSuccess sets RESULT_OK and closes the screen.
 */
package com.example.paychat.function.love.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.adapter.Dynamic_img_Adapter;
import com.example.paychat.adapter.LovePostReplyListAdapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.LovePost;
import com.example.paychat.bean.LovePostReply;
import com.example.paychat.function.love.interfaces.ILoveCommondPresenter;
import com.example.paychat.function.love.interfaces.ILoveCommondView;
import com.example.paychat.function.love.interfaces.ILoveDetailPresenter;
import com.example.paychat.function.love.interfaces.ILoveDetailView;
import com.example.paychat.function.love.presenter.LoveCommondPresenter;
import com.example.paychat.function.love.presenter.LoveDetailPresenter;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.NoDoubleClickListener;
import com.example.paychat.my.PhotoActivity;
import com.example.paychat.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 心愿单，愿望单详情，以及回复列表页
 * 1. 心愿单
 * ——1.1 心愿单详情
 * ——1.2 当前心愿单所下的愿望单
 * ——1.3 我要示爱/回复
 * 2. 愿望单
 * ——2.1 愿望单详情
 * ——2.2 (如果愿望单已点赞) 解除心愿按钮
 * ——2.3 删除按钮
 * ——2.4 我要示爱/回复
 */
public class LoveDetailActivity extends BaseActivity implements
        ILoveDetailView,
        ILoveCommondView {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_wish_num)
    TextView tvWishNum;
    @BindView(R.id.rv_wish)
    RecyclerView rvWish;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    private int type = 1; // 1=心愿单，2=愿望单
    /**
     * Id of the post or reply, depending on type; for a post it also keys the reply list and the
     * reply screen.
     */
    private String postId = "";

    /**
     * Latest detail from getLoveDetail; it stays null until the first load returns, which is why
     * the avatar click checks it.
     */
    private LovePost lovePost;
    /**
     * Parsed from the "data" JSON extra and passed as the post in the ll_match_love dialog, while
     * lovePost supplies the reply side; Gson returns null when the extra is absent.
     */
    private LovePost lovePostOrgin;
    private ILoveDetailPresenter loveDetailPresenter;
    private List<LovePostReply> lovePostReplyList;
    private LovePostReplyListAdapter lovePostReplyListAdapter;
    private ViewConfirmCreateLove viewConfirmCreateLove;
    /**
     * 1-based reply page; load-more increments it before requesting and refresh resets it to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    private ILoveCommondPresenter loveCommondPresenter;
    /**
     * A value of 1 switches the right-hand text and the confirm hint to the release wording; the
     * request sent on confirm is still chosen by type alone.
     */
    private int isSuccess = 0;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Non-empty image URLs from the current detail's photoAlbum, shared with PhotoActivity through
     * loadImage.
     */
    private ArrayList<String> photos;
    @BindView(R.id.ll_match_love)
    LinearLayout llMatchLove;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            // Falls back to 1 (post) when the extra is absent.
            type = getIntent().getIntExtra("type", 1);
            postId = getIntent().getStringExtra("postId");
            lovePostOrgin = Utils.getGson().fromJson(getIntent().getStringExtra("data"), LovePost.class);
            isSuccess = getIntent().getIntExtra("isSuccess", 0);
        }

        tvPost.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(getActivity(), RequestLoveActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("lovePostId", postId);
                // Request code 11 opens the reply screen; onActivityResult does not check the
                // code, so any RESULT_OK result reloads the detail.
                startActivityForResult(intent, 11);
            }
        });
        ivAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (lovePost != null) {
                    Utils.goToUserPage(getActivity(), lovePost.getCustomerId() + "", "", 1);
                }
            }
        });

        // 初始化presenter
        loveDetailPresenter = new LoveDetailPresenter(this);
        loveCommondPresenter = new LoveCommondPresenter(this);

        photos = new ArrayList<>();
        tvWishNum.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // This initial visibility is replaced once the detail arrives, where getIsAllowReply
        // decides it.
        tvPost.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        lovePostReplyList = new ArrayList<>();
        lovePostReplyListAdapter = new LovePostReplyListAdapter(this, lovePostReplyList);
        // A reply row's callback opens the confirm dialog, pairing the current post with that
        // reply.
        lovePostReplyListAdapter.setCallbackListener(new CallbackListener<LovePostReply>() {
            @Override
            public void onSuccess(LovePostReply data) {
                viewConfirmCreateLove.open(llHeader, lovePost, data);
            }

            @Override
            public void onFail(Object data) {

            }
        });
        rvWish.setLayoutManager(new LinearLayoutManager(this));
        rvWish.setAdapter(lovePostReplyListAdapter);
        tvRight.setText(isSuccess==1?R.string.relieve_love:R.string.delete);
        // With nested scrolling off, the reply list moves with the refresh layout instead of
        // scrolling separately.
        rvWish.setNestedScrollingEnabled(false);
        slRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        slRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Pull-to-refresh reloads the detail first; for a post, getLoveDetail then calls refresh,
        // so the header updates before the list.
        slRefresh.setOnRefreshListener(refreshLayout -> {loadDetail();
        });
        slRefresh.setOnLoadMoreListener(refreshLayout -> {
            // page is bumped before the request, so the first load-more after refresh asks for
            // page 2.
            page++;
            loveDetailPresenter.getLovePostReplyList(this, postId, page, pageSize);
        });
        // Created after loveCommondPresenter exists, because the dialog sends its requests through
        // it.
        viewConfirmCreateLove = new ViewConfirmCreateLove(this, loveCommondPresenter);

        // 加载详情
        loadDetail();
    }

    private void loadDetail() {
        // Any other type sends no request, so getLoveDetail is never called and nothing is filled
        // in.
        switch (type) {
            case 1:
                loveDetailPresenter.getLovePostDetailed(getActivity(), postId);
                break;
            case 2:
                loveDetailPresenter.getLovePostReplyDetailed(getActivity(), postId);
                break;
        }
    }

    private void refresh() {
        page = 1;
        // The list is cleared before the request so page 1 replaces old rows.
        lovePostReplyList.clear();
        // Notifying right after clearing keeps the adapter from showing rows the list no longer
        // holds.
        lovePostReplyListAdapter.notifyDataSetChanged();
        loveDetailPresenter.getLovePostReplyList(this, postId, page, pageSize);
    }

    @OnClick({R.id.iv_cover, R.id.iv_left, R.id.iv_right, R.id.ll_match_love})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cover:
                loadImage(0);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // The dialog text depends on isSuccess, but the request it sends depends only on
                // type: deleteLove for a post, deleteReply for a reply.
                Utils.showFriendlyReminderDialog(getActivity(), getResources().getString(R.string.warm_prompt),getResources().getString(isSuccess==1?R.string.relieve_love_hint:R.string.delete_love_hint),"", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (type) {
                            case 1:
                                loveCommondPresenter.deleteLove(LoveDetailActivity.this, postId);
                                break;
                            case 2:
                                loveCommondPresenter.deleteReply(LoveDetailActivity.this, postId);
                                break;
                        }
                    }
                }, "", null);
                break;
            case R.id.ll_match_love:
                // lovePost is converted through JSON into a LovePostReply, copying fields by
                // matching name, so the dialog receives the reply type it expects.
                viewConfirmCreateLove.open(llHeader, lovePostOrgin, Utils.getGson().fromJson(Utils.getGson().toJson(lovePost), LovePostReply.class));
                break;
        }
    }

    @Override
    public void getLoveDetail(LovePost data) {
        // Stored first so the click handlers and later steps see the new detail.
        this.lovePost = data;
        if(type == 1){
            lovePostReplyListAdapter.setLovePost(lovePost);
        }
        tvTitle.setText(data.getNickName() + getResources().getString(type == 1 ? R.string.s_post : R.string.s_reply));
        // The delete icon appears only to the author, comparing customerId as text with the
        // logged-in user id; INVISIBLE keeps its space in the header.
        ivRight.setVisibility(("" + data.getCustomerId()).equals(Utils.getUserId(getActivity())) ? View.VISIBLE : View.INVISIBLE);
        ivRight.setImageResource(R.mipmap.love_detail_del);
        lovePostReplyListAdapter.setUserId(data.getCustomerId() + "");
        Utils.loadImage(getActivity(), data.getAvatar(), ivAvatar, 1);
        tvName.setText(data.getNickName());
        tvDate.setText(data.getDuration());
        if (type == 1) {
            tvContent.setText(Utils.getLovePostTypeMsg(getActivity(),data.getType(),data.getContent()));
        } else {
            tvContent.setText(data.getContent());
        }
        photos.clear();
        // Splitting the comma list and skipping empty parts means "a,,b" gives two photos and an
        // empty album gives none.
        for (String img: data.getPhotoAlbum().split(",")) {
            if(!img.equals("")){
                photos.add(img);
            }
        }
        Dynamic_img_Adapter dynamic_img_adapter = new Dynamic_img_Adapter(R.layout.item_dynameic_img_3, photos);
        dynamic_img_adapter.setOnImageItemClickListener(new Dynamic_img_Adapter.OnImageItemClickListener() {
            @Override
            public void onImageItemClick(View view, int pos) {
                loadImage(pos);
            }
        });
        rvPhoto.setAdapter(dynamic_img_adapter);
        rvPhoto.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Exactly one photo shows as a large cover; zero or several use the two-column grid, which
        // is simply empty for zero.
        rvPhoto.setVisibility(photos.size()==1?View.GONE:View.VISIBLE);
        ivCover.setVisibility(photos.size()==1?View.VISIBLE:View.GONE);
        if (!photos.isEmpty()) {
            // Saving the first photo on lovePost gives the copy passed to the match dialog a cover
            // image.
            lovePost.setPhoto(photos.get(0));
            Utils.loadImage(getActivity(), photos.get(0), ivCover, 0);
        }
        tvLocation.setText(data.getCity());
        // The "_" in the wish_num string is replaced by the reply count, so a count of 5 puts 5 in
        // its place.
        tvWishNum.setText(getResources().getString(R.string.wish_num).replace("_", data.getReplyCount() + ""));
        tvPost.setVisibility(data.getIsAllowReply()==1?View.VISIBLE:View.GONE);
        llMatchLove.setVisibility(data.getIsAllowInLove()==1?View.VISIBLE:View.GONE);
        slRefresh.setVisibility(View.VISIBLE);
        // Only a post has a reply list, so only type 1 reloads it; for a reply, the refresh
        // spinner just ends.
        if(type == 1){
            refresh();
        } else {
            slRefresh.finishRefresh();
        }
    }

    @Override
    public void getLovePostReplyList(List<LovePostReply> data) {
        // Both finish calls are needed because this result may answer either a refresh or a
        // load-more.
        slRefresh.finishRefresh();
        slRefresh.finishLoadMore();
        // Pages are appended here and cleared only in refresh, so load-more pages build up in
        // order.
        lovePostReplyList.addAll(data);
        lovePostReplyListAdapter.notifyDataSetChanged();
    }

    /**
     * 打开图片浏览器
     *
     * @param position
     */
    private void loadImage(int position) {
        Intent intent = new Intent(getContext(), PhotoActivity.class);
        intent.putExtra("photoPosition", position);
        // The viewer gets the whole photo list and a start index, for example 0 for the cover.
        intent.putStringArrayListExtra("pathList", photos);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads; a cancelled reply screen leaves the detail as it was.
        if(RESULT_OK == resultCode){
            loadDetail();
        }
    }

    @Override
    public void onSuccess(int commond) {
        // Every command code ends here, so the caller learns of the change through RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
