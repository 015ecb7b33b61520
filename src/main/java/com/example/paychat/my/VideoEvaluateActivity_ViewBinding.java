/*
 * Wires VideoEvaluateActivity's annotated fields and click routing. Each required view is looked
 * up in a root view, cast to its field type and stored on the activity. Nine of them also get a
 * debouncing listener that forwards to onViewClicked. Those nine views are kept in fields so
 * unbind can detach their listeners, after which every bound field on the activity is nulled. The
 * binding holds the activity until unbind.
 */
package com.example.paychat.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class VideoEvaluateActivity_ViewBinding implements Unbinder {
    private VideoEvaluateActivity target;

    /**
     * Kept only for unbind, which needs the exact views whose listeners were set.
     */
    private View submitView;
    private View complaintView;
    private View timeView;
    private View ivLeftView;
    private View ivStar1View;
    private View ivStar2View;
    private View ivStar3View;
    private View ivStar4View;
    private View ivStar5View;

    public VideoEvaluateActivity_ViewBinding(VideoEvaluateActivity target) {
        // The decor view is the search root, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public VideoEvaluateActivity_ViewBinding(final VideoEvaluateActivity target, View source) {
        // Stored so unbind can clear the same activity's fields; being non-null marks the binding
        // as active.
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method if the id is absent,
        // instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        // castView checks the found view against the field type, so if this id becomes another
        // widget class, binding fails at once.
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        submitView = view;
        // The debouncing wrapper ignores a second click that arrives before its reset has run,
        // then hands the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.complaint, "field 'complaint' and method 'onViewClicked'");
        target.complaint = Utils.castView(view, R.id.complaint, "field 'complaint'", TextView.class);
        complaintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound with a listener like the other clickable views; onViewClicked decides from the id
        // what, if anything, happens.
        view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
        target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click method, so lookup and cast happen in one step.
        target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
        target.xing = Utils.findRequiredViewAsType(source, R.id.xing, "field 'xing'", RatingBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The back image goes through the same listener path; onViewClicked finishes the activity
        // for it.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        // Each of the five stars gets its own listener and saved view, all calling onViewClicked,
        // where the id maps to a level from 1 to 5.
        view = Utils.findRequiredView(source, R.id.iv_star_1, "field 'ivStar1' and method 'onViewClicked'");
        target.ivStar1 = Utils.castView(view, R.id.iv_star_1, "field 'ivStar1'", ImageView.class);
        ivStar1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_star_2, "field 'ivStar2' and method 'onViewClicked'");
        target.ivStar2 = Utils.castView(view, R.id.iv_star_2, "field 'ivStar2'", ImageView.class);
        ivStar2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_star_3, "field 'ivStar3' and method 'onViewClicked'");
        target.ivStar3 = Utils.castView(view, R.id.iv_star_3, "field 'ivStar3'", ImageView.class);
        ivStar3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_star_4, "field 'ivStar4' and method 'onViewClicked'");
        target.ivStar4 = Utils.castView(view, R.id.iv_star_4, "field 'ivStar4'", ImageView.class);
        ivStar4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_star_5, "field 'ivStar5' and method 'onViewClicked'");
        target.ivStar5 = Utils.castView(view, R.id.iv_star_5, "field 'ivStar5'", ImageView.class);
        ivStar5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and clearing target first makes a repeated unbind fail fast instead of nulling
        // fields twice.
        VideoEvaluateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the activity must not touch bound views
        // after unbind.
        target.submit = null;
        target.complaint = null;
        target.time = null;
        target.cost = null;
        target.xing = null;
        target.recyclerView = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.llHeader = null;
        target.ivStar1 = null;
        target.ivStar2 = null;
        target.ivStar3 = null;
        target.ivStar4 = null;
        target.ivStar5 = null;

        // Listeners are removed before each saved view is dropped, so those views no longer call
        // back into the released activity.
        submitView.setOnClickListener(null);
        submitView = null;
        complaintView.setOnClickListener(null);
        complaintView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivStar1View.setOnClickListener(null);
        ivStar1View = null;
        ivStar2View.setOnClickListener(null);
        ivStar2View = null;
        ivStar3View.setOnClickListener(null);
        ivStar3View = null;
        ivStar4View.setOnClickListener(null);
        ivStar4View = null;
        ivStar5View.setOnClickListener(null);
        ivStar5View = null;
    }
}
