/*
 * Shows live rooms as cards with cover, name, sex and age, audience count and distance. A tap on a
 * card passes the room id to an optional CallbackListener.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.live.bean.LiveRoom;
import com.example.paychat.util.Utils;
import com.example.paychat.view.CustomRoundAngleImageView;

import java.util.List;

public class LiveRoomAdapter extends BaseRecyclerViewAdapter<LiveRoom, LiveRoomAdapter.ViewHolder>{
    /**
     * Read when the click happens, so it can be set after the rows are bound. While it is null,
     * taps do nothing.
     */
    private CallbackListener<Integer> callbackListener;

    public LiveRoomAdapter(Context context, List<LiveRoom> data) {
        super(context, data);
    }

    public void setCallbackListener(CallbackListener<Integer> callbackListener) {
        this.callbackListener = callbackListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_live_room, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LiveRoom liveRoom = getData().get(position);
        Utils.loadImage(getContext(), liveRoom.getCoverImage(), holder.ivLiveRoomCover, 0);
        // A room with an empty or null title shows the host's nick name.
        holder.tvName.setText(TextUtils.isEmpty(liveRoom.getTitle()) ? liveRoom.getNickName() : liveRoom.getTitle());
        // Sex 0 gets the female sign and girl style; any other value gets the male sign and boy
        // style.
        holder.tvAge.setText((liveRoom.getSex() == 0 ? "\u2640" : "\u2642") + liveRoom.getAge());
        holder.tvAge.setBackgroundResource(liveRoom.getSex() == 0 ? R.drawable.shape_sex_girl : R.drawable.shape_sex_boy);
        // Every "_" in the resource string is replaced by the audience count, so with a count of
        // 12 each underscore becomes "12".
        holder.tvPeopleNum.setText(getContext().getResources().getString(R.string.live_room_online_people_).replace("_", "" + liveRoom.getAudienceCnt()));
        holder.tvDistance.setText(liveRoom.getDistance() + "km");
        // The room is captured per bind, so a recycled holder's listener always reports the room
        // it currently shows.
        holder.flContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callbackListener) {
                    callbackListener.onSuccess(liveRoom.getRoomId());
                }

            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_live_room_cover)
        CustomRoundAngleImageView ivLiveRoomCover;
        @BindView(R.id.fl_container)
        FrameLayout flContainer;
        @BindView(R.id.tv_people_num)
        TextView tvPeopleNum;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
