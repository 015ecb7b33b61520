/*
 * A bottom-anchored text input dialog. The send button trims the text. It refuses empty input with
 * a toast; otherwise it passes the text to the listener, clears the field and closes. The window
 * is full width and opens with the keyboard shown.
 */
package com.example.paychat.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.example.paychat.R;
import com.example.paychat.util.Utils;

/**
 * 文字消息输入框：贴在屏幕底部，点"发送"把文字交给监听并关闭
 */
public class InputTextMsgDialog extends Dialog {
    private EditText etMessage;
    private OnTextSendListener onTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_input_text_msg);
        etMessage = findViewById(R.id.et_input_message);
        findViewById(R.id.tv_send_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is only whitespace trims to empty, so it gets the toast and the dialog
                // stays open.
                String msg = etMessage.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    Utils.show(getContext(), "请输入内容");
                    return;
                }
                // With no listener set, the text is dropped but the field is still cleared and the
                // dialog still closes.
                if (onTextSendListener != null) {
                    onTextSendListener.onTextSend(msg);
                }
                // Clearing before dismiss means the next show starts with an empty field.
                etMessage.setText("");
                dismiss();
            }
        });
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The keyboard is shown on open, and the window resizes so the input stays above it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.onTextSendListener = onTextSendListener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }
}
