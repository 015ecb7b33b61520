/*
 * Keeps one app-wide loading dialog in static fields, which show_loading and dismiss_loading
 * create and tear down. show_loading builds a fresh dialog from the CustomProgressDialog style and
 * layout and records the context that owns it. The frame animation on the loading image is only
 * started from onWindowFocusChanged, once the shown window gets focus, and dismiss_loading stops
 * it.
 */
package com.example.paychat.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

import com.example.paychat.R;

public class CustomProgressDialog extends Dialog {
    /**
     * Context of the dialog now shown, or null after dismiss_loading; show_loading compares it by
     * identity to decide whether to rebuild.
     */
    private static Context mcontext = null;
    private static CustomProgressDialog customProgressDialog = null;
    private static AnimationDrawable animationDrawable;

    public CustomProgressDialog(Context context) {
        super(context);
        mcontext = context;
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * Only one dialog per context: a second call with the same context is ignored while that
     * dialog is still showing. Any failure is silently swallowed.
     */
    public static void show_loading(Context context) {
        try {
            // A rebuild happens when the context differs, no dialog exists, or the last one is
            // hidden. For example, a second call with context A while A's dialog shows does
            // nothing; a call with context B dismisses A's dialog and shows a new one for B.
            if (mcontext != context || customProgressDialog == null
                    || !customProgressDialog.isShowing()) {
                if (customProgressDialog != null && customProgressDialog.isShowing()) {
                    try {
                        customProgressDialog.dismiss();
                    } catch (Exception ignored) {

                    }
                }
                customProgressDialog = new CustomProgressDialog(context,
                        R.style.CustomProgressDialog);
                customProgressDialog.setContentView(R.layout.customprogressdialog);
                // Gravity is written directly into the window attributes of a dialog not yet
                // shown, so the first layout already centres it.
                customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
                customProgressDialog.setCanceledOnTouchOutside(false);
                customProgressDialog.show();
                mcontext = context;
            }
        } catch (Exception e) {

        }
    }

    public static void dismiss_loading() {
        try {
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            if (customProgressDialog != null) {
                customProgressDialog.dismiss();
            }
            // Clearing the context makes the next show_loading build a new dialog even when it
            // passes the same context as before.
            mcontext = null;
        } catch (Exception e) {

        }
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {

        // Works on the static instance rather than this, so it animates whichever dialog is
        // current.
        if (customProgressDialog == null) {
            return;
        }

        ImageView imageView = (ImageView) customProgressDialog.findViewById(R.id.loading_img);
        // The image's background is cast to AnimationDrawable, so the layout must set
        // loading_img's background to an animation-list, or this cast throws.
        if (imageView.getBackground() != null) {
            animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
        }

    }
}
