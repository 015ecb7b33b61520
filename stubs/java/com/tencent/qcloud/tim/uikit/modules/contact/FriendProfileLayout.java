/*
 * Stand-in for TUIKit's FriendProfileLayout (working replacement): a contact's profile built in
 * code - shown name (remark, else nickname, else id) and id - with a "send message" button and a
 * "delete friend" button, both handed to the button click listener.
 */
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FriendProfileLayout extends LinearLayout {
    private final TextView mName;
    private final TextView mId;
    private ContactItemBean mContact;
    private OnButtonClickListener mListener;

    public FriendProfileLayout(Context context) {
        this(context, null);
    }

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        mName = new TextView(context);
        mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mId = new TextView(context);
        Button chat = new Button(context);
        chat.setText("发送消息");
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && mContact != null) {
                    mListener.onStartConversationClick(mContact);
                }
            }
        });
        Button delete = new Button(context);
        delete.setText("删除好友");
        // Only hands the id to the listener; TUIKit's layout first deletes the friend through the
        // IM and calls the listener on success.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && mContact != null) {
                    mListener.onDeleteFriendClick(mContact.getId());
                }
            }
        });
        addView(mName);
        addView(mId);
        addView(chat);
        addView(delete);
    }

    /**
     * 显示一个联系人（ContactItemBean）；其他数据不显示
     */
    public void initData(Object data) {
        if (!(data instanceof ContactItemBean)) {
            return;
        }
        mContact = (ContactItemBean) data;
        String name = mContact.getId();
        if (!TextUtils.isEmpty(mContact.getRemark())) {
            name = mContact.getRemark();
        } else if (!TextUtils.isEmpty(mContact.getNickname())) {
            name = mContact.getNickname();
        }
        mName.setText(name);
        mId.setText("ID：" + mContact.getId());
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    public interface OnButtonClickListener {
        void onStartConversationClick(ContactItemBean contactItemBean);

        void onDeleteFriendClick(String id);
    }
}
