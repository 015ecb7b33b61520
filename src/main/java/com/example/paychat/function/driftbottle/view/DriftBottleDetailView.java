/*
 * Shows a bottle sender's profile card in a centred popup with two actions. Throw-back closes the
 * popup and reports -1 to the throw-back listener. Say-hi goes through a command presenter when
 * the user is logged in and opens login otherwise. The layout is inflated and bound once in the
 * constructor, while the popup is built on the first open and reused; each open fills the bound
 * views before showing. close hides the view passed to open, dismisses the popup and posts an
 * OnBottleChangeEvent on the default EventBus; it runs after throw-back and when the presenter
 * reports 0.
 */
package com.example.paychat.function.driftbottle.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.bean.DriftBottleDetail;
import com.example.paychat.function.driftbottle.interfaces.IDriftBottleCommondPresenter;
import com.example.paychat.function.driftbottle.interfaces.OnBottleChangeEvent;
import com.example.paychat.function.driftbottle.presenter.DriftBottleCommondPresenter;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Utils;
import com.example.paychat.view.CustomRoundAngleImageView;
import com.example.paychat.view.DrawableTextView;
import com.example.zhouwei.library.CustomPopWindow;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 漂流瓶详情
 */
public class DriftBottleDetailView {

    /**
     * The view passed to the latest open call; close sets it to GONE.
     */
    private View driftBottleView;

    private LayoutInflater inflater;

    private View view;

    private CustomPopWindow popWindow;

    private LoadingListener loadingListener;

    private IDriftBottleCommondPresenter driftBottleCommondPresenter;

    /**
     * Replaced by initView on each open. Say-hi reads its bottle id, so open must run before that
     * button is used.
     */
    private DriftBottleDetail driftBottleDetail;

    /**
     * Optional; throw-back checks it for null before calling it.
     */
    private CallbackSuccessListener<Integer> throwBackListener;

    @BindView(R.id.iv_avatar)
    CustomRoundAngleImageView ivAvatar;
    @BindView(R.id.tv_location)
    DrawableTextView tvLocation;
    @BindView(R.id.tv_user_status)
    TextView tvUserStatus;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.iv_not_match)
    ImageView ivNotMatch;
    @BindView(R.id.iv_say_hi)
    ImageView ivSayHi;

    public DriftBottleDetailView(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
        inflater = LayoutInflater.from(loadingListener.returnContext());
        view = inflater.inflate(R.layout.view_drift_bottle_detail, null);
        ButterKnife.bind(this, view);
        // Every action result from the presenter arrives here as an Integer. Only 0 closes the
        // card; other values are ignored. The value is unboxed for the comparison, so it must not
        // be null.
        driftBottleCommondPresenter = new DriftBottleCommondPresenter(new CallbackSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (integer == 0) {
                    // 招呼返回
                    close();
                }
            }
        });
    }

    /**
     * 设置扔回监听
     */
    public void setThrowBackListener(CallbackSuccessListener<Integer> throwBackListener) {
        this.throwBackListener = throwBackListener;
    }

    /**
     * 开启弹窗
     */
    public void open(View view, DriftBottleDetail driftBottleDetail) {
        // Views are filled before the popup is created or shown, so a reused popup displays the
        // new bottle's data.
        initView(driftBottleDetail);
        driftBottleView = view;
        // Built only once; later opens reuse the same window around the same inflated layout.
        if (popWindow == null) {
            popWindow = new CustomPopWindow.PopupWindowBuilder(loadingListener.returnContext())
                    .setView(this.view)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)// 宽高
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                    .setAnimationStyle(R.style.Popupwindow)
                    .setBgDarkAlpha(0.6f)//设置背景暗的透明度
                    .create();
        }
        // The passed view only supplies the window; the card is centred in it with no offset.
        popWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    private void initView(DriftBottleDetail driftBottleDetail) {
        this.driftBottleDetail = driftBottleDetail;

        Utils.loadImage(loadingListener.returnContext(), driftBottleDetail.getAvatar(), ivAvatar, 1);

        tvUserName.setText(driftBottleDetail.getNickName());

        // Sex 0 shows the female symbol before the age, so sex 0 with age 22 gives ♀22. Any other
        // sex value is treated as male, giving ♂22.
        tvGender.setText(driftBottleDetail.getSex() == 0 ? "♀" + driftBottleDetail.getAge() : "♂" + driftBottleDetail.getAge());
        tvGender.setBackground(loadingListener.returnContext().getResources().getDrawable(driftBottleDetail.getSex() == 0 ? R.drawable.shape_sex_girl : R.drawable.shape_sex_boy));

        tvLocation.setText(driftBottleDetail.getLocation());
        tvUserStatus.setText(driftBottleDetail.getCreateTimeFormat());

        // The text is set first, then the row is hidden when the location is null or empty, so a
        // missing location leaves no blank row.
        tvLocation.setVisibility(TextUtils.isEmpty(driftBottleDetail.getLocation()) ? View.GONE : View.VISIBLE);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_not_match, R.id.iv_say_hi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_not_match:// 扔回
                // Closes first, which hides the anchor view and posts the change event, and only
                // then reports -1 to the listener.
                close();
                if (throwBackListener != null) {
                    throwBackListener.onSuccess(-1);
                }
                break;
            case R.id.iv_say_hi:// 招呼
                // Login is checked at click time; a guest is sent to login and no request is made.
                if (Utils.isLogin(loadingListener.returnContext())) {
                    driftBottleCommondPresenter.driftingBottleSayHi(loadingListener, driftBottleDetail.getDriftingBottleId());
                } else {
                    Utils.goToLogin(loadingListener.returnContext());
                }
                break;
        }
    }

    /**
     * 关闭弹窗
     */
    public void close() {
        // The null checks let close run before any open; the change event is posted in every case.
        if (driftBottleView != null) {
            driftBottleView.setVisibility(View.GONE);
        }
        if (popWindow != null) {
            popWindow.dissmiss();
        }
        EventBus.getDefault().post(new OnBottleChangeEvent());
    }
}
