/*
 * Shows a two-button prompt dialog whose message text and button actions are set by chained calls
 * that each return the dialog. The three text views are only found in onCreate, which Dialog runs
 * on the first show, so showDialog comes first in a chain: for example
 * showDialog().setMsg(text).setConfirmListener(listener). Until a cancel listener is supplied,
 * cancel dismisses the dialog through the dialog's own onClick.
 */
package com.example.paychat.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.paychat.R;

public class AppCustomDialog extends Dialog implements View.OnClickListener {
    private Context context;
    TextView tvHintMsg;
    TextView tvCancel;
    TextView tvConfirm;

    public AppCustomDialog(Context context) {
        super(context);
        this.context = context;
    }

    public AppCustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected AppCustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_custom_dialog);
        // The transparent window background lets only the inflated layout's own background show,
        // with no default dialog frame around it.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvHintMsg = findViewById(R.id.tv_hint_msg);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        // Cancel defaults to this dialog's onClick, so it dismisses even when no listener is
        // given; confirm has no default and does nothing until setConfirmListener is called.
        tvCancel.setOnClickListener(this);
    }

    public AppCustomDialog setConfirmListener(View.OnClickListener onClickListener) {
        tvConfirm.setOnClickListener(onClickListener);
        return this;
    }

    public AppCustomDialog setCancelListener(View.OnClickListener onClickListener) {
        // Replaces the default dismiss handler, so a caller's listener must dismiss the dialog
        // itself if it should close.
        tvCancel.setOnClickListener(onClickListener);
        return this;
    }

    public AppCustomDialog setMsg(String msg) {
        tvHintMsg.setText(msg);
        return this;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Cancel is the only view wired to this listener here; clicks from any other id are
        // ignored.
        if (i == R.id.tv_cancel) {
            dismiss();

        }
    }

    public AppCustomDialog showDialog() {
        show();
        return this;
    }
}
