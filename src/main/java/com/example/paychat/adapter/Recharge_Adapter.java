/*
 * Shows recharge amount choices through BaseQuickAdapter. Each item shows its amount with one
 * currency suffix and its price with a second suffix. A selected item gets the dark background and
 * an unselected one gets the lighter background.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paychat.R;
import com.example.paychat.bean.Recharge_Amount_Options_Bean;

import java.util.List;

public class Recharge_Adapter extends BaseQuickAdapter<Recharge_Amount_Options_Bean, BaseViewHolder> {
    private Context context;

    public Recharge_Adapter(int layoutResId, List<Recharge_Amount_Options_Bean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Recharge_Amount_Options_Bean item) {
        // The layout position is used only for the log line below.
        int pos = helper.getLayoutPosition();
        Log.i(TAG, "convert: ----" + pos);
        // Any exception while filling the row is printed and logged, then dropped. The list keeps
        // running and the row may be only partly filled.
        try {
            LinearLayout llbgAppInfo = (LinearLayout) helper.getView(R.id.ll_background);
            // Selection is read from the item itself. Moving the highlight needs the items' flags
            // changed and the rows bound again.
            if (!item.isSelected()) {
                llbgAppInfo.setBackgroundResource(R.drawable.bg_dark_low);
            } else {
                llbgAppInfo.setBackgroundResource(R.drawable.bg_dark);
            }
            // Uses the base class's mContext for resources. For example, an amount of 100 shows as
            // 100 followed by the app_currency text.
            helper.setText(R.id.num_text, item.getNum() + mContext.getResources().getString(R.string.app_currency));
            helper.setText(R.id.num_price, item.getPrice() + mContext.getResources().getString(R.string.app_currency_2));

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.i(TAG, "convert: 崩溃了");
        }
    }

}
