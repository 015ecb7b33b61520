/*
 * Binds a home list that mixes two row kinds, registered by item type in the constructor: an ad
 * banner row and a user card row. The banner takes its image URLs from the ad list passed to the
 * constructor, and a tap on a page opens WebActivity with that ad's jump URL. A user card shows
 * sex and age, job, name, last login time, price, a photo, and a video-call button whose icon,
 * background and text colour depend on service status. Taps on huodong_ll and post_video are left
 * to the click listener the owner sets on the adapter.
 */
package com.example.paychat.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paychat.R;
import com.example.paychat.bean.ADListBean;
import com.example.paychat.bean.ShouYe_1_Fragment_Bean;
import com.example.paychat.main.WebActivity;
import com.example.paychat.util.DateFormatUtils;
import com.example.paychat.util.ProjectConfig;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

public class Home_Adapter_3 extends BaseMultiItemQuickAdapter<ShouYe_1_Fragment_Bean.DataBean, BaseViewHolder> {

    private String TAG="TuiJian_Adapter";
    /**
     * Image URLs copied out of img_list once, in the constructor. The banner loader indexes this
     * list while the click handler indexes img_list, so the two line up only while img_list keeps
     * the entries it had at construction.
     */
    private List<String>img_banner_list=new ArrayList<>();
    private List<ADListBean.DataBean> img_list;

    public Home_Adapter_3(List<ShouYe_1_Fragment_Bean.DataBean> dataList, List<ADListBean.DataBean> img_list) {

        super(dataList);

        // type 1: banner, type 2: user item
        addItemType(ShouYe_1_Fragment_Bean.DataBean.item1, R.layout.item_layout_1);

        addItemType(ShouYe_1_Fragment_Bean.DataBean.item2, R.layout.item_layout_local_user);

        this.img_list=img_list;

        // img_list must not be null or the constructor throws. An empty list gives a banner with
        // no pages.
        for (int i=0;i<img_list.size();i++){

            img_banner_list.add(img_list.get(i).getImage_url());

        }

    }



    @Override
    protected void convert(final BaseViewHolder helper, final ShouYe_1_Fragment_Bean.DataBean bean) {

        try {

            helper.getLayoutPosition();

            // The view type is the bean's item type. Any type other than item1 or item2 skips the
            // switch and only gets the click registrations below.
            final int viewType = helper.getItemViewType();
            switch (viewType) {
                case ShouYe_1_Fragment_Bean.DataBean.item1:

                    XBanner xbanner=helper.getView(R.id.xbanner);

                    xbanner.setData(img_banner_list, null);

                    xbanner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            // position is the page index, which matches the index in
                            // img_banner_list because setData was given that same list.
                            Glide.with(mContext)
                                    .load(img_banner_list.get(position))
                                    .placeholder(R.mipmap.occupation_map)
                                    .error(R.mipmap.occupation_map)
                                    .into((ImageView) view);
                        }
                    });
                    xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, Object model, View view, int position) {
                            Intent intent=new Intent(mContext, WebActivity.class);
                            // The page index picks the ADListBean at the same index, and its
                            // jump_url is passed to WebActivity as the "url" extra.
                            intent.putExtra("url",img_list.get(position).getJump_url());
                            mContext.startActivity(intent);
                        }
                    });

                    break;
                case ShouYe_1_Fragment_Bean.DataBean.item2:

                    // Prefixing "" turns the sex value into text, and a null value becomes "null".
                    // Only a value that prints as "1" gets the male symbol and style; everything
                    // else gets the female ones.
                    if ((""+bean.getSex()).equals("1")){
                        helper.setText(R.id.tv_age,"♂"+bean.getAge());
                        helper.setBackgroundRes(R.id.tv_age,R.drawable.shape_sex_boy);
                    }else {
                        helper.setText(R.id.tv_age,"♀"+bean.getAge());
                        helper.setBackgroundRes(R.id.tv_age,R.drawable.shape_sex_girl);
                    }

                    // An empty or null job hides the label.
                    if (TextUtils.isEmpty(bean.getJob())){
                        helper.getView(R.id.tv_job).setVisibility(View.GONE);
                    }else {
                        helper.getView(R.id.tv_job).setVisibility(View.VISIBLE);

                        helper.setText(R.id.tv_job,""+bean.getJob());
                    }


                    helper.setText(R.id.tv_name,""+bean.getNick_name());


                    helper.setText(R.id.tv_time,DateFormatUtils.long2Str(bean.getLast_login_time(),false));


                    helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
                    // The price is followed directly by app_currency_minute, formatted with
                    // app_currency as its argument.
                    helper.setText(R.id.tv_price, bean.getPost_price() + String.format(mContext.getResources().getString(R.string.app_currency_minute), mContext.getResources().getString(R.string.app_currency)));


                    // An empty or null photo falls back to the video frame image. After this, a
                    // service status of 0 picks the offline icon, background and unselected text
                    // colour; any other value picks the online ones, with the variant set by
                    // ProjectConfig.isIsTaiWanProject().
                    Glide.with(mContext)
                            .load(TextUtils.isEmpty(bean.getPhoto())?bean.getVideo_frame():bean.getPhoto())
                            .placeholder(R.mipmap.occupation_map)
                            .error(R.mipmap.occupation_map)
                            .into((ImageView) helper.getView(R.id.iv_photo));

                    ((ImageView)helper.getView(R.id.iv_video_icon)).setImageResource(bean.getService_status()==0 ? R.mipmap.icon_video_offline : (ProjectConfig.isIsTaiWanProject() ? R.mipmap.dt4_tw : R.mipmap.video_call));
                    ((LinearLayout)helper.getView(R.id.post_video)).setBackground(mContext.getResources().getDrawable(bean.getService_status()==0 ? R.drawable.shape_video_offline : (ProjectConfig.isIsTaiWanProject() ? R.drawable.shape_video_online_tw : R.drawable.shape_video_online)));
                    ((TextView)helper.getView(R.id.tv_video_call)).setTextColor(mContext.getResources().getColor(bean.getService_status()==0 ? R.color.filter_unselect_text_color : R.color.filter_selected_text_color));
                    break;
            }

            // These are registered for both row types, so clicks reach the adapter's child click
            // listener whatever view the row holds.
            helper.addOnClickListener(R.id.huodong_ll);
            helper.addOnClickListener(R.id.post_video);

        } catch (Exception e) {

            // Any exception while binding is only logged, so the row keeps whatever was set before
            // the failure.
            Log.i(TAG,"TuiJian_Adapter崩溃了: --"+e);

        }

    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);

    }

}
