/*
 * Fills a grid of image URLs with Glide, showing the same placeholder while loading and on
 * failure. A tap on an image is reported through an optional listener, together with the tapped
 * row's position.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paychat.R;

import java.util.List;

/**
 * 动态、心愿里的图片网格：每格一张图（布局里的 photo），点图片回调它的位置
 */
public class Dynamic_img_Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnImageItemClickListener mOnImageItemClickListener;

    public Dynamic_img_Adapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.photo);
        Glide.with(mContext)
                .load(item)
                .placeholder(R.mipmap.occupation_map)
                .error(R.mipmap.occupation_map)
                .into(image);
        // The listener is set again on every bind because holders are reused. The field is read at
        // tap time, so a listener set after binding still receives taps.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnImageItemClickListener != null) {
                    // getLayoutPosition is read when the image is tapped, not when it is bound.
                    mOnImageItemClickListener.onImageItemClick(view, helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        this.mOnImageItemClickListener = listener;
    }

    public interface OnImageItemClickListener {
        void onImageItemClick(View view, int position);
    }
}
