/*
 * Binds comments on a post: comment text, name, time and avatar, plus an optional reply block. The
 * reply block appears only when the reply has a nick name, content and time. It then shows the
 * reply's text, name and time next to the comment's own nick name. For the reply avatar it loads
 * the author_photo given to the constructor, so every reply in this list shows the same picture.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paychat.R;
import com.example.paychat.bean.DynamicCommentBean;

import java.util.List;

public class Dynamic_Comment_Adapter extends BaseQuickAdapter<DynamicCommentBean.DataBean, BaseViewHolder> {


    private Context context;

    /**
     * Photo URL used for every reply avatar. It is set once at construction.
     */
    private String  author_photo;



    public Dynamic_Comment_Adapter(int layoutResId, List<DynamicCommentBean.DataBean> data,String author_photo) {
        super(layoutResId, data);
        context=context;
        this.author_photo=author_photo;
    }


    @Override
    protected void convert(BaseViewHolder helper, DynamicCommentBean.DataBean item) {

        // layoutPosition is read here but not used by any later line of this bind.
        int layoutPosition = helper.getLayoutPosition(); //当前位置

        helper.setText(R.id.text,  ""+  item.getComment_content());
        helper.setText(R.id.name,  ""+  item.getNick_name());
        helper.setText(R.id.time,  item.getCommentTime());
        Glide.with(mContext)
                .load(item.getPhoto())
                .placeholder(R.mipmap.occupation_map)
                .error(R.mipmap.occupation_map)
                .into((ImageView) helper.getView(R.id.photo));

        // One missing reply field hides the whole block. Because rows are recycled, the visibility
        // must be set on every bind. getReply() must return an object, or this line throws.
        if (item.getReply().getNick_name()==null||item.getReply().getReply_content()==null||
                item.getReply().getReply_time()==null){
            helper.getView(R.id.ll_reply).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.ll_reply).setVisibility(View.VISIBLE);
            helper.setText(R.id.text2,  ""+  item.getReply().getReply_content());
            helper.setText(R.id.name2,  ""+  item.getReply().getNick_name());
            // name2_2 shows the comment's own nick name beside the reply's name2.
            helper.setText(R.id.name2_2,  ""+  item.getNick_name());
            helper.setText(R.id.time2,  item.getReply().getReply_time());
            Glide.with(mContext)
                    .load(author_photo)
                    .placeholder(R.mipmap.occupation_map)
                    .error(R.mipmap.occupation_map)
                    .into((ImageView) helper.getView(R.id.photo2));
        }

    }
}
