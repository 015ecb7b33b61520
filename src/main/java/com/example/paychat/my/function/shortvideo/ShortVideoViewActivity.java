/*
 * Plays one short video and shows its author, its counters and its comments page by page. onCreate
 * decodes the list item passed in and fills the views from it at once. It then requests the video
 * details and the first comment page without waiting for either; the details reply replaces the
 * list-item values and starts playback the first time a URL arrives. Liking or commenting posts to
 * the server and then re-reads details or comments rather than adjusting counts locally. The
 * fields page and comments hold the paging state shared by all comment reloads.
 */
package com.example.paychat.my.function.shortvideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paychat.R;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.base.BaseVideoActivity;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.DoLlike;
import com.example.paychat.bean.FetchShortVideoCommentList;
import com.example.paychat.bean.ShortVideoDetailed;
import com.example.paychat.bean.SquareVideo;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 看短视频：extra "data" 为广场列表里那条 SquareVideo 的 JSON。
 * 取详情后播放，显示作者、介绍、点赞，下面是评论（可评论、给评论点赞）
 */
public class ShortVideoViewActivity extends BaseVideoActivity implements View.OnClickListener {

    private StandardGSYVideoPlayer videoPlayer;
    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvTitle;
    private TextView tvLookNum;
    private TextView tvLike;
    private TextView tvCommentNum;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvComment;
    private EditText etComment;

    /**
     * Used only to fill the views before details load and to get the video id.
     */
    private SquareVideo squareVideo;
    /**
     * String form of the video id, sent by each request about the video itself.
     */
    private String videoId;
    /**
     * Null until the first successful details reply; the avatar click checks it before opening the
     * author's page.
     */
    private ShortVideoDetailed.DataBean detailed;
    /**
     * Address handed to the player builder; set once, when playback first starts.
     */
    private String videoUrl;
    /**
     * Guards against restarting playback: details are fetched again after each like or comment,
     * but only the first reply carrying a URL starts the player.
     */
    private boolean isPlayerReady = false;

    /**
     * Backing list owned by commentAdapter; every reload changes it in place and then notifies the
     * adapter.
     */
    private List<FetchShortVideoCommentList.DataBean> comments;
    private BaseQuickAdapter<FetchShortVideoCommentList.DataBean, BaseViewHolder> commentAdapter;
    /**
     * Page size sent with every comment request.
     */
    private int pageItemCount = 10;
    /**
     * 1-based page of the latest comment request. Refresh and reloads reset it to 1, load-more
     * increments it, and a failed load-more steps it back.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_view);
        squareVideo = Utils.getGson().fromJson(getIntent().getStringExtra("data"), SquareVideo.class);
        // Concatenating with an empty string turns the id into the String that the service calls
        // take.
        videoId = "" + squareVideo.getShortVideoId();
        // initView must run before the requests, because their callbacks write into the views and
        // into comments, which it creates.
        initView();
        getDetailed();
        // Null layout: this first load has no pull gesture to finish.
        getCommentList(null);
    }

    private void initView() {
        videoPlayer = findViewById(R.id.view_video_player);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvName = findViewById(R.id.tv_name);
        tvTitle = findViewById(R.id.tv_title);
        tvLookNum = findViewById(R.id.tv_look_num);
        tvLike = findViewById(R.id.tv_like);
        tvCommentNum = findViewById(R.id.tv_comment_num);
        refreshLayout = findViewById(R.id.refreshLayout);
        rvComment = findViewById(R.id.rv_comment);
        etComment = findViewById(R.id.et_comment);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        tvLike.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);

        // 详情回来之前先显示列表里带来的信息
        tvName.setText(squareVideo.getNickName());
        tvTitle.setText(squareVideo.getTitle());
        tvLookNum.setText("播放 " + squareVideo.getLookCount());
        tvLike.setText("赞 " + squareVideo.getLikeCount());
        Utils.loadImage(this, squareVideo.getAvatar(), ivAvatar, 1);

        comments = new ArrayList<>();
        // The adapter renders straight from comments, so changes to that list appear after
        // notifyDataSetChanged.
        commentAdapter = new BaseQuickAdapter<FetchShortVideoCommentList.DataBean, BaseViewHolder>(R.layout.item_short_video_comment, comments) {
            @Override
            protected void convert(BaseViewHolder helper, FetchShortVideoCommentList.DataBean item) {
                helper.setText(R.id.tv_name, "" + item.getNickName());
                helper.setText(R.id.tv_content, "" + item.getContent());
                // A missing duration shows as empty text.
                helper.setText(R.id.tv_time, item.getDuration() == null ? "" : item.getDuration());
                helper.setText(R.id.tv_like, "赞 " + item.getLikeCount());
                // Liked comments get the first color and all others the second; the same rule
                // colours the video's like counter in showDetailed.
                helper.setTextColor(R.id.tv_like, item.getIsLike() == 1 ? 0xFFFF3F3F : 0xFF999999);
                Utils.loadImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar), 1);
                // Registers tv_like for the child-click listener below; without this, taps on the
                // like text would not be delivered there.
                helper.addOnClickListener(R.id.tv_like);
            }
        };
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_like) {
                    // position indexes comments directly because the adapter's data is that same
                    // list.
                    likeComment(comments.get(position));
                }
            }
        });
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(commentAdapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh starts over at page 1, which also makes the reply replace the
                // list.
                page = 1;
                getCommentList(refreshlayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advanced before the request; getCommentList rolls it back if that page fails.
                page++;
                getCommentList(refreshlayout);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_avatar:
                // Taps are ignored until details have loaded, since the author id comes only from
                // detailed.
                if (detailed != null) {
                    Utils.goToUserPage(this, detailed.getCustomerId() + "", detailed.getNickName());
                }
                break;
            case R.id.tv_like:
                likeVideo();
                break;
            case R.id.tv_send:
                commentVideo();
                break;
        }
    }

    /**
     * 详情：第一次拿到地址时开始播放，之后只刷新显示（如点赞数）
     */
    private void getDetailed() {
        BaseApplication.retrofit.create(Service.class).shortVideoDetailed(videoId).enqueue(new Callback<ShortVideoDetailed>() {
            @Override
            public void onResponse(Call<ShortVideoDetailed> call, Response<ShortVideoDetailed> response) {
                // Any status other than 200 shows the HTTP status message; body() is read only
                // after this check.
                if (response.code() != 200) {
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getCode() != 0) {
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                detailed = response.body().getData();
                showDetailed();
                // Text is refreshed on every reply, but playback starts only once and only when
                // the URL is non-empty. A reply without a URL leaves isPlayerReady false, so a
                // later reply can still start the player.
                if (!isPlayerReady && !TextUtils.isEmpty(detailed.getVideoUrl())) {
                    isPlayerReady = true;
                    // Set before initVideoBuilderMode runs; getGSYVideoOptionBuilder reads this
                    // field when options are built.
                    videoUrl = detailed.getVideoUrl();
                    initVideoBuilderMode();
                }
            }

            @Override
            public void onFailure(Call<ShortVideoDetailed> call, Throwable t) {
                Utils.requestFailToast(getActivity());
            }
        });
    }

    private void showDetailed() {
        tvName.setText(detailed.getNickName());
        tvTitle.setText(detailed.getTitle());
        tvLookNum.setText("播放 " + detailed.getLookCount());
        tvLike.setText("赞 " + detailed.getLikeCount());
        tvLike.setTextColor(detailed.getIsLike() == 1 ? 0xFFFF3F3F : 0xFF999999);
        // The comment count comes only from details, which is why commentVideo fetches them again.
        tvCommentNum.setText("评论 " + detailed.getCommentCount());
        Utils.loadImage(this, detailed.getAvatar(), ivAvatar, 1);
    }

    private void likeVideo() {
        // The loading indicator is dismissed in every callback path below.
        showLoading();
        BaseApplication.retrofit.create(Service.class).likeShortVideo(videoId).enqueue(new Callback<DoLlike>() {
            @Override
            public void onResponse(Call<DoLlike> call, Response<DoLlike> response) {
                dismissLoading();
                if (response.code() != 200) {
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getCode() != 0) {
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(getActivity(), R.string.nice_success, Toast.LENGTH_SHORT).show();
                // 点赞数以服务器为准
                getDetailed();
            }

            @Override
            public void onFailure(Call<DoLlike> call, Throwable t) {
                dismissLoading();
                Utils.requestFailToast(getActivity());
            }
        });
    }

    /**
     * 评论列表；page 为 1 时替换，其余追加
     */
    private void getCommentList(final RefreshLayout refreshlayout) {
        // Captures the page this request is for, since page may change before the reply arrives,
        // for example when a refresh happens during a load-more.
        final int requestPage = page;
        BaseApplication.retrofit.create(Service.class).fetchShortVideoCommentList(videoId, requestPage, pageItemCount).enqueue(new Callback<FetchShortVideoCommentList>() {
            @Override
            public void onResponse(Call<FetchShortVideoCommentList> call, Response<FetchShortVideoCommentList> response) {
                // The same callback serves refresh and load-more, so both animations are ended
                // whichever gesture started the request.
                if (refreshlayout != null) {
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                }
                if (response.code() != 200) {
                    // Rolls back a failed load-more only while page still equals the requested
                    // value. For example, if page 3 fails, page returns to 2 and the next
                    // load-more asks for 3 again; if a refresh has since set page to 1, page is
                    // left alone.
                    if (page == requestPage && requestPage > 1) page--;
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getCode() != 0) {
                    if (page == requestPage && requestPage > 1) page--;
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The old list is cleared only after a successful first-page reply, so a failed
                // refresh keeps what was shown.
                if (requestPage == 1) {
                    comments.clear();
                }
                List<FetchShortVideoCommentList.DataBean> data = response.body().getData();
                if (data == null || data.isEmpty()) {
                    // An empty later page marks the footer as having no more data; an empty first
                    // page leaves the list empty.
                    if (refreshlayout != null && requestPage > 1) {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    comments.addAll(data);
                }
                // Notified on every successful reply, including empty ones, so a cleared list is
                // redrawn.
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<FetchShortVideoCommentList> call, Throwable t) {
                if (page == requestPage && requestPage > 1) page--;
                if (refreshlayout != null) {
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                }
                Utils.requestFailToast(getActivity());
            }
        });
    }

    private void commentVideo() {
        // Trimmed so that input made only of spaces counts as empty and is rejected locally
        // without a request.
        String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        BaseApplication.retrofit.create(Service.class).commentShortVideo(videoId, content).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissLoading();
                if (response.code() != 200) {
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getCode() != 0) {
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
                // Input is cleared only on success, so a failed send keeps the text for another
                // try.
                etComment.setText("");
                // Reloads only the first page, dropping any later pages already loaded;
                // getDetailed then refreshes the comment count.
                page = 1;
                getCommentList(null);
                getDetailed();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissLoading();
                Utils.requestFailToast(getActivity());
            }
        });
    }

    private void likeComment(FetchShortVideoCommentList.DataBean comment) {
        showLoading();
        // Comment likes are keyed by the comment's own id, not by videoId.
        BaseApplication.retrofit.create(Service.class).likeShortVideoComment("" + comment.getCommentId()).enqueue(new Callback<DoLlike>() {
            @Override
            public void onResponse(Call<DoLlike> call, Response<DoLlike> response) {
                dismissLoading();
                if (response.code() != 200) {
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getCode() != 0) {
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(getActivity(), R.string.nice_success, Toast.LENGTH_SHORT).show();
                // 点赞数以服务器为准：从第一页重新取
                page = 1;
                // Pages beyond the first are discarded: with 30 comments loaded over three pages
                // of 10, the list shows only the first 10 afterwards.
                getCommentList(null);
            }

            @Override
            public void onFailure(Call<DoLlike> call, Throwable t) {
                dismissLoading();
                Utils.requestFailToast(getActivity());
            }
        });
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Builds options from videoUrl, which stays null until a details reply with a URL has
        // arrived.
        return new GSYVideoOptionBuilder().setUrl(videoUrl);
    }

    @Override
    public void clickForFullScreen() {
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }
}
