/*
 * Shows paid square videos as rows from item_square_video_charge. Each row has a cover that is
 * blurred, with a lock icon shown, when the video may not be watched, plus an avatar, nick name,
 * title and price line. Tapping a row hands its SquareVideo to an optional CallbackListener, which
 * decides what happens next. Rows take their data, context and inflater from
 * BaseRecyclerViewAdapter.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.paychat.R;
import com.example.paychat.bean.SquareVideo;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.util.Utils;
import com.example.paychat.view.BlurTransformation;
import com.example.paychat.view.CustomRoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChargeVideoAdapter extends BaseRecyclerViewAdapter<SquareVideo, ChargeVideoAdapter.ViewHolder> {

    /**
     * Optional: it stays null until setCallbackListener is called, and a row tapped before then
     * does nothing.
     */
    private CallbackListener<SquareVideo> callbackListener;

    public void setCallbackListener(CallbackListener<SquareVideo> callbackListener) {
        this.callbackListener = callbackListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_video_cover)
        CustomRoundAngleImageView ivVideoCover;
        @BindView(R.id.iv_lock)
        ImageView ivLock;
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_video_content)
        TextView tvVideoContent;
        @BindView(R.id.tv_video_price)
        TextView tvVideoPrice;
        @BindView(R.id.fl_container)
        FrameLayout flContainer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ChargeVideoAdapter(Context context, List<SquareVideo> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_square_video_charge, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SquareVideo squareVideo = getData().get(position);

        // 不可观看时封面做模糊处理
        Glide.with(getContext())
                .load(squareVideo.getThumbnail())
                .placeholder(R.mipmap.occupation_map)   // 设置加载中显示的占位图
                .error(R.mipmap.occupation_map)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(squareVideo.getAllowViewing() == 1 ? 1 : 25, 1)))
                .into(holder.ivVideoCover);

        // allowViewing 1 passes 1 to BlurTransformation and hides the lock. Any other value, 0
        // included, passes 25 and shows the lock.
        holder.ivLock.setVisibility(squareVideo.getAllowViewing() == 1 ? View.GONE : View.VISIBLE);
        Utils.loadImage(getContext(), squareVideo.getAvatar(), holder.ivAvatar, 1);

        holder.tvName.setText(squareVideo.getNickName());
        holder.tvVideoContent.setText(squareVideo.getTitle());

        // For example, price 30 gives the video_price_ string, then "30", then the app_currency
        // string, with no spaces added.
        holder.tvVideoPrice.setText(getContext().getResources().getString(R.string.video_price_) + squareVideo.getPrice() + getContext().getResources().getString(R.string.app_currency));


        // Clicks cover the whole container, and the callback receives the SquareVideo captured for
        // this position.
        holder.flContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after binding still takes
                // effect without rebinding.
                if (callbackListener != null)
                    callbackListener.onSuccess(squareVideo);
            }
        });
    }
}
