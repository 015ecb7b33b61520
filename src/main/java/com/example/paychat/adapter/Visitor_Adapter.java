/*
 * Fills visitor rows from `GetAccessMeBean` items: a gender-marked age badge, job, name, access
 * time and photo. `BaseQuickAdapter` inflates the layout given to the constructor and calls
 * `convert` for each row. `convert` looks views up by id through the helper.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paychat.R;
import com.example.paychat.bean.GetAccessMeBean;
import com.example.paychat.util.DateFormatUtils;

import java.util.List;

public class Visitor_Adapter extends BaseQuickAdapter<GetAccessMeBean, BaseViewHolder> {

    private Context context;

    public Visitor_Adapter(int layoutResId, List<GetAccessMeBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAccessMeBean item) {
        // The layout position is only used for the log line below.
        int layoutPosition = helper.getLayoutPosition();
        Log.i(TAG, "convert: ----" + layoutPosition);
        // Any exception while binding is logged and dropped. The row then keeps whatever was set
        // before the failure, plus leftovers from a recycled view. A null job is treated as empty
        // below.
        try {
            // Sex is turned into a string, so the check works whether it is a number or text. For
            // example, 1 gives "♂23" on the boy background. Any other value, including null (which
            // becomes "null"), gives the ♀ badge.
            if ((item.getSex() + "").equals("1")) {
                helper.setText(R.id.age, "♂" + item.getAge());
                helper.getView(R.id.age).setBackgroundResource(R.drawable.shape_sex_boy);
            } else {
                helper.setText(R.id.age, "♀" + item.getAge());
                helper.getView(R.id.age).setBackgroundResource(R.drawable.shape_sex_girl);
            }
            if (item.getJob() == null || item.getJob().equals("")) {
                // A missing or empty job hides the view. The visible branch must restore it
                // because recycled rows may arrive hidden.
                helper.getView(R.id.job).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.job).setVisibility(View.VISIBLE);
                helper.setText(R.id.job, item.getJob() + "");
            }
            helper.setText(R.id.name, item.getNike_name() + "");
            helper.setText(R.id.time, DateFormatUtils.long2Str(item.getAccess_time(), false));
            // Placeholder and error share one image, so a row whose photo is loading, missing or
            // failing shows `occupation_map`. `mContext` comes from `BaseQuickAdapter`.
            Glide.with(mContext).load(item.getPhoto()).placeholder(R.mipmap.occupation_map).error(R.mipmap.occupation_map).into((ImageView) helper.getView(R.id.photo));
        } catch (Exception e) {
            Log.i(TAG, "convert: 崩溃了");
        }

    }


}
