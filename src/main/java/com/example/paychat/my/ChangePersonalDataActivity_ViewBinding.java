/*
 * Ties the fields of ChangePersonalDataActivity to views found under a source view and wires
 * thirteen of them to the activity's onViewClicked. Each of those taps passes the tapped view, so
 * the activity can tell them apart. The constructor looks up each id once, casts it to the field's
 * widget type and keeps every clickable view in a matching private field. unbind later nulls all
 * twenty target fields and uses the kept views to remove the listeners, after which the binding
 * cannot be reused.
 */
package com.example.paychat.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.CustomRoundAngleImageView;
import de.hdodenhof.circleimageview.CircleImageView;

public class ChangePersonalDataActivity_ViewBinding implements Unbinder {
  private ChangePersonalDataActivity target;

  /**
   * Each view-prefixed field keeps a clickable view only so unbind can remove its listener. Views
   * bound without a click handler have no such copy.
   */
  private View viewChoosePhoto;

  private View viewAge;

  private View viewEmotionalState;

  private View viewJaixiang;

  private View viewCity;

  private View viewSave;

  private View viewBack;

  private View viewPhoto;

  private View viewPlace;

  private View viewIsdata;

  private View viewAlbum;

  private View viewAlbum2;

  private View viewLlRight2;

  public ChangePersonalDataActivity_ViewBinding(ChangePersonalDataActivity target) {
    // Uses the activity's window decor view as the root, so every id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePersonalDataActivity_ViewBinding(final ChangePersonalDataActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable lookup: the view is found, cast into the
    // target field, stored, then given a listener.
    View view;
    // findRequiredView throws with the quoted field and method names when the id is missing, so a
    // layout change that drops this id fails here at bind time.
    view = Utils.findRequiredView(source, R.id.choose_photo, "field 'choosePhoto' and method 'onViewClicked'");
    target.choosePhoto = Utils.castView(view, R.id.choose_photo, "field 'choosePhoto'", LinearLayout.class);
    viewChoosePhoto = view;
    // The debouncing listener drops rapid repeat taps. p0 is the tapped view, and the activity's
    // handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step by findRequiredViewAsType.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CustomRoundAngleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.age, "field 'age' and method 'onViewClicked'");
    target.age = Utils.castView(view, R.id.age, "field 'age'", TextView.class);
    viewAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.job = Utils.findRequiredViewAsType(source, R.id.job, "field 'job'", EditText.class);
    view = Utils.findRequiredView(source, R.id.emotional_state, "field 'emotionalState' and method 'onViewClicked'");
    target.emotionalState = Utils.castView(view, R.id.emotional_state, "field 'emotionalState'", TextView.class);
    viewEmotionalState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like age and emotionalState, this text view sends its taps to the shared handler.
    view = Utils.findRequiredView(source, R.id.jaixiang, "field 'jaixiang' and method 'onViewClicked'");
    target.jaixiang = Utils.castView(view, R.id.jaixiang, "field 'jaixiang'", TextView.class);
    viewJaixiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onViewClicked'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save and back also go to the same handler, so onViewClicked tells them apart by id alone.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    viewSave = view;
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
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", CircleImageView.class);
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field recyclerView is bound from the id recyclerView_r, so the field name and the id
    // differ here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_r, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.place, "field 'place' and method 'onViewClicked'");
    target.place = Utils.castView(view, R.id.place, "field 'place'", TextView.class);
    viewPlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // isdata, album and album2 follow the same steps: find, cast, store, then add a listener.
    view = Utils.findRequiredView(source, R.id.isdata, "field 'isdata' and method 'onViewClicked'");
    target.isdata = Utils.castView(view, R.id.isdata, "field 'isdata'", TextView.class);
    viewIsdata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.album, "field 'album' and method 'onViewClicked'");
    target.album = Utils.castView(view, R.id.album, "field 'album'", LinearLayout.class);
    viewAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.album2, "field 'album2' and method 'onViewClicked'");
    target.album2 = Utils.castView(view, R.id.album2, "field 'album2'", LinearLayout.class);
    viewAlbum2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_2, "field 'llRight2' and method 'onViewClicked'");
    // llRight2 is cast to ImageView, so the layout must declare an ImageView under this id or
    // binding fails.
    target.llRight2 = Utils.castView(view, R.id.ll_right_2, "field 'llRight2'", ImageView.class);
    viewLlRight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // isPass and tvAuditStatus take no clicks and are only looked up.
    target.isPass = Utils.findRequiredViewAsType(source, R.id.is_pass, "field 'isPass'", LinearLayout.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePersonalDataActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty fields drops the activity's references to the bound views.
    target.choosePhoto = null;
    target.img = null;
    target.nickName = null;
    target.age = null;
    target.job = null;
    target.emotionalState = null;
    target.jaixiang = null;
    target.city = null;
    target.save = null;
    target.back = null;
    target.llPicture = null;
    target.photo = null;
    target.recyclerView = null;
    target.place = null;
    target.isdata = null;
    target.album = null;
    target.album2 = null;
    target.llRight2 = null;
    target.isPass = null;
    target.tvAuditStatus = null;

    // Each stored clickable view loses its listener, which held the target, and then the stored
    // reference is dropped.
    viewChoosePhoto.setOnClickListener(null);
    viewChoosePhoto = null;
    viewAge.setOnClickListener(null);
    viewAge = null;
    viewEmotionalState.setOnClickListener(null);
    viewEmotionalState = null;
    viewJaixiang.setOnClickListener(null);
    viewJaixiang = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewPlace.setOnClickListener(null);
    viewPlace = null;
    viewIsdata.setOnClickListener(null);
    viewIsdata = null;
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;
    viewAlbum2.setOnClickListener(null);
    viewAlbum2 = null;
    viewLlRight2.setOnClickListener(null);
    viewLlRight2 = null;
  }
}
