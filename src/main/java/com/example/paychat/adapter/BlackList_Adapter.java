/*
 * Binds blacklisted users to rows showing an age badge marked by sex, an optional job, the nick
 * name and a photo. It also registers the remove view so that the host's item-child click listener
 * can handle removal. Every step runs inside one try block, so a failure part way through leaves
 * the later views unset and is only logged.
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
import com.example.paychat.bean.BlackListBean;

import java.util.List;

public class BlackList_Adapter extends BaseQuickAdapter<BlackListBean, BaseViewHolder> {
    private Context context;

    public BlackList_Adapter(int id, List<BlackListBean> list) {
        super(id, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BlackListBean item) {
        // The position is used only for the log line, and TAG here is the one inherited from
        // BaseQuickAdapter.
        int pos = baseViewHolder.getLayoutPosition();
        Log.i(TAG, "convert: ----" + pos);
        try {
            //0=>女，1=>男
            if ((item.getSex() + "").equals("1")) {
                // Sex is compared by its string form to "1", so only 1 gives ♂, while 0 or any
                // other value gives ♀. For example, sex 0 with age 30 shows "♀30".
                baseViewHolder.setText(R.id.age, "♂" + item.getAge());
                baseViewHolder.setBackgroundRes(R.id.age, R.drawable.shape_sex_boy);
            } else {
                baseViewHolder.setText(R.id.age, "♀" + item.getAge());
                baseViewHolder.setBackgroundRes(R.id.age, R.drawable.shape_sex_girl);
            }

            // An empty or null job hides the job view. The other branch makes it visible again on
            // recycled rows.
            if (item.getJob() == null || item.getJob().equals("")) {
                baseViewHolder.getView(R.id.job).setVisibility(View.GONE);

            } else {
                baseViewHolder.getView(R.id.job).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.job, (item.getJob() + ""));

            }
            baseViewHolder.setText(R.id.name, (item.getNick_name() + ""));


            // Placeholder and error image are the same mipmap, shown while the photo loads or when
            // it cannot be loaded.
            ImageView imageView = baseViewHolder.getView(R.id.photo);
            // 使用Glide框架加载网络图片
            Glide.with(mContext)
                    .load(item.getPhoto())
                    .placeholder(R.mipmap.occupation_map)   // 设置加载中显示的占位图
                    .error(R.mipmap.occupation_map)
                    .into(imageView);


            //点击
            baseViewHolder.addOnClickListener(R.id.remove);
        }catch (Exception e){
            Log.i(TAG, "convert: 崩溃了");

        }


    }
}
