/*
 * Binds feed posts to rows through BaseQuickAdapter's convert: praise icon and colour, sex symbol
 * with age, text, counts, time, avatar, and a three-column grid of the post's photos. Each bind
 * builds a new Dynamic_img_Adapter for the nested grid. A tap on a grid photo is forwarded to the
 * registered OnImageItemClickListener through onAllImage, together with the post's full URL list.
 * Button and avatar taps are registered as child clicks for the adapter's own child-click
 * listener. Any exception during a bind is logged, and the row stays partly filled.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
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

public class Dynamic_Adapter extends BaseQuickAdapter<Dynamic, BaseViewHolder> {




    /**
     * Null until setOnImageItemClickListener is called; grid photo taps are dropped while it is
     * null.
     */
    private OnImageItemClickListener mOnImageItemClickListener;

    private Context context;

    /**
     * Log tag for the photo-parsing logs and the error log in convert.
     */
    private String TAG = "Dynamic_Adapter";

    public Dynamic_Adapter(int layoutResId, List<Dynamic> data) {
        super(layoutResId, data);
        context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, Dynamic item) {

        // The whole bind is wrapped so that a failing item only logs instead of crashing the list.
        // Views set before the failure keep their new values, and views after it can still show
        // what a recycled row held.
        try {
            // Only 0 counts as not praised. Any other value shows the dt2_2 icon and the red count
            // colour set just below.
            if (item.getIs_praise()==0) {
                helper.getView(R.id.islike).setBackgroundResource(R.mipmap.dt2);
            }else{
                helper.getView(R.id.islike).setBackgroundResource(R.mipmap.dt2_2);
            }
            helper.setTextColor(R.id.ll_text_2,Color.parseColor(item.getIs_praise()==0?"#999999":"#FF3F3F"));
            // Sex 0 gets the female symbol and the girl shape, and every other value falls to the
            // male branch. For example, sex 1 and age 25 shows "♂25".
            if (item.getSex()==0){
                helper.setText(R.id.sex_age,"♀" + item.getAge());
                ((TextView) helper.getView(R.id.sex_age)).setBackgroundResource(R.drawable.shape_sex_girl);
            }else{
                helper.setText(R.id.sex_age,"♂" + item.getAge());
                ((TextView) helper.getView(R.id.sex_age)).setBackgroundResource(R.drawable.shape_sex_boy);
            }

            // Prefixing "" turns each value into a string, so numeric counts are shown as text and
            // never read as resource ids.
            helper.setText(R.id.text,  ""+  item.getAction_title());
            helper.setText(R.id.name,  ""+  item.getNick_name());
            helper.setText(R.id.ll_text_1,  "" + item.getComment_cnt());
            helper.setText(R.id.ll_text_2,  "" + item.getPraise_cnt());
            helper.setText(R.id.time,  DateFormatUtils.long2Str(item.getCreate_time(),false));
            // The avatar shows occupation_map both while loading and when loading fails.
            Glide.with(mContext)
                    .load(item.getPhoto())
                    .placeholder(R.mipmap.occupation_map)
                    .error(R.mipmap.occupation_map)
                    .into((ImageView) helper.getView(R.id.photo));



            //九宫格
            final ArrayList<String> urls = new ArrayList<>();
            // Photos arrive as one comma-separated string, and empty pieces are dropped. For
            // example "a.jpg,,b.jpg," gives [a.jpg, b.jpg], and an empty or null string gives no
            // photos.
            for (String urlss : (item.getAction_photo() == null ? "" : item.getAction_photo()).split(",")){
                if (!urlss.equals("")) {
                    urls.add(urlss);
                }
                // Logs every piece, including the empty ones that were skipped.
                Log.i(TAG, "convert: ---"+urlss);
            }
            Log.i(TAG, "urls: --"+urls.size());
            //九宫格
            final RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            // A new layout manager and adapter are set on every bind, which replaces the grid a
            // recycled row held so its old photos do not carry over.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
            Dynamic_img_Adapter commodity_img_adapter = new Dynamic_img_Adapter(R.layout.item_dynameic_img,urls);
            recyclerView.setAdapter(commodity_img_adapter);
            //设置监听器
            commodity_img_adapter.setOnImageItemClickListener(new Dynamic_img_Adapter.OnImageItemClickListener() {
                @Override
                public void onImageItemClick(View view, int position) {
                    if (mOnImageItemClickListener != null) {
                        mOnImageItemClickListener.onAllImage(urls,position);
                    }
                }
            });



            // These ids are registered as child clicks, so BaseQuickAdapter's child-click listener
            // receives them along with the row position.
            helper.addOnClickListener(R.id.ll_btn_2);
            helper.addOnClickListener(R.id.ll_btn_3);
            helper.addOnClickListener(R.id.ll_btn_4);
            helper.addOnClickListener(R.id.photo);

        } catch (Exception e) {
            Log.i(TAG, "Dynamic_Adapter崩溃了: --"+e);
        }


    }
    /**
     * Returns BaseQuickAdapter's view type unchanged.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        this.mOnImageItemClickListener = listener;
    }

    /**
     * Callback for photo taps inside a post's grid. onAllImage carries every URL of the post so
     * the receiver can page through them.
     */
    public interface OnImageItemClickListener {
        void onImageItemClick(View view, int position);
        void onAllImage(ArrayList<String> imgs, int position);

    }
}
