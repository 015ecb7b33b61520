/*
 * Binds UploadShortVideoActivity's ButterKnife-annotated fields: the constructor finds each view
 * by id under a root view and assigns it to the activity's package-visible fields. It also sends
 * clicks on back and btn_ok to the activity's onClick. unbind undoes this by clearing the fields
 * and detaching both listeners, and may run only once.
 */
package com.example.paychat.my.function.shortvideo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class UploadShortVideoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private UploadShortVideoActivity target;

    private View backClickView;
    private View btnOkClickView;

    public UploadShortVideoActivity_ViewBinding(UploadShortVideoActivity target) {
        // Without an explicit root, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public UploadShortVideoActivity_ViewBinding(final UploadShortVideoActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the text names the field and method for the
        // error message.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        // Kept so unbind can detach the click listener later.
        backClickView = view;
        // The debouncing listener drops rapid repeated clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
        btnOkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
        target.tvAddMedia = Utils.findRequiredViewAsType(source, R.id.tv_add_media, "field 'tvAddMedia'", TextView.class);
        target.recyclerViewR = Utils.findRequiredViewAsType(source, R.id.recyclerView_r, "field 'recyclerViewR'", RecyclerView.class);
        target.choosePhoto = Utils.findRequiredViewAsType(source, R.id.choose_photo, "field 'choosePhoto'", ImageView.class);
        target.rgPrice = Utils.findRequiredViewAsType(source, R.id.rg_price, "field 'rgPrice'", RadioGroup.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UploadShortVideoActivity target = this.target;
        // A second unbind call fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.btnOk = null;
        target.editText = null;
        target.tvAddMedia = null;
        target.recyclerViewR = null;
        target.choosePhoto = null;
        target.rgPrice = null;
        target.llPrice = null;

        // Detaching the listeners stops them from holding the activity after unbind.
        backClickView.setOnClickListener(null);
        backClickView = null;
        btnOkClickView.setOnClickListener(null);
        btnOkClickView = null;
    }
}
