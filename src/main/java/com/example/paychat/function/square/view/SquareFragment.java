/*
 * Square screen with two sub-pages, dynamics and instant music video, shown in a ViewPager under a
 * two-button RadioGroup. initView binds the views and builds the child fragments in page order. It
 * then links the controls both ways: checking a button moves the pager, and selecting a page
 * checks the matching button. The list order, both switch statements and the button ids must
 * agree, because page index 0 means the dynamics page and index 1 the music video page.
 */
package com.example.paychat.function.square.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.homepage.LazyLoadBaseFragment;
import com.example.paychat.homepage.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 广场页：动态与即时音乐视频两个子页面
 */
public class SquareFragment extends LazyLoadBaseFragment {


    @BindView(R.id.rb_news)
    RadioButton rbNews;
    @BindView(R.id.rb_instant_music_video)
    RadioButton rbInstantMusicVideo;
    @BindView(R.id.rg_user_type)
    RadioGroup rgUserType;
    @BindView(R.id.vp_square_container)
    ViewPager vpSquareContainer;

    private List<Fragment> fragmentList;
    private DynamicsFragment dynamicsFragment;
    private InstantMusicVideoFragment instantMusicVideoFragment;

    @Override
    protected void initView(View view) {
        // Must run first, because every field used below is filled in by this call. It throws if
        // the layout lacks any of the four ids.
        ButterKnife.bind(this, view);
        fragmentList = new ArrayList<>();
        //创建子Fragment
        dynamicsFragment = new DynamicsFragment();
        instantMusicVideoFragment = new InstantMusicVideoFragment();

        // The order of these adds sets the page index: dynamics is page 0 and instant music video
        // is page 1, and both switches below rely on that.
        fragmentList.add(dynamicsFragment);
        fragmentList.add(instantMusicVideoFragment);

        // 点击对应RadioButton，ViewPager切换到对应的Fragment
        rgUserType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked button. Any id other than the two known ones
                // leaves the pager where it is.
                switch (i) {
                    case R.id.rb_news:
                        vpSquareContainer.setCurrentItem(0);
                        break;
                    case R.id.rb_instant_music_video:
                        vpSquareContainer.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }
        });

        //初始化viewPager
        vpSquareContainer.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), fragmentList));
        // This runs before the page-change listener is attached, so this first selection does not
        // reach onPageSelected and does not change the buttons.
        vpSquareContainer.setCurrentItem(0);

        //当viewPager发生变化时，对应的按钮也会发生变化
        vpSquareContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Mirrors the button switch. When a button click caused this page change, that
                // button is already checked, so checking it again does not fire the group
                // listener, and the two listeners do not loop.
                switch (i) {
                    case 0:
                        rbNews.setChecked(true);
                        break;
                    case 1:
                        rbInstantMusicVideo.setChecked(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int getLayoutRes() {
        // This layout must contain rb_news, rb_instant_music_video, rg_user_type and
        // vp_square_container, or binding fails.
        return R.layout.fragment_square;
    }


}
