/*
 * Builds property animators without starting them: a horizontal slide along translationX, and a
 * vertical move combined with an alpha fade. The caller sets the timing and starts each animator.
 */
package com.example.paychat.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * 礼物动画：从左飞入、上移淡出
 */
public class GiftAnimationUtil {

    /**
     * 从左到右飞入
     */
    public static ObjectAnimator createFlyFromLtoR(final View target, float star, float end, int duration, TimeInterpolator interpolator) {
        // Values are absolute translationX offsets in pixels, not distances relative to the view's
        // current offset.
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, "translationX", star, end);
        anim.setInterpolator(interpolator);
        anim.setDuration(duration);
        return anim;
    }

    /**
     * 纵向移动并改变透明度：上移时淡出，下移时淡入
     */
    public static ObjectAnimator createFadeAnimator(final View target, float star, float end, int duration, int startDelay) {
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", star, end);
        // Direction decides the fade: if end is less than star (an upward move) alpha goes 1 to 0,
        // otherwise 0 to 1, and equal values fade in. For example, star 0 and end -100 fade the
        // view out while it rises 100 px.
        PropertyValuesHolder alpha = end < star
                ? PropertyValuesHolder.ofFloat("alpha", 1.0f, 0f)
                : PropertyValuesHolder.ofFloat("alpha", 0f, 1.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, translationY, alpha);
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }
}
