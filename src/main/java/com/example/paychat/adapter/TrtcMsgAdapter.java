/*
 * Shows each string in a list as one text row. `onCreateViewHolder` inflates the row, and the
 * holder binds its text view through ButterKnife. `onBindViewHolder` copies the string at that
 * position into it.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;

import java.util.List;

public class TrtcMsgAdapter extends BaseRecyclerViewAdapter<String, TrtcMsgAdapter.ViewHolder> {
    public TrtcMsgAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against `parent` but not attached, because RecyclerView adds the row itself.
        return new ViewHolder(getInflater().inflate(R.layout.item_custom_video_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position must be within `getData()`. A null entry simply clears the text.
        holder.tvCustomVideoMessage.setText(getData().get(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_custom_video_message)
        TextView tvCustomVideoMessage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
