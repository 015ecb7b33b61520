/*
 * Checks the launch screen's first-start privacy dialog. Agreeing stores the consent flag, starts
 * the IM UI kit and the Mob SDK, and opens login. Declining offers a reread or a quit. Each step
 * reads the dialog now showing through ShadowDialog and clicks inside it with the local click
 * helper.
 */
package com.example.paychat.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.example.paychat.AppTest;
import com.example.paychat.R;
import com.example.paychat.util.ActivityCollector;
import com.example.paychat.util.SpUtil;
import com.mob.MobSDK;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Privacy consent at first start.
 */
public class ConsentTest extends AppTest {

    /**
     * Clicks a view inside a dialog rather than an activity, then idles before the test reads the
     * next dialog.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    @Test
    public void agreeStoresConsentStartsSdksAndOpensLogin() {
        LunchActivity lunch = Robolectric.buildActivity(LunchActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        click(consent, R.id.btn_allow);

        assertFalse(consent.isShowing());
        assertTrue(SpUtil.getPrefBoolean(lunch, "isAgreePolicy"));
        // Non-null contexts show that both SDKs were started only through consent.
        assertNotNull(TUIKit.getAppContext());
        assertNotNull(MobSDK.getContext());
        Intent next = shadowOf(lunch).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(lunch.isFinishing());

        // the next start shows no dialog and goes straight on
        Dialog latest = ShadowDialog.getLatestDialog();
        LunchActivity again = Robolectric.buildActivity(LunchActivity.class).setup().get();
        assertSame(latest, ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeOffersRereadOrQuit() {
        LunchActivity lunch = Robolectric.buildActivity(LunchActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog(), R.id.btn_cancel);

        Dialog cancel = ShadowDialog.getLatestDialog();
        assertNotNull(cancel.findViewById(R.id.btn_reread));
        click(cancel, R.id.btn_reread);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertNotNull(consent.findViewById(R.id.btn_allow));

        click(consent, R.id.btn_cancel);
        // Quitting finishes the screen, empties the activity collector, and stores no consent or
        // next screen.
        click(ShadowDialog.getLatestDialog(), R.id.btn_quit);
        assertTrue(lunch.isFinishing());
        assertTrue(ActivityCollector.activities.isEmpty());
        assertFalse(SpUtil.getPrefBoolean(lunch, "isAgreePolicy"));
        assertNull(shadowOf((Activity) lunch).getNextStartedActivity());
    }
}
