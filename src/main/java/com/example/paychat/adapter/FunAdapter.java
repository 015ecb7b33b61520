/*
 * Renders FunBoxBean items with BaseQuickAdapter, one item_fun_layout cell per item, each showing
 * an icon, a text label and a badge whose visibility follows the item's isShow flag.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paychat.R;
import com.example.paychat.bean.FunBoxBean;

import java.util.List;

public class FunAdapter extends BaseQuickAdapter<FunBoxBean, BaseViewHolder> {


    //构造函数传进来一个数据集合
    public FunAdapter(List<FunBoxBean> data) {
        //传入 item 布局文件和数据集合
        super(R.layout.item_fun_layout, data);

    }

    //重写convert方法，该方法会传进来 BaseViewHolder特定item的holder和当前item的数据实例
    //注：BaseViewHolder是封装的viewholder
    @Override
    protected void convert(BaseViewHolder helper, FunBoxBean item) { //Item中的控件加载



        ImageView icon = helper.getView(R.id.img);
        TextView text = helper.getView(R.id.text);
        View badgeImg = helper.getView(R.id.badge);
        // GONE rather than INVISIBLE, so a hidden badge takes no layout space. Because cells are
        // reused, visibility is set on every bind, both on and off.
        badgeImg.setVisibility(item.isShow()?View.VISIBLE:View.GONE);
        icon.setImageResource(item.getImgResource());
        text.setText(item.getTextResource());

    }
}
