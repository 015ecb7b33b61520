/*
 * Shows fans or followed users: avatar, name, duration text, sex symbol with age, and a follow
 * button whose label comes from the attention status. Tapping the follow button only reports the
 * row position to the callback listener, which handles the follow itself. Tapping the avatar opens
 * that user's page through Utils.goToUserPage. The follow button is hidden on the row whose
 * customer id matches Utils.getUserId.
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
import com.example.paychat.bean.FansOrAttentionList;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.util.Utils;
import com.example.paychat.view.CustomRoundAngleImageView;

import java.util.List;

public class FansOrAttentionListAdapter extends BaseRecyclerViewAdapter<FansOrAttentionList, FansOrAttentionListAdapter.ViewHolder> {

    /**
     * Null means follow taps do nothing.
     */
    private CallbackListener<Integer> callbackListener;

    public FansOrAttentionListAdapter(Context context, List<FansOrAttentionList> data) {
        super(context, data);
    }

    public void setCallbackListener(CallbackListener<Integer> callbackListener) {
        this.callbackListener = callbackListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_fans_or_attention,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final FansOrAttentionList fansOrAttentionList = getData().get(position);
        Utils.loadImage(getContext(), fansOrAttentionList.getAvatar(), holder.ivAvatar, 1);
        holder.tvName.setText(fansOrAttentionList.getNickName());
        holder.tvTime.setText(fansOrAttentionList.getDuration());
        // Sex 0 gives the female symbol and girl shape, and anything else gives the male ones. For
        // example, sex 1 and age 23 shows "♂23".
        holder.tvSex.setText((fansOrAttentionList.getSex() == 0 ? "♀" : "♂") + fansOrAttentionList.getAge());
        holder.tvSex.setBackgroundResource(fansOrAttentionList.getSex() == 0 ? R.drawable.shape_sex_girl :
                R.drawable.shape_sex_boy);
        // Statuses 0 and 4 share the focus label, 1 gives focused, 2 gives each_other, and 3 gives
        // blocked. Any other value leaves whatever label the recycled holder showed for an earlier
        // row.
        switch (fansOrAttentionList.getAttentionStatus()) {
            case 0:
                // 都没关注
                holder.tvFollow.setText(getContext().getResources().getText(R.string.focus));
                break;
            case 1:
                // 用户关注对方
                holder.tvFollow.setText(getContext().getResources().getText(R.string.focused));
                break;
            case 2:
                // 相互关注
                holder.tvFollow.setText(getContext().getResources().getText(R.string.each_other));
                break;
            case 3:
                // 对方已把用户拉黑
                holder.tvFollow.setText(getContext().getResources().getText(R.string.blocked));
                break;
            case 4:
                // 未关注，去关注
                holder.tvFollow.setText(getContext().getResources().getText(R.string.focus));
                break;
            default:
                break;
        }
        // The captured position is the row index at bind time. The listener decides what a tap
        // does for that row's status.
        holder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackListener != null) {
                    callbackListener.onSuccess(position);
                }
            }
        });
        // The comparison is done on strings: the customer id becomes text and is compared with
        // Utils.getUserId. For example, id 42 and "42" match and hide the button. getUserId must
        // not return null here.
        holder.tvFollow.setVisibility(Utils.getUserId(getContext()).equals("" + fansOrAttentionList.getCustomerId())
                ? View.GONE : View.VISIBLE);
        // fansOrAttentionList is final, so the click opens the user bound to this row at bind
        // time; the third argument to goToUserPage is an empty string.
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.goToUserPage(getContext(), fansOrAttentionList.getCustomerId() + "", "");
            }
        });
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, so they are set as soon as the
     * holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        CustomRoundAngleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_follow)
        TextView tvFollow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
