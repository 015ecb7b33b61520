/*
 * Binds Bill entries to rows that show the amount followed by the app currency name, the yuan
 * amount, the creation date and a charge status label.
 */
package com.example.paychat.adapter;

import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paychat.R;
import com.example.paychat.bean.Bill;
import com.example.paychat.util.DateFormatUtils;

import java.util.List;

public class BillAdapter6 extends BaseQuickAdapter<Bill, BaseViewHolder> {
    private String TAG = "BillAdapter6";
    public BillAdapter6(int id, List<Bill> list) {
        super(id, list);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Bill item) {
        // Any exception during binding is only logged and never leaves convert, so the row keeps
        // whatever views were set before the failure.
        try {
            baseViewHolder.getLayoutPosition();
            TextView billItem1 = baseViewHolder.getView(R.id.bill_item_1);
            billItem1.setText(item.getAmount()+mContext.getResources().getString(R.string.app_currency));
            TextView billItem2 = baseViewHolder.getView(R.id.bill_item_2);
            billItem2.setText("¥"+item.getCny());
            TextView billItem3 = baseViewHolder.getView(R.id.bill_item_3);
            billItem3.setText("" + DateFormatUtils.long2Str(item.getCreateTime(), false));
            TextView billItem4 = baseViewHolder.getView(R.id.bill_item_4);
            // Status 0 shows the charging text and 1 the success text. Any other value, such as 2
            // or -1, falls through to the failure text.
            if(item.getStatus()==0){
                billItem4.setText(mContext.getResources().getString(R.string.charging));
            }else if(item.getStatus()==1){
                billItem4.setText(mContext.getResources().getString(R.string.charge_success));
            }else{
                billItem4.setText(mContext.getResources().getString(R.string.charge_fail));
            }
        } catch (Exception e) {
            Log.i(TAG, "BillAdapter1: -catch-" + e);
        }
    }
}
