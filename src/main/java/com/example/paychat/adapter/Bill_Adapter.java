/*
 * Shows bill types as rows that display the type name, using the bg_dark background when the item
 * is selected and bg_dark_low otherwise.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paychat.R;
import com.example.paychat.bean.BillType;

import java.util.List;

public class Bill_Adapter extends BaseQuickAdapter<BillType,BaseViewHolder> {
    private Context context;

    public Bill_Adapter(int id, List<BillType> list) {
        super(id, list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BillType item) {

        TextView tv = baseViewHolder.getView(R.id.tv_bill_tpye);
        tv.setText(item.getType());
        // Both cases set a background, so a reused row never keeps the previous item's selection
        // look.
        tv.setBackground(mContext.getResources().getDrawable(item.isSelected()?R.drawable.bg_dark:R.drawable.bg_dark_low));
    }
}
