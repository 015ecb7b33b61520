/*
 * Connects LiveRoomPlayerActivity's view fields to the views in its layout through ButterKnife's
 * Unbinder contract, and undoes that connection in unbind. The constructor looks up each view by
 * id in the source tree, casts it to the field's declared type and assigns it. Six of those views
 * also get a debouncing click listener that forwards to the activity's single onClick. The six are
 * kept in private fields so that unbind can detach their listeners after it has nulled every
 * activity field. The constructor must run before unbind, and unbind can run only once per
 * binding.
 */
package com.example.paychat.live.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.RainView;
import com.example.paychat.view.ReceivedGiftView;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Holds the bound activity until unbind; a null target is how unbind detects that the bindings
 * were already cleared.
 */
public class LiveRoomPlayerActivity_ViewBinding implements Unbinder {
    private LiveRoomPlayerActivity target;

    /**
     * These are the views that received a click listener. The activity's own fields are nulled
     * first in unbind, so these references are the only way back to the views at that point.
     */
    private View viewAttention;
    private View viewLive;
    private View viewComplain;
    private View viewShare;
    private View viewGift;
    private View viewClose;

    /**
     * Binds against the window's decor view, so every id is searched across the whole window. The
     * activity's content view has to be set before this runs.
     */
    public LiveRoomPlayerActivity_ViewBinding(LiveRoomPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id makes findRequiredView throw, and a view of the wrong class makes castView
     * throw. The quoted field description is what those errors report.
     */
    public LiveRoomPlayerActivity_ViewBinding(LiveRoomPlayerActivity target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        // The raw view is fetched once and used both for the typed field and for the listener, so
        // tvAttention and viewAttention refer to the same instance.
        View view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
        target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        viewAttention = view;
        // Each listener only calls target.onClick with the clicked view, so the activity has to
        // tell the six buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlLiveUser = Utils.findRequiredViewAsType(source, R.id.rl_live_user, "field 'rlLiveUser'", RelativeLayout.class);
        target.rvFans = Utils.findRequiredViewAsType(source, R.id.rv_fans, "field 'rvFans'", RecyclerView.class);
        target.tvViewerNum = Utils.findRequiredViewAsType(source, R.id.tv_viewer_num, "field 'tvViewerNum'", TextView.class);
        // The field etLive is bound to R.id.tv_live and cast to TextView, so searching by the
        // field name will not find the id.
        view = Utils.findRequiredView(source, R.id.tv_live, "field 'etLive' and method 'onClick'");
        target.etLive = Utils.castView(view, R.id.tv_live, "field 'etLive'", TextView.class);
        viewLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivLiveChangeCamera = Utils.findRequiredViewAsType(source, R.id.iv_live_change_camera, "field 'ivLiveChangeCamera'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_live_complain, "field 'ivLiveComplain' and method 'onClick'");
        target.ivLiveComplain = Utils.castView(view, R.id.iv_live_complain, "field 'ivLiveComplain'", ImageView.class);
        viewComplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_live_share, "field 'ivLiveShare' and method 'onClick'");
        target.ivLiveShare = Utils.castView(view, R.id.iv_live_share, "field 'ivLiveShare'", ImageView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_live_gift, "field 'ivLiveGift' and method 'onClick'");
        target.ivLiveGift = Utils.castView(view, R.id.iv_live_gift, "field 'ivLiveGift'", ImageView.class);
        viewGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_live_close, "field 'ivLiveClose' and method 'onClick'");
        target.ivLiveClose = Utils.castView(view, R.id.iv_live_close, "field 'ivLiveClose'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rvGift is bound as a RainView and rgvGift as a ReceivedGiftView. The cast fails at bind
        // time if the layout declares other classes for those ids.
        target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RainView.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.vvLiveVideo = Utils.findRequiredViewAsType(source, R.id.vv_live_video, "field 'vvLiveVideo'", TXCloudVideoView.class);
        target.ivLiveReset = Utils.findRequiredViewAsType(source, R.id.iv_live_reset, "field 'ivLiveReset'", ImageView.class);
        target.ivLiveBeauty = Utils.findRequiredViewAsType(source, R.id.iv_live_beauty, "field 'ivLiveBeauty'", ImageView.class);

        target.rgvGift = Utils.findRequiredViewAsType(source, R.id.rgv_gift, "field 'rgvGift'", ReceivedGiftView.class);
    }

    @Override
    public void unbind() {
        // The method copies target into a local and clears this.target before it touches the
        // views. A second unbind call therefore hits the null check and throws instead of running
        // again.
        LiveRoomPlayerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field that the constructor assigned is nulled here, so any field added to the
        // constructor needs a matching line.
        target.ivAvatar = null;
        target.tvName = null;
        target.tvFans = null;
        target.tvAttention = null;
        target.rlLiveUser = null;
        target.rvFans = null;
        target.tvViewerNum = null;
        target.etLive = null;
        target.ivLiveChangeCamera = null;
        target.ivLiveComplain = null;
        target.ivLiveShare = null;
        target.ivLiveGift = null;
        target.ivLiveClose = null;
        target.rvGift = null;
        target.flContainer = null;
        target.vvLiveVideo = null;
        target.ivLiveReset = null;
        target.ivLiveBeauty = null;

        target.rgvGift = null;

        // Listeners are removed through the stored views because the activity fields above are
        // already null. Each listener reaches the target, so leaving one attached would keep the
        // activity reachable from its view.
        viewAttention.setOnClickListener(null);
        viewAttention = null;
        viewLive.setOnClickListener(null);
        viewLive = null;
        viewComplain.setOnClickListener(null);
        viewComplain = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewGift.setOnClickListener(null);
        viewGift = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
