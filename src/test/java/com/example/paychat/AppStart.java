package com.example.paychat;

import android.content.Intent;

import com.example.paychat.login.LunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the app as a user launches it. Robolectric creates BaseApplication from the manifest
 * and starts the launcher activity; the main looper runs, the visible texts are printed and a
 * screenshot is written to target/start.png. Run with the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {
    @Test
    public void start() throws Exception {
        Screens.prepareNativeGraphics();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("com.example.paychat", LunchActivity.class.getName());
        Robolectric.buildActivity(LunchActivity.class, launcher).setup();
        idle();
        for (String text : Screens.texts()) {
            System.out.println("[screen] " + text);
        }
        Screens.shot("target/start.png");
        System.out.println("[screen] screenshot: target/start.png");
    }
}
