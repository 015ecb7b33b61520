package com.example.paychat.login;

import android.content.Intent;

import com.example.paychat.AppTest;
import com.example.paychat.live.view.LiveRoomPlayerActivity;
import com.example.paychat.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * An install or wake-up link (OpenInstall; its data is a setting here) carrying a live room: the
 * start screen hands the room to the main screen, which enters it once the user is logged in.
 */
public class WakeUpTest extends AppTest {

    @Test
    public void wakeUpLinkEntersItsLiveRoomAfterTheStart() {
        System.setProperty("paychat.openinstall.wakeUpData", "{\"roomId\":\"301\"}");
        try {
            // a new user: consent, then login
            loginAs("13800000001", "123456");
        } finally {
            System.clearProperty("paychat.openinstall.wakeUpData");
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent room = awaitStarted(LiveRoomPlayerActivity.class);
        assertEquals("301", room.getStringExtra("roomId"));
    }
}
