/*
 * Builds and refreshes the user's own profile screen: profile header, balance, video-chat price
 * and online switch, a grid of feature shortcuts, and two tiers of referral earnings. The stored
 * "sex" value is read into the static SEX field when the view is created. It decides which balance
 * layout, which grid items and whether the check-in row and price row appear. Each resume while
 * logged in fires several asynchronous requests, directly through Retrofit and through the two
 * presenters. Their replies arrive in any order and fill the bound views through the IMyView and
 * IMyBalView callbacks. Click handlers open other screens, passing extras taken from the last user
 * info, balance and coupon replies.
 */
package com.example.paychat.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.paychat.R;
import com.example.paychat.adapter.FunAdapter;
import com.example.paychat.adapter.ShareRewardUserAdapter;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.Balance;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.FindCustomerInfoBean;
import com.example.paychat.bean.FunBoxBean;
import com.example.paychat.bean.GetPostPriceBean;
import com.example.paychat.bean.GetShareReward;
import com.example.paychat.bean.InviterList;
import com.example.paychat.bean.ShareReward;
import com.example.paychat.bean.UserInfoBean;
import com.example.paychat.dynamic.MyDynamicActivity;
import com.example.paychat.function.coupon.view.MyCouponActivity;
import com.example.paychat.function.square.view.MyMediaActivity;
import com.example.paychat.homepage.LazyLoadBaseFragment;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.main.interfaces.IMyBalPresenter;
import com.example.paychat.main.interfaces.IMyBalView;
import com.example.paychat.main.interfaces.IMyPresenter;
import com.example.paychat.main.interfaces.IMyView;
import com.example.paychat.main.presenter.MyBalPresenter;
import com.example.paychat.main.presenter.MyPresenter;
import com.example.paychat.main.view.TwShareView;
import com.example.paychat.my.BillActivity;
import com.example.paychat.my.ChangePersonalDataActivity;
import com.example.paychat.my.NoticeActivity;
import com.example.paychat.my.PushedUserActivity;
import com.example.paychat.my.RechargeActivity;
import com.example.paychat.my.SelfieActivity;
import com.example.paychat.my.SettingActivity;
import com.example.paychat.my.SharePushActivity;
import com.example.paychat.my.UserTreasureActivity;
import com.example.paychat.my.VisitorActivity;
import com.example.paychat.my.WithdrawalActivity;
import com.example.paychat.util.DensityUtil;
import com.example.paychat.util.MyUtils;
import com.example.paychat.util.ProjectConfig;
import com.example.paychat.util.Service;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;
import com.example.paychat.view.InputTextMsgDialog;
import com.example.paychat.view.UpdateVideoPriceDialog;
import com.stx.xhb.androidx.OnDoubleClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click handler for the ButterKnife-bound views and for the feature grid items. It
 * also receives the presenters' results as IMyView and IMyBalView.
 */
public class MyFragment extends LazyLoadBaseFragment implements View.OnClickListener, IMyView, IMyBalView, BaseQuickAdapter.OnItemClickListener {
    /**
     * Root view inflated from fragment_mine in onCreateView, and the target ButterKnife binds
     * into.
     */
    private View mView;
    @BindView(R.id.setting_right_top)
    ImageView settingRightTop;
    @BindView(R.id.imgHead)
    CircleImageView imgHead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.id_yingbo)
    TextView idYingbo;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.withdrawal)
    TextView withdrawal;
    @BindView(R.id.balance)
    TextView balance_textView;
    @BindView(R.id.fun_list)
    RecyclerView funList;
    /**
     * Released in onDestroyView. After that the bound view fields are cleared, which is why late
     * network callbacks check views for null before touching them.
     */
    Unbinder unbinder;
    @BindView(R.id.sex_age)
    TextView sexAge;
    @BindView(R.id.card_num)
    TextView cardNum;
    /**
     * Created in initFunctionView, so onResume and every click path that calls it rely on
     * onCreateView having run first.
     */
    private IMyPresenter myPresenter;
    private TwShareView twShareView;
    private IMyBalPresenter myBalPresenter;
    /**
     * Hold the recharge and gains balances as text from the latest getBal reply. Both stay null
     * until that reply arrives, and the recharge click checks for that case.
     */
    private String balance, profit;
    //性别0代表女、1代表男
    public static String SEX = "0";
    private String TAG = "Fragment4";
    /**
     * Adapter for the shortcut grid; its data is the same list object as mBoxBeanList after
     * setNewData.
     */
    private FunAdapter mFunAdapter;
    private List<FunBoxBean> mBoxBeanList = new ArrayList<>();
    /**
     * Index of the bill shortcut inside mBoxBeanList, whose red dot follows the unread-bill flag
     * in getMyInfo. It must be changed together with the item order in initFunView.
     */
    private int mPosition;
    /**
     * Starts from the stored user data and is replaced by each getUserInfo reply; setData prints
     * it next to the sex symbol.
     */
    private int age;
    /**
     * Coupon count from the last getMyInfo reply, passed to the coupon page; it is 0 until that
     * reply.
     */
    private int mCouponNum;
    private InputTextMsgDialog mInputTextMsgDialog;

    @BindView(R.id.woman_balance_layout)
    LinearLayout womanBalanceLayout;
    @BindView(R.id.man_balance_layout)
    LinearLayout manBalanceLayout;
    @BindView(R.id.balance_woman)
    TextView balanceWoman;
    @BindView(R.id.withdrawal_woman)
    TextView withdrawalWoman;
    @BindView(R.id.man_recharge_layout)
    LinearLayout manRechargeLayout;
    @BindView(R.id.recharge_woman)
    TextView rechargeWoman;
    @BindView(R.id.tv_total_earnings_app_currency)
    TextView tvTotalEarningsAppCurrency;
    @BindView(R.id.tv_app_currency_minute)
    TextView tvAppCurrencyMinute;
    @BindView(R.id.total_earnings)
    TextView totalEarnings;
    private LinearLayout llMyMedia;
    @BindView(R.id.video_switch)
    SwitchCompat videoSwitch;
    @BindView(R.id.et_video_prcie)
    EditText etVideoPrcie;
    @BindView(R.id.video_price)
    LinearLayout videoPrice;
    @BindView(R.id.personal_data)
    LinearLayout personalData;
    @BindView(R.id.rl_check_in)
    RelativeLayout rlCheckIn;
    @BindView(R.id.tv_check_in_status)
    TextView tvCheckInStatus;
    /**
     * Tags stored in each FunBoxBean. onItemClick switches on the tag rather than the grid
     * position, so the two sex-specific item orders can differ freely.
     */
    private static final int AUTH = 100;
    private static final int SHARE = 101;
    private static final int WHO_LOOK = 102;
    private static final int MY_ACTIVE = 103;
    private static final int USER_GUIDE = 104;
    private static final int NOTICE = 105;
    private static final int SETTING = 106;
    private static final int BILL = 107;
    private static final int CARD = 108;
    @BindView(R.id.tv_my_gold_bean)
    TextView tvMyGoldBean;
    @BindView(R.id.iv_user_holder_level_2)
    ImageView ivUserHolderLevel2;
    @BindView(R.id.rv_pushed_user_level_2)
    RecyclerView rvPushedUserLevel2;
    @BindView(R.id.ll_pushed_user_level_2)
    LinearLayout llPushedUserLevel2;
    @BindView(R.id.total_earnings_level_2)
    TextView totalEarningsLevel2;
    @BindView(R.id.iv_user_holder)
    ImageView ivUserHolder;
    @BindView(R.id.rv_pushed_user)
    RecyclerView rvPushedUser;
    @BindView(R.id.ll_pushed_user)
    LinearLayout llPushedUser;
    @BindView(R.id.tv_consume_total)
    TextView tvConsumeTotal;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_push_rate)
    TextView tvPushRate;
    @BindView(R.id.ll_push_earnings_container)
    LinearLayout llPushEarningsContainer;
    private ShareRewardUserAdapter shareRewardUserAdapter;
    /**
     * Passed once to its adapter and later cleared and refilled in place, so the adapter keeps
     * seeing the same list object.
     */
    private List<InviterList> inviterList;
    @BindView(R.id.tv_people_num_level_2)
    TextView tvPeopleNumLevel2;
    @BindView(R.id.tv_consume_total_level_2)
    TextView tvConsumeTotalLevel2;
    @BindView(R.id.tv_push_rate_level_2)
    TextView tvPushRateLevel2;
    private List<InviterList> inviterListLevel2;
    private ShareRewardUserAdapter shareRewardUserLevel2Adapter;
    @BindView(R.id.ll_update_video_price_container)
    LinearLayout llUpdateVideoPriceContainer;
    @BindView(R.id.price_editText)
    TextView priceEditText;
    @BindView(R.id.tv_set_price_hint)
    TextView tvSetPriceHint;
    /**
     * Created lazily on first use and reused, so its callback is registered only once.
     */
    private UpdateVideoPriceDialog updateVideoPriceDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come before initFunctionView, which writes into the bound views straight
        // away.
        unbinder = ButterKnife.bind(this, mView);
        initFunctionView();
        return mView;
    }

    @Override
    protected int getLayoutRes() {
        // Returns 0 because onCreateView inflates fragment_mine itself.
        return 0;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user gets no requests, and the views keep whatever they last showed.
        if (Utils.isLogin(getActivity())) {
            // All these calls are asynchronous. setData runs with the age known so far, and
            // getUserInfo calls it again once a fresh age arrives.
            findCustomerInfo();
            setData();
            myPresenter.findUserInfo(this, Utils.getUserId(getActivity()));
            getBal();
            getPostPrice();
            myPresenter.findMyInfo(this, Utils.getUserId(getActivity()));
            getPushData();
        }
    }

    /**
     * Public so other code can trigger a balance refresh. It guards against the presenter not
     * existing yet, since initFunctionView creates it.
     */
    public void getBal() {
        if (myBalPresenter != null)
            myBalPresenter.getMyBal(this);
    }

    /**
     * 获取用户信息并更新在线状态
     */
    private void findCustomerInfo() {
        // Reads the user's own customer record and copies its service status onto the online
        // switch.
        Service service = BaseApplication.retrofit.create(Service.class);
        // The current user id is sent for both parameters, so the request asks for the user's own
        // record.
        service.findCustomerInfo(Utils.getUserId(getActivity()), Utils.getUserId(getActivity())).enqueue(new Callback<FindCustomerInfoBean>() {
            @Override
            public void onResponse(Call<FindCustomerInfoBean> call, Response<FindCustomerInfoBean> response) {
                // A server code of 0 counts as success. Any other code with a body shows the
                // server message as a toast.
                if (response.code() == 200 && response.body().getCode() == 0) {
                    updateOnlineStatus(response.body().getData().getCustomerInfo().getService_status());
                } else if (response.body() != null) {
                    Utils.show(getActivity(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<FindCustomerInfoBean> call, Throwable e) {
                Utils.requestFailToast(getActivity());
            }
        });
    }

    private void getPostPrice() {
        Service service = BaseApplication.retrofit.create(Service.class);
        // Unlike the other requests, this one takes the id from the stored "customerId" value,
        // defaulting to "", rather than from Utils.getUserId.
        service.getPostPrice(SpUtil.getParam(getActivity(), "customerId", "").toString() + "").enqueue(new Callback<GetPostPriceBean>() {
            @Override
            public void onResponse(Call<GetPostPriceBean> call, Response<GetPostPriceBean> response) {
                if (response.code() == 200 && response.body().getCode() == 0) {
                    // The view may already be unbound if the reply arrives after onDestroyView.
                    if (priceEditText != null)
                        priceEditText.setText(response.body().getData().getPrice() + "");
                } else if (response.body() != null) {
                    Utils.show(getActivity(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<GetPostPriceBean> call, Throwable e) {
                Utils.requestFailToast(getActivity());
            }
        });
    }

    /**
     * Fills the header from stored values (nickname, photo) plus the age field. Female accounts
     * get a pink ♀ badge and the price rows, and others get a ♂ badge.
     */
    private void setData() {
        name.setText(SpUtil.getParam(getActivity(), "nickName", "").toString());
        // Builds the id line from the app_id format string filled with the app_push_name string,
        // then ":" and the user id.
        idYingbo.setText(String.format(getResources().getString(R.string.app_id), getResources().getString(R.string.app_push_name)) + ":" + com.example.paychat.util.Utils.getUserId(getActivity()));
        if (SEX.equals("0")) {
            sexAge.setText("♀" + age);
            sexAge.setBackgroundResource(R.drawable.shape_sex_girl);
        } else {
            sexAge.setText("♂" + age);
            sexAge.setBackgroundResource(R.drawable.shape_sex_boy);
        }
        // Only female accounts see the video price row and its hint.
        videoPrice.setVisibility(SEX.equals("0") ? View.VISIBLE : View.GONE);
        tvSetPriceHint.setVisibility(SEX.equals("0") ? View.VISIBLE : View.GONE);
        // The occupation_map image is shown while loading and also when the stored photo URL is
        // empty or fails to load.
        Glide.with(getActivity()).load(SpUtil.getParam(getActivity(), "photo", "").toString()).placeholder(R.mipmap.occupation_map).error(R.mipmap.occupation_map).into(imgHead);
    }

    /**
     * Sends the new online state, 1 for on and 0 for off. If the server answers 200 with a
     * non-zero code, the switch is flipped back. For example, a refused onle of 1 sets the switch
     * unchecked again. A network failure only shows a toast and leaves the switch as the user set
     * it.
     */
    private void updateOnle(int onle) {
        Service service = BaseApplication.retrofit.create(Service.class);
        service.updateOnle(Utils.getUserId(getActivity()), onle).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.code() == 200 && response.body().getCode() != 0) {
                    if (videoSwitch != null)
                        videoSwitch.setChecked(onle != 1);
                    Utils.show(getActivity(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable e) {
                Utils.requestFailToast(getActivity());
            }
        });
    }

    /**
     * Only a status of exactly 1 turns the switch on; every other value, including 0, turns it
     * off.
     */
    private void updateOnlineStatus(int status) {
        if (videoSwitch == null) return;
        if (status == 1) {
            videoSwitch.setChecked(true);
        } else {
            videoSwitch.setChecked(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound fields. Callbacks that arrive later must therefore
        // null-check them.
        unbinder.unbind();
    }

    /**
     * ButterKnife routes every listed view id to onClick, so a new clickable view needs both an id
     * here and a case below.
     */
    @OnClick({R.id.card_num, R.id.setting_right_top, R.id.withdrawal_woman, R.id.recharge_woman, R.id.withdrawal, R.id.recharge, R.id.personal_data,
            R.id.tv_check_in_status, R.id.video_switch, R.id.iv_user_holder, R.id.rv_pushed_user, R.id.ll_pushed_user,
            R.id.iv_user_holder_level_2, R.id.rv_pushed_user_level_2, R.id.ll_pushed_user_level_2,
            R.id.ll_update_video_price_container, R.id.price_editText, R.id.ll_my_media})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_num:
                /*
                 *我的卡券item点击
                 * */
                goMyCoupon();
                break;
            case R.id.setting_right_top:
                /*
                 *我的设置
                 * */
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                // Passes the password-set flag from the last user info, or 0 if that info has not
                // arrived yet.
                intent.putExtra("viewType", mFDataBean == null ? 0 : mFDataBean.getIs_set_pw());
                startActivity(intent);
                break;
            /*
             *我的提现
             * */
            case R.id.withdrawal_woman:
            case R.id.withdrawal:
                Intent intent1 = new Intent(getActivity(), WithdrawalActivity.class);
                intent1.putExtra("profit", profit + "");
                intent1.putExtra("balance", balance + "");
                startActivity(intent1);
                break;
            /*
             *我的充值
             * */
            case R.id.recharge_woman:
            case R.id.recharge:
                Intent rechargeIntent = new Intent(getActivity(), RechargeActivity.class);
                // Recharge shows the combined total of the last fetched recharge and gains
                // balances. For example, "30.0" + "12.5" is passed on as "42.5". Before the first
                // balance reply, the stored total is passed on instead.
                if (balance == null || profit == null) {
                    rechargeIntent.putExtra("balance", Utils.loadUserBalance(getActivity()));
                } else {
                    double allBalance = Double.valueOf(balance) + Double.valueOf(profit);
                    rechargeIntent.putExtra("balance", "" + allBalance);
                }
                startActivity(rechargeIntent);
                break;
            case R.id.personal_data:
                /*
                 *我的资料
                 * */
                if (mFDataBean == null) {
                    myPresenter.findMyInfo(MyFragment.this, Utils.getUserId(getActivity()));
                    return;
                }
                String sex = SpUtil.getParam(getActivity(), "sex", "").toString();
                // The editor opens when selfie certification is status 2, or when the stored sex
                // is exactly "1". Anyone else sees the certification dialog for their status
                // instead.
                if (mFDataBean.getIs_certified() == 2 || "1".equals(sex)) {
                    intent = new Intent(getActivity(), ChangePersonalDataActivity.class);
                    intent.putExtra("sex", sex);
                    startActivity(intent);
                } else {
                    showMyCertificationDialog(mFDataBean.getIs_certified());
                    if (mFDataBean.getIs_certified() == 1) {
                        // Status 1 means a review is pending. Dropping the cached info makes the
                        // next tap refetch it, so a finished review is picked up.
                        mFDataBean = null;
                    }
                    return;
                }
                break;
            case R.id.tv_check_in_status:
                /*
                 *签到
                 * */
                myPresenter.signEveryDay(this);
                break;
            case R.id.video_switch:
                // By the time the click fires, the switch already shows its new state, so checked
                // sends 1 and unchecked sends 0.
                updateOnle(videoSwitch.isChecked() ? 1 : 0);
                break;
            case R.id.iv_user_holder:
            case R.id.iv_user_holder_level_2:
                getShareUrl();
                break;
            case R.id.rv_pushed_user:
            case R.id.ll_pushed_user:
                intent = new Intent(getActivity(), PushedUserActivity.class);
                intent.putExtra("relationType", 1);
                startActivity(intent);
                break;
            case R.id.rv_pushed_user_level_2:
            case R.id.ll_pushed_user_level_2:
                intent = new Intent(getActivity(), PushedUserActivity.class);
                intent.putExtra("relationType", 2);
                startActivity(intent);
                break;
            case R.id.ll_my_media:
                /*
                 *我的媒体
                 * */
                intent = new Intent(getActivity(), MyMediaActivity.class);
                startActivity(intent);
                break;
            case R.id.price_editText:
            case R.id.ll_update_video_price_container:
                /*
                 *修改视频聊天金币
                 * */
                openUpdateVideoPriceDialog(priceEditText.getText().toString());
                break;
        }
    }

    /**
     * Accepts whole prices from 100 to 800 inclusive. Empty input becomes "0" and gets the minimum
     * hint, "850" gets the maximum hint, and "100" or "800" is sent to the server.
     */
    private void checkUpdateVideoPrice(String text) {
        text = TextUtils.isEmpty(text) ? "0" : text;
        if (Integer.valueOf(text) > 800) {
            // The hint strings carry a "_" placeholder that is replaced by the app currency name.
            Toast.makeText(getActivity(), getResources().getString(R.string.video_price_max_hint).replace("_", getResources().getString(R.string.app_currency)), Toast.LENGTH_SHORT).show();
        } else if (Integer.valueOf(text) < 100) {
            Toast.makeText(getActivity(), getResources().getString(R.string.video_price_min_hint).replace("_", getResources().getString(R.string.app_currency)), Toast.LENGTH_SHORT).show();
        } else {
            setPostPrice(text);
        }
    }

    /**
     * Saves the chosen video price on the server. The shown price changes only on a success code,
     * but any reply with a body shows its message, whether it reports success or an error.
     */
    private void setPostPrice(String price) {
        Service service = BaseApplication.retrofit.create(Service.class);
        service.setPostPrice(Utils.getUserId(getActivity()), price).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.code() == 200 && response.body().getCode() == 0) {
                    if (priceEditText != null)
                        priceEditText.setText(price);
                }
                if (response.body() != null)
                    Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable e) {
                Utils.requestFailToast(getActivity());
            }
        });
    }

    /**
     * 功能初始化
     */
    private void initFunctionView() {
        // SEX is set before anything below reads it, including initFunView.
        SEX = SpUtil.getParam(getActivity(), "sex", "").toString();
        age = com.example.paychat.util.Utils.getUserData(getActivity()).getAge();
        // The daily check-in row is shown only for non-female accounts.
        rlCheckIn.setVisibility(SEX.equals("0") ? View.GONE : View.VISIBLE);//男生签到
        // Both presenters and the share view are created here, once per view creation, and the
        // resume and click paths use them afterwards.
        myPresenter = new MyPresenter(this);
        twShareView = new TwShareView(getActivity());
        myBalPresenter = new MyBalPresenter(this);
        // The label format strings take the app currency name as their argument.
        tvTotalEarningsAppCurrency.setText(String.format(getResources().getString(R.string.total_earnings_app_currency), getResources().getString(R.string.app_currency)));
        tvAppCurrencyMinute.setText(String.format(getResources().getString(R.string.app_currency_minute), getResources().getString(R.string.app_currency)));

        SEX = SpUtil.getParam(getActivity(), "sex", "").toString();
        Log.e("SEX", "" + SEX);
        // Must run after SEX is assigned, because the grid contents and mPosition depend on it.
        initFunView();
        if (SEX.equals("0")) {
            //女生
            womanBalanceLayout.setVisibility(View.VISIBLE);
            manBalanceLayout.setVisibility(View.GONE);
            manRechargeLayout.setVisibility(View.GONE);
        } else {
            //男生
            womanBalanceLayout.setVisibility(View.GONE);
            manBalanceLayout.setVisibility(View.VISIBLE);
            manRechargeLayout.setVisibility(View.VISIBLE);
        }


        // The margin values are in pixels, so the 20 px top gap looks smaller on denser screens.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 20, 0, 0);
        llPushEarningsContainer.setLayoutParams(layoutParams);

        // The referral earnings section is hidden whenever ProjectConfig.isIsTaiWanProject()
        // returns true.
        llPushEarningsContainer.setVisibility(ProjectConfig.isIsTaiWanProject() ? View.GONE : View.VISIBLE);
        inviterList = new ArrayList<>();
        shareRewardUserAdapter = new ShareRewardUserAdapter(getActivity(), inviterList);
        rvPushedUser.setAdapter(shareRewardUserAdapter);
        // Each tier shows its invited users as one horizontal row.
        rvPushedUser.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ivUserHolder.setImageResource(R.mipmap.icon_share);

        inviterListLevel2 = new ArrayList<>();
        shareRewardUserLevel2Adapter = new ShareRewardUserAdapter(getActivity(), inviterListLevel2);
        rvPushedUserLevel2.setAdapter(shareRewardUserLevel2Adapter);
        rvPushedUserLevel2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ivUserHolderLevel2.setImageResource(R.mipmap.icon_share);

        // Opens the user's own public page only once user info has loaded. Before that, taps do
        // nothing, and rapid repeat taps are filtered by OnDoubleClickListener.
        imgHead.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mFDataBean != null) {
                    Utils.goToUserPage(getActivity(), mFDataBean.getCustomer_id() + "", "");
                }
            }
        });
        tvMyGoldBean.setText(String.format(getResources().getString(R.string.my_gold_bean), getResources().getString(R.string.app_currency)));
    }

    /**
     * 功能列表初始化初始化
     */
    private void initFunView() {
        // Starts with no data; setNewData supplies the list after the items are built.
        mFunAdapter = new FunAdapter(null);
        // Four columns: the female list of eight fills two rows, and the male list of seven leaves
        // one cell empty.
        funList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        funList.setAdapter(mFunAdapter);
        FunBoxBean fun1 = new FunBoxBean();
        fun1.setImgResource(R.mipmap.bbx_1);
        fun1.setTextResource(R.string.self_auth);
        fun1.setTag(AUTH);

        FunBoxBean fun2 = new FunBoxBean();
        fun2.setImgResource(R.mipmap.bbx_2);
        fun2.setTextResource(R.string.share_award);
        fun2.setTag(SHARE);

        FunBoxBean fun3 = new FunBoxBean();
        fun3.setImgResource(R.mipmap.bbx_3);
        fun3.setTextResource(R.string.who_look_m);
        fun3.setTag(WHO_LOOK);

        FunBoxBean fun4 = new FunBoxBean();
        fun4.setImgResource(R.mipmap.bbx_4);
        fun4.setTextResource(R.string.my_active);
        fun4.setTag(MY_ACTIVE);

        FunBoxBean fun5 = new FunBoxBean();
        fun5.setImgResource(R.mipmap.bbx_5);
        fun5.setTextResource(R.string.user_guide);
        fun5.setTag(USER_GUIDE);

        FunBoxBean fun6 = new FunBoxBean();
        fun6.setImgResource(R.mipmap.bbx_6);
        fun6.setTextResource(R.string.my_notice);
        fun6.setTag(NOTICE);

        FunBoxBean fun7 = new FunBoxBean();
        fun7.setImgResource(R.mipmap.bbx_7);
        fun7.setTextResource(R.string.my_setting);
        fun7.setTag(SETTING);

        FunBoxBean fun8 = new FunBoxBean();
        fun8.setImgResource(R.mipmap.mybill);
        fun8.setTextResource(R.string.bill_my);
        fun8.setTag(BILL);

        FunBoxBean fun9 = new FunBoxBean();
        fun9.setImgResource(R.mipmap.kaquan);
        fun9.setTextResource(R.string.my_card);
        fun9.setTag(CARD);


        // Cleared first so a second call does not append the items twice.
        mBoxBeanList.clear();
        if (SEX.equals("0")) {
            //女生
            mBoxBeanList.add(fun1);
            mBoxBeanList.add(fun2);
            mBoxBeanList.add(fun3);
            mBoxBeanList.add(fun4);
            mBoxBeanList.add(fun5);
            mBoxBeanList.add(fun6);
            mBoxBeanList.add(fun7);
            mBoxBeanList.add(fun8);
            // In the female list, index 7 is the bill shortcut (fun8).
            mPosition = 7;
        } else {
            //男生
            mBoxBeanList.add(fun2);
            mBoxBeanList.add(fun3);
            mBoxBeanList.add(fun8);
            mBoxBeanList.add(fun9);
            mBoxBeanList.add(fun6);
            mBoxBeanList.add(fun5);
            mBoxBeanList.add(fun7);
            // In the male list, index 2 is the bill shortcut (fun8), after share and visitors.
            mPosition = 2;
        }

        mFunAdapter.setNewData(mBoxBeanList);

        mFunAdapter.setOnItemClickListener(this);
    }

    /**
     * Shows a dialog 80% of the screen wide and 200 dp tall, with text for the certification
     * status. For example, a 1080 px wide screen gives an 864 px dialog. A status other than 0, 1
     * or 2 leaves the layout's own text.
     */
    private void showMyCertificationDialog(int status) {
        Dialog dialog = new Dialog(getContext());
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_certification_dialog, null);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
            lp.width = (int) (d.widthPixels * 0.8F);
            lp.height = DensityUtil.dip2px(getContext(), 200);
            dialogWindow.setAttributes(lp);
        }
        TextView tvCertification = inflate.findViewById(R.id.tv_layout_certification);

        switch (status) {
            case 0:
                tvCertification.setText("请先完成自拍认证");
                break;
            case 1:
                tvCertification.setText("您已完成自拍认证，我们将在12小时内完成审核，请耐心等待。");
                break;
            case 2:
                tvCertification.setText("您已通过自拍认证");
                break;
        }

        dialog.show();
    }

    @Override
    public void getMyInfo(UserInfoBean dataBean) {
        // The info is cached before the view check, so click handlers can use it even when the
        // reply lands after the views are unbound.
        this.mFDataBean = dataBean;
        mCouponNum = dataBean.getCoupons_cnt();
        if (cardNum == null) return;
        cardNum.setText(dataBean.getCoupons_cnt() + "");
        // A billUnread of 1 shows the dot on the bill shortcut; any other value hides it.
        if (mFDataBean.getBillUnread() == 1) {
            mBoxBeanList.get(mPosition).setShow(true);
        } else {
            mBoxBeanList.get(mPosition).setShow(false);
        }
        mFunAdapter.notifyDataSetChanged();
        // isSign 0 means today's check-in is not yet done, so the active check-in style is shown.
        setSign(dataBean.getIsSign() == 0);
    }

    private void setSign(boolean isShow) {
        // true shows the check-in label and background; false shows the checked-in pair.
        tvCheckInStatus.setText(isShow ? R.string.check_in : R.string.checked_in);
        tvCheckInStatus.setBackground(getResources().getDrawable(isShow ? R.drawable.shape_status_check_in_bg : R.drawable.shape_status_checked_in_bg));
    }

    @Override
    public void getUserInfo(UserInfoBean t) {
        // The age is kept even when the views are gone, so the next setData uses it.
        age = t.getAge();
        if (name == null) return;
        setData();
    }

    @Override
    public void signSuccess() {
        setSign(false);
    }

    @Override
    public void getBal(Balance balance) {
        // The parameter shadows the string field of the same name, so the fields are written
        // through this. For example, a recharge balance of 100.0 and gains of 0.5 display as
        // formatMoney(100.5) in both the male and female balance views.
        this.profit = balance.getGains_bal() + "";
        this.balance = balance.getRecharge_bal() + "";
        double allBalance = Double.valueOf(this.balance) + Double.valueOf(profit);
        if (balance_textView != null)
            balance_textView.setText(MyUtils.formatMoney(allBalance));
        if (balanceWoman != null)
            balanceWoman.setText(MyUtils.formatMoney(allBalance));

    }


    /**
     * Last user info from findMyInfo. It is null before the first reply and after a
     * pending-certification dialog resets it, and several click paths fall back to refetching in
     * that case.
     */
    private UserInfoBean mFDataBean;


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the adapter's data and branches on its tag, so the sex-specific
        // ordering does not matter here.
        FunBoxBean data = (FunBoxBean) mFunAdapter.getData().get(position);
        Intent intent;
        switch (data.getTag()) {
            case AUTH:
                if (mFDataBean == null) {
                    myPresenter.findMyInfo(this, Utils.getUserId(getActivity()));
                    return;
                }

                // Status 0 opens the selfie flow; 1 or 2 only shows the matching dialog, and 1
                // also drops the cached info so the next tap refetches it.
                if (mFDataBean.getIs_certified() == 0) {
                    intent = new Intent(getActivity(), SelfieActivity.class);
                    startActivity(intent);
                } else {
                    showMyCertificationDialog(mFDataBean.getIs_certified());
                    if (mFDataBean.getIs_certified() == 1) {
                        mFDataBean = null;
                    }
                }
                break;
            case SHARE:
                intent = new Intent(getActivity(), SharePushActivity.class);
                startActivity(intent);
                break;
            case WHO_LOOK:
                intent = new Intent(getActivity(), VisitorActivity.class);
                intent.putExtra("customerId", Utils.getUserId(getActivity()));
                startActivity(intent);
                break;
            case MY_ACTIVE:
                intent = new Intent(getActivity(), MyDynamicActivity.class);
                startActivity(intent);
                break;
            case USER_GUIDE:
                intent = new Intent(getActivity(), UserTreasureActivity.class);
                startActivity(intent);
                break;
            case NOTICE:
                intent = new Intent(getActivity(), NoticeActivity.class);
                startActivity(intent);
                break;
            case SETTING:
                intent = new Intent(getActivity(), SettingActivity.class);
                // Same extra as the top-right settings icon, so both entry points open settings in
                // the same mode.
                intent.putExtra("viewType", mFDataBean == null ? 0 : mFDataBean.getIs_set_pw());
                startActivity(intent);
                break;
            case BILL:
                intent = new Intent(getActivity(), BillActivity.class);
                startActivity(intent);
                break;
            case CARD:
                /*
                 *我的卡券item点击
                 */
                goMyCoupon();
                break;
        }

    }

    //我的卡券页面
    private void goMyCoupon() {
        // Passes the count from the last getMyInfo reply, or 0 if none has arrived.
        Intent intent = new Intent(getActivity(), MyCouponActivity.class);
        intent.putExtra("couponNum", mCouponNum);
        startActivity(intent);
    }

    /**
     * 获取推广数据
     */
    public void getPushData() {
        // Loads both referral tiers and hands the payload to initPushView.
        BaseApplication.retrofit.create(Service.class).getShareReward(Utils.getUserId(getActivity())).enqueue(new Callback<GetShareReward>() {
            @Override
            public void onResponse(Call<GetShareReward> call, Response<GetShareReward> response) {
                // A non-200 reply shows its message if it has a body. A 200 reply with a non-zero
                // code is dropped with no message.
                if (response.code() != 200) {
                    if (response.body() != null)
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (response.body().getCode() == 0) {
                    initPushView(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<GetShareReward> call, Throwable t) {
                Utils.requestFailToast(getActivity());
            }
        });
    }

    private void initPushView(ShareReward shareReward) {
        // Returns early when there is no payload or when the views were unbound after
        // onDestroyView.
        if (shareReward == null || tvPeopleNum == null) return;
        tvPeopleNum.setText(shareReward.getLevelOneReward().getReferrerCnt() + "");
        tvConsumeTotal.setText(shareReward.getLevelOneReward().getReferrerTotalConsume() + "");
        tvPushRate.setText(shareReward.getLevelOneReward().getInviterRateFormat() + "");
        totalEarnings.setText(shareReward.getLevelOneReward().getReferrerTotalIncome() + "");
        // Refilling the list the adapter already holds, then notifying it, redraws the first-tier
        // avatars.
        inviterList.clear();
        inviterList.addAll(shareReward.getLevelOneReward().getInviterList());
        shareRewardUserAdapter.notifyDataSetChanged();

        // The second tier repeats the first-tier steps with the level-two views, list and adapter.
        tvPeopleNumLevel2.setText(shareReward.getLevelTwoReward().getReferrerCnt() + "");
        tvConsumeTotalLevel2.setText(shareReward.getLevelTwoReward().getReferrerTotalConsume() + "");
        tvPushRateLevel2.setText(shareReward.getLevelTwoReward().getInviterRateFormat() + "");
        totalEarningsLevel2.setText(shareReward.getLevelTwoReward().getReferrerTotalIncome() + "");
        inviterListLevel2.clear();
        inviterListLevel2.addAll(shareReward.getLevelTwoReward().getInviterList());
        shareRewardUserLevel2Adapter.notifyDataSetChanged();
    }

    /**
     * 获取分享链接
     */
    private void getShareUrl() {
        // Fetches a share link and hands it to the share helper. A failure is ignored with no
        // message.
        Utils.getShareUrl(this, new CallbackListener<String>() {
            @Override
            public void onSuccess(String shareUrl) {
                Utils.shareUrl(getActivity(), shareUrl);
            }

            @Override
            public void onFail(Object o) {

            }
        });
    }

    /**
     * 打开修改视频价格的对话框
     */
    private void openUpdateVideoPriceDialog(String originPrice) {
        // On first use, the dialog is built and its callback is wired to the 100 to 800 range
        // check. Later calls reuse the same dialog.
        if (updateVideoPriceDialog == null) {
            updateVideoPriceDialog = new UpdateVideoPriceDialog(getActivity());
            updateVideoPriceDialog.setCallbackListener(new CallbackListener<String>() {
                @Override
                public void onSuccess(String price) {
                    checkUpdateVideoPrice(price);
                }

                @Override
                public void onFail(Object o) {

                }
            });
        }

        // Opens the dialog seeded with the price shown on screen.
        updateVideoPriceDialog.show(originPrice);
    }
}
