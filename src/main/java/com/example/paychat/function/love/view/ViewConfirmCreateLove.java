/*
 * Shows a centred popup that asks the user to confirm pairing a love post with one of its replies,
 * showing both people's photos and nicknames. On confirm it asks the presenter to create the love
 * from the post id and the reply id. The layout is inflated and bound once in the constructor.
 * Each open call stores the pair and fills the views, then shows the popup, building it on the
 * first call and reusing it after that. The context must also implement LoadingListener, because
 * the confirm click casts it.
 */
package com.example.paychat.function.love.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.bean.LovePost;
import com.example.paychat.bean.LovePostReply;
import com.example.paychat.function.love.interfaces.ILoveCommondPresenter;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Utils;
import com.example.zhouwei.library.CustomPopWindow;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewConfirmCreateLove {

    private Context context;
    private LayoutInflater inflater;
    private View contentView;
    private CustomPopWindow popWindow;
    @BindView(R.id.iv_people_1)
    CircleImageView ivPeople1;
    @BindView(R.id.iv_people_2)
    CircleImageView ivPeople2;
    @BindView(R.id.ll_love_matching)
    FrameLayout llLoveMatching;
    @BindView(R.id.tv_name_1)
    TextView tvName1;
    @BindView(R.id.tv_name_2)
    TextView tvName2;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private LovePost lovePost;
    private LovePostReply lovePostReply;
    private ILoveCommondPresenter loveCommondPresenter;

    public ViewConfirmCreateLove(Context context, ILoveCommondPresenter loveCommondPresenter) {
        this.context = context;
        this.loveCommondPresenter = loveCommondPresenter;
        inflater = LayoutInflater.from(context);
        // Inflated once, and the same view tree is reused by every later open.
        contentView = inflater.inflate(R.layout.view_confirm_create_love, null);
        ButterKnife.bind(this, contentView);
    }

    public void open(View view, LovePost post, LovePostReply reply) {
        this.lovePost = post;
        this.lovePostReply = reply;
        initView();
        // The first open builds the window through the helper, and later opens show that same
        // window again at the centre with zero offset.
        if (popWindow == null) {
            popWindow = Utils.openPopWindowCenter(context, view, contentView, true, true);
        } else {
            popWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    private void initView() {

        // Runs before the popup is shown, and both post and reply must be non-null because they
        // are dereferenced here.
        Utils.loadImage(context, lovePost.getPhoto(), ivPeople1,1);
        Utils.loadImage(context, lovePostReply.getPhoto(), ivPeople2,1);

        tvName1.setText(lovePost.getNickName());
        tvName2.setText(lovePostReply.getNickName());
    }

    public void close() {
        // Calling close before any open does nothing.
        if (popWindow != null) {
            popWindow.dissmiss();
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_post})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                close();
                break;
            case R.id.tv_post:
                // Ids become strings by concatenation, so a post id of 42 is sent as "42". The
                // popup stays open after this call.
                loveCommondPresenter.createLove((LoadingListener) context, lovePost.getLovePostId() + "", lovePostReply.getLovePostReplyId() + "");
                break;
        }
    }
}
