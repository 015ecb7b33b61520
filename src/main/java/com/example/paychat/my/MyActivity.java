/*
 * Shows the profile of the customer whose id arrives in the "wopcustomerId" intent extra. It asks
 * the server for that profile and fills the header, the album banner and the info tab from the
 * reply. Four tab fragments are created lazily and swapped by the radio group, and `pos` routes
 * pull-to-refresh and load-more to whichever tab is showing. Follow and block state lives in
 * `currentRelation`: taps send a bind type through `RelationPresenter`, and its
 * `bindRelation(RelationData)` callback redraws the button. Gifts are fetched by `GiftPresenter`
 * into `gifts` and sent from a popup list.
 */
package com.example.paychat.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.CustomerInfo;
import com.example.paychat.bean.FindCustomerInfoBean;
import com.example.paychat.bean.Gift;
import com.example.paychat.bean.HomeListUser;
import com.example.paychat.bean.PostGiftBean;
import com.example.paychat.bean.RelationData;
import com.example.paychat.function.home.interfaces.ICommondPresenter;
import com.example.paychat.function.home.presenter.CommondPresenter;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.main.interfaces.IGiftPresenter;
import com.example.paychat.main.interfaces.IGiftView;
import com.example.paychat.main.interfaces.IRelationPresenter;
import com.example.paychat.main.interfaces.IRelationView;
import com.example.paychat.main.presenter.GiftPresenter;
import com.example.paychat.main.presenter.RelationPresenter;
import com.example.paychat.main.view.SendGiftView;
import com.example.paychat.main.view.TwShareView;
import com.example.paychat.my.view.FansOrAttentionListActivity;
import com.example.paychat.my.view.UserInfoFragment;
import com.example.paychat.my.view.UserNewsFragment;
import com.example.paychat.my.view.UserPrivatePhotosFragment;
import com.example.paychat.my.view.UserShortVideoFragment;
import com.example.paychat.util.IMUtil;
import com.example.paychat.util.MyUtils;
import com.example.paychat.util.ProjectConfig;
import com.example.paychat.util.Service;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;
import com.example.zhouwei.library.CustomPopWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.stx.xhb.androidx.XBanner;

import de.hdodenhof.circleimageview.CircleImageView;

import indi.liyi.viewer.ImageViewer;
import indi.liyi.viewer.ViewData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both presenter view interfaces, so `GiftPresenter` and `RelationPresenter` report
 * their results back through `getGift`, `getGiftList` and `bindRelation(RelationData)`.
 */
public class MyActivity extends BaseActivity implements IGiftView, IRelationView {

    private String TAG = "MyActivity";
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rb_user_info)
    RadioButton rbUserInfo;
    @BindView(R.id.rb_user_news)
    RadioButton rbUserNews;
    @BindView(R.id.rb_user_private_photos)
    RadioButton rbUserPrivatePhotos;
    @BindView(R.id.rb_user_instant_music_video)
    RadioButton rbUserInstantMusicVideo;
    @BindView(R.id.rg_user_container)
    RadioGroup rgUserContainer;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    @BindView(R.id.imageViewer)
    ImageViewer imageViewer;
    @BindView(R.id.xbanner)
    XBanner mXBanner;
    @BindView(R.id.photo)
    CircleImageView photo;
    @BindView(R.id.text1_1)
    TextView text11;
    @BindView(R.id.text1_2)
    TextView text12;
    @BindView(R.id.text1_3)
    TextView text13;
    @BindView(R.id.text2_1)
    TextView text21;
    @BindView(R.id.text2_2)
    TextView text22;
    @BindView(R.id.text2_3)
    TextView text23;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.job)
    TextView job;
    @BindView(R.id.follow)
    TextView follow;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ll_container_1)
    LinearLayout llContainer1;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_emotion_local)
    TextView tvEmotionLocal;
    @BindView(R.id.tv_post_msm)
    TextView tvPostMsm;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.post_gift)
    ImageView postGift;
    @BindView(R.id.ll_tease)
    LinearLayout llTease;
    @BindView(R.id.post_msm)
    LinearLayout postMsm;
    @BindView(R.id.post_video)
    LinearLayout postVideo;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.tv_line_1)
    TextView tvLine1;
    @BindView(R.id.tv_line_2)
    TextView tvLine2;
    @BindView(R.id.view_container_my)
    View viewContainerMy;
    @BindView(R.id.tv_cancel_block)
    TextView tvCancelBlock;


    /**
     * Index of the tab now shown: 0 info, 1 news, 2 short video, 3 private photos. The refresh and
     * load-more listeners switch on it.
     */
    private int pos;

    /**
     * Holds the most recently built "more" popup, so `closeMorePop` can dismiss it from the share
     * and relation callbacks.
     */
    private CustomPopWindow popWindow;

    /**
     * Per-minute price of the viewed user, copied as text from the profile reply; it stays null
     * until that reply arrives, and the video button does nothing until then.
     */
    private String price;

    /**
     * Viewed user's sex as text from the profile reply: "0" chooses the female badge and chat
     * label, and any other value the male ones.
     */
    private String sex_c;

    /**
     * Created on first selection in `selectFragment` and kept afterwards, so each tab keeps its
     * state while hidden.
     */
    private UserInfoFragment userInfoFragment;
    private UserNewsFragment userNewsFragment;
    private UserPrivatePhotosFragment userPrivatePhotosFragment;
    private UserShortVideoFragment userShortVideoFragment;

    /**
     * Id of the profile being viewed; compared with `myId` to hide follow, more, gift and tease
     * controls on one's own profile.
     */
    private String wopcustomerId;
    private LayoutInflater inflater;
    /**
     * Filled by `getGiftList`; the list object is kept and its contents replaced, so the popup
     * that got it through `setGifts` sees later reloads.
     */
    private List<Gift> gifts;
    private IGiftPresenter giftPresenter;
    /**
     * The gift popup and its view are built together on the first gift tap and reused afterwards;
     * `getGift` uses the view to play the gift animation.
     */
    private SendGiftView sendGiftView;
    private CustomPopWindow sendGiftViewPopWindow;
    /**
     * Nickname used for chat, video invitation and the name label; set when the profile reply
     * arrives.
     */
    private String wnikename;
    private String wgoddesscnt;
    private TwShareView twShareView;
    private ICommondPresenter commondPresenter;
    /**
     * Starts empty, so `setData` hides the job label until the reply fills it.
     */
    private String wjob = "";
    /**
     * -1 until the profile reply arrives; then 0 or 4 means not following, 1 following, 2 mutual,
     * 3 blocked.
     */
    private int currentRelation = -1;
    private IRelationPresenter relationPresenter;
    /**
     * Current user's id; used as the viewer id in requests and for the own-profile checks.
     */
    private String myId = "";
    /**
     * Decides how the message button opens chat: 0 goes straight to IM, 1 goes through the
     * presenter's permission check.
     */
    private int from = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        ButterKnife.bind(this);
        // The id must be read before the intent extras so the own-profile checks below compare
        // against it.
        myId = Utils.getUserId(getActivity());
        if (getIntent() != null) {
            wopcustomerId = getIntent().getStringExtra("wopcustomerId");
            // `setData` only enqueues the request; the reply arrives after `onCreate` returns,
            // because Retrofit delivers Android callbacks on the main thread. By then
            // `selectFragment(0)` below has created `userInfoFragment`, which the reply handler
            // uses.
            from = getIntent().getIntExtra("from", 0);
            setData();
            tvId.setText("ID:" + wopcustomerId);
        }
        // Hidden when viewing one's own profile. `canTease` later sets the gift button's
        // visibility again, using the same own-profile check.
        follow.setVisibility(myId.equals(wopcustomerId) ? View.GONE : View.VISIBLE);
        more.setVisibility(myId.equals(wopcustomerId) ? View.GONE : View.VISIBLE);
        postGift.setVisibility(myId.equals(wopcustomerId) ? View.GONE : View.VISIBLE);
        inflater = LayoutInflater.from(this);
        // 禮物
        gifts = new ArrayList<>();
        giftPresenter = new GiftPresenter(this);
        // Loads gifts up front so the first gift tap can usually open the list straight away.
        giftPresenter.getGiftList(this);

        twShareView = new TwShareView(getActivity());

        relationPresenter = new RelationPresenter(this);
        commondPresenter = new CommondPresenter();

        photoList = new ArrayList<>();
        // Shows the info tab first. This also creates `userInfoFragment` before the profile reply
        // needs it.
        selectFragment(0);
    }

    /**
     * Called from the profile reply with the sex text: only "0" shows the tab bar, so other
     * profiles show only the info tab.
     */
    private void initView(String item) {
        // Each tab change stores the new `pos` and turns pull-to-refresh and load-more on or off;
        // the info tab has no paging, so both are off there.
        rgUserContainer.setVisibility(item.equals("0") ? View.VISIBLE : View.GONE);
        rgUserContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_user_info:
                        selectFragment(0);
                        setRefreshAble(false);
                        break;
                    case R.id.rb_user_news:
                        selectFragment(1);
                        setRefreshAble(true);
                        break;
                    case R.id.rb_user_instant_music_video:
                        selectFragment(2);
                        setRefreshAble(true);
                        break;
                    case R.id.rb_user_private_photos:
                        selectFragment(3);
                        setRefreshAble(true);
                        break;
                }
            }
        });
        slRefresh.setRefreshHeader(new ClassicsHeader(this));
        slRefresh.setRefreshFooter(new ClassicsFooter(this));
        // Refresh goes to the fragment at `pos`. Tab 0 has no case, which matches refresh being
        // disabled there.
        slRefresh.setOnRefreshListener(refreshLayout -> {
            switch (pos) {
                case 1:
                    userNewsFragment.refreshData(refreshLayout);
                    break;
                case 2:
                    userShortVideoFragment.refreshData(refreshLayout);
                    break;
                case 3:
                    userPrivatePhotosFragment.refreshPriPhotoList(refreshLayout);
                    break;
            }
        });
        // Load-more routes the same way, but to each fragment's paging method.
        slRefresh.setOnLoadMoreListener(refreshLayout -> {
            switch (pos) {
                case 1:
                    userNewsFragment.loadMoreData(refreshLayout);
                    break;
                case 2:
                    userShortVideoFragment.loadhData(refreshLayout);
                    break;
                case 3:
                    userPrivatePhotosFragment.loadPriPhotoList(refreshLayout);
                    break;
            }
        });
        // Starts disabled because the info tab (pos 0) is the one selected in `onCreate`.
        setRefreshAble(false);
    }

    /**
     * Turns both gestures on or off together for the chosen tab.
     */
    private void setRefreshAble(boolean isEnable) {
        slRefresh.setEnableRefresh(isEnable);
        slRefresh.setEnableLoadMore(isEnable);
        // Ends any refresh or load-more still running, so its indicator does not stay spinning
        // after a tab switch.
        slRefresh.finishLoadMore();
        slRefresh.finishRefresh();
    }

    /**
     * Album URLs for the banner and the full-screen viewer; it gets filled once from the profile
     * reply.
     */
    private ArrayList<String> imgesUrl = new ArrayList<>();

    /**
     * Requests the viewed user's profile with `myId` as the viewer and fills the header when the
     * reply arrives. The lines after the enqueue run first, with the fields' current values.
     */
    private void setData() {

        BaseApplication.retrofit.create(Service.class).findCustomerInfo(wopcustomerId, myId).enqueue(new Callback<FindCustomerInfoBean>() {
            @Override
            public void onResponse(Call<FindCustomerInfoBean> call, Response<FindCustomerInfoBean> response) {
                // Success requires HTTP 200 and a body code of 0; otherwise the server message is
                // toasted when a body exists.
                if (response.code() == 200 && response.body().getCode() == 0) {
                    Log.i(TAG, "getAlbum: ----" + response.body().getData());
                    // The album is one comma-separated string, and empty pieces are dropped:
                    // "a.jpg,,b.jpg" gives [a.jpg, b.jpg], and "" gives nothing.
                    String[] split = response.body().getData().getAlbum().split(",");
                    for (String s : split) {
                        if (TextUtils.isEmpty(s))
                            continue;
                        imgesUrl.add(s);
                    }
                    // An empty album falls back to a single `android.resource` URI for the default
                    // background, so the banner always has at least one page.
                    if (imgesUrl.isEmpty()) {
                        Uri uri = Uri.parse("android.resource://" + getResources().getResourcePackageName(R.mipmap.img_default_bg)
                                + "/" + getResources().getResourceTypeName(R.mipmap.img_default_bg)
                                + "/" + getResources().getResourceEntryName(R.mipmap.img_default_bg));
                        imgesUrl.add(uri.toString());
                    }
                    setbanner();

                    userInfo = response.body().getData().getCustomerInfo();
                    Glide.with(getActivity()).load(userInfo.getPhoto()).placeholder(R.mipmap.occupation_map).error(R.mipmap.occupation_map).into(photo);
                    text11.setText(getResources().getString(R.string.passing_rate_) + userInfo.getConnected_rate() + "%");
                    text12.setText(getResources().getString(R.string.favorable_rate_) + userInfo.getJudge_rate() + "%");
                    text13.setText(getResources().getString(R.string.complain_count_) + userInfo.getReport_cnt() + "次");
                    text21.setText(userInfo.getFans_cnt() + "");
                    text22.setText(userInfo.getAttention_cnt() + "");
                    text23.setText(userInfo.getGoddess_cnt() + "");
                    job.setText(userInfo.getJob() + "");
                    // The job label is hidden when the text is empty, as it is before the reply.
                    job.setVisibility(TextUtils.isEmpty(job.getText().toString()) ? View.GONE : View.VISIBLE);
                    sex_c = response.body().getData().getCustomerInfo().getSex() + "";
                    // "0" shows the ♀ badge and chat label; every other value shows ♂ and the
                    // private-chat label.
                    if (sex_c.equals("0")) {
                        age.setText("♀" + userInfo.getAge());
                        age.setBackgroundResource(R.drawable.shape_sex_girl);
                        tvPostMsm.setText(getResources().getString(R.string.text_chat));
                    } else {
                        age.setText("♂" + userInfo.getAge());
                        age.setBackgroundResource(R.drawable.shape_sex);
                        tvPostMsm.setText(getResources().getString(R.string.private_chat_));
                    }
                    name.setText(userInfo.getNick_name() + "");
                    wnikename = userInfo.getNick_name();
                    // Stored as text; the video button strips commas before parsing it, so "1,200"
                    // becomes 1200.
                    price = response.body().getData().getCustomerInfo().getPost_price() + "";
                    // The boolean overload hides the video button when the viewed user's sex is
                    // "1".
                    initView(sex_c.equals("1"));
                    // The String overload shows the tab bar only for sex "0" and wires the tab and
                    // refresh listeners.
                    initView(sex_c);
                    // The info fragment fills its own views from the same response.
                    userInfoFragment.initView(response);
                    tvEmotionLocal.setText(userInfo.getAffective_status() + "  "+userInfo.getCity_name());
                    tvPrice.setText(userInfo.getPost_price() + String.format(getResources().getString(R.string.app_currency_minute), getResources().getString(R.string.app_currency)));
                    // Draws the follow button and tease controls for the relation type the server
                    // reports.
                    setCurrentRelation(userInfo.getRelation_type());
                } else if (response.body() != null) {
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FindCustomerInfoBean> call, Throwable t) {
                // Network or parse failure shows the shared request-failed toast.
                Utils.requestFailToast(getActivity());
            }
        });

        // Runs right after the enqueue, before any reply, so it shows the initial values of these
        // fields.
        name.setText(wnikename);
        job.setText(wjob);
        job.setVisibility(TextUtils.isEmpty(job.getText().toString()) ? View.GONE : View.VISIBLE);
        text23.setText(wgoddesscnt);
    }

    /**
     * Stores the relation for `postfollow` and sets the follow label. Only blocked (3) hides tease
     * and gift and shows cancel-block. Values outside 0–4 keep the old label and controls.
     */
    private void setCurrentRelation(int currentRelation) {
        this.currentRelation = currentRelation;
        switch (currentRelation) {
            case 0:
            case 4:
                follow.setText("+" + getResources().getText(R.string.focus));
                canTease(true);
                break;
            case 1:
                follow.setText(getResources().getText(R.string.focused));
                canTease(true);
                break;
            case 2:
                follow.setText(getResources().getText(R.string.each_other));
                canTease(true);
                break;
            case 3:
                follow.setText(getResources().getText(R.string.blocked));
                canTease(false);
                break;
        }
    }

    /**
     * Shows tease and gift when allowed, or the cancel-block button when not; on one's own profile
     * all three stay hidden.
     */
    public void canTease(boolean canTease) {
        llTease.setVisibility(canTease && !myId.equals(wopcustomerId) ? View.VISIBLE : View.GONE);
        postGift.setVisibility(canTease && !myId.equals(wopcustomerId) ? View.VISIBLE : View.GONE);
        tvCancelBlock.setVisibility(!canTease && !myId.equals(wopcustomerId) ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds `imgesUrl` to the banner, loads each page with Glide, and opens `PhotoActivity` at the
     * tapped page.
     */
    private void setbanner() {
        mXBanner.setData(imgesUrl, null);
        //加载广告图片
        mScreenSize = MyUtils.getScreenSize(this);
        mVdList = new ArrayList<>();

        // One `ViewData` per image, with target x 10dp, width the screen width minus 20dp and
        // height 200dp. On a 1080px-wide screen at 3x density that is x 30px, width 1020px, height
        // 600px.
        final int imgCount = imgesUrl.size();
        for (int i = 0; i < imgCount; i++) {
            ViewData vd = new ViewData();
            vd.setImageSrc(imgesUrl.get(i));
            vd.setTargetX(MyUtils.dp2px(this, 10));
            vd.setTargetWidth(mScreenSize.x - MyUtils.dp2px(this, 20));
            vd.setTargetHeight(MyUtils.dp2px(this, 200));
            mVdList.add(vd);
        }

        // Pages are loaded by position from `imgesUrl`, with the occupation placeholder shown
        // while loading and on error.
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView ivBanner = (ImageView) view;
                ivBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getActivity()).load(imgesUrl.get(position)).placeholder(R.mipmap.occupation_map).error(R.mipmap.occupation_map).into(ivBanner);
            }
        });

        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Intent intent = new Intent(getContext(), PhotoActivity.class);
                intent.putExtra("photoPosition", position);
                // Passes the whole album list with the tapped index, so the viewer opens on the
                // same image.
                intent.putStringArrayListExtra("pathList", imgesUrl);
                startActivity(intent);
            }
        });
    }

    private Point mScreenSize;
    private List<ViewData> mVdList;
    /**
     * Profile from the last successful reply; null before that, so the avatar tap does nothing
     * until then.
     */
    private CustomerInfo userInfo;


    /**
     * One handler for every bottom-bar and header button, dispatched by view id.
     */
    @OnClick({R.id.back, R.id.follow, R.id.ll_follow, R.id.ll_fans, R.id.ll_like, R.id.more, R.id.photo, R.id.post_gift, R.id.post_msm, R.id.post_video, R.id.tv_cancel_block})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.follow:
                postfollow();
                break;
            case R.id.ll_follow:
                openFansOrAttention(0);
                break;
            case R.id.ll_fans:
                openFansOrAttention(1);
                break;
            case R.id.ll_like:
                addGoddessCnt();
                break;
            case R.id.more:
                show_pop_more();
                break;
            case R.id.photo:
                // Reuses `photoList` for a one-item list holding only the avatar URL, opened at
                // index 0.
                if (userInfo != null) {
                    Intent intent = new Intent(getContext(), PhotoActivity.class);
                    intent.putExtra("photoPosition", 0);
                    photoList.clear();
                    photoList.addAll(Arrays.asList(userInfo.getPhoto()));
                    intent.putStringArrayListExtra("pathList", photoList);
                    startActivity(intent);
                }
                break;
            case R.id.post_gift:
                showGiftList(view, wopcustomerId);
                break;
            case R.id.post_msm:
                // Chat needs a logged-in user; `from` then chooses direct IM (0) or the
                // presenter's permission check (1). Any other value does nothing.
                Utils.commondNeedLogin(getActivity(), new CallbackSuccessListener() {
                    @Override
                    public void onSuccess(Object item) {
                        switch (from) {
                            case 0:
                                IMUtil.startChatWithUser(wopcustomerId, wnikename);
                                break;
                            case 1:
                                commondPresenter.isAllowChat(getActivity(), view, wopcustomerId, wnikename, 1);
                                break;
                        }

                    }
                });
                break;
            case R.id.post_video:
                // 按对方设置的价格发起视频聊天邀请
                if (price == null) {
                    break;
                }
                // Shows the invitation dialog with the price as an integer; the request happens
                // only after confirming and passing the login check.
                Utils.showInviteVideoChat(this, Integer.valueOf(price.replaceAll(",", "")), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utils.commondNeedLogin(getActivity(), new CallbackSuccessListener() {
                            @Override
                            public void onSuccess(Object data) {
                                // Goes on to the video permission check only when the stored own
                                // sex is "1" and the viewed user's is 0; every other pair gets the
                                // limit toast.
                                if (SpUtil.getParam(getActivity(), "sex", "").toString().equals("1") &&
                                        Integer.valueOf(sex_c) == 0) {
                                    commondPresenter.isAllowVideo(getActivity(), new HomeListUser(wnikename, wopcustomerId));
                                } else {
                                    Toast.makeText(getActivity(), R.string.video_chat_limit_hint, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
                break;
            case R.id.tv_cancel_block:
                // Type "4" is the same bind type used for unblocking; the callback maps it back to
                // relation 4 and restores the tease controls.
                bindRelation("4");
                break;
        }
    }

    /**
     * Type 0 lists the users this profile follows and type 1 its fans, as wired on `ll_follow` and
     * `ll_fans`.
     */
    private void openFansOrAttention(int type) {
        Intent intent = new Intent(getActivity(), FansOrAttentionListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userId", wopcustomerId + "");
        startActivity(intent);
    }

    /**
     * Sends one like from `myId` to the viewed user and, on success, bumps the shown count locally
     * instead of reloading the profile.
     */
    private void addGoddessCnt() {
        BaseApplication.retrofit.create(Service.class).addGoddessCnt(myId, wopcustomerId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.code() == 200 && response.body().getCode() == 0) {
                    // The count is raised only when the label already has text: "12" becomes "13",
                    // and an empty label stays empty.
                    if (!TextUtils.isEmpty(text23.getText())) {
                        int cnt = Integer.valueOf(text23.getText().toString()) + 1;
                        text23.setText(cnt + "");
                    }
                } else if (response.body() != null) {
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Utils.requestFailToast(getActivity());
            }
        });

    }

    /**
     * Builds a new "more" popup on each tap, anchored to the bottom, and keeps it in `popWindow`
     * so later callbacks can close it.
     */
    private void show_pop_more() {
        View contentView = inflater.inflate(R.layout.popwindow_layout_more, null);
        handleLogic_more(contentView);
        //创建PopupWindow对象，指定宽度和高度
        popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .setFocusable(true)//是否获取焦点
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                .enableBackgroundDark(true) //是否PopWindow 背景变暗
                .setAnimationStyle(R.style.Popupwindow)//设置动画
                .setBgDarkAlpha(0.6f) //控制亮度
                .create()//创建PopupWindow
                .showAtLocation(more, Gravity.BOTTOM, 0, 0);//显示PopupWindow
    }

    /**
     * One listener serves all five popup buttons. Report opens `ReportActivity` with the viewed
     * id, and block sends bind type "3".
     */
    private void handleLogic_more(View contentView) {
        View.OnClickListener listener = view -> {
            switch (view.getId()) {
                case R.id.btn_share:
                    getShareUrl();
                    break;
                case R.id.btn_cancel:
                    closeMorePop();
                    break;
                // This button only logs; it does nothing else.
                case R.id.btn_1:
                    Log.i(TAG, "handleLogic_more: 分享");
                    break;
                case R.id.btn_2:
                    Log.i(TAG, "handleLogic_more: 举报");
                    Intent intent = new Intent(getActivity(), ReportActivity.class);
                    intent.putExtra("opCustomerId", wopcustomerId);
                    startActivity(intent);
                    break;
                case R.id.btn_3:
                    Log.i(TAG, "handleLogic_more: 拉黑");
                    bindRelation("3");
                    break;
            }
        };
        contentView.findViewById(R.id.btn_share).setOnClickListener(listener);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(listener);
        contentView.findViewById(R.id.btn_1).setOnClickListener(listener);
        contentView.findViewById(R.id.btn_2).setOnClickListener(listener);
        contentView.findViewById(R.id.btn_3).setOnClickListener(listener);
    }

    /**
     * Guards the case where the popup was never opened.
     */
    private void closeMorePop() {
        if (popWindow != null) {
            popWindow.dissmiss();
        }
    }

    /**
     * Maps the shown relation to the request: not following (0, 4, or -1 before the reply) sends
     * "1", following or mutual sends "2", and blocked sends nothing.
     */
    private void postfollow() {
        String type = "1";
        switch (currentRelation) {
            case 0:
            case 4:
                type = "1";
                break;
            case 1:
            case 2:
                type = "2";
                break;
            case 3:
                return;
        }
        bindRelation(type);
    }

    /**
     * Sends the bind request; the result returns through `bindRelation(RelationData)`.
     */
    private void bindRelation(String type) {
        relationPresenter.bindRelation(getActivity(), wopcustomerId, type);
    }

    /**
     * Fetches the share link; on success the popup closes and the link goes to `TwShareView` or
     * the generic share, depending on the project flag. A failure does nothing.
     */
    private void getShareUrl() {
        Utils.getShareUrl(this, new CallbackListener<String>() {
            @Override
            public void onSuccess(String item) {
                closeMorePop();
                if (ProjectConfig.isIsTaiWanProject()) {
                    twShareView.show(viewContainerMy, item);
                } else {
                    Utils.shareUrl(getActivity(), item);
                }
            }

            @Override
            public void onFail(Object item) {

            }
        });
    }

    /**
     * Avatar list for `PhotoActivity`, created in `onCreate` and refilled on each avatar tap.
     */
    private ArrayList<String> photoList;

    /**
     * 初始化底部视频按钮的显示和隐藏
     *
     * @param setVideoVisable 为 true 时隐藏视频按钮
     */
    public void initView(boolean setVideoVisable) {
        // Called with `sex_c.equals("1")`, so the button shows for any other sex value.
        postVideo.setVisibility(setVideoVisable ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is `RESULT_OK`; cancelled results are ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                // 1002 carries picked images, which go to the private photos tab for upload; 1004
                // reloads the short-video tab.
                case 1002:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (userPrivatePhotosFragment != null) {
                        userPrivatePhotosFragment.uploadPrivatePhoto(selectList);
                    }
                    break;
                case 1004:
                    if (userShortVideoFragment != null) {
                        // A null layout means there is no refresh indicator to finish.
                        userShortVideoFragment.refreshData(null);
                    }
                    break;
            }
        }
    }

    /**
     * Plays the animation for the sent gift id, if the gift popup has been built.
     */
    @Override
    public void getGift(PostGiftBean bean) {
        if (sendGiftView != null)
            sendGiftView.showGiftRain("yb" + bean.getData().getGiftId());
    }

    /**
     * Replaces the contents rather than the list, keeping the reference the popup already holds.
     */
    @Override
    public void getGiftList(List<Gift> gifts) {
        this.gifts.clear();
        this.gifts.addAll(gifts);
    }

    /**
     * If no gifts are loaded yet, this only asks for them again and returns, so the user has to
     * tap again once they arrive.
     */
    private void showGiftList(View view, String wopcustomerId) {
        /**
         * 显示送礼物列表
         * */
        if (gifts.isEmpty()) {
            giftPresenter.getGiftList(this);
            return;
        }
        // The first tap with gifts builds the popup and its view. The listener keeps this call's
        // `wopcustomerId` and sends the gift at the tapped index of `gifts`.
        if (sendGiftView == null && sendGiftViewPopWindow == null) {
            View contentView = inflater.inflate(R.layout.popwindow_layout_giftall, null);
            sendGiftViewPopWindow = Utils.openPopWindow(getActivity(), view, contentView, true);
            sendGiftView = new SendGiftView(getActivity(), contentView, sendGiftViewPopWindow);
            sendGiftView.setGifts(gifts);
            sendGiftView.setSendGiftListener(new CallbackListener<Integer>() {
                @Override
                public void onSuccess(Integer item) {
                    // 根据点击的礼物位置，送出对应的礼物
                    giftPresenter.sendGift(MyActivity.this, wopcustomerId, gifts.get(item).getId() + "");
                }

                @Override
                public void onFail(Object item) {

                }
            });
        } else {
            // Later taps refresh the list and show the existing popup at the bottom.
            sendGiftView.setGifts(gifts);
            sendGiftViewPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * Turns the server's bind type into a relation code: 2 (unfollowed) gives 0, 1 gives 1, 3
     * gives 3, 4 gives 4, and anything else gives 1. A follow tap while following sends "2", comes
     * back as 2 and shows "+focus".
     */
    @Override
    public void bindRelation(RelationData data) {
        int relation = 4;
        switch (data.getBindType()) {
            case 2:
                relation = 0;
                break;
            case 1:
                relation = 1;
                break;
            case 3:
                relation = 3;
                break;
            case 4:
                relation = 4;
                break;
            default:
                relation = 1;
                break;
        }
        setCurrentRelation(relation);
        // Also closes the "more" popup when the block request came from there.
        closeMorePop();
    }

    /**
     * Hides every fragment created so far, so only the one shown next stays visible.
     */
    private void switchFragment(FragmentTransaction transaction) {
        if (userInfoFragment != null)
            transaction.hide(userInfoFragment);
        if (userNewsFragment != null)
            transaction.hide(userNewsFragment);
        if (userPrivatePhotosFragment != null)
            transaction.hide(userPrivatePhotosFragment);
        if (userShortVideoFragment != null)
            transaction.hide(userShortVideoFragment);
    }

    /**
     * Records `pos`, hides all tabs, creates the chosen tab on first use inside `R.id.content`,
     * and shows it. An index outside 0–3 leaves all tabs hidden.
     */
    public void selectFragment(int i) {
        pos = i;

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        switchFragment(transaction);

        switch (i) {
            case 0:
                if (userInfoFragment == null) {
                    userInfoFragment = new UserInfoFragment(wopcustomerId);
                    transaction.add(R.id.content, userInfoFragment);
                }
                transaction.show(userInfoFragment);
                break;
            case 1:
                if (userNewsFragment == null) {
                    userNewsFragment = new UserNewsFragment(wopcustomerId);
                    transaction.add(R.id.content, userNewsFragment);
                }
                transaction.show(userNewsFragment);
                break;
            case 2:
                if (userShortVideoFragment == null) {
                    userShortVideoFragment = new UserShortVideoFragment(wopcustomerId);
                    transaction.add(R.id.content, userShortVideoFragment);
                }
                transaction.show(userShortVideoFragment);
                break;
            case 3:
                if (userPrivatePhotosFragment == null) {
                    userPrivatePhotosFragment = new UserPrivatePhotosFragment(wopcustomerId);
                    transaction.add(R.id.content, userPrivatePhotosFragment);
                }
                transaction.show(userPrivatePhotosFragment);
                break;
        }
        // `commitAllowingStateLoss` commits even after the activity state has been saved, at the
        // cost of losing this change if the state is restored.
        transaction.commitAllowingStateLoss();
    }
}
