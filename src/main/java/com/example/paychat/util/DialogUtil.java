/*
 * Builds the app's modal dialogs: a delete-confirmation alert, the policy consent prompt with
 * tappable links, the prompt shown after consent is declined, and a generic permission
 * explanation. The three custom dialogs follow one pattern. Each inflates a layout into a
 * MyNormalDialog-styled Dialog and wires two buttons that dismiss first and then call an optional
 * listener. Each is made non-cancelable and, after show(), resized to four fifths of the screen
 * width with wrapped height.
 */
package com.example.paychat.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.example.paychat.R;
import com.example.paychat.interfaces.CallbackListener;

public class DialogUtil {

    /**
     * Cancel relies on the builder's automatic dismissal; confirm calls listener.onSuccess with
     * null, and only when a listener was passed.
     */
    public static void showDeleteRecordDialog(Context context, CallbackListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("温馨提示：");
        builder.setMessage("是否要删除该记录？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //直接消失
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null)
                    listener.onSuccess(null);
            }
        });
        builder.create().show();
    }

    /**
     * 同意用户协议和隐私协议
     *
     * @param context
     * @param allowListener
     * @param cancelListener
     */
    public static void showPolicyAgreeDialog(final Context context, final View.OnClickListener allowListener, View.OnClickListener cancelListener) {
        // Views are taken from the dialog after setContentView, so the ids must exist in that
        // layout or the lookups return null.
        final Dialog dialog = new Dialog(context, R.style.MyNormalDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_policy_allow, null);
        dialog.setContentView(view);

        Button btnAllow = (Button) dialog.findViewById(R.id.btn_allow);
        Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
        TextView tvPolicy = (TextView) dialog.findViewById(R.id.tv_policy_allow_tip);
        // The consent text gets two clickable, underlined ranges from getDialogAllowPolicy.
        tvPolicy.setText(getDialogAllowPolicy(context));
        // LinkMovementMethod is needed for the ClickableSpans in the text to receive taps.
        tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        btnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs, and it closes even when no
                // listener was given.
                dialog.dismiss();
                if (null != allowListener) {
                    allowListener.onClick(v);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (null != cancelListener) {
                    cancelListener.onClick(v);
                }
            }
        });

        // With cancelable off, neither back nor an outside touch closes it, so only the two
        // buttons can end it.
        dialog.setCancelable(false);
        dialog.show();
        // 设置宽度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = DensityUtil.getScreenWidth(context);
        // Integer division comes first: a 1080-pixel screen gives 1080 / 5 = 216, then 216 * 4 =
        // 864, and a 1084-pixel screen also gives 864.
        lp.width = width / 5 * 4;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 不同意用户协议和隐私协议时的提示
     *
     * @param context
     * @param allowListener
     * @param cancelListener
     */
    public static void showPolicyCancelDialog(final Context context, final View.OnClickListener allowListener, View.OnClickListener cancelListener) {
        // Same structure as the consent dialog with another layout: the reread button goes to
        // allowListener and the quit button to cancelListener.
        final Dialog dialog = new Dialog(context, R.style.MyNormalDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_policy_cancel, null);
        dialog.setContentView(view);

        Button btnAllow = (Button) dialog.findViewById(R.id.btn_reread);
        Button btnCancel = (Button) dialog.findViewById(R.id.btn_quit);

        btnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (null != allowListener) {
                    allowListener.onClick(v);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (null != cancelListener) {
                    cancelListener.onClick(v);
                }
            }
        });

        dialog.setCancelable(false);
        dialog.show();
        // 设置宽度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = DensityUtil.getScreenWidth(context);
        lp.width = width / 5 * 4;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Marks two fixed character ranges of the app_policy_allow_tip string, 38 to 44 and 45 to 51
     * with exclusive ends, so each covers six characters. The first opens the user agreement and
     * the second the privacy policy. A string shorter than 51 characters makes setSpan throw
     * IndexOutOfBoundsException.
     */
    public static SpannableString getDialogAllowPolicy(final Context activity) {
        SpannableString spannableString = new SpannableString(activity.getResources().getString(R.string.app_policy_allow_tip));
        // Underline and click handling are set on identical ranges, so the visible link and the
        // tappable area line up.
        spannableString.setSpan(new UnderlineSpan(), 38, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Utils.goUserAgreement(activity);
            }
        }, 38, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new UnderlineSpan(), 45, 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Utils.goPrivatePolicy(activity);
            }
        }, 45, 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static void showPermissionTipDialog(Context context, int titleRes,
                                               int tipRes, final View.OnClickListener allowListener,
                                               View.OnClickListener cancelListener) {
        // Resolves the two string resources and delegates to the String overload.
        showPermissionTipDialog(context, context.getString(titleRes), context.getString(tipRes), allowListener, cancelListener);
    }

    public static void showPermissionTipDialog(Context context, String title, String tip,
                                               final View.OnClickListener allowListener, View.OnClickListener cancelListener) {
        final Dialog dialog = new Dialog(context, R.style.MyNormalDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission_tip, null);
        dialog.setContentView(view);

        // Title and tip are set from the arguments before the buttons are wired.
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvTip = dialog.findViewById(R.id.tv_text_tip);
        tvTip.setText(tip);
        Button btnAllow = (Button) dialog.findViewById(R.id.btn_allow);
        Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);

        btnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (null != allowListener) {
                    allowListener.onClick(v);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (null != cancelListener) {
                    cancelListener.onClick(v);
                }
            }
        });

        // Like the other custom dialogs, this one can be closed only by its buttons.
        dialog.setCancelable(false);
        dialog.show();
        // 设置宽度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = DensityUtil.getScreenWidth(context);
        lp.width = width / 5 * 4;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
