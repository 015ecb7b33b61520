/*
 * Builds the home screen: a ViewPager of five filter pages kept in step with a radio group of
 * filter tabs, plus a second radio group that switches between two zones, a filter popup and a
 * search entry. Tab checks move the pager through onCheckedChanged, and page swipes check the
 * matching tab through setFilterType, so both must follow the page order of fragmentList. The
 * popup's result is posted on EventBus as a MessageEvent_2, while incoming MessageEvent objects
 * can push a city back into the popup. EventBus registration happens in initView and is undone in
 * onDestroy.
 */
package com.example.paychat.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.bean.FilterValue;
import com.example.paychat.function.home.view.FilterAttentionFragment;
import com.example.paychat.function.home.view.FilterHotFragment;
import com.example.paychat.function.home.view.FilterLocalFragment;
import com.example.paychat.function.home.view.FilterNewUserFragment;
import com.example.paychat.function.home.view.FilterRecommendFragment;
import com.example.paychat.function.home.view.FilterView;
import com.example.paychat.homepage.LazyLoadBaseFragment;
import com.example.paychat.homepage.TabFragmentPagerAdapter;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.my.SearchUserActivity;
import com.example.paychat.util.MessageEvent;
import com.example.paychat.util.MessageEvent_2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description: 首页 New
 **/
public class HomeNewFragment extends LazyLoadBaseFragment
        implements
        View.OnClickListener ,
        RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rg_user_type)
    RadioGroup rgUserType;
    @BindView(R.id.rb_filter_recommend)
    RadioButton rbFilterRecommend;
    @BindView(R.id.rb_filter_hot)
    RadioButton rbFilterHot;
    @BindView(R.id.rb_filter_new_user)
    RadioButton rbFilterNewUser;
    @BindView(R.id.rb_filter_local)
    RadioButton rbFilterLocal;
    @BindView(R.id.rb_filter_attention)
    RadioButton rbFilterAttention;
    @BindView(R.id.rg_filter_type)
    RadioGroup rgFilterType;
    @BindView(R.id.vp_home_container)
    ViewPager vpHomeContainer;
    @BindView(R.id.rb_authentication_zone)
    RadioButton rbAuthenticationZone;
    @BindView(R.id.rb_unauthentication_zone)
    RadioButton rbUnauthenticationZone;

    /**
     * The order pages are added below defines indexes 0 to 4 used by onCheckedChanged and
     * setFilterType; reordering pages requires changing both switches.
     */
    private List<Fragment> fragmentList;
    /**
     * Created on the first filter click and reused afterwards, so its state persists between
     * openings; until then it is null, which onEventMainThread checks.
     */
    private FilterView filterView;
    private FilterRecommendFragment filterRecommendFragment;
    private FilterHotFragment filterHotFragment;
    private FilterNewUserFragment filterNewUserFragment;
    private FilterLocalFragment filterLocalFragment;
    private FilterAttentionFragment filterAttentionFragment;



    @Override
    protected void initView(View view) {
        // Must come first, since every bound field used below stays null until this call fills it;
        // it also routes iv_filter and iv_search clicks to onClick.
        ButterKnife.bind(this, view);

        // Both groups share onCheckedChanged; their button ids differ, so one switch handles both.
        rgFilterType.setOnCheckedChangeListener(this);
        rgUserType.setOnCheckedChangeListener(this);
        // Pairs with the unregister in onDestroy; events posted in between reach
        // onEventMainThread.
        EventBus.getDefault().register(this);

        fragmentList = new ArrayList<>();
        filterRecommendFragment = new FilterRecommendFragment();
        filterHotFragment = new FilterHotFragment();
        filterNewUserFragment = new FilterNewUserFragment();
        filterLocalFragment = new FilterLocalFragment();
        filterAttentionFragment = new FilterAttentionFragment();

        fragmentList.add(filterRecommendFragment);
        fragmentList.add(filterHotFragment);
        fragmentList.add(filterNewUserFragment);
        fragmentList.add(filterLocalFragment);
        fragmentList.add(filterAttentionFragment);


        vpHomeContainer.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), fragmentList));
        vpHomeContainer.setCurrentItem(0);
        // With five pages at most four are ever off screen, so a limit of 5 keeps every page alive
        // instead of recreating it on a swipe.
        vpHomeContainer.setOffscreenPageLimit(5);
        vpHomeContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to page 1 checks rbFilterHot, whose change event calls setCurrentItem(1)
                // on the page already current, so the pager does not select it again and the two
                // listeners do not loop.
                setFilterType(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_new;
    }


    @Override
    @OnClick({R.id.iv_filter, R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_filter:
                // onSuccess repackages the chosen city, gender and price into a MessageEvent_2 and
                // posts it on EventBus; onFail does nothing.
                if(filterView == null) filterView = new FilterView(getActivity(), 7, new CallbackListener<FilterValue>() {
                    @Override
                    public void onSuccess(FilterValue filterValue) {
                        MessageEvent_2 messageEvent = new MessageEvent_2();
                        messageEvent.setCity(filterValue.getCity());
                        messageEvent.setGender(filterValue.getGender());
                        messageEvent.setPrice(filterValue.getVidoePrice());
                        EventBus.getDefault().post(messageEvent);
                    }
                    @Override
                    public void onFail(Object fail) {

                    }
                });
                filterView.open(v);
                break;
            case R.id.iv_search:
                // Opens SearchUserActivity with no extras.
                startActivity(new Intent(getActivity(), SearchUserActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to this fragment and keep delivering
        // events to it after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Filter tabs map straight to pager indexes. A zone tab changes which filter tabs are
        // visible, then checks one still shown, re-entering this method if that tab was not
        // already checked. For example, choosing the unauthenticated zone hides recommend, hot and
        // attention and checks new user, leading to setCurrentItem(2).
        switch (checkedId){
            case R.id.rb_filter_recommend:
                vpHomeContainer.setCurrentItem(0);
                break;
            case R.id.rb_filter_hot:
                vpHomeContainer.setCurrentItem(1);
                break;
            case R.id.rb_filter_new_user:
                vpHomeContainer.setCurrentItem(2);
                break;
            case R.id.rb_filter_local:
                vpHomeContainer.setCurrentItem(3);
                break;
            case R.id.rb_filter_attention:
                vpHomeContainer.setCurrentItem(4);
                break;
            case R.id.rb_authentication_zone:
                setUserType(0);

                rbFilterRecommend.setChecked(true);
                break;
            case R.id.rb_unauthentication_zone:
                setUserType(1);
                rbFilterNewUser.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * 根据用户类型设置过滤类型
     * @param type 0：已认证专区；1：未认证专区
     */
    private void setUserType(int type) {
        // Only type 0 shows these three buttons; any other value hides them, while new user and
        // local stay visible in both zones.
        rbFilterRecommend.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        rbFilterHot.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        rbFilterAttention.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 根据位置设置过滤类型
     * @param type 0：推荐；1：热门；2：注册新人；3：同城；4：关注
     */
    private void setFilterType(int type) {
        // Positions outside 0 to 4 reach default and change nothing; with five pages, every valid
        // position has a case.
        switch (type){
            case 0:
                rbFilterRecommend.setChecked(true);
                break;
            case 1:
                rbFilterHot.setChecked(true);
                break;
            case 2:
                rbFilterNewUser.setChecked(true);
                break;
            case 3:
                rbFilterLocal.setChecked(true);
                break;
            case 4:
                rbFilterAttention.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        String which = messageEvent.getWhich();
        switch (which) {
            case "7":
                if (filterView != null) {
                    filterView.setSelectedCity(messageEvent.getCity() + "市");
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });

                }
                break;
            default:
                break;
        }
    }

    public void openOlineFemale() {
        // Checking recommend fires onCheckedChanged, which shows page 0; if recommend is already
        // checked, nothing changes.
        rbFilterRecommend.setChecked(true);
    }
}
