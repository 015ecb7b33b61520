package com.example.paychat;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.login.LoginForCodeActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in starts from its seed, and Retrofit hands its
 * answers to the main looper, as it does on a device.
 */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    @Before
    public void freshBackendAndMainLooperCallbacks() {
        Backend.reset();
        Handler main = new Handler(Looper.getMainLooper());
        BaseApplication.retrofit = BaseApplication.retrofit.newBuilder().callbackExecutor(main::post).build();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests answer on OkHttp's threads). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Does the action, then runs the main looper until the app shows a toast; returns its text. */
    protected static String toastOf(Runnable action) {
        int shown = ShadowToast.shownToastCount();
        action.run();
        await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the app starts the screen; returns its intent (earlier ones are dropped). */
    protected static Intent awaitStarted(Class<? extends Activity> screen) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        await(() -> {
            for (Intent next = app.peekNextStartedActivity(); next != null; next = app.peekNextStartedActivity()) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    return true;
                }
                app.getNextStartedActivity();
            }
            return false;
        });
        return app.getNextStartedActivity();
    }

    /** Logs in through the password login screen, as a user does after the start. */
    protected static void loginAs(String mobile, String password) {
        LoginForCodeActivity login = Robolectric.buildActivity(LoginForCodeActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.tv_privacy_policy)).setChecked(true);
        type(login, R.id.edit1, mobile);
        type(login, R.id.edit2, password);
        click(login, R.id.btn_login);
        await(login::isFinishing);
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the screens login opened are the test's to start
        }
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
