/*
 * Shows a list of HomeListUser entries in a RecyclerView, with an optional header view in front of
 * them. When a header is set, getItemCount, getItemViewType and onBindViewHolder all shift by one:
 * adapter position 0 is the header, and position n reads data index n-1. Each user row shows
 * photo, age, name, price and last-login time, and opens the user page on a tap. Its call button
 * either starts a chat or offers a video invite, and an accepted invite is handed to
 * requestVideoCallBack. setHeaderView only stores the view and sends the RecyclerView no change
 * notification.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.paychat.R;
import com.example.paychat.bean.HomeListUser;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.interfaces.NoDoubleClickListener;
import com.example.paychat.util.DateFormatUtils;
import com.example.paychat.util.IMUtil;
import com.example.paychat.util.ProjectConfig;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;
import com.example.paychat.view.CustomRoundAngleImageView;

import java.util.List;

public class HomeListUserType2Adapter  extends BaseRecyclerViewAdapter<HomeListUser, HomeListUserType2Adapter.ViewHolder> {


    //头部 HEADER
    public static final int TYPE_HEADER = 0;
    //普通Item View
    public static final int TYPE_NORMAL = 1;
    //头部View
    private View headerView;
    /**
     * Receives the user whose video invite was accepted, and only when the sex check in the invite
     * dialog passes. It may stay null, in which case acceptance does nothing.
     */
    private CallbackListener<HomeListUser> requestVideoCallBack;

    public HomeListUserType2Adapter(Context context, List<HomeListUser> list) {
        super(context, list);
    }


    public void setHeaderView(View headerView){
        this.headerView = headerView;
    }

    public void setRequestVideoCallBack(CallbackListener<HomeListUser> requestVideoCallBack) {
        this.requestVideoCallBack = requestVideoCallBack;
    }

    @Override
    public int getItemCount() {
        // The header takes one extra slot; for example, five users plus a header give six
        // positions.
        return (headerView == null) ? super.getItemCount() : super.getItemCount() + 1;
    }
    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return TYPE_NORMAL;
        }
        // Only position 0 is the header, and only when one is set; with no header every position
        // is a user row.
        if (position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }



    @Override
    public HomeListUserType2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the view given to setHeaderView as it is, without inflating
        // anything.
        if (viewType == TYPE_HEADER) {
            return new HomeListUserType2Adapter.ViewHeader(headerView);
        }
        // User rows inflate item_layout_local_user without attaching it, leaving the RecyclerView
        // to add it.
        return new HomeListUserType2Adapter.ViewNormal(getInflater().inflate(R.layout.item_layout_local_user, parent, false));
    }



    @Override
    public void onBindViewHolder(final HomeListUserType2Adapter.ViewHolder holder, int position) {
        // The header holder has no bound fields, so binding skips it.
        if (position == 0 && headerView != null) {
            return;
        }
        HomeListUserType2Adapter.ViewNormal viewNormal = (HomeListUserType2Adapter.ViewNormal) holder;
        final HomeListUser item;
        // This undoes the header offset. With a header, position 3 reads data index 2; without
        // one, it reads index 3.
        if(headerView != null){
            item = getData().get(position-1);
        }else {
            item = getData().get(position);
        }
        // The photo is preferred, and an empty photo falls back to the video frame. Pending and
        // failed loads show occupation_map.
        Glide.with(getContext())
                .load(TextUtils.isEmpty(item.getPhoto()) ? item.getVideo_frame() : item.getPhoto())
                .placeholder(R.mipmap.occupation_map)
                .error(R.mipmap.occupation_map)
                .into(viewNormal.ivPhoto);
        // Sex 1 gets the ♂ prefix and the boy background, and hides the call button. Any other
        // value gets ♀ and the girl background, and shows the button.
        if (item.getSex() == 1) {
            viewNormal.tvAge.setText("♂" + item.getAge() + "");
            viewNormal.tvAge.setBackground(getContext().getResources().getDrawable(R.drawable.shape_sex_boy));
            viewNormal.postVideo.setVisibility(View.GONE);
        } else {
            viewNormal.tvAge.setText("♀" + item.getAge() + "");
            viewNormal.tvAge.setBackground(getContext().getResources().getDrawable(R.drawable.shape_sex_girl));
            viewNormal.postVideo.setVisibility(View.VISIBLE);
        }
        viewNormal.tvName.setText("" + item.getNick_name());
        viewNormal.tvPrice.setText(item.getPost_price() + String.format(getContext().getResources().getString(R.string.app_currency_minute), getContext().getResources().getString(R.string.app_currency)));
        // Service status 0 selects the message icon, offline background and message label,
        // matching the chat branch of the click handler. Any other status selects the video icon
        // and label, using the TaiWan variants when ProjectConfig.isIsTaiWanProject is true.
        viewNormal.ivVideoIcon.setImageResource(item.getService_status()==0?R.mipmap.icon_msg_small:ProjectConfig.isIsTaiWanProject() ? R.mipmap.dt4_tw :R.mipmap.video_call);
        viewNormal.postVideo.setBackground(getContext().getResources().getDrawable(item.getService_status() == 0 ? R.drawable.shape_video_offline : ProjectConfig.isIsTaiWanProject() ? R.drawable.shape_video_online_tw : R.drawable.shape_video_online));
        viewNormal.tvVideoCall.setText(item.getService_status()==0?R.string.msg_call_:R.string.video_call_);

        // Listeners are replaced on every bind, so a recycled holder always acts on the item it
        // currently shows.
        viewNormal.huodongLl.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Utils.goToUserPage(getContext(), item.getCustomer_id() + "","");
            }
        });
        viewNormal.postVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action runs only when Utils.commondNeedLogin calls onSuccess. The service
                // status is read at that moment, not at bind time.
                Utils.commondNeedLogin(getContext(), new CallbackSuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (item.getService_status() == 0) {
                            IMUtil.startChatWithUser(item.getCustomer_id(),item.getNick_name());
                        } else {
                            Utils.showInviteVideoChat(getContext(), item.getPost_price(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The invite is forwarded only when the stored "sex" param is
                                    // "1" and the target's sex is 0. Every other pairing shows the
                                    // limit toast, including a missing param, which defaults to
                                    // the empty string.
                                    if (SpUtil.getParam(getContext(), "sex", "").toString().equals("1") && (item.getSex() == 0)) {
                                        if (requestVideoCallBack != null)
                                            requestVideoCallBack.onSuccess(item);
                                    } else {
                                        Toast.makeText(getContext(), R.string.video_chat_limit_hint, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }
                });


            }
        });
        viewNormal.tvJob.setVisibility(View.GONE);
        // A non-empty last_login_date string is shown as it is; otherwise last_login_time is
        // formatted by DateFormatUtils.long2Str.
        viewNormal.tvTime.setText(TextUtils.isEmpty(item.getLast_login_date()) ? DateFormatUtils.long2Str(item.getLast_login_time(), false) : item.getLast_login_date());
    }

    /**
     * Common base type, so onCreateViewHolder can return either kind of holder. ButterKnife.bind
     * looks up the binding for the runtime class, so subclass fields get filled here.
     */
    public   class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHeader extends ViewHolder {
        public ViewHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for one user row. Its fields are non-private so the generated ViewNormal_ViewBinding
     * can assign and clear them.
     */
    public class ViewNormal extends ViewHolder {

        @BindView(R.id.iv_photo)
        CustomRoundAngleImageView ivPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;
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
}
