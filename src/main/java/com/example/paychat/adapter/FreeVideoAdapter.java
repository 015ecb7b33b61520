/*
 * Shows SquareVideo entries in a RecyclerView. Each card has a cover image, a like count, a name
 * and a viewer count, and a tap on the card passes its entry to a listener. The base adapter
 * supplies the data list, context and inflater. onCreateViewHolder inflates the card layout, whose
 * views the ViewHolder binds through ButterKnife, and onBindViewHolder fills them for each
 * position. The listener can be set at any time, because each click reads the field when it
 * happens rather than when the row was bound.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.bean.SquareVideo;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.util.Utils;
import com.example.paychat.view.CustomRoundAngleImageView;

import java.util.List;

public class FreeVideoAdapter extends BaseRecyclerViewAdapter<SquareVideo, FreeVideoAdapter.ViewHolder> {

    /**
     * Optional; while it is null, taps on a card do nothing.
     */
    private CallbackListener<SquareVideo> callbackListener;

    public FreeVideoAdapter(Context context, List<SquareVideo> list) {
        super(context, list);
    }

    public void setCallbackListener(CallbackListener<SquareVideo> callbackListener) {
        this.callbackListener = callbackListener;
    }

    @NonNull
    @Override
    public FreeVideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed only so the layout params from the XML are kept.
        return new ViewHolder(getInflater().inflate(R.layout.item_square_video_free, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FreeVideoAdapter.ViewHolder holder, int position) {
        SquareVideo squareVideo = getData().get(position);
        Utils.loadImage(getContext(), squareVideo.getThumbnail(), holder.ivVideoCover, 0);
        // Appending an empty string turns the int into text. Passing the int straight to setText
        // would make Android treat it as a string resource id. The same holds for the viewer count
        // below.
        holder.likeNum.setText(squareVideo.getLikeCount() + "");
        holder.tvName.setText(squareVideo.getNickName());
        holder.tvViewerNum.setText(squareVideo.getLookCount() + "");
        // A new listener replaces the old one each time a recycled holder is rebound, so a tap
        // always reports the entry bound most recently, not the one the holder first showed.
        holder.flContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackListener != null) {
                    callbackListener.onSuccess(squareVideo);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video_cover)
        CustomRoundAngleImageView ivVideoCover;
        @BindView(R.id.like_num)
        TextView likeNum;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_viewer_num)
        TextView tvViewerNum;
        @BindView(R.id.fl_container)
        FrameLayout flContainer;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching _ViewBinding class, so each field is
            // set before onBindViewHolder uses it.
            ButterKnife.bind(this, view);
        }
    }
}
