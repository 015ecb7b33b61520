/*
 * Lists invited users. Each row loads the avatar and shows the nickname, an age badge marked by
 * sex and the contributed income text. Tapping a row opens that user's page. Unlike adapters built
 * on BaseRecyclerViewAdapter, it extends RecyclerView.Adapter directly and keeps its own context,
 * inflater and list. The list must be non-null because getItemCount and binding read it directly.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.bean.InviterList;
import com.example.paychat.util.Utils;
import com.example.paychat.view.CustomRoundAngleImageView;

import java.util.List;

public class PushedUserAdapter extends RecyclerView.Adapter<PushedUserAdapter.ViewHolder> {
    private Context context;
    /**
     * Created once from the context in the constructor and reused for every row that is inflated.
     */
    private LayoutInflater inflater;
    /**
     * Backing list, held as passed in. getItemCount reports its size on every call, so changes to
     * it show up once the adapter is notified.
     */
    private List<InviterList> data;

    public PushedUserAdapter(Context context, List<InviterList> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public PushedUserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pushed_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PushedUserAdapter.ViewHolder holder, int position) {
        final InviterList inviterList = data.get(position);
        Utils.loadImage(context, inviterList.getPhoto(), holder.ivAvatar, 1);
        holder.tvName.setText(inviterList.getNickName());
        // Sex 0 gives the girl background with ♀, and 1 gives the boy background with ♂. For
        // example, sex 1 and age 25 show "♂25". Any other value changes neither the text nor the
        // background of the badge.
        switch (inviterList.getSex()) {
            case 0:
                holder.tvAge.setBackgroundResource(R.drawable.shape_sex_girl);
                holder.tvAge.setText("♀" + inviterList.getAge());
                break;
            case 1:
                holder.tvAge.setBackgroundResource(R.drawable.shape_sex_boy);
                holder.tvAge.setText("♂" + inviterList.getAge());
                break;
        }
        holder.tvUserEarnings.setText(inviterList.getReferrerContributeTotalIncome());
        holder.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The customer id becomes a string by prefixing an empty string, and it is passed
                // together with the nickname shown in the row.
                Utils.goToUserPage(context, "" + inviterList.getCustomerId(), inviterList.getNickName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the list size, so an empty list shows no rows.
        return data.size();
    }

    /**
     * Row views, filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        CustomRoundAngleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_user_earnings)
        TextView tvUserEarnings;
        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
