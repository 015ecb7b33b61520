/*
 * Shows home-list users in a RecyclerView, with an optional header view placed before them. When a
 * header is set, position 0 is the header and each later position maps to data index position
 * minus one. getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder must all agree
 * on that shift. Each user row shows a cover frame, a sex and age badge, a count, a name, a price
 * and a call button. The button's look and action depend on service status: 0 opens a text chat,
 * and any other value opens a video-invite dialog whose confirm applies sex rules before handing
 * the user to the video callback.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.paychat.R;
import com.example.paychat.bean.HomeListUser;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.util.IMUtil;
import com.example.paychat.util.ProjectConfig;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;
import com.example.paychat.view.CustomRoundAngleImageView;
import com.stx.xhb.androidx.OnDoubleClickListener;

import java.util.List;

public class HomeListUserType1Adapter extends BaseRecyclerViewAdapter<HomeListUser, HomeListUserType1Adapter.ViewHolder> {

    public final static int TYPE_HEADER = 0;
    public final static int TYPE_NORMAL = 1;

    /**
     * Called with the chosen user only when a video invite is confirmed and the sex check passes.
     * While it is null, confirming does nothing even for an allowed pair.
     */
    private CallbackListener<HomeListUser> requestVideoCallBack;

    /**
     * Used as given rather than inflated. Setting it does not notify the adapter, so the count and
     * positions change only when the caller refreshes the list.
     */
    private View headerView;

    public HomeListUserType1Adapter(Context context, List<HomeListUser> list) {
        super(context, list);
    }

    public void setRequestVideoCallBack(CallbackListener<HomeListUser> requestVideoCallBack) {
        this.requestVideoCallBack = requestVideoCallBack;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public int getItemCount() {
       // The header adds one slot. For example, 5 users plus a header give 6 items.
       return headerView==null?super.getItemCount():super.getItemCount()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only while a header is set; without one, position
        // 0 is an ordinary user row.
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new ViewHeader(headerView);
        }
        return new ViewNormal(getInflater().inflate(R.layout.item_layout_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The header holder has no fields to fill. Returning here also keeps the cast below from
        // failing on a ViewHeader.
        if (position == 0 && headerView != null) return;
        ViewNormal viewNormal = (ViewNormal) holder;
        // Removes the header shift. With a header, position 3 reads data index 2; without one, it
        // reads index 3.
        HomeListUser homeListUser = getData().get(headerView == null ? position:position-1);
        Glide.with(getContext()).load(homeListUser.getVideo_frame()).placeholder(R.mipmap.occupation_map).error(R.mipmap.occupation_map)
                .into(viewNormal.huodongImage1);
        // Only sex 1 gets the male symbol and background; every other value, including unknown
        // ones, falls into the female branch.
        if (homeListUser.getSex() == 1) {   //男
            viewNormal.shouyeSexAge.setText("♂" + homeListUser.getAge());
            viewNormal.shouyeSexAge.setBackground(getContext().getResources().getDrawable(R.drawable.shape_sex_boy));
        } else {    //女
            viewNormal.shouyeSexAge.setText("♀" + homeListUser.getAge());
            viewNormal.shouyeSexAge.setBackground(getContext().getResources().getDrawable(R.drawable.shape_sex_girl));
        }

        // Appending an empty string turns the int into text, so setText does not treat it as a
        // resource id.
        viewNormal.shouyeGoddessCnt.setText(homeListUser.getGoddess_cnt() + "");
        viewNormal.nickName.setText(homeListUser.getNick_name() + "");
        // The price comes first, followed by the app_currency_minute pattern with the app_currency
        // string placed into its format slot.
        viewNormal.shouyePrice.setText(
                homeListUser.getPost_price() + String.format(getContext().getResources().getString(R.string.app_currency_minute), getContext().getResources().getString(R.string.app_currency)));

        // Status 0 picks the message icon. Any other status picks a video icon, and the TaiWan
        // project flag switches it and the button background to separate resources.
        viewNormal.ivVideoIcon.setImageResource(homeListUser.getService_status() == 0 ? R.mipmap.icon_msg_small : (ProjectConfig.isIsTaiWanProject() ? R.mipmap.dt4_tw : R.mipmap.video_call));
        viewNormal.postVideo.setBackground(getContext().getResources().getDrawable(homeListUser.getService_status() == 0
                ? R.drawable.shape_video_offline : (ProjectConfig.isIsTaiWanProject() ? R.drawable.shape_video_online_tw : R.drawable.shape_video_online)));
        viewNormal.tvVideoCall.setText(homeListUser.getService_status() == 0 ? R.string.msg_call_ : R.string.video_call_);

        viewNormal.huodongLl.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the user's page; the customer id is turned into text by appending an empty
                // string.
                Utils.goToUserPage(getContext(), homeListUser.getCustomer_id() + "", "");
            }
        });
        // Service status is read again at click time inside the callbacks, not taken from the
        // value used when the button was styled.
        viewNormal.postVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat or invite below runs only if commondNeedLogin calls onSuccess.
                Utils.commondNeedLogin(getContext(), new CallbackSuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        if (homeListUser.getService_status() == 0) {
                            IMUtil.startChatWithUser(homeListUser.getCustomer_id(), homeListUser.getNick_name());
                        } else {
                            Utils.showInviteVideoChat(getContext(), homeListUser.getPost_price(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Only a viewer whose stored sex param is "1", inviting a user
                                    // with sex 0, reaches the callback. Every other pairing shows
                                    // the limit hint, as does a missing param. For example, stored
                                    // "1" with target sex 1 gives the hint.
                                    if (SpUtil.getParam(getContext(), "sex", "").toString().equals("1")) { //男用户
                                        if (homeListUser.getSex() == 0) { //女用户
                                            if (requestVideoCallBack != null) {
                                                requestVideoCallBack.onSuccess(homeListUser);
                                            }
                                        } else {
                                            Toast.makeText(getContext(), R.string.video_chat_limit_hint, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        //女用户提示不能发起视频通话
                                        Toast.makeText(getContext(), R.string.video_chat_limit_hint, Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });

                        }
                    }
                });

            }
        });
    }

    /**
     * Common base type, so one adapter can return both header and user holders from
     * onCreateViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ViewNormal extends ViewHolder {


        @BindView(R.id.huodong_image1)
        CustomRoundAngleImageView huodongImage1;
        @BindView(R.id.shouye_goddess_cnt)
        TextView shouyeGoddessCnt;
        @BindView(R.id.nick_name)
        TextView nickName;
        @BindView(R.id.shouye_sex_age)
        TextView shouyeSexAge;
        @BindView(R.id.shouye_price)
        TextView shouyePrice;
        @BindView(R.id.iv_video_icon)
        ImageView ivVideoIcon;
        @BindView(R.id.tv_video_call)
        TextView tvVideoCall;
        @BindView(R.id.post_video)
        LinearLayout postVideo;
        @BindView(R.id.huodong_ll)
        LinearLayout huodongLl;

        public ViewNormal(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class ViewHeader extends ViewHolder {

        public ViewHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
