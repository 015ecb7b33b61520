/*
 * Feeds a home-page RecyclerView with two row kinds taken from one data list: an ad banner
 * carousel and user cards. The constructor registers one layout per item type and copies each ad's
 * image URL into img_banner_list. convert then picks its binding branch from the holder's view
 * type. Banner images come from img_banner_list, while banner taps read jump URLs from img_list,
 * both indexed by the same position. huodong_ll and post_video are registered as item-child
 * clicks, so their handling belongs to the adapter's child-click listener.
 */
package com.example.paychat.adapter;

import android.content.Intent;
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
import com.example.paychat.util.ProjectConfig;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

public class Home_Adapter_1 extends BaseMultiItemQuickAdapter<ShouYe_1_Fragment_Bean.DataBean, BaseViewHolder> {
    private String TAG = "TuiJian_Adapter";
    /**
     * Image URLs in ad order, filled once in the constructor; index i matches img_list index i.
     */
    private List<String> img_banner_list =new ArrayList<>();
    private List<ADListBean.DataBean> img_list;

    public Home_Adapter_1(List<ShouYe_1_Fragment_Bean.DataBean> data, List<ADListBean.DataBean> img_list) {
        super(data);
        // 第一种类型  banner
        addItemType(ShouYe_1_Fragment_Bean.DataBean.item1, R.layout.item_layout_1);
        // 第二种类型 正常item
        addItemType(ShouYe_1_Fragment_Bean.DataBean.item2, R.layout.item_layout_2);
        this.img_list =img_list;
        // A null img_list throws here. An empty one leaves the banner with no images.
        for (int i = 0; i < img_list.size(); i++) {
            img_banner_list.add(img_list.get(i).getImage_url());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ShouYe_1_Fragment_Bean.DataBean data) {
        // Any exception during binding is caught and logged under TAG, which can leave the row
        // partly bound rather than crashing the list.
        try {
            holder.getLayoutPosition();
            int type = holder.getItemViewType();
            switch (type) {
                case ShouYe_1_Fragment_Bean.DataBean.item2:

                    Glide.with(mContext)
                            .load(data.getVideo_frame())
                            .placeholder(R.mipmap.occupation_map)
                            .error(R.mipmap.occupation_map)
                            .into((ImageView) holder.getView(R.id.huodong_image1));
                    // Sex 1 gets the ♂ prefix and the boy background; any other value gets ♀ and
                    // the girl background.
                    if (data.getSex()==1){
                        holder.setText(R.id.shouye_sex_age, "♂"+data.getAge()+"");
                        holder.setBackgroundRes(R.id.shouye_sex_age,R.drawable.shape_sex_boy);
                    }else {
                        holder.setText(R.id.shouye_sex_age, "♀"+data.getAge()+"");
                        holder.setBackgroundRes(R.id.shouye_sex_age,R.drawable.shape_sex_girl);
                    }
                    holder.setText(R.id.shouye_goddess_cnt, ""+data.getGoddess_cnt());
                    holder.setText(R.id.nick_name, ""+data.getNick_name() );
                    // The price is the post price followed by app_currency_minute formatted with
                    // app_currency. The next three lines switch icon, background and label colour
                    // between offline (status 0) and online, using the TaiWan variants when
                    // ProjectConfig.isIsTaiWanProject is true.
                    holder.setText(R.id.shouye_price,data.getPost_price()+String.format(mContext.getResources().getString(R.string.app_currency_minute),mContext.getResources().getString(R.string.app_currency)));
                    ((ImageView)holder.getView(R.id.iv_video_icon)).setImageResource(data.getService_status()==0?R.mipmap.icon_video_offline: ProjectConfig.isIsTaiWanProject()?R.mipmap.dt4_tw:R.mipmap.video_call);
                    ((LinearLayout)holder.getView(R.id.post_video)).setBackground(mContext.getResources().getDrawable(data.getService_status()==0?R.drawable.shape_video_offline:ProjectConfig.isIsTaiWanProject()?R.drawable.shape_video_online_tw:R.drawable.shape_video_online));
                    ((TextView)holder.getView(R.id.tv_video_call)).setTextColor(mContext.getResources().getColor(data.getService_status()==0?R.color.filter_unselect_text_color:R.color.filter_selected_text_color));

                    break;
                case ShouYe_1_Fragment_Bean.DataBean.item1:// 顶部轮播

                    // Data, loader and click listener are set again on every bind, so a recycled
                    // banner holder shows the current URL list.
                    XBanner xBanner = (XBanner) holder.getView(R.id.xbanner);
                    //设置数据
                    xBanner.setData(img_banner_list, null);
                    //加载广告图片
                    xBanner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            ImageView imageView = (ImageView) view;
                            // CENTER_CROP fills the banner frame by trimming the image instead of
                            // letterboxing it.
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Glide.with(mContext)
                                    .load(img_banner_list.get(position))
                                    .placeholder(R.mipmap.occupation_map)
                                    .error(R.mipmap.occupation_map).into(imageView);
                        }
                    });

                    xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, Object model, View view, int position) {
                            Intent intent = new Intent(mContext, WebActivity.class);
                            // position indexes img_list directly, so it depends on img_list
                            // keeping the order and length it had when img_banner_list was built.
                            intent.putExtra("url", img_list.get(position).getJump_url());
                            mContext.startActivity(intent);

                        }
                    });

                    break;
            }
            // Both row kinds register these ids. Taps reach the adapter's item-child click
            // listener along with the row position.
            holder.addOnClickListener(R.id.huodong_ll);
            holder.addOnClickListener(R.id.post_video);
        } catch (Exception e) {
            Log.i(TAG, "TuiJian_Adapter崩溃了: --" + e);
        }
    }



    @Override
    public int getItemViewType(int position) {
        // Defers to the base, which reports each data row's type from its item so convert can
        // branch on item1 or item2.
        return super.getItemViewType(position);
    }
}
