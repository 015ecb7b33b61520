/*
 * Binds each Uri in the list to a media cell. Cell 0 is also drawn from the list, so the list must
 * hold an entry for it at index 0. Click handlers are set on every bind, and the receiver tells
 * add from delete only by the reported index: 0, or 1 and higher.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paychat.R;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.util.Utils;

import java.util.List;

/**
 * 上传短视频的媒体格：第 0 格是“添加”，其余格是选中的视频（带删除）。
 * 点第 0 格或点其余格的删除，都把位置交给 callbackListener
 */
public class UploadMediaAdapter extends BaseRecyclerViewAdapter<Uri, UploadMediaAdapter.ViewHolder> {

    /**
     * Null until it is set. Both handlers check it at click time.
     */
    private CallbackListener<Integer> callbackListener;

    public UploadMediaAdapter(Context context, List<Uri> data) {
        super(context, data);
    }

    public void setCallbackListener(CallbackListener<Integer> callbackListener) {
        this.callbackListener = callbackListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_upload_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Utils.loadImage(getContext(), getData().get(position), holder.ivMedia, 0);
        // 第 0 格是添加，没有删除
        holder.ivDelete.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Set to null for the other cells because holders are recycled. Otherwise a holder that
        // once showed cell 0 would keep reporting an add.
        holder.ivMedia.setOnClickListener(position == 0 ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackListener != null) {
                    callbackListener.onSuccess(0);
                }
            }
        } : null);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackListener != null) {
                    // Read at click time so the index stays right after earlier cells are removed.
                    // For the list [add, a, b], deleting b reports 2.
                    callbackListener.onSuccess(holder.getAdapterPosition());
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMedia;
        ImageView ivDelete;

        public ViewHolder(View view) {
            super(view);
            ivMedia = view.findViewById(R.id.iv_media);
            ivDelete = view.findViewById(R.id.iv_delete);
        }
    }
}
