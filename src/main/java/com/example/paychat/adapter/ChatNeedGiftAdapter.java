/*
 * Shows a list of gifts, each with image, name, price followed by the currency string, and a pink
 * or grey frame chosen by the gift's selected flag. Tapping a row only reports its position to the
 * callback listener. The adapter never changes selection itself, so for a frame to change the
 * caller must update the Gift objects and refresh the list.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.bean.Gift;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.util.Utils;

import java.util.List;

public class ChatNeedGiftAdapter extends BaseRecyclerViewAdapter<Gift, ChatNeedGiftAdapter.ViewHolder> {

    /**
     * Optional; taps are ignored while it is null.
     */
    private CallbackListener<Integer> callbackListener;

    public ChatNeedGiftAdapter(Context context, List<Gift> data) {
        super(context, data);
    }

    public void setCallbackListener(CallbackListener<Integer> callbackListener) {
        this.callbackListener = callbackListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_commond_before_send_gift,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Gift gift = getData().get(position);
        Utils.loadImage(getContext(), gift.getGiftImage(), holder.ivGift, 0);
        holder.tvGiftName.setText(gift.getGiftName());
        // The price and the app_currency string are joined with no separator between them.
        holder.tvGiftPrice.setText(gift.getGiftPrice() + getContext().getResources().getString(R.string.app_currency));
        // The frame depends only on Gift.isSelected(), so the highlight follows the data objects
        // and not the last tap.
        holder.llContainer.setBackground(getContext().getResources().getDrawable(gift.isSelected() ?
                R.drawable.bg_white_pink : R.drawable.bg_white_grey));
        // The listener captures the position passed to this bind, so the value reported is the
        // row's index at the time it was bound.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackListener != null) {
                    callbackListener.onSuccess(position);
                }
            }
        });
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields, so they are set once the
     * holder exists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_gift)
        ImageView ivGift;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_price)
        TextView tvGiftPrice;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
