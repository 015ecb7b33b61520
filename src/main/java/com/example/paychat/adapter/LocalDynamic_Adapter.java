/*
 * Binds dynamic posts: like state, sex and age, title, author, comment and praise counts, creation
 * time, author photo, and a three-column image grid. Taps on the buttons and the photo go to the
 * adapter's child click listener.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paychat.R;
import com.example.paychat.bean.Dynamic;
import com.example.paychat.util.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalDynamic_Adapter extends BaseQuickAdapter<Dynamic,BaseViewHolder> {

    private String TAG="Dynamic_Adapter";

    private Context context;

    public LocalDynamic_Adapter(int layoutResId, List<Dynamic> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Dynamic bean) {

        try {
            // An is_praise of 0 shows the unliked image; any other value shows the liked one.
            if (bean.getIs_praise()==0){
                helper.getView(R.id.islike).setBackgroundResource(R.mipmap.dt2);

            }else {
                helper.getView(R.id.islike).setBackgroundResource(R.mipmap.dt2_2);

            }

            // Sex 0 is shown as female; any other value is shown as male.
            if (bean.getSex()==0){
                helper.setText(R.id.sex_age,"♀"+bean.getAge());
                ((TextView)helper.getView(R.id.sex_age)).setBackgroundResource(R.drawable.shape_sex_girl);
            }else {
                helper.setText(R.id.sex_age,"♂"+bean.getAge());
                ((TextView)helper.getView(R.id.sex_age)).setBackgroundResource(R.drawable.shape_sex);
            }

            helper.getLayoutPosition();

            helper.setText(R.id.text,""+bean.getAction_title());

            helper.setText(R.id.name,""+bean.getNick_name());

            helper.setText(R.id.ll_text_1,""+bean.getComment_cnt());

            helper.setText(R.id.ll_text_2,""+bean.getPraise_cnt());

            helper.setText(R.id.time,DateFormatUtils.long2Str(bean.getCreate_time(),false));

            Glide.with(mContext).load(bean.getPhoto()).placeholder(R.mipmap.occupation_map).error(R.mipmap.occupation_map).into((ImageView) helper.getView(R.id.photo));




            // action_photo is a comma-separated URL list. Empty pieces, such as a leading comma or
            // ",,", are dropped, so "a,,b" yields two URLs. A null action_photo yields no URLs.
            String actionPhoto = bean.getAction_photo();
            String[] split = (actionPhoto == null ? "" : actionPhoto).split(",");
            List<String> urls=new ArrayList<>();

            for (String str:split
                    ) {

                // Splitting an empty string gives one empty piece, and this check drops it,
                // leaving urls empty.
                if (!str.equals("")){
                    urls.add(str);
                }

                Log.i(TAG, "convert: ---"+str);

            }

            Log.i(TAG, "urls: --"+urls.size());


            RecyclerView recyclerView=helper.getView(R.id.recyclerView);

            // Each bind sets a new layout manager and a new image adapter, replacing whatever a
            // recycled row held.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));

            recyclerView.setAdapter(new Dynamic_img_Adapter(R.layout.item_dynameic_img,urls));

            // Taps on these views go to the adapter's child click listener, which tells them apart
            // by view id.
            helper.addOnClickListener(R.id.ll_btn_2);

            helper.addOnClickListener(R.id.ll_btn_3);

            helper.addOnClickListener(R.id.ll_btn_4);

            helper.addOnClickListener(R.id.photo);

        } catch (Exception e) {

            // Exceptions in binding are logged and swallowed, so the row may be left partly
            // filled.
            Log.i(TAG,"Dynamic_Adapter崩溃了: --"+e);

        }

    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);

    }

}
