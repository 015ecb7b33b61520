package com.example.paychat;

import android.os.Handler;
import android.os.Looper;

import com.example.paychat.base.BaseApplication;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: Retrofit hands its answers to the main looper, as it does on a device.
 */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    @Before
    public void mainLooperCallbacks() {
        Handler main = new Handler(Looper.getMainLooper());
        BaseApplication.retrofit = BaseApplication.retrofit.newBuilder().callbackExecutor(main::post).build();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
