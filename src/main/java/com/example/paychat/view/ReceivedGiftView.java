/*
 * A gift banner that shows the sender's avatar and name, the gift name and the gift image. It
 * flies in from the left, then runs two further fade animators in order. startAnimation returns
 * the AnimatorSet so that ReceivedGiftAnimator can add an end listener and queue the next gift.
 * isShowing is set true when the fly-in starts and false when the whole set ends, and the animator
 * reads it through isShowing().
 */
package com.example.paychat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.bean.ReceivedGift;
import com.example.paychat.util.GiftAnimationUtil;
import com.example.paychat.util.ResourceHelper;
import com.example.paychat.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReceivedGiftView extends FrameLayout {

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.iv_gift)
    ImageView ivGift;

    private Context context;
    private View view;
    private boolean isShowing = false;

    public ReceivedGiftView(Context context) {
        this(context, null);
    }

    public ReceivedGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout is inflated with no parent and then added, so its own root stays the single
        // child of this FrameLayout.
        view = LayoutInflater.from(context).inflate(R.layout.view_received_gift, null);
        addView(view);
        // Binding against the inflated view fills the @BindView fields through
        // ReceivedGiftView_ViewBinding; they stay null until this line runs.
        ButterKnife.bind(this, view);
    }

    public void setViewData(ReceivedGift receivedGift) {
        Utils.loadImage(context, receivedGift.getPhoto(), ivAvatar, 1);
        // The gift image is found by using the lowercased gift id as a mipmap resource name.
        ivGift.setImageResource(ResourceHelper.getInstance(context).getMipmapByName(receivedGift.getGiftId().toLowerCase()));
        tvName.setText(receivedGift.getNickName());
        tvGiftName.setText("送出礼物" + receivedGift.getGiftName());
    }

    public void hideView() {
        llContainer.setVisibility(FrameLayout.INVISIBLE);
    }

    public AnimatorSet startAnimation(final int position) {

        // Hiding the container first keeps it invisible until the fly-in actually begins.
        hideView();
        // The container starts one view-width to the left of its resting place and flies to 0 over
        // 500 ms, overshooting a little before settling.
        ObjectAnimator animator1 = GiftAnimationUtil.createFlyFromLtoR(llContainer,
                -getWidth(), 0, 500,
                new OvershootInterpolator());

        animator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Visibility and alpha are restored on both the container and this view, because
                // the previous run ended with both of them set invisible.
                llContainer.setVisibility(LinearLayout.VISIBLE);
                llContainer.setAlpha(1.f);
                setVisibility(FrameLayout.VISIBLE);
                setAlpha(1.f);
                isShowing = true;
            }
        });

        // animator1 is played before animator2, and animator3 after animator2.
        final ObjectAnimator animator2 = GiftAnimationUtil.createFadeAnimator(llContainer,
                0, -100, 700, 700);
        animator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                llContainer.setVisibility(LinearLayout.INVISIBLE);
                setVisibility(FrameLayout.INVISIBLE);
            }
        });

        final ObjectAnimator animator3 = GiftAnimationUtil.createFadeAnimator(llContainer,
                100, 0, 20, 0);

        AnimatorSet set = new AnimatorSet();
        set.play(animator1).before(animator2);
        set.play(animator3).after(animator2);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // isShowing is cleared only when the whole set ends, after animator3, not when the
                // banner is hidden at the end of animator2.
                isShowing = false;
            }
        });
        set.start();
        return set;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Lets a caller override the showing flag, which changes whether ReceivedGiftAnimator plays a
     * new gift at once or queues it.
     */
    public void setShowing(boolean showing) {
        isShowing = showing;
    }

}
