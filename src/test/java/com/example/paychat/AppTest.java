package com.example.paychat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.login.LoginForCodeActivity;
import com.example.paychat.login.LunchActivity;
import com.example.paychat.util.ActivityCollector;
import com.example.paychat.util.SpUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in starts from its seed, and Retrofit hands its
 * answers to the main looper, as it does on a device.
 */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    @Before
    public void freshBackendAndMainLooperCallbacks() throws Exception {
        Backend.reset();
        // ButterKnife turns clicks back on from the main looper; a looper reset between tests
        // can drop that, leaving every bound view deaf in the next test
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // the IM stand-in keeps the messages sent for the whole process: each test starts with none
        Field messages = Class.forName("com.tencent.imsdk.v2.IMStore").getDeclaredField("messages");
        messages.setAccessible(true);
        ((java.util.List<?>) messages.get(null)).clear();
        Handler main = new Handler(Looper.getMainLooper());
        BaseApplication.retrofit = BaseApplication.retrofit.newBuilder().callbackExecutor(main::post).build();
    }

    /**
     * Each test starts with no screens of the last one still listening on EventBus or collected,
     * and with no answers to the last one's requests still on their way.
     */
    @After
    public void forgetScreens() throws Exception {
        awaitAnswers();
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        EventBus.getDefault().removeAllStickyEvents();
        ActivityCollector.activities.clear();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (requests answer on OkHttp's threads); a
     * condition that throws, on views or rows not there yet, does not hold yet.
     */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        idle();
        while (!holds(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out", lastFailure);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    private static RuntimeException lastFailure;

    private static boolean holds(BooleanSupplier condition) {
        try {
            lastFailure = null;
            return condition.getAsBoolean();
        } catch (RuntimeException e) {
            lastFailure = e;
            return false;
        }
    }

    /** Runs the main looper until every request the app has made is answered and its answer handled. */
    protected static void awaitAnswers() {
        Dispatcher requests = ((OkHttpClient) BaseApplication.retrofit.callFactory()).dispatcher();
        await(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
        idle();
    }

    /** Waits until every request the app has made is answered, leaving the answers on the main looper unhandled. */
    protected static void awaitServer() throws InterruptedException {
        Dispatcher requests = ((OkHttpClient) BaseApplication.retrofit.callFactory()).dispatcher();
        while (requests.runningCallsCount() + requests.queuedCallsCount() > 0) {
            Thread.sleep(10);
        }
    }

    /** Does the action with the server out of reach; returns once the app shows the failure's toast. */
    protected static void offline(Runnable action) {
        Retrofit online = BaseApplication.retrofit;
        BaseApplication.retrofit = online.newBuilder().baseUrl("http://127.0.0.1:1/").build();
        try {
            toastOf(action);
        } finally {
            BaseApplication.retrofit = online;
        }
    }

    /** Does the action, then runs the main looper until the app shows a toast; returns its text. */
    protected static String toastOf(Runnable action) {
        int shown = ShadowToast.shownToastCount();
        action.run();
        await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A list laid out on a tall screen, so that every row is a child. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list;
    }

    /** The content of the popup window shown last. */
    protected static View popup(Activity screen) {
        return shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the button until its popup shows (a first tap may only load what the popup lists); returns its content. */
    protected static View popupOf(Activity screen, int button) {
        return popupOf(screen, () -> click(screen, button));
    }

    /** Taps until the popup shows, as popupOf(screen, button) does for a tap that is not on a button of the screen. */
    protected static View popupOf(Activity screen, Runnable tap) {
        await(() -> {
            if (shadowOf(screen.getApplication()).getLatestPopupWindow() == null) {
                tap.run();
            }
            return shadowOf(screen.getApplication()).getLatestPopupWindow() != null;
        });
        return popup(screen);
    }

    protected static AlertDialog awaitDialog() {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Confirms the alert dialog shown last. */
    protected static void confirm() {
        confirm(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Taps until the app no longer refuses the tap with that toast, as it does while an answer it
     * waits for (an upload's) is not in; returns the toast that the tap shows, or null.
     */
    protected static String clickPast(String refusal, Activity screen, int id) {
        String[] shown = new String[1];
        await(() -> {
            int toasts = ShadowToast.shownToastCount();
            click(screen, id);
            shown[0] = ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : null;
            return !refusal.equals(shown[0]);
        });
        return shown[0];
    }

    /** Runs the main looper until the app starts the screen; returns its intent (earlier ones are dropped). */
    protected static Intent awaitStarted(Class<? extends Activity> screen) {
        return awaitStarted(() -> { }, screen);
    }

    /** Repeats the action until the app starts the screen (a first tap may only load data); returns its intent. */
    protected static Intent awaitStarted(Runnable action, Class<? extends Activity> screen) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        await(() -> {
            action.run();
            for (Intent next = app.peekNextStartedActivity(); next != null; next = app.peekNextStartedActivity()) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    return true;
                }
                app.getNextStartedActivity();
            }
            return false;
        });
        Intent started = app.getNextStartedActivity();
        while (app.getNextStartedActivity() != null) {
            // the list is a stack: the starts left below it are earlier ones
        }
        return started;
    }

    /** From the start: agrees to the policy, then logs in through the password login screen. */
    protected static void loginAs(String mobile, String password) {
        if (!SpUtil.getPrefBoolean(RuntimeEnvironment.getApplication(), "isAgreePolicy")) {
            Robolectric.buildActivity(LunchActivity.class).setup();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow).performClick();
            idle();
        }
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

    /** A finger dragged over a view by dy pixels (negative: up, to load more; positive: down, to refresh). */
    protected static void drag(View view, int dy) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = dy < 0 ? view.getHeight() * 0.8f : view.getHeight() * 0.2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** A tap on a view; the main looper runs after it (ButterKnife takes one click per looper turn). */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
