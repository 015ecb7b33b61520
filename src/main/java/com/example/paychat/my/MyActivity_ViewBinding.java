package com.example.paychat.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import de.hdodenhof.circleimageview.CircleImageView;
import indi.liyi.viewer.ImageViewer;

public class MyActivity_ViewBinding implements Unbinder {
  private MyActivity target;

  private View viewMore;

  private View viewBack;

  private View viewPhoto;

  private View viewFollow;

  private View viewLlFollow;

  private View viewLlFans;

  private View viewPostGift;

  private View viewPostMsm;

  private View viewPostVideo;

  private View viewLlLike;

  private View viewTvCancelBlock;

  public MyActivity_ViewBinding(MyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbUserInfo = Utils.findRequiredViewAsType(source, R.id.rb_user_info, "field 'rbUserInfo'", RadioButton.class);
    target.rbUserNews = Utils.findRequiredViewAsType(source, R.id.rb_user_news, "field 'rbUserNews'", RadioButton.class);
    target.rbUserPrivatePhotos = Utils.findRequiredViewAsType(source, R.id.rb_user_private_photos, "field 'rbUserPrivatePhotos'", RadioButton.class);
    target.rbUserInstantMusicVideo = Utils.findRequiredViewAsType(source, R.id.rb_user_instant_music_video, "field 'rbUserInstantMusicVideo'", RadioButton.class);
    target.rgUserContainer = Utils.findRequiredViewAsType(source, R.id.rg_user_container, "field 'rgUserContainer'", RadioGroup.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
    target.imageViewer = Utils.findRequiredViewAsType(source, R.id.imageViewer, "field 'imageViewer'", ImageViewer.class);
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", CircleImageView.class);
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text1_1, "field 'text11'", TextView.class);
    target.text12 = Utils.findRequiredViewAsType(source, R.id.text1_2, "field 'text12'", TextView.class);
    target.text13 = Utils.findRequiredViewAsType(source, R.id.text1_3, "field 'text13'", TextView.class);
    target.text21 = Utils.findRequiredViewAsType(source, R.id.text2_1, "field 'text21'", TextView.class);
    target.text22 = Utils.findRequiredViewAsType(source, R.id.text2_2, "field 'text22'", TextView.class);
    target.text23 = Utils.findRequiredViewAsType(source, R.id.text2_3, "field 'text23'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.job = Utils.findRequiredViewAsType(source, R.id.job, "field 'job'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onViewClicked'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", TextView.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.llContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_container_1, "field 'llContainer1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onViewClicked'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    viewLlFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    viewLlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmotionLocal = Utils.findRequiredViewAsType(source, R.id.tv_emotion_local, "field 'tvEmotionLocal'", TextView.class);
    target.tvPostMsm = Utils.findRequiredViewAsType(source, R.id.tv_post_msm, "field 'tvPostMsm'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_gift, "field 'postGift' and method 'onViewClicked'");
    target.postGift = Utils.castView(view, R.id.post_gift, "field 'postGift'", ImageView.class);
    viewPostGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTease = Utils.findRequiredViewAsType(source, R.id.ll_tease, "field 'llTease'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.post_msm, "field 'postMsm' and method 'onViewClicked'");
    target.postMsm = Utils.castView(view, R.id.post_msm, "field 'postMsm'", LinearLayout.class);
    viewPostMsm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_video, "field 'postVideo' and method 'onViewClicked'");
    target.postVideo = Utils.castView(view, R.id.post_video, "field 'postVideo'", LinearLayout.class);
    viewPostVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    viewLlLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tvLine1'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tvLine2'", TextView.class);
    target.viewContainerMy = Utils.findRequiredViewAsType(source, R.id.view_container_my, "field 'viewContainerMy'", View.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_block, "field 'tvCancelBlock' and method 'onViewClicked'");
    target.tvCancelBlock = Utils.castView(view, R.id.tv_cancel_block, "field 'tvCancelBlock'", TextView.class);
    viewTvCancelBlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more = null;
    target.back = null;
    target.rbUserInfo = null;
    target.rbUserNews = null;
    target.rbUserPrivatePhotos = null;
    target.rbUserInstantMusicVideo = null;
    target.rgUserContainer = null;
    target.slRefresh = null;
    target.imageViewer = null;
    target.mXBanner = null;
    target.photo = null;
    target.text11 = null;
    target.text12 = null;
    target.text13 = null;
    target.text21 = null;
    target.text22 = null;
    target.text23 = null;
    target.age = null;
    target.job = null;
    target.follow = null;
    target.time = null;
    target.name = null;
    target.llContainer1 = null;
    target.llFollow = null;
    target.llFans = null;
    target.tvEmotionLocal = null;
    target.tvPostMsm = null;
    target.tvPrice = null;
    target.tvId = null;
    target.postGift = null;
    target.llTease = null;
    target.postMsm = null;
    target.postVideo = null;
    target.llLike = null;
    target.tvLine1 = null;
    target.tvLine2 = null;
    target.viewContainerMy = null;
    target.tvCancelBlock = null;

    viewMore.setOnClickListener(null);
    viewMore = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewLlFollow.setOnClickListener(null);
    viewLlFollow = null;
    viewLlFans.setOnClickListener(null);
    viewLlFans = null;
    viewPostGift.setOnClickListener(null);
    viewPostGift = null;
    viewPostMsm.setOnClickListener(null);
    viewPostMsm = null;
    viewPostVideo.setOnClickListener(null);
    viewPostVideo = null;
    viewLlLike.setOnClickListener(null);
    viewLlLike = null;
    viewTvCancelBlock.setOnClickListener(null);
    viewTvCancelBlock = null;
  }
}
