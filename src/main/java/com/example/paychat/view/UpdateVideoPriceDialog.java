/*
 * Dialog that lets the user edit a video price and hands the entered text to a listener on
 * confirm. The layout is set and bound in the constructor, so show(String) can fill the edit field
 * before the dialog first appears. Both buttons dismiss the dialog, and confirm reports to the
 * listener first.
 */
package com.example.paychat.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.interfaces.CallbackListener;

public class UpdateVideoPriceDialog extends Dialog {
    @BindView(R.id.price_editText)
    TextView priceEditText;
    @BindView(R.id.tv_app_currency_minute)
    TextView tvAppCurrencyMinute;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.et_video_prcie)
    EditText etVideoPrcie;
    @BindView(R.id.ll_update_video_price_container)
    LinearLayout llUpdateVideoPriceContainer;
    private CallbackListener<String> callbackListener;

    /**
     * Setting the content view here, not in onCreate, means views exist as soon as the dialog is
     * built.
     */
    public UpdateVideoPriceDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_update_video_price);
        ButterKnife.bind(this);
        initView(context);
    }

    private void initView(Context context) {
        // Fills the per-minute label with the app currency name through the format string.
        tvAppCurrencyMinute.setText(String.format(context.getResources().getString(R.string.app_currency_minute), context.getResources().getString(R.string.app_currency)));
        // The layout holds a read-only price text and an editable field; only the editable one is
        // shown.
        priceEditText.setVisibility(View.GONE);
        etVideoPrcie.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                if (null != callbackListener) {
                    // The raw text is passed as is, so it may be empty or not a number.
                    callbackListener.onSuccess(etVideoPrcie.getText().toString());
                }
                dismiss();
                break;
        }
    }

    public void setCallbackListener(CallbackListener<String> callbackListener) {
        this.callbackListener = callbackListener;
    }

    /**
     * The field is filled before show(), so the dialog opens with the current price already in it.
     */
    public void show(String price) {
        etVideoPrcie.setText(price);
        show();
    }
}
