/*
 * Shows user search results through BaseQuickAdapter. Each row gets a sex-marked age badge, the
 * job (hidden when blank), the nickname and the last login time (hidden when zero). It also shows
 * a per-minute price with the currency name and a photo loaded through Utils. Every view's
 * visibility is set on each bind, so recycled rows do not keep the previous user's state.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paychat.R;
import com.example.paychat.bean.SearchUser;
import com.example.paychat.util.DateFormatUtils;
import com.example.paychat.util.Utils;

import java.util.List;

public class SearchUserAdapter extends BaseQuickAdapter<SearchUser, BaseViewHolder> {
    private Context context;
    private String TAG = "Dynamic_Adapter";


    public SearchUserAdapter(int layoutResId, List<SearchUser> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUser item) {
        // Sex is compared as text, so only the value 1 gives the ♂ badge. Every other value, 0
        // included, gives ♀. For example, sex 1 and age 30 show "♂30".
        if (("" + item.getSex()).equals("1")) {
            helper.setText(R.id.age, "♂" + item.getAge());
            helper.setBackgroundRes(R.id.age, R.drawable.shape_sex_boy);
        } else {
            helper.setText(R.id.age, "♀" + item.getAge());
            helper.setBackgroundRes(R.id.age, R.drawable.shape_sex_girl);

        }
        // An empty or null job hides the field, and any other job is shown.
        if (item.getJob() == null || item.getJob().equals("")) {
            helper.getView(R.id.job).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.job).setVisibility(View.VISIBLE);
            helper.setText(R.id.job, item.getJob() + "");
        }

        helper.setText(R.id.name, item.getNickName() + "");
        // The formatted time is set even when the time is 0. The check below then hides the view
        // in that case.
        helper.setText(R.id.time, DateFormatUtils.long2Str(item.getLast_login_time(), false));
        if (item.getLast_login_time() == 0) {
            helper.getView(R.id.time).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.time).setVisibility(View.VISIBLE);
        }
        // Made visible on every bind, since the price row is always shown.
        helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
        // The price comes first, then the app_currency_minute format with app_currency filled into
        // its placeholder. For example, a price of 10 is followed by that per-minute text.
        helper.setText(R.id.tv_price, item.getPost_price() + String.format(mContext.getResources().getString(R.string.app_currency_minute),
                mContext.getResources().getString(R.string.app_currency)));
        // 加载网络图片
        Utils.loadImage(mContext, item.getPhoto(), (ImageView) helper.getView(R.id.photo), 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Passes straight to the base class, so view types are unchanged.
        return super.getItemViewType(position);
    }


}
