/*
 * Shows one post received as a Dynamic extra and lets the user act on it. onCreate reads the post,
 * starts the gift-list request and the first comment page, and initView fills the header, the
 * image grid and the comment list. Comments load page by page into the shared comments list. A
 * send either posts a new comment or, when the author has tapped a comment, replies to it, and
 * then page 1 is reloaded. Like, video-price and gift results return through the IDynamicView and
 * IGiftView callbacks, and a successful delete returns RESULT_OK to the caller.
 */
package com.example.paychat.dynamic;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.paychat.R;
import com.example.paychat.adapter.Dynamic_Comment_Adapter;
import com.example.paychat.adapter.Dynamic_img_Adapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.Dynamic;
import com.example.paychat.bean.DynamicCommentBean;
import com.example.paychat.bean.GetPostPriceBean;
import com.example.paychat.bean.Gift;
import com.example.paychat.bean.PostGiftBean;
import com.example.paychat.dynamic.interfaces.IDynamicPresenter;
import com.example.paychat.dynamic.interfaces.IDynamicView;
import com.example.paychat.dynamic.presenter.DynamicPresenter;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.main.interfaces.IGiftPresenter;
import com.example.paychat.main.interfaces.IGiftView;
import com.example.paychat.main.presenter.GiftPresenter;
import com.example.paychat.main.view.SendGiftView;
import com.example.paychat.my.PhotoActivity;
import com.example.paychat.util.DateFormatUtils;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;
import com.example.paychat.view.CustomRoundAngleImageView;
import com.example.zhouwei.library.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 动态详情：动态内容和图片、评论列表（作者可回复评论）、评论、点赞、送礼物、视频聊天，
 * 自己的动态可删除。动态由 extra "bean"（Dynamic）传入
 */
public class DynamicDetailsActivity extends BaseActivity implements IDynamicView, IGiftView {

    /**
     * Views are bound by ButterKnife in onCreate. ll_text_1 and ll_text_2 show the comment and
     * like counts, and ll_btn_1 to ll_btn_4 are the comment, like, gift and video-call buttons.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.photo)
    CustomRoundAngleImageView photo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex_age)
    TextView sexAge;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_text_1)
    TextView llText1;
    @BindView(R.id.ll_btn_1)
    LinearLayout llBtn1;
    @BindView(R.id.ll_text_2)
    TextView llText2;
    @BindView(R.id.ll_btn_2)
    LinearLayout llBtn2;
    @BindView(R.id.ll_btn_3)
    LinearLayout llBtn3;
    @BindView(R.id.ll_btn_4)
    LinearLayout llBtn4;
    @BindView(R.id.recyclerView_comment)
    RecyclerView recyclerViewComment;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.islike)
    CustomRoundAngleImageView islike;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_delete_news)
    TextView tvDeleteNews;

    /**
     * The post shown here. It is read from the intent in onCreate and changed in place when a like
     * succeeds.
     */
    private Dynamic bean;
    /**
     * Non-empty image addresses split from the post's comma-separated photo field; the same list
     * feeds the grid and the photo viewer.
     */
    private ArrayList<String> urls;
    /**
     * Backing list shared with commentAdapter. It is cleared for page 1 and appended for later
     * pages, so the adapter must be notified after each change.
     */
    private List<DynamicCommentBean.DataBean> comments;
    private Dynamic_Comment_Adapter commentAdapter;
    private int pageItemCount = 10;
    /**
     * Next comment page to request, starting at 1. Load-more raises it before the request, and a
     * failed later page rolls it back.
     */
    private int page = 1;
    /**
     * 作者点了某条评论后，发送就是回复这条评论；为 null 时发送的是评论
     */
    private DynamicCommentBean.DataBean replyComment;
    /**
     * Local comment count, seeded from the post and raised by one after each successful new
     * comment (not after replies), so the header updates without reloading the post.
     */
    private int commentCnt;

    /**
     * Both presenters take this activity as their view and report back through the interface
     * methods below.
     */
    private IDynamicPresenter dynamicPresenter;
    private IGiftPresenter giftPresenter;
    /**
     * Filled by getGiftList; while it is empty, a gift tap only refetches.
     */
    private List<Gift> gifts;
    /**
     * The popup and SendGiftView are created together on the first usable gift tap and reused
     * after that.
     */
    private CustomPopWindow sendGiftViewPopWindow;
    private SendGiftView sendGiftView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_details);
        // Binding must follow setContentView, because it looks the views up in the layout just
        // set.
        ButterKnife.bind(this);
        bean = (Dynamic) getIntent().getSerializableExtra("bean");
        // The extra must be a Dynamic; its comment count seeds commentCnt before the header is
        // drawn.
        commentCnt = bean.getComment_cnt();
        dynamicPresenter = new DynamicPresenter(this);
        gifts = new ArrayList<>();
        giftPresenter = new GiftPresenter(this);
        // 先取礼物，点送礼时直接弹出
        giftPresenter.getGiftList(this);
        initView();
        // The first page is passed no refresh layout, because no pull gesture started this load.
        getCommentList(null);
    }

    private boolean isMine() {
        // Compares the logged-in user id with the post's customer id as strings. Both the delete
        // button and the reply-on-tap rule depend on it.
        return Utils.getUserId(this).equals("" + bean.getCustomer_id());
    }

    private void initView() {
        title.setText("动态详情");
        tvDeleteNews.setVisibility(isMine() ? View.VISIBLE : View.GONE);
        showDynamic();

        // 九宫格
        urls = new ArrayList<>();
        // Splits on commas and drops empty pieces, so "a,,b," gives [a, b]. A null photo field
        // leaves the grid empty.
        if (bean.getAction_photo() != null) {
            for (String url : bean.getAction_photo().split(",")) {
                if (!url.equals("")) {
                    urls.add(url);
                }
            }
        }
        // Three images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        Dynamic_img_Adapter imgAdapter = new Dynamic_img_Adapter(R.layout.item_dynameic_img, urls);
        imgAdapter.setOnImageItemClickListener(new Dynamic_img_Adapter.OnImageItemClickListener() {
            @Override
            public void onImageItemClick(View view, int position) {
                //显示大图
                Intent intent = new Intent(getContext(), PhotoActivity.class);
                // The viewer gets the whole list plus the tapped index, so it can open on that
                // image.
                intent.putExtra("photoPosition", position);
                intent.putStringArrayListExtra("pathList", urls);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(imgAdapter);

        // 评论
        comments = new ArrayList<>();
        commentAdapter = new Dynamic_Comment_Adapter(R.layout.item_dynamic_comment, comments, bean.getPhoto());
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewComment.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 只有动态作者回复评论
                if (isMine()) {
                    // position indexes comments directly, since the adapter shows that same list.
                    replyComment = comments.get(position);
                    // The hint names the target, so the author can see that the next send is a
                    // reply.
                    edit.setHint("回复 " + replyComment.getNick_name());
                    showKeyboard();
                }
            }
        });

        // Header and footer give the comment list pull-to-refresh and load-more.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull always restarts from page 1, which makes getCommentList clear the list on
                // success.
                page = 1;
                getCommentList(refreshlayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request; if that page fails, getCommentList rolls it back so a
                // retry asks for the same page again.
                page++;
                getCommentList(refreshlayout);
            }
        });
    }

    /**
     * 动态本身：与列表里的一行相同
     */
    private void showDynamic() {
        // is_praise 0 picks the first icon and grey #999999 text; any other value picks the second
        // icon and red #FF3F3F.
        islike.setBackgroundResource(bean.getIs_praise() == 0 ? R.mipmap.dt2 : R.mipmap.dt2_2);
        llText2.setTextColor(Color.parseColor(bean.getIs_praise() == 0 ? "#999999" : "#FF3F3F"));
        // sex 0 gets the female symbol and the girl background; every other value takes the male
        // branch.
        if (bean.getSex() == 0) {
            sexAge.setText("♀" + bean.getAge());
            sexAge.setBackgroundResource(R.drawable.shape_sex_girl);
        } else {
            sexAge.setText("♂" + bean.getAge());
            sexAge.setBackgroundResource(R.drawable.shape_sex_boy);
        }
        // Concatenating with "" turns each value into a string, so a null shows as the text null.
        text.setText("" + bean.getAction_title());
        name.setText("" + bean.getNick_name());
        // Shows commentCnt rather than the post's stored count, so comments added on this screen
        // stay counted when a like redraws the header.
        llText1.setText("" + commentCnt);
        llText2.setText("" + bean.getPraise_cnt());
        time.setText(DateFormatUtils.long2Str(bean.getCreate_time(), false));
        // The same placeholder image is used while loading and on a load error.
        Glide.with(this)
                .load(bean.getPhoto())
                .placeholder(R.mipmap.occupation_map)
                .error(R.mipmap.occupation_map)
                .into(photo);
    }

    /**
     * One handler serves all bound clicks, switching on view id. R.id.title is bound but has no
     * case, so tapping it does nothing.
     */
    @OnClick({R.id.photo, R.id.ll_btn_1, R.id.ll_btn_2, R.id.ll_btn_3, R.id.ll_btn_4, R.id.btn_commit, R.id.title, R.id.back, R.id.tv_delete_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.photo:
                Utils.goToUserPage(getActivity(), bean.getCustomer_id() + "", "");
                break;
            case R.id.ll_btn_1:
                //评论
                replyComment = null;
                edit.setHint("说点什么吧…");
                showKeyboard();
                break;
            case R.id.ll_btn_2:
                //点赞
                dynamicPresenter.postDynamicLike(this, Utils.getUserId(this), "" + bean.getAction_id());
                break;
            case R.id.ll_btn_3:
                //送礼物
                showGiftList(view);
                break;
            case R.id.ll_btn_4:
                //视频聊天
                Utils.commondNeedLogin(getActivity(), new CallbackSuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        if (Utils.getUserGender(getContext()).equals("1") && bean.getSex() == 0) {
                            dynamicPresenter.getPostPrice(DynamicDetailsActivity.this, "" + bean.getCustomer_id());
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.video_chat_limit_hint), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.btn_commit:
                commit();
                break;
            case R.id.tv_delete_news:
                // Deletion runs only from the dialog's confirm button; the other button has a null
                // listener.
                Utils.showFriendlyReminderDialog(this, getResources().getString(R.string.warm_prompt),
                        getResources().getString(R.string.delete_love_hint), "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteDynamic();
                            }
                        }, "", null);
                break;
        }
    }

    private void showKeyboard() {
        // Focus is taken first because showSoftInput works on the focused view. The input manager
        // may be null, so it is checked.
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 发送：有回复对象时回复该评论，否则评论这条动态
     */
    private void commit() {
        // The text is trimmed, so input of only spaces counts as empty and gets the hint that
        // matches the current mode.
        String content = edit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, replyComment == null ? "请输入评论内容" : getResources().getString(R.string.reply_ta_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        Service service = BaseApplication.retrofit.create(Service.class);
        // Captured as a final local because replyComment is reset on success and can change while
        // the request runs; the callback must use the mode that was actually sent.
        final boolean isReply = replyComment != null;
        // A reply needs only the comment id and the text; a comment needs the user id and the post
        // id.
        Call<BaseBean> call = isReply
                ? service.post_comment_reply("" + replyComment.getComment_id(), content)
                : service.post_comment(Utils.getUserId(this), "" + bean.getAction_id(), content);
        showLoading();
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissLoading();
                // Two layers of failure: a non-200 HTTP status shows the HTTP message, and a 200
                // with a nonzero body code shows the server's message.
                if (response.code() == 200) {
                    if (response.body().getCode() == 0) {
                        Toast.makeText(getActivity(), isReply ? getResources().getString(R.string.reply_success) : "评论成功", Toast.LENGTH_SHORT).show();
                        // Only new comments raise the visible count; replies leave it unchanged.
                        if (!isReply) {
                            commentCnt++;
                            llText1.setText("" + commentCnt);
                        }
                        // Any successful send puts the input back into comment mode.
                        edit.setText("");
                        edit.setHint("说点什么吧…");
                        replyComment = null;
                        hideKeyboard();
                        // Reloads from page 1 so the new comment or reply appears in place.
                        page = 1;
                        getCommentList(null);
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissLoading();
                Utils.requestFailToast(getActivity());
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard by the edit field's window token; the manager is null-checked like in
        // showKeyboard.
        if (imm != null) {
            imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }
    }

    /**
     * 评论列表；page 为 1 时替换，其余追加
     */
    private void getCommentList(final RefreshLayout refreshlayout) {
        // Copy of page taken at call time. The callbacks use it to choose between replacing and
        // appending, and compare it with page to see whether a newer action has moved page since.
        final int requestPage = page;
        BaseApplication.retrofit.create(Service.class)
                .getDynamic_Comment(Utils.getUserId(this), requestPage, pageItemCount, "" + bean.getAction_id())
                .enqueue(new Callback<DynamicCommentBean>() {
                    @Override
                    public void onResponse(Call<DynamicCommentBean> call, Response<DynamicCommentBean> response) {
                        // Both finish calls run because this callback serves both pull-to-refresh
                        // and load-more; refreshlayout is null for loads started in code.
                        if (refreshlayout != null) {
                            refreshlayout.finishRefresh();
                            refreshlayout.finishLoadMore();
                        }
                        if (response.code() == 200) {
                            if (response.body().getCode() == 0) {
                                // Page 1 replaces the list, so neither a pull nor a reload after
                                // sending can double the entries.
                                if (requestPage == 1) {
                                    comments.clear();
                                }
                                List<DynamicCommentBean.DataBean> data = response.body().getData();
                                // An empty later page marks the footer as having no more data, but
                                // only when a layout was passed. An empty page 1 just leaves the
                                // list cleared.
                                if (data == null || data.isEmpty()) {
                                    if (refreshlayout != null && requestPage > 1) {
                                        refreshlayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    comments.addAll(data);
                                }
                                commentAdapter.notifyDataSetChanged();
                            } else {
                                // Rolls page back only if it still equals the failed page and that
                                // page was past the first. Example: load-more moves page from 2 to
                                // 3, the request fails, and page returns to 2, so the next
                                // load-more asks for 3 again. If a pull has already set page to 1,
                                // it is left alone.
                                if (page == requestPage && requestPage > 1) {
                                    page--;
                                }
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (page == requestPage && requestPage > 1) {
                                page--;
                            }
                            Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DynamicCommentBean> call, Throwable t) {
                        // The same rollback as for error responses, then the layout is released so
                        // its indicator stops.
                        if (page == requestPage && requestPage > 1) {
                            page--;
                        }
                        if (refreshlayout != null) {
                            refreshlayout.finishRefresh();
                            refreshlayout.finishLoadMore();
                        }
                        Utils.requestFailToast(getActivity());
                    }
                });
    }

    /**
     * 删除自己的动态，成功后关闭并告诉打开它的页面
     */
    private void deleteDynamic() {
        showLoading();
        BaseApplication.retrofit.create(Service.class)
                .deleteByActionId("" + bean.getAction_id())
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        dismissLoading();
                        if (response.code() == 200) {
                            // The server message is shown for both outcomes; only body code 0
                            // closes the screen.
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            if (response.body().getCode() == 0) {
                                // RESULT_OK tells the opener that the post is gone;
                                // MyDynamicActivity reloads its list when it receives this.
                                setResult(RESULT_OK);
                                finish();
                            }
                        } else {
                            Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        dismissLoading();
                        Utils.requestFailToast(getActivity());
                    }
                });
    }

    /**
     * Required by IDynamicView. This screen loads no post list, so the method is empty.
     */
    @Override
    public void getDynamicList(List<Dynamic> data) {
    }

    @Override
    public void getPostPrice(GetPostPriceBean getPostPriceBean) {
        // The price is built into the confirm text together with the currency and per-minute
        // wording from resources. Confirming asks the presenter whether the call is allowed,
        // passing the author's id and nickname.
        int price_video = getPostPriceBean.getData().getPrice();
        Utils.showFriendlyReminderDialog(getActivity(), getResources().getString(R.string.warm_prompt_), getResources().getString(R.string.tuber_video_price_is) + price_video + String.format(getResources().getString(R.string.app_currency_minute), getResources().getString(R.string.app_currency)) + getResources().getString(R.string.confirm_video), "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dynamicPresenter.isAllowVideo(DynamicDetailsActivity.this, "" + bean.getCustomer_id(), bean.getNick_name());
            }
        }, "", null);
    }

    @Override
    public void postDynamicLike() {
        // Updates the held post in place and redraws the header, so no reload is needed; each
        // reported success adds exactly one.
        bean.setPraise_cnt(bean.getPraise_cnt() + 1);
        bean.setIs_praise(1);
        showDynamic();
        Toast.makeText(getActivity(), getResources().getString(R.string.nice_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getGift(PostGiftBean postGiftBean) {
        // The animation plays on the popup's view, so nothing is shown if the popup was never
        // opened. The key is "yb" followed by the gift id, so gift 5 gives "yb5".
        if (sendGiftView != null) {
            sendGiftView.showGiftRain("yb" + postGiftBean.getData().getGiftId());
        }
    }

    @Override
    public void getGiftList(List<Gift> list) {
        // Replaces the contents rather than the reference, because the send listener indexes gifts
        // by the position it receives.
        gifts.clear();
        gifts.addAll(list);
    }

    private void showGiftList(View view) {
        // With no gifts yet, the tap only starts another fetch; the user must tap again once the
        // list has arrived.
        if (gifts.isEmpty()) {
            giftPresenter.getGiftList(this);
            return;
        }
        // On the first tap this inflates the popup, opens it through Utils.openPopWindow and wires
        // the send listener. Later taps reuse both, refresh the gifts and show the popup at the
        // bottom again.
        if (sendGiftView == null && sendGiftViewPopWindow == null) {
            View sendGiftPopWindow = LayoutInflater.from(this).inflate(R.layout.popwindow_layout_giftall, null);
            sendGiftViewPopWindow = Utils.openPopWindow(this, view, sendGiftPopWindow, true);
            sendGiftView = new SendGiftView(this, sendGiftPopWindow, sendGiftViewPopWindow);
            sendGiftView.setGifts(gifts);
            sendGiftView.setSendGiftListener(new CallbackListener<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    // The Integer is an index into gifts. That gift's id and the post author's id
                    // go to the presenter.
                    giftPresenter.sendGift(DynamicDetailsActivity.this, "" + bean.getCustomer_id(), gifts.get(integer).getId() + "");
                }

                @Override
                public void onFail(Object o) {
                }
            });
        } else {
            sendGiftView.setGifts(gifts);
            sendGiftViewPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }
}
