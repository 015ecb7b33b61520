/*
 * Runs a screen of five floating bottle images, each filled from a bottle record the presenter
 * delivers for an index slot. initView binds the views, starts a sway on every image, builds the
 * throw animation, creates the presenter, and requests both the bottle list and the user's bottle
 * quota. The presenter answers through getDriftBottleList, getDriftingBottleLimitInfo, onSuccess
 * and onPasue. Tapping a bottle opens a detail or reply panel, chosen by the bottle's type, and
 * tells the presenter; throwing checks login and quota and offers a purchase dialog when the quota
 * is used up. When the presenter reports a wait, a one-second Timer counts down off the UI thread
 * and reloads the list when it reaches zero.
 */
package com.example.paychat.function.driftbottle.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.bean.DriftBottleDetail;
import com.example.paychat.bean.DriftingBottleLimitInfo;
import com.example.paychat.bean.RefreshDriftBottleList;
import com.example.paychat.function.driftbottle.interfaces.IDriftBottleMainPresenter;
import com.example.paychat.function.driftbottle.interfaces.IDriftBottleMainView;
import com.example.paychat.function.driftbottle.presenter.DriftBottleMainPresenter;
import com.example.paychat.function.home.interfaces.OpenPageEvent;
import com.example.paychat.function.home.view.MoreActiveUserActivity;
import com.example.paychat.homepage.LazyLoadBaseFragment;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.main.MainActivity;
import com.example.paychat.my.SearchMaleUserActivity;
import com.example.paychat.util.Utils;
import com.example.paychat.view.AppCustomDialog;
import com.example.paychat.view.DrawableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class DriftBottleHomeFragment extends LazyLoadBaseFragment implements IDriftBottleMainView {

    @BindView(R.id.iv_drift_bottle_1)
    ImageView ivDriftBottle1;
    @BindView(R.id.iv_drift_bottle_2)
    ImageView ivDriftBottle2;
    @BindView(R.id.iv_drift_bottle_3)
    ImageView ivDriftBottle3;
    @BindView(R.id.iv_drift_bottle_4)
    ImageView ivDriftBottle4;
    @BindView(R.id.iv_drift_bottle_5)
    ImageView ivDriftBottle5;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.iv_throw_drift_bottle_anime)
    ImageView ivThrowDriftBottleAnime;
    @BindView(R.id.ll_user_type)
    LinearLayout llUserType;
    @BindView(R.id.tv_active_female)
    DrawableTextView tvActiveFemale;
    @BindView(R.id.tv_online_female)
    DrawableTextView tvOnlineFemale;
    @BindView(R.id.tv_active_male)
    DrawableTextView tvActiveMale;
    @BindView(R.id.tv_online_male)
    DrawableTextView tvOnlineMale;
    @BindView(R.id.rl_throw)
    RelativeLayout rlThrow;
    @BindView(R.id.view_refresh_bottle)
    View viewRefreshBottle;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_refresh_drift_bottle_hint)
    TextView tvRefreshDriftBottleHint;
    @BindView(R.id.tv_throw_num)
    TextView tvThrowNum;
    @BindView(R.id.tv_hint_msg)
    TextView tvHintMsg;


    private DriftBottleThrowView driftBottleThrowView;
    /**
     * The five bottle images in slot order; positions 0–4 are the keys used by driftBottlelData
     * and openDriftBottle.
     */
    private List<View> driftBottleView;
    /**
     * Bottles keyed by their getIndex() slot; each key must lie in 0–4, because getDriftBottleList
     * looks up driftBottleView by that key.
     */
    private Map<Integer, DriftBottleDetail> driftBottlelData;
    private DriftBottleFilterView driftBottleFilterView;
    private DriftBottleDetailView driftBottleDetailView;
    private DriftBottleReplyView driftBottleReplyView;
    private IDriftBottleMainPresenter driftBottleMainPresenter;
    /**
     * -1 means no sex filter; the filter callback maps choices 0, 1 and 2 to -1, 0 and 1, and
     * every list request passes this value.
     */
    private int filterSex = -1;
    private AppCustomDialog buyBottleDialog;
    private DriftingBottleLimitInfo driftingBottleLimitInfo;
    private AnimatorSet throwanimAtion;
    private CallbackSuccessListener<Integer> throwBackListener;
    private RefreshDriftBottleList refreshDriftBottleList;
    /**
     * Seconds left in the countdown; set from getRemainderSecond and decremented on the timer
     * thread under the fragment's lock.
     */
    private long time = 0;
    /**
     * The active countdown timer; each timer task compares itself with this field, so ticks from a
     * replaced or stopped timer do nothing.
     */
    private Timer refreshTimer;
    /**
     * 1 enables the female option in the filter view; both the list response and the quota
     * response set it, so whichever arrives last decides.
     */
    private int isAllowFilterFemaleUser=0;


    /**
     * Posted to the UI thread on every tick, because the TimerTask runs on the timer's own thread
     * and views must be changed on the main thread.
     */
    private Runnable refreshViewRunnable = new Runnable() {
        @Override
        public void run() {
            tvHintMsg.setText(String.format(getResources().getString(R.string.refresh_time_left_), time + ""));
        }
    };

    /**
     * Lets the countdown thread trigger reFresh on the UI thread when the time runs out.
     */
    private Runnable loadDataRunnable = new Runnable() {
        @Override
        public void run() {
            reFresh();
        }
    };


    @Override
    protected void initView(View view) {
        // Binding must happen first, because the list below and initThrowanimAtion read the bound
        // image fields.
        ButterKnife.bind(this, view);
        tvRefreshDriftBottleHint.setText(String.format(getResources().getString(R.string.refresh_drift_bottle_hint), getResources().getString(R.string.app_currency)));
        driftBottleView = new ArrayList<View>();
        driftBottleView.add(ivDriftBottle1);
        driftBottleView.add(ivDriftBottle2);
        driftBottleView.add(ivDriftBottle3);
        driftBottleView.add(ivDriftBottle4);
        driftBottleView.add(ivDriftBottle5);
        for (View view1 : driftBottleView) {
            initAnimation(view1);
        }
        driftBottlelData = new HashMap<>();

        initThrowanimAtion();
        // Shared by the detail and reply panels; it plays the throw animation when either panel
        // reports that a bottle was thrown back.
        throwBackListener = new CallbackSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                throwanimAtion.start();
            }
        };
        driftBottleMainPresenter = new DriftBottleMainPresenter(this);
        // Requests the list with a last argument of 0; the refresh button passes 1 instead.
        reFresh();
        driftBottleMainPresenter.getDriftingBottleLimitInfo(this);


    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_drift_bottle_home;
    }

    @OnClick({R.id.iv_filter, R.id.rl_throw, R.id.iv_drift_bottle_1,
            R.id.iv_drift_bottle_2, R.id.iv_drift_bottle_3, R.id.iv_drift_bottle_4, R.id.iv_drift_bottle_5,
            R.id.tv_active_female, R.id.tv_active_male, R.id.tv_online_female, R.id.tv_online_male,R.id.tv_refresh
    })

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_drift_bottle_1:
                openDriftBottle(0);
                break;
            case R.id.iv_drift_bottle_2:
                openDriftBottle(1);
                break;
            case R.id.iv_drift_bottle_3:
                openDriftBottle(2);
                break;
            case R.id.iv_drift_bottle_4:
                openDriftBottle(3);
                break;
            case R.id.iv_drift_bottle_5:
                openDriftBottle(4);
                break;
            case R.id.iv_filter:
                // reFresh clears the last list, so the filter cannot open until the new list has
                // arrived.
                if (refreshDriftBottleList == null) {
                    return;
                }
                if (driftBottleFilterView == null) {
                    driftBottleFilterView = new DriftBottleFilterView(this, new CallbackSuccessListener<Integer>() {
                        @Override
                        public void onSuccess(Integer integer) {//筛选性别
                            // Example: picking option 1 sets filterSex to 0, and reFresh then
                            // requests the list filtered by 0.
                            switch (integer) {
                                case 0:
                                    filterSex = -1;
                                    break;
                                case 1:
                                    filterSex = 0;
                                    break;
                                case 2:
                                    filterSex = 1;
                                    break;
                            }
                            reFresh();
                        }
                    });
                }
                // The female option is allowed only when the flag is exactly 1.
                driftBottleFilterView.open(view,isAllowFilterFemaleUser==1?true:false);
                break;
            case R.id.rl_throw:
                // The quota is needed to decide between throwing and buying, so clicks are ignored
                // until its response arrives.
                if(driftingBottleLimitInfo==null)return;
                if(!Utils.isLogin(getActivity())){
                    Utils.goToLogin(getActivity());
                }
                else {
                    // With zero or fewer bottles left, a purchase dialog is built once and reused;
                    // its confirm asks the presenter to buy, and a successful purchase comes back
                    // through onSuccess.
                    if (driftingBottleLimitInfo.getBottleQuantity() <= 0) {
                        if (buyBottleDialog == null) {
                            buyBottleDialog = new AppCustomDialog(getActivity()).showDialog().setConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    driftBottleMainPresenter.buyDriftingBottle(DriftBottleHomeFragment.this);
                                }
                            }).setMsg(String.format(getResources().getString(R.string.buy_num_for_throw), getResources().getString(R.string.app_currency)));
                        } else {
                            buyBottleDialog.showDialog();
                        }


                    } else {
                        openThrowBottleView(view);
                    }
                }


                break;
            case R.id.tv_active_female:
                startActivity(new Intent(getActivity(), MoreActiveUserActivity.class));
                break;
            case R.id.tv_active_male:
                // The male entry passes gender 1; the active-female entry starts the same activity
                // with no extra.
                Intent intent=new Intent(getActivity(),MoreActiveUserActivity.class);
                intent.putExtra("gender",1);
                startActivity(intent);
                break;
            case R.id.tv_online_female:
                EventBus.getDefault().post(new OpenPageEvent(MainActivity.TAB_HOME));
                break;
            case R.id.tv_online_male:
                startActivity(new Intent(getActivity(), SearchMaleUserActivity.class));
                break;
            case R.id.tv_refresh:
                if(Utils.isLogin(getActivity())){
                    // The refresh button asks for the list with a last argument of 1; the
                    // presenter answers through getDriftBottleList or onPasue.
                    driftBottleMainPresenter.getDriftBottleList(this,filterSex,1);
                }else {
                    Utils.goToLogin(getActivity());
                }

                break;
        }
    }

    /**
     * Creates the throw panel on first use; after a throw, its callback plays the animation and
     * fetches the quota again so the count shown on screen updates.
     */
    private void openThrowBottleView(View view) {
        if (driftBottleThrowView == null) {
            driftBottleThrowView = new DriftBottleThrowView(this, new CallbackSuccessListener<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    throwanimAtion.start();
                    driftBottleMainPresenter.getDriftingBottleLimitInfo(DriftBottleHomeFragment.this);
                }
            });
        }
        driftBottleThrowView.open(view);
    }


    /**
     * index is 0–4. An empty slot returns without opening anything or notifying the presenter.
     * Type 0 opens the detail panel and type 1 the reply panel; any other type opens no panel but
     * still notifies the presenter.
     */
    public void openDriftBottle(int index) {

        View v = driftBottleView.get(index);
        DriftBottleDetail driftBottleDetail = driftBottlelData.get(index);
        if (driftBottleDetail == null) {
            return;
        }
        switch (driftBottleDetail.getType()) {
            case 0:
                if (driftBottleDetailView == null) {
                    driftBottleDetailView = new DriftBottleDetailView(this);
                    driftBottleDetailView.setThrowBackListener(throwBackListener);
                }
                driftBottleDetailView.open(v, driftBottleDetail);
                break;
            case 1:
                if (driftBottleReplyView == null) {
                    driftBottleReplyView = new DriftBottleReplyView(this);
                    driftBottleReplyView.setThrowBackListener(throwBackListener);
                }
                driftBottleReplyView.open(v, driftBottleDetail);
                break;
        }
        driftBottleMainPresenter.openDriftBottle(this, driftBottleDetail.getDriftingBottleId());
    }


    @Override
    public void getDriftBottleList(RefreshDriftBottleList refreshDriftBottleList) {
        this.refreshDriftBottleList = refreshDriftBottleList;
        isAllowFilterFemaleUser=refreshDriftBottleList.getIsAllowFilterFemaleUser();
        viewRefreshBottle.setVisibility(View.GONE);
        stopRefresh();
        driftBottlelData.clear();
        // Example: records with indexes 1 and 3 make only the second and fourth images visible; an
        // empty list leaves all five hidden.
        if (!refreshDriftBottleList.getList().isEmpty()) {
            for (DriftBottleDetail driftBottleDetail : refreshDriftBottleList.getList()) {
                driftBottlelData.put(driftBottleDetail.getIndex(), driftBottleDetail);
            }
        }
        for (View v : driftBottleView) {
            v.setVisibility(View.GONE);
        }
        for (int index : driftBottlelData.keySet()) {
            driftBottleView.get(index).setVisibility(View.VISIBLE);
            driftBottleView.get(index).setAlpha(0f);
            driftBottleView.get(index).animate().alpha(1f).setDuration(700);
        }

    }


    @Override
    public void getDriftingBottleLimitInfo(DriftingBottleLimitInfo driftingBottleLimitInfo) {
        this.driftingBottleLimitInfo = driftingBottleLimitInfo;
        isAllowFilterFemaleUser=driftingBottleLimitInfo.getIsAllowFilterFemaleUser();
        tvThrowNum.setText(driftingBottleLimitInfo.getBottleQuantity() + "");

    }

    @Override
    public void onSuccess() {//购买漂流瓶成功回调
        if (buyBottleDialog != null) {
            buyBottleDialog.dismiss();
        }

        openThrowBottleView(llUserType);


    }


    @Override
    public synchronized void onPasue(RefreshDriftBottleList refreshDriftBottleList) {//倒计时
        stopRefresh();
        viewRefreshBottle.setVisibility(View.VISIBLE);
        time = refreshDriftBottleList.getRemainderSecond();
        final Timer timer = new Timer();
        refreshTimer = timer;
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (DriftBottleHomeFragment.this) {
                    // cancel cannot stop a tick that is already waiting on the lock, so a task
                    // from an old timer returns here without changing time.
                    if (refreshTimer != timer) {
                        return;
                    }
                    time--;
                    getActivity().runOnUiThread(refreshViewRunnable);
                    if (time <= 0) {
                        stopRefresh();
                        getActivity().runOnUiThread(loadDataRunnable);
                    }
                }
            }
        }, 0, 1000);

    }


    /**
     * Uses the same lock as the timer tick, so cancelling and nulling the timer cannot interleave
     * with a running tick.
     */
    public synchronized void stopRefresh() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Clearing the stored list blocks the filter button, and clearing the map makes bottle taps do
     * nothing until the new response arrives.
     */
    private void reFresh() {
        refreshDriftBottleList = null;
        driftBottlelData.clear();
        driftBottleMainPresenter.getDriftBottleList(this, filterSex, 0);

    }

    /**
     * Reloads only when all five bottle images are hidden.
     */
    public void loadRefresh() {//所有漂流瓶都已隐藏时刷新
        int hiddenViews = 0;
        for (View v : driftBottleView) {
            if (v.getVisibility() == View.GONE) {
                hiddenViews++;
            }
        }
        if (hiddenViews == 5) {
            reFresh();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so timer ticks do not post work after the fragment is destroyed.
        stopRefresh();
    }

    /**
     * Rocks the view from 0 to 5 degrees and back over 3 s, repeating forever.
     */
    public void initAnimation(View view) {
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(view, "rotation", 0f, 5f, 0f).setDuration(3000);
        rotationAnim.setRepeatCount(ObjectAnimator.INFINITE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(rotationAnim);
        animatorSet.start();
    }

    /**
     * Built once and reused for every throw. It runs for 1 s with an accelerating interpolator,
     * shows the image at the start and hides it at the end.
     */
    public void initThrowanimAtion() {
        throwanimAtion = new AnimatorSet();
        //平移和缩放的动画组合
        ObjectAnimator scaleAnimationX = ObjectAnimator.ofFloat(ivThrowDriftBottleAnime, "scaleX", 1f,
                0f);
        ObjectAnimator scaleAnimationY = ObjectAnimator.ofFloat(ivThrowDriftBottleAnime, "scaleY", 1f,
                0f);
        ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(ivThrowDriftBottleAnime, "rotation",
                0f, 360f);
        // A translationY of -400 moves the image upward from its laid-out position.
        ObjectAnimator translateAnimation = ObjectAnimator.ofPropertyValuesHolder(ivThrowDriftBottleAnime, PropertyValuesHolder.ofFloat("translationY", 0.0f, -400.0f));
        throwanimAtion.setDuration(1000);
        throwanimAtion.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ivThrowDriftBottleAnime.setAlpha(1f);
                ivThrowDriftBottleAnime.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ivThrowDriftBottleAnime.setVisibility(View.GONE);

            }
        });
        throwanimAtion.setInterpolator(new AccelerateInterpolator());
        // play(...).with(...) runs the rise and both shrink animations together.
        throwanimAtion.play(translateAnimation).with(scaleAnimationY).with(scaleAnimationX);
    }


}
