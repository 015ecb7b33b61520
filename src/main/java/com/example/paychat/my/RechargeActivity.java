/*
 * Shows a recharge screen: it loads price tiers from the server, lets the user pick a payment
 * method and an amount, and starts the payment. The field `tag` holds the chosen method index and
 * decides two things: which tier list fills the three-column grid, and which path btn_ok takes.
 * Tags 0 and 1 create an order through the payment presenter. Tags 2 to 4 open a web page in
 * AliPayH5WebActivity. The screen closes when the Alipay result reaches mHandler with a success
 * status, or when an EventBus BaseBean with code 0 arrives. The event presenters control an ad
 * image and an optional dialog, and a purchase from either one is also routed by `tag`.
 */
package com.example.paychat.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.paychat.R;
import com.example.paychat.adapter.Recharge_Adapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.EventRemind;
import com.example.paychat.bean.GetPricingList;
import com.example.paychat.bean.PricingList;
import com.example.paychat.bean.Recharge_Amount_Options_Bean;
import com.example.paychat.function.events.interfaces.IEventPayPresenter;
import com.example.paychat.function.events.interfaces.IEventPayView;
import com.example.paychat.function.events.interfaces.IEventRemindPresenter;
import com.example.paychat.function.events.interfaces.IEventRemindView;
import com.example.paychat.function.events.presenter.EventPayPresenter;
import com.example.paychat.function.events.presenter.EventRemindPresenter;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.payment.bean.PayResult;
import com.example.paychat.payment.bean.PaymentMethod;
import com.example.paychat.payment.interfaces.IPaymentPresenter;
import com.example.paychat.payment.interfaces.IPaymentView;
import com.example.paychat.payment.presenter.PaymentPresenter;
import com.example.paychat.util.ProjectConfig;
import com.example.paychat.util.Service;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;
import com.example.paychat.view.SeckillDialog;

import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeActivity extends BaseActivity implements IPaymentView, IEventRemindView, IEventPayView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_alipay)
    LinearLayout alipay;
    @BindView(R.id.ll_wechat)
    LinearLayout wechatpay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.balance)
    TextView balance;

    @BindView(R.id.tv_divider_1)
    TextView tvDivider1;
    @BindView(R.id.tv_divider_2)
    TextView tvDivider2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.ll_alipay_tw)
    LinearLayout llAlipayTw;
    @BindView(R.id.tv_divider_3)
    TextView tvDivider3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.ll_credit_card)
    LinearLayout llCreditCard;
    @BindView(R.id.tv_divider_4)
    TextView tvDivider4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.ll_bank_transfer)
    LinearLayout llBankTransfer;
    @BindView(R.id.tv_divider_5)
    TextView tvDivider5;
    @BindView(R.id.tv_transfer_hint)
    TextView tvTransferHint;
    @BindView(R.id.iv_charge_ad)
    ImageView ivChargeAd;//充值活动广告

    /**
     * Created over mList itself, so refreshPriceList must change mList in place and then notify;
     * replacing the list object would leave the grid showing stale items.
     */
    private Recharge_Adapter madapter;
    /**
     * Indexed by tag, with img1..img5 standing for tags 0..4. refreshPaymethod highlights
     * payMethods[tag], so tag must stay in 0..4.
     */
    private ImageView[] payMethods;
    /**
     * The full server response, kept so that switching methods can refill the grid without a new
     * request. It is null until getPricingList succeeds, which is why each method click checks it
     * first.
     */
    private GetPricingList priceListData;
    /**
     * 记录当前支付方式
     * 0为支付宝，1为微信，2为台湾支付宝，3为信用卡，4为银行转账
     */
    private int tag = 0;
    private String TAG = "RechargeActivity";
    /**
     * Rebuilt from scratch for each method and then copied into mList; mList is the list the
     * adapter shows.
     */
    private List<Recharge_Amount_Options_Bean> priceList = new ArrayList<>();
    private List<Recharge_Amount_Options_Bean> mList = new ArrayList<>();
    /**
     * The single highlighted tier, whose id is sent when paying. While it is null, btn_ok does
     * nothing.
     */
    private Recharge_Amount_Options_Bean mSelectedBean;

    private IPaymentPresenter paymentPresenter;
    private IEventRemindPresenter eventRemindPresenter;//活动广告状态Presenter
    private IEventPayPresenter eventPayPresenter;//充值活动位置进入的支付Presenter

    /**
     * Order matters here: binding must precede every view access, and payMethods must hold the
     * bound ImageViews before setPaymethod highlights one. getPricingList is enqueued first, but
     * Retrofit delivers its callback later on the main thread, so madapter already exists when
     * setprice runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        getPricingList();
        payMethods = new ImageView[]{img1, img2, img3, img4, img5};
        setPaymethod(ProjectConfig.isIsTaiWanProject());
        try {
            // Concatenating with "" turns a missing extra into the text "null" instead of
            // throwing.
            balance.setText("" + getIntent().getStringExtra("balance"));
            Log.i(TAG, "onCreate: " + getIntent().getStringExtra("balance"));
        } catch (Exception e) {
            Log.i(TAG, "充值界面:Exception ");
        }
        paymentPresenter = new PaymentPresenter(this);
        initRecyclerView();
        // Kept registered until onDestroy, so myEventBusMessage hears BaseBean posts for as long
        // as the screen lives.
        EventBus.getDefault().register(this);
        eventRemindPresenter = new EventRemindPresenter(this);
        eventPayPresenter = new EventPayPresenter(this);
        // The presenter answers through getEventRemind.
        eventRemindPresenter.getEventRemind(getActivity(), 1);
    }

    /**
     * Shows exactly one of two method sets: for the Taiwan build, the Taiwan Alipay, credit card
     * and bank transfer rows (tags 2–4) with their dividers and the transfer hint; otherwise
     * Alipay and WeChat (tags 0–1). The starting tag is the first row of the visible set, 2 or 0,
     * so a hidden method is never selected at start.
     */
    private void setPaymethod(boolean isTaiWanProject) {
        tvDivider1.setVisibility(isTaiWanProject ? View.GONE : View.VISIBLE);
        tvDivider2.setVisibility(isTaiWanProject ? View.VISIBLE : View.GONE);
        tvDivider3.setVisibility(isTaiWanProject ? View.VISIBLE : View.GONE);
        tvDivider4.setVisibility(isTaiWanProject ? View.VISIBLE : View.GONE);
        tvDivider5.setVisibility(isTaiWanProject ? View.VISIBLE : View.GONE);
        tvTransferHint.setVisibility(isTaiWanProject ? View.VISIBLE : View.GONE);
        alipay.setVisibility(isTaiWanProject ? View.GONE : View.VISIBLE);
        wechatpay.setVisibility(isTaiWanProject ? View.GONE : View.VISIBLE);
        llAlipayTw.setVisibility(isTaiWanProject ? View.VISIBLE : View.GONE);
        llCreditCard.setVisibility(isTaiWanProject ? View.VISIBLE : View.GONE);
        llBankTransfer.setVisibility(isTaiWanProject ? View.VISIBLE : View.GONE);
        refreshPaymethod(isTaiWanProject ? 2 : 0);
        // Fills the placeholder in the transfer hint with the app's second currency string.
        tvTransferHint.setText(String.format(getResources().getString(R.string.transfer_hint), getResources().getString(R.string.app_currency_2)));
    }

    /**
     * Stores the response for later method switches. The first list shown matches the starting tag
     * from setPaymethod: getAliTransferList for tag 2, getAliList for tag 0.
     */
    private void setprice(GetPricingList data) {
        priceListData = data;
        refreshPriceList(ProjectConfig.isIsTaiWanProject() ? data.getAliTransferList() : data.getAliList());
    }

    /**
     * Rebuilds the amount grid for one payment method and selects the first entry. On an empty
     * list nothing is selected and mSelectedBean is null.
     */
    private void refreshPriceList(List<PricingList> pricelist) {
        // Resetting first means an empty new list leaves no tier selected, so btn_ok cannot pay
        // for a tier left over from the previous method.
        if (mSelectedBean != null) {
            mSelectedBean.setSelected(false);
            mSelectedBean = null;
        }
        mList.clear();
        priceList.clear();
        DecimalFormat df = new DecimalFormat("#.00");
        for (PricingList bean : pricelist) {
            Recharge_Amount_Options_Bean bean1 = new Recharge_Amount_Options_Bean();
            // Commas are stripped before parsing and the value is printed with two decimals. For
            // example, "1,200" parses to 1200.0 and prints as "1200.00", while "0.5" prints as
            // ".50". A non-numeric gold string throws NumberFormatException.
            bean1.setNum(df.format(Double.valueOf(bean.getGold().replaceAll(",", "")) * 1.0));
            bean1.setPrice("" + bean.getCash());
            bean1.setId(bean.getId());
            priceList.add(bean1);
        }
        if (!priceList.isEmpty()) {
            mSelectedBean = priceList.get(0);
            mSelectedBean.setSelected(true);
        }
        // mList receives the same bean objects, so a selection flag set through priceList shows in
        // the adapter.
        mList.addAll(priceList);
        madapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        madapter = new Recharge_Adapter(R.layout.item_recharge, mList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(madapter);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the single selection flag to the tapped item, then redraws the whole grid
                // so the old highlight clears.
                mSelectedBean.setSelected(false);
                mSelectedBean = mList.get(position);
                mSelectedBean.setSelected(true);
                madapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * All eight clickable views route here.
     */
    @OnClick({R.id.back, R.id.btn_ok, R.id.ll_wechat, R.id.ll_alipay, R.id.ll_alipay_tw, R.id.ll_credit_card, R.id.ll_bank_transfer, R.id.iv_charge_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_ok:
                // No tier is available yet, either because the list has not loaded or because it
                // is empty, so the tap is ignored.
                if (mSelectedBean == null) {
                    break;
                }
                // Tags 0 and 1 place an order through the presenter. Tags 2 and 4 open the same
                // web page with paycode 1 and 2 respectively, and tag 3 opens the credit-card
                // page.
                switch (tag) {
                    case 0:
                        paymentPresenter.alipay(getActivity(), mSelectedBean.getId());
                        break;
                    case 2:
                        doInCashH5AlipayTwOrbankTransferpay(1);
                        break;
                    case 1:
                        paymentPresenter.wechat(getActivity(), mSelectedBean.getId());
                        break;
                    case 3:
                        doInCashH5CreditCardpay();
                        break;
                    case 4:
                        doInCashH5AlipayTwOrbankTransferpay(2);
                        break;
                }
                break;
            case R.id.ll_wechat:
                // Tapping the method already chosen returns early, keeping the current list and
                // selection.
                if (tag == 1) {
                    return;
                }
                refreshPaymethod(1);
                // Before the tiers load, only the highlight moves.
                if (priceListData != null) {
                    refreshPriceList(priceListData.getWechatList());
                }
                break;
            case R.id.ll_alipay:
                if (tag == 0) {
                    return;
                }
                refreshPaymethod(0);
                if (priceListData != null) {
                    refreshPriceList(priceListData.getAliList());
                }
                break;
            case R.id.ll_alipay_tw:
                if (tag == 2) {
                    return;
                }
                refreshPaymethod(2);
                if (priceListData != null) {
                    refreshPriceList(priceListData.getAliTransferList());
                }
                break;
            case R.id.ll_credit_card:
                if (tag == 3) {
                    return;
                }
                refreshPaymethod(3);
                if (priceListData != null) {
                    refreshPriceList(priceListData.getCreditCardTwdList());
                }
                break;
            case R.id.ll_bank_transfer:
                if (tag == 4) {
                    return;
                }
                refreshPaymethod(4);
                if (priceListData != null) {
                    refreshPriceList(priceListData.getBankTransferList());
                }
                break;
            case R.id.iv_charge_ad:
                // The dialog's success callback buys the event with the tag current at that
                // moment, so the payment route follows whichever method is highlighted then.
                final SeckillDialog seckillDialog = new SeckillDialog(getActivity());
                seckillDialog.show(true);
                seckillDialog.setCallbackListener(new CallbackSuccessListener() {
                    @Override
                    public void onSuccess(Object obj) {
                        eventPayPresenter.buyEvent(getActivity(), tag);//由本Presenter直接拿去支付
                    }
                });
                break;
        }
    }

    /**
     * 信用卡支付
     */
    private void doInCashH5CreditCardpay() {
        // Sends the user's token and the tier id as query parameters; the page is opened through
        // the "url" extra.
        String payUrl = ProjectConfig.getBaseUrl() + "/api/pepay/toPayPage?token=" + Utils.getUserData(getActivity()).getToken() + "&rechargePricingId=" + mSelectedBean.getId();
        Intent intent = new Intent(this, AliPayH5WebActivity.class);
        intent.putExtra("url", payUrl);
        startActivity(intent);
    }

    /**
     * 台灣支付寶(paycode 1)或銀行轉帳(paycode 2)
     */
    private void doInCashH5AlipayTwOrbankTransferpay(int paycode) {
        // Both methods use this same page path and differ only in the paycode parameter.
        String payUrl = ProjectConfig.getBaseUrl() + "/page/zuoyupay/toPayPage?token=" + Utils.getUserData(getActivity()).getToken() + "&rechargePricingId=" + mSelectedBean.getId() + "&paycode=" + paycode;
        Intent intent = new Intent(this, AliPayH5WebActivity.class);
        intent.putExtra("url", payUrl);
        startActivity(intent);
    }

    /**
     * 微信支付
     */
    private void doInCashH5WeChatpay() {
        // Passes the user id, the tier's price string as cny, and the tier id.
        String payUrl = ProjectConfig.getBaseUrl() + "/wx/pay/toH5Pay?customerId=" + Utils.getUserId(getActivity()) + "&cny=" + mSelectedBean.getPrice() + "&rechargePricingId=" + mSelectedBean.getId();
        Intent intent = new Intent(this, AliPayH5WebActivity.class);
        intent.putExtra("url", payUrl);
        startActivity(intent);
    }

    /**
     * 支付寶
     */
    private void doInCashH5Alipay() {
        // Carries the token read from SpUtil under "token" alongside the user id, price and tier
        // id.
        String payUrl = ProjectConfig.getBaseUrl() + "api/inCash/doInCashH5?customerId=" + Utils.getUserId(getActivity()) + "&cny=" + mSelectedBean.getPrice() + "&token=" + SpUtil.getParam(this, "token", "").toString() + "&tokenCustomerId=" + Utils.getUserId(getActivity()) + "&rechargePricingId=" + mSelectedBean.getId();
        Intent intent = new Intent(this, AliPayH5WebActivity.class);
        intent.putExtra("url", payUrl);
        startActivity(intent);
    }

    /**
     * The loading indicator is dismissed on both the response path and the failure path.
     */
    private void getPricingList() {
        showLoading();
        BaseApplication.retrofit.create(Service.class).getPricingList().enqueue(new Callback<BaseModel<GetPricingList>>() {
            @Override
            public void onResponse(Call<BaseModel<GetPricingList>> call, Response<BaseModel<GetPricingList>> response) {
                dismissLoading();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Code 0 in the body envelope means success; any other code shows the server's
                    // message instead of filling the grid.
                    if (response.body().getCode() == 0) {
                        setprice(response.body().getData());
                    } else {
                        Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // 非200时body为空，使用HTTP状态信息提示
                    Toast.makeText(getActivity(), response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseModel<GetPricingList>> call, Throwable t) {
                dismissLoading();
                Utils.requestFailToast(getActivity());
            }
        });
    }

    /**
     * The parameter shadows the field. All five icons are reset to the unselected image, then the
     * one at the new tag is marked. A tag outside 0..4 throws ArrayIndexOutOfBoundsException, but
     * only after the field has already been changed.
     */
    public void refreshPaymethod(int tag) {
        this.tag = tag;
        for (ImageView imageView : payMethods) {
            imageView.setBackgroundResource(R.mipmap.confirm);
        }
        payMethods[this.tag].setBackgroundResource(R.mipmap.confirm2);
    }

    /**
     * Chooses the SDK from the payment's own type: type 0 passes the body to alipay as the order
     * string, type 1 hands the whole object to Utils.weChat, and any other type is ignored.
     */
    @Override
    public void goToPay(PaymentMethod payment) {
        switch (payment.getType()) {
            case 0:
                alipay(getActivity(), payment.getBody());
                break;
            case 1:
                Utils.weChat(getActivity(), payment);
                break;
        }
    }


    /**
     * payV2 blocks until the user finishes, so it runs on a new thread. The result map is posted
     * as what 1 to mHandler, which brings it back to the main thread for the Toast and finish.
     */
    public void alipay(final Activity activity, final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * handleMessage runs on the main looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // resultStatus 为"9000" 则代表支付成功
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only the status "9000" closes the screen. Any other status, including a null
                // one, shows the failure text and leaves the screen open.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.pay_result_success), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.pay_result_fail), Toast.LENGTH_SHORT).show();

                }
            }
        }
    };

    /**
     * Closing with RESULT_OK tells the caller the recharge succeeded. A null bean, or any code
     * other than 0, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEventBusMessage(BaseBean bean) {
        //收到成功消息后返回结果并关闭界面
        if (bean != null && bean.getCode() == 0) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unlike goToPay, this picks the SDK from the current tag rather than the payment type. Tags
     * 2–4 do nothing here.
     */
    @Override
    public void onPay(PaymentMethod payment) {
        switch (tag) {
            case 0:
                alipay(getActivity(), payment.getBody());
                break;
            case 1:
                Utils.weChat(getActivity(), payment);
                break;
        }
    }

    @Override
    public void getEventRemind(EventRemind eventRemind) {
        // An isShow of 1 shows the ad image, whose tap opens the same dialog with show(true).
        ivChargeAd.setVisibility(eventRemind.getIsShow() == 1 ? View.VISIBLE : View.GONE);
        // isPopup 1：进入页面时弹出活动，这时可以勾选“不再提醒”
        if (eventRemind.getIsPopup() == 1) {
            SeckillDialog seckillDialog = new SeckillDialog(getActivity());
            seckillDialog.show(false);
            seckillDialog.setCallbackListener(new CallbackSuccessListener() {
                @Override
                public void onSuccess(Object obj) {
                    // Uses the same buyEvent path as tapping the ad, so the current tag again
                    // decides the route.
                    eventPayPresenter.buyEvent(getActivity(), tag);
                }
            });
        }
    }


}
