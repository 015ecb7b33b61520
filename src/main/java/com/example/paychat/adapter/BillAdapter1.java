/*
 * Binds each Bill to a row that shows its cost text, a type-and-title label and its creation date.
 */
package com.example.paychat.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paychat.R;
import com.example.paychat.bean.Bill;
import com.example.paychat.util.DateFormatUtils;

import java.util.List;

public class BillAdapter1 extends BaseQuickAdapter<Bill, BaseViewHolder> {
    public BillAdapter1(int id, List<Bill> list) {
        super(id, list);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Bill item) {
        TextView tv_cost = baseViewHolder.getView(R.id.tv_bill_cost);
        TextView tv_type = baseViewHolder.getView(R.id.tv_bill_type);
        TextView tv_date = baseViewHolder.getView(R.id.tv_bill_date);
        tv_cost.setText(item.getCost_string());
        // Type and title are joined with no separator between them.
        tv_type.setText(item.getType() + item.getTitle());
        // The empty-string prefix turns the date result into a String before it is set.
        tv_date.setText("" + DateFormatUtils.long2Str(item.getCreate_time(), false));
    }
}
