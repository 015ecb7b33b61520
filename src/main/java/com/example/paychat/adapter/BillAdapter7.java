/*
 * Binds withdrawal Bill entries to rows that show the gold amount with the app currency name, the
 * yuan amount, the creation date and a status label chosen from the status code.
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

public class BillAdapter7 extends BaseQuickAdapter<Bill, BaseViewHolder> {
    private String TAG = "BillAdapter7";
    public BillAdapter7(int id, List<Bill> list) {
        super(id, list);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Bill item) {
        // Binding errors are caught and logged, so they never propagate out of convert.
        try {
            baseViewHolder.getLayoutPosition();
            TextView billItem1 = baseViewHolder.getView(R.id.bill_item_1);
            // The first column uses the gold value followed directly by the currency name. For
            // example, gold 500 gives "500" followed by that string.
            billItem1.setText(item.getGold()+ mContext.getResources().getString(R.string.app_currency));
            TextView billItem2 = baseViewHolder.getView(R.id.bill_item_2);
            billItem2.setText("¥"+item.getCny());
            TextView billItem3 = baseViewHolder.getView(R.id.bill_item_3);
            billItem3.setText("" + DateFormatUtils.long2Str(item.getCreateTime(), false));
            TextView billItem4 = baseViewHolder.getView(R.id.bill_item_4);
            //提现状态，0=未处理，1=审核通过未提现，2=审核不通过，3=已提现，4=提现成功，5=提现失败
            if(item.getStatus()==0){
                // Each status from 0 to 4 picks its own label. Status 5, and any code outside 0–5
                // such as 9, falls to the final failure label.
                billItem4.setText(mContext.getResources().getString(R.string.withdrwaaling_applying));
            }else if(item.getStatus()==1){
                billItem4.setText(mContext.getResources().getString(R.string.withdrwaaling_apply_clear));
            }else if(item.getStatus()==2){
                billItem4.setText(mContext.getResources().getString(R.string.withdrwaaling_apply_not_clear));
            }else if(item.getStatus()==3){
                billItem4.setText(mContext.getResources().getString(R.string.withdrwaaling));
            }else if(item.getStatus()==4){
                billItem4.setText(mContext.getResources().getString(R.string.withdrwaaling_success));
            }else{
                billItem4.setText(mContext.getResources().getString(R.string.withdrwaaling_fail));
            }
        } catch (Exception e) {
            Log.i(TAG, "BillAdapter1: -catch-" + e);
        }
    }
}
