/*
 * Stand-in for TUIKit's MessageLayout (working replacement): the chat's message list, a
 * RecyclerView built in code. Row 0 is an empty header, so the message at index i is row i + 1.
 * Each message row has the sender's avatar (a placeholder shape) on its side and a bubble; the
 * bubble's content is drawn by the custom message draw listener, or is the message text when none
 * is set. A long press on the bubble and a tap on the avatar go to the item click listener, and
 * showItemPopMenu offers to revoke one's own message.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;

    private final List<MessageInfo> mMessages = new ArrayList<>();
    private final MessageAdapter mAdapter = new MessageAdapter();
    private IOnCustomMessageDrawListener mOnCustomMessageDrawListener;
    private OnItemClickListener mOnItemClickListener;
    private Drawable mLeftBubble;
    private Drawable mRightBubble;
    private int mAvatarRadius;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(mAdapter);
    }

    /**
     * 显示这些消息（ChatManagerKit 在会话内容变化时调用），并滚到最后一条
     */
    public void setMessages(List<MessageInfo> messages) {
        mMessages.clear();
        mMessages.addAll(messages);
        mAdapter.notifyDataSetChanged();
        scrollToPosition(mAdapter.getItemCount() - 1);
    }

    public void setAvatarRadius(int radius) {
        mAvatarRadius = radius;
        mAdapter.notifyDataSetChanged();
    }

    public void setLeftBubble(Drawable bubble) {
        mLeftBubble = bubble;
        mAdapter.notifyDataSetChanged();
    }

    public void setRightBubble(Drawable bubble) {
        mRightBubble = bubble;
        mAdapter.notifyDataSetChanged();
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 消息的长按菜单：自己发的消息可以撤回；别人的消息没有可做的事，不弹菜单
     */
    public void showItemPopMenu(int index, final MessageInfo messageInfo, View view) {
        // TUIKit's menu also offers copy and delete, so it opens for anyone's message; this stub
        // offers only revoke and shows nothing for others' messages.
        if (!messageInfo.isSelf()) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("撤回");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                V2TIMManager.getMessageManager().revokeMessage(messageInfo.getTimMessage(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastLongMessage(desc);
                    }
                });
                return true;
            }
        });
        menu.show();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static Drawable copyOf(Drawable drawable) {
        if (drawable == null || drawable.getConstantState() == null) {
            return drawable;
        }
        return drawable.getConstantState().newDrawable();
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /** 一行消息的气泡 */
    private static class MessageContentView extends FrameLayout implements ICustomMessageViewGroup {
        MessageContentView(Context context) {
            super(context);
        }

        @Override
        public void addMessageContentView(View view) {
            addView(view);
        }
    }

    private static class MessageHolder extends ViewHolder {
        final LinearLayout row;
        final ImageView leftAvatar;
        final ImageView rightAvatar;
        final MessageContentView content;

        MessageHolder(LinearLayout row, ImageView leftAvatar, ImageView rightAvatar, MessageContentView content) {
            super(row);
            this.row = row;
            this.leftAvatar = leftAvatar;
            this.rightAvatar = rightAvatar;
            this.content = content;
        }
    }

    private class MessageAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return mMessages.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_MESSAGE;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            if (viewType == TYPE_HEADER) {
                View header = new View(context);
                header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
                return new ViewHolder(header) {
                };
            }
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(dp(10), dp(6), dp(10), dp(6));
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            ImageView leftAvatar = new ImageView(context);
            ImageView rightAvatar = new ImageView(context);
            MessageContentView content = new MessageContentView(context);
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            contentParams.leftMargin = dp(8);
            contentParams.rightMargin = dp(8);
            row.addView(leftAvatar, new LinearLayout.LayoutParams(dp(40), dp(40)));
            row.addView(content, contentParams);
            row.addView(rightAvatar, new LinearLayout.LayoutParams(dp(40), dp(40)));
            return new MessageHolder(row, leftAvatar, rightAvatar, content);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, int position) {
            if (!(viewHolder instanceof MessageHolder)) {
                return;
            }
            final MessageHolder holder = (MessageHolder) viewHolder;
            final MessageInfo info = mMessages.get(position - 1);
            boolean self = info.isSelf();
            holder.row.setGravity(self ? Gravity.END : Gravity.START);
            holder.leftAvatar.setVisibility(self ? View.GONE : View.VISIBLE);
            holder.rightAvatar.setVisibility(self ? View.VISIBLE : View.GONE);
            ImageView avatar = self ? holder.rightAvatar : holder.leftAvatar;
            GradientDrawable placeholder = new GradientDrawable();
            placeholder.setColor(0xFFD8D8D8);
            placeholder.setCornerRadius(mAvatarRadius);
            // Always the grey shape; TUIKit loads the sender's face image into this view instead.
            avatar.setImageDrawable(placeholder);
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onUserIconClick(v, holder.getAdapterPosition(), info);
                    }
                }
            });

            holder.content.removeAllViews();
            holder.content.setBackground(copyOf(self ? mRightBubble : mLeftBubble));
            // Here the listener draws every row; TUIKit asks it only for custom messages and draws
            // other types with its built-in views.
            if (mOnCustomMessageDrawListener != null) {
                mOnCustomMessageDrawListener.onDraw(holder.content, info);
            } else {
                TextView text = new TextView(holder.content.getContext());
                text.setText(String.valueOf(info.getExtra()));
                holder.content.addMessageContentView(text);
            }
            holder.content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onMessageLongClick(v, holder.getAdapterPosition(), info);
                    }
                    return true;
                }
            });
        }
    }
}
