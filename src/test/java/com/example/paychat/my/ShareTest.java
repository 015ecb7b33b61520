/*
 * Checks SharePushActivity from start to end. It waits for the share link from the server to fill
 * in, opens the share panel, copies the link through the panel's copy row and opens the QR code
 * screen through its QR row. The expected link is the link shown on screen with the user's invite
 * code appended. The clipboard text, the QR screen's extra and label, and the decoded QR image
 * must all carry that exact string. withText and tapItem find panel rows by their visible label,
 * because the panel's views are reached only through the dialog's window.
 */
package com.example.paychat.my;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.paychat.AppTest;
import com.example.paychat.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Sharing (SharePushActivity, as the banner and the "me" tab open it): the share link from
 * getShare, the ShareSDK panel shown once with the app's own items, copying the link with the
 * invite code, and its QR code screen.
 */
public class ShareTest extends AppTest {

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly. Children
     * are visited in index order, and the result is null when nothing in the tree matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the panel's row that shows the text. */
    private static void tapItem(Dialog panel, String text) {
        View label = withText(panel.getWindow().getDecorView(), text);
        // A missing label fails the test with the label text as the assertion message.
        assertNotNull(text, label);
        // The label's parent, the row that holds it, is tapped.
        tap((View) label.getParent());
    }

    @Test
    public void sharePanelShowsOnceWithCopyAndQrCode() throws Exception {
        loginAs("13800000001", "123456");
        SharePushActivity share = Robolectric.buildActivity(SharePushActivity.class).setup().get();
        TextView link = share.findViewById(R.id.tv_share_url);
        await(() -> link.getText().length() > 0);
        // Expected link: the link shown on screen plus the invite code of the user logged in here.
        String shareUrl = link.getText() + "?inviteCode=IV10001";

        // The shown-dialog count is taken before and after the tap, which proves that one tap
        // opens exactly one panel.
        int shown = ShadowDialog.getShownDialogs().size();
        click(share, R.id.tv_share);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog panel = ShadowDialog.getLatestDialog();
        tapItem(panel, "复制链接");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is a fixed invitation sentence followed by the full link, invite code
        // included.
        assertEquals("我在PayChat等你，快来一起聊天吧：" + shareUrl, clipboard.getText().toString());

        // A second tap opens a fresh panel, and its QR row must start QrCodeActivity with the full
        // link as the shareUrl extra.
        click(share, R.id.tv_share);
        tapItem(ShadowDialog.getLatestDialog(), "二维码");
        Intent qr = awaitStarted(QrCodeActivity.class);
        assertEquals(shareUrl, qr.getStringExtra("shareUrl"));
        QrCodeActivity page = Robolectric.buildActivity(QrCodeActivity.class, qr).setup().get();
        assertEquals(shareUrl, ((TextView) page.findViewById(R.id.tv_share_url)).getText().toString());
        ImageView code = page.findViewById(R.id.iv_qr_code);
        // A nonzero size shows that the image view was laid out.
        assertTrue(code.getWidth() > 0 && code.getHeight() > 0);
        Bitmap image = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        // The bitmap's ARGB pixels go through ZXing's luminance source, hybrid binarizer and QR
        // reader, so the test proves that the image decodes back to the link, not only that some
        // image is shown.
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        assertEquals(shareUrl, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText());
    }
}
