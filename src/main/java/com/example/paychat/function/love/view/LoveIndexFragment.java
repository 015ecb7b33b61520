/*
 * Hosts a drift-bottle page and a love page in a ViewPager, with a two-button radio group acting
 * as tabs and kept in step with the pager. initView creates both child fragments, gives them to a
 * pager adapter in the order drift bottle then love, and opens on the drift-bottle page. Checking
 * a radio button moves the pager, and swiping checks the matching button. The list order must
 * therefore agree with the indexes 0 and 1 used in both listeners. loadRefresh passes a refresh
 * request on only to the drift-bottle page.
 */
package com.example.paychat.function.love.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.function.driftbottle.view.DriftBottleHomeFragment;
import com.example.paychat.homepage.LazyLoadBaseFragment;
import com.example.paychat.homepage.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 恋爱频道
 */
public class LoveIndexFragment extends LazyLoadBaseFragment {
    @BindView(R.id.rb_drift_bottle)
    RadioButton rbDriftBottle;
    @BindView(R.id.rb_love)
    RadioButton rbLove;
    @BindView(R.id.rg_love_page)
    RadioGroup rgLovePage;
    @BindView(R.id.vp_container_love)
    ViewPager vpContainerLove;
    /**
     * 恋爱fragment
     **/
    private LoveHomeFragment loveHomeFragment;
    /**
     * 漂流瓶fragment
     **/
    private DriftBottleHomeFragment driftBottleHomeFragment;
    /**
     * An item's index in this list is its pager position: 0 is drift bottle, 1 is love.
     */
    private List<Fragment> list;
    private TabFragmentPagerAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_love_index;
    }

    @Override
    protected void initView(View view) {
        loveHomeFragment = new LoveHomeFragment();
        driftBottleHomeFragment = new DriftBottleHomeFragment();
        ButterKnife.bind(this, view);
        list = new ArrayList<>();
        list.add(driftBottleHomeFragment);
        list.add(loveHomeFragment);
        // getChildFragmentManager ties the pages to this fragment rather than to the activity.
        adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), list);
        vpContainerLove.setAdapter(adapter);
        // Position 0 is the drift-bottle page; whether its button starts checked depends on the
        // layout.
        vpContainerLove.setCurrentItem(0);
        rgLovePage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_drift_bottle:
                        // setCurrentItem fires onPageSelected, which checks the same button again;
                        // checking a button that is already checked fires no change, so the two
                        // listeners do not loop.
                        vpContainerLove.setCurrentItem(0);
                        break;
                    case R.id.rb_love:
                        vpContainerLove.setCurrentItem(1);
                        break;
                }
            }
        });
        // setOnPageChangeListener replaces any earlier page listener rather than adding one.
        vpContainerLove.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rbDriftBottle.setChecked(true);
                        break;
                    case 1:
                        rbLove.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void loadRefresh() {
        // The null check covers calls made before initView has created the child page.
        if (driftBottleHomeFragment != null) {
            driftBottleHomeFragment.loadRefresh();
        }
    }
}
