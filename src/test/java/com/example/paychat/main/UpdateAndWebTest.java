/*
 * Checks that the main screen, on opening, shows an UpdateAppDialog for a version published on
 * Backend. This forced dialog cannot be cancelled, and its update button downloads the package and
 * starts an ACTION_VIEW install intent for it. Also checks that the consent dialog's two clickable
 * links open WebActivity with the license and privacy URLs, and that the web screen loads its URL
 * and closes on back.
 */
package com.example.paychat.main;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.example.paychat.AppTest;
import com.example.paychat.R;
import com.example.paychat.login.LunchActivity;
import com.example.paychat.view.UpdateAppDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update check when the main screen opens, and the web pages of the agreements.
 */
public class UpdateAndWebTest extends AppTest {

    private static Dialog updateDialog() {
        // Searches every shown dialog, not just the latest, since other dialogs may show after it.
        // Returns null until one appears, which the await polls for.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateAppDialog) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndDownloadsThePackage() throws Exception {
        loginAs("13800000001", "123456");
        Backend.publishVersion(42, "1.3.11", "修复了一些问题", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> updateDialog() != null);
        Dialog update = updateDialog();
        assertTrue(update.isShowing());
        assertEquals("v1.3.11", ((TextView) update.findViewById(R.id.tv_update_version)).getText().toString());
        // A forced update cannot be dismissed by back or by touching outside.
        assertFalse(shadowOf(update).isCancelable());

        update.findViewById(R.id.tv_update).performClick();
        await(() -> {
            Intent next = shadowOf(main.getApplication()).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        // The install intent names the package MIME type, and its data points to the downloaded
        // file. The file holds the bytes the backend serves for that version.
        Intent install = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("paychat 1.3.11", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
    }

    @Test
    public void consentLinksOpenTheAgreementPages() {
        LunchActivity lunch = Robolectric.buildActivity(LunchActivity.class).setup().get();
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_policy_allow_tip);
        Spanned text = (Spanned) tip.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two links, the license first and then the privacy policy, in the order they
        // appear in the text.
        assertEquals(2, links.length);
        links[0].onClick(tip);
        // getNextStartedActivity removes the intent it returns, so the next call reads the second
        // link's intent.
        Intent agreement = shadowOf(lunch).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("url").endsWith("mc_use_license.html"));
        links[1].onClick(tip);
        assertTrue(shadowOf(lunch).getNextStartedActivity().getStringExtra("url").endsWith("mc_privacy_policy.html"));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, agreement).setup().get();
        // The WebView loads exactly the URL passed in the intent.
        assertEquals(agreement.getStringExtra("url"), shadowOf((android.webkit.WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
        click(web, R.id.back);
        assertTrue(web.isFinishing());
    }
}
