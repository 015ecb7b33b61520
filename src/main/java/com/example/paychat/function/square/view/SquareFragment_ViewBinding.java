/*
 * Connects SquareFragment's four view fields to views found under a given root view, and
 * disconnects them again on unbind.
 */
package com.example.paychat.function.square.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, so a bad layout fails
   * here rather than at first use.
   */
  public SquareFragment_ViewBinding(SquareFragment target, View source) {
    this.target = target;

    target.rbNews = Utils.findRequiredViewAsType(source, R.id.rb_news, "field 'rbNews'", RadioButton.class);
    target.rbInstantMusicVideo = Utils.findRequiredViewAsType(source, R.id.rb_instant_music_video, "field 'rbInstantMusicVideo'", RadioButton.class);
    target.rgUserType = Utils.findRequiredViewAsType(source, R.id.rg_user_type, "field 'rgUserType'", RadioGroup.class);
    target.vpSquareContainer = Utils.findRequiredViewAsType(source, R.id.vp_square_container, "field 'vpSquareContainer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SquareFragment target = this.target;
    // A second unbind throws. Clearing target first means the fields are nulled only once and the
    // binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbNews = null;
    target.rbInstantMusicVideo = null;
    target.rgUserType = null;
    target.vpSquareContainer = null;
  }
}
