/*
 * Renders the viewed customer's profile details from one FindCustomerInfoBean response passed to
 * initView(Response): up to five gift icons, up to five visitor avatars and five lines of text.
 * The views are bound in initView(View), which also restores the viewed customer's id from the
 * arguments, so the response method must run after it. setReceivedGift stores the profile's sex,
 * and onClick later passes that value to the gift screen. Clicking the gift row opens the
 * logged-in user's own gift record when the viewed id matches theirs, and otherwise opens the
 * gifts screen for that id. Clicking the visitor row opens the visitor list.
 */
package com.example.paychat.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.paychat.R;
import com.example.paychat.bean.CustomerInfo;
import com.example.paychat.bean.FindCustomerInfoBean;
import com.example.paychat.homepage.LazyLoadBaseFragment;
import com.example.paychat.my.GiftsReceivedActivity;
import com.example.paychat.my.ReceivedGiftRecordActivity;
import com.example.paychat.my.VisitorActivity;
import com.example.paychat.util.ProjectConfig;
import com.example.paychat.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Response;

/**
 * 用户信息页
 */
public class UserInfoFragment extends LazyLoadBaseFragment {


    @BindView(R.id.gift_text)
    TextView giftText;
    @BindView(R.id.go_1)
    ImageView go1;
    @BindView(R.id.ll_go_1)
    LinearLayout llGo1;
    @BindView(R.id.imgHead1)
    CircleImageView imgHead1;
    @BindView(R.id.imgHead2)
    CircleImageView imgHead2;
    @BindView(R.id.imgHead3)
    CircleImageView imgHead3;
    @BindView(R.id.imgHead4)
    CircleImageView imgHead4;
    @BindView(R.id.imgHead5)
    CircleImageView imgHead5;
    @BindView(R.id.go_2)
    ImageView go2;
    @BindView(R.id.ll_go_2)
    LinearLayout llGo2;
    @BindView(R.id.imgHead1_2)
    CircleImageView imgHead12;
    @BindView(R.id.imgHead2_2)
    CircleImageView imgHead22;
    @BindView(R.id.imgHead3_2)
    CircleImageView imgHead32;
    @BindView(R.id.imgHead4_2)
    CircleImageView imgHead42;
    @BindView(R.id.imgHead5_2)
    CircleImageView imgHead52;
    @BindView(R.id.info1)
    TextView info1;
    @BindView(R.id.info2)
    TextView info2;
    @BindView(R.id.info3)
    TextView info3;
    @BindView(R.id.info4)
    TextView info4;
    @BindView(R.id.info5)
    TextView info5;
    /**
     * Set by setReceivedGift from the profile. Until then it stays 0, and that is the value sent
     * to the gift screen on click.
     */
    private int sex;

    private String wopcustomerId; //被查看的用户id

    /**
     * Used when the system recreates the fragment; initView takes wopcustomerId back from the
     * arguments.
     */
    public UserInfoFragment(){}

    public UserInfoFragment(String wopcustomerId) {
        this.wopcustomerId = wopcustomerId;
        // Kept in the arguments too, which survive when the system recreates the fragment.
        Bundle arguments = new Bundle();
        arguments.putString("wopcustomerId", wopcustomerId);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user_info;
    }



    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Reads back the id saved by the one-argument constructor, so the field is restored after
        // the system recreates the fragment.
        wopcustomerId = getArguments().getString("wopcustomerId");
    }


    /**
     * Each step reads body.body().getData() directly, so the response must carry a body with data
     * and customer info.
     */
    public void initView(Response<FindCustomerInfoBean> body) {
        setReceivedGift(body);
        whoAccess(body);
        setUserInfo(body);
    }

    /**
     * 设置收到的礼物
     */
    public void setReceivedGift(Response<FindCustomerInfoBean> body) {
        // sex 0 picks the received-gift title and any other value picks the sent-gift title. It is
        // read before the empty check, so the title is set even when there are no gifts.
        sex = body.body().getData().getCustomerInfo().getSex();
        giftText.setText(getString(sex == 0 ? R.string.received_gift : R.string.send_glift));  //title
        List<FindCustomerInfoBean.DataBean.GiftList> gift = body.body().getData().getGiftList();
        // With no gifts, the icon slots keep the visibility they already had.
        if (gift == null || gift.size() == 0) return;
        CircleImageView[]  c = new CircleImageView[]{imgHead1, imgHead2, imgHead3, imgHead4, imgHead5};
        // Only the first five gifts are shown, one per slot. For example, 7 gifts fill all 5
        // slots, while 3 gifts fill slots 1 to 3 and leave 4 and 5 untouched.
        int size = gift.size() >= 5 ? 5 : gift.size();


        for (int i = 0; i < size; i++) {
            FindCustomerInfoBean.DataBean.GiftList giftList = gift.get(i);
            // The placeholder image shows while loading and stays in place if loading fails.
            Glide.with(getContext()).load(giftList.getGiftImage()).placeholder(R.mipmap.occupation_map).error(R.mipmap.occupation_map).into(c[i]);
            c[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示访客头像，最多显示5个
     */
    public void whoAccess(Response<FindCustomerInfoBean> body) {
        List<FindCustomerInfoBean.DataBean.AccessList> list = body.body().getData().getAccessList();
        if (list == null || list.size() == 0) return;
        CircleImageView[]  c = new CircleImageView[]{imgHead12, imgHead22, imgHead32, imgHead42, imgHead52};

        // Same cap of five as in setReceivedGift, applied to the visitor avatar row.
        int size = list.size() >= 5 ? 5 : list.size();

        for (int i = 0; i < size; i++) {
             FindCustomerInfoBean.DataBean.AccessList access = list.get(i);
            Glide.with(getContext()).load(access.getPhoto()).placeholder(R.mipmap.occupation_map).error(R.mipmap.occupation_map).into(c[i]);
            c[i].setVisibility(View.VISIBLE);
        }

    }

    /**
     * 设置个人信息
     */
    public void setUserInfo(Response<FindCustomerInfoBean> body) {
        CustomerInfo user = body.body().getData().getCustomerInfo();
        info1.setText(getContext().getResources().getString(R.string.affective_state_) + user.getAffective_status());
        info2.setText(getContext().getResources().getString(R.string.hometown_)+user.getNative_place());
        // ProjectConfig decides which field serves as the location: getLocation when
        // isIsTaiWanProject() is true, and getCity_name otherwise.
        info3.setText(getContext().getResources().getString(R.string.location_)+(ProjectConfig.isIsTaiWanProject()?user.getLocation():user.getCity_name()));
        info4.setText(getContext().getResources().getString(R.string.haunted_places)+ user.getAppear_place());
        // Values other than 0, 1 and 2 leave info5 with its previous text.
        switch (user.getIs_date()) {  // 是否接受邀约：0-否，1-是，2-无所谓
            case 0:                                        info5.setText(getContext().getResources().getString(R.string.is_date_)+getContext().getResources().getString(R.string.no));

                break;
            case 1:                                        info5.setText(getContext().getResources().getString(R.string.is_date_)+getContext().getResources().getString(R.string.yes));
                break;
            case 2:                       info5.setText(getContext().getResources().getString(R.string.is_date_)+getContext().getResources().getString(R.string.dont_mind));
                break;
        }
    }

    @OnClick({R.id.ll_go_1, R.id.ll_go_2})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_go_1:
                // Comparing against the logged-in user's id separates viewing one's own profile
                // from viewing someone else's. wopcustomerId must be non-null here.
                if (wopcustomerId.equals(Utils.getUserId(getActivity()))) { //如果点击自己跳转！！
                    startActivity(new Intent(getActivity(), ReceivedGiftRecordActivity.class));
                    return;
                }
                intent = new Intent(getContext(), GiftsReceivedActivity.class); //跳转到他人收到的礼物 或者 自己赠送的礼物
                intent.putExtra("customerId", wopcustomerId);
                // sex is the value setReceivedGift stored, the same one that chose this row's
                // title.
                intent.putExtra("sex", sex);
                getContext().startActivity(intent);
                break;
            case R.id.ll_go_2:
                // The visitor list receives only the viewed customer's id.
                intent = new Intent(getContext(), VisitorActivity.class);
                intent.putExtra("customerId", wopcustomerId);
                getContext().startActivity(intent);
                break;
        }
    }
}
