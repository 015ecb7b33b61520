/*
 * Stand-in for XUtil's HProgressDialogUtils (working replacement): one horizontal progress
 * dialog (0-100) at a time.
 */
package com.xuexiang.xutil.display;

import android.app.ProgressDialog;
import android.content.Context;

public final class HProgressDialogUtils {

    private static ProgressDialog sDialog;

    private HProgressDialogUtils() {
    }

    public static void showHorizontalProgressDialog(Context context, String title, boolean cancelable) {
        cancel();
        sDialog = new ProgressDialog(context);
        sDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sDialog.setTitle(title);
        sDialog.setMax(100);
        sDialog.setCancelable(cancelable);
        sDialog.setCanceledOnTouchOutside(cancelable);
        sDialog.show();
    }

    public static void setProgress(int progress) {
        if (sDialog != null) {
            sDialog.setProgress(progress);
        }
    }

    public static void cancel() {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }
}
