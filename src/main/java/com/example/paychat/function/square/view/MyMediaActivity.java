/*
 * Shows the current user's own media in three swipeable pages: news, short videos and private
 * photos. The radio group, the ViewPager and the type field are kept in step whether the user
 * swipes or taps a tab. One SmartRefreshLayout sits over all the pages and sends each refresh or
 * load-more to the fragment for the current type. Each fragment is built with the current user's
 * id.
 */
package com.example.paychat.function.square.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.homepage.TabFragmentPagerAdapter;
import com.example.paychat.my.view.UserNewsFragment;
import com.example.paychat.my.view.UserPrivatePhotosFragment;
import com.example.paychat.my.view.UserShortVideoFragment;
import com.example.paychat.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class MyMediaActivity extends BaseActivity {
    private UserNewsFragment userNewsFragment;
    private UserPrivatePhotosFragment userPrivatePhotosFragment;
    private UserShortVideoFragment userShortVideoFragment;
    private List<Fragment> fragmentList;
    /**
     * Index of the page in view (0 news, 1 short videos, 2 private photos), read by the refresh
     * and load-more listeners to choose a fragment.
     */
    private int type = 0;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.rb_dynamics)
    RadioButton rbDynamics;
    @BindView(R.id.rb_instant_music_video)
    RadioButton rbInstantMusicVideo;
    @BindView(R.id.rb_private_photos)
    RadioButton rbPrivatePhotos;
    @BindView(R.id.rg_media_type)
    RadioGroup rgMediaType;
    @BindView(R.id.vp_media_container)
    ViewPager vpMediaContainer;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_media);
        // Binding follows setContentView, because the views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.my_media);
        fragmentList = new ArrayList<>();
        userNewsFragment = new UserNewsFragment(Utils.getUserId(getActivity()));
        userShortVideoFragment = new UserShortVideoFragment(Utils.getUserId(getActivity()));
        userPrivatePhotosFragment = new UserPrivatePhotosFragment(Utils.getUserId(getActivity()));
        // The order of these adds fixes the page indices 0, 1 and 2 that type and the radio
        // buttons rely on.
        fragmentList.add(userNewsFragment);
        fragmentList.add(userShortVideoFragment);
        fragmentList.add(userPrivatePhotosFragment);
        vpMediaContainer.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        vpMediaContainer.setCurrentItem(0);
        vpMediaContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates type and checks the matching tab. Pages 1 and 2 also call
                // hideUpload on their fragment, and the tap path below does the same.
                type = position;
                switch (position) {
                    case 0:
                        rbDynamics.setChecked(true);
                        break;
                    case 1:
                        rbInstantMusicVideo.setChecked(true);
                        userShortVideoFragment.hideUpload();
                        break;
                    case 2:
                        rbPrivatePhotos.setChecked(true);
                        userPrivatePhotosFragment.hideUpload();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rgMediaType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A tab tap moves the pager and sets type; an id not listed here changes neither.
                switch (checkedId) {
                    case R.id.rb_dynamics:
                        vpMediaContainer.setCurrentItem(0);
                        type = 0;
                        break;
                    case R.id.rb_instant_music_video:
                        vpMediaContainer.setCurrentItem(1);
                        type = 1;
                        userShortVideoFragment.hideUpload();
                        break;
                    case R.id.rb_private_photos:
                        vpMediaContainer.setCurrentItem(2);
                        type = 2;
                        userPrivatePhotosFragment.hideUpload();
                        break;
                }
            }
        });
        slRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        slRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        // The refresh layout itself is passed on, so the chosen fragment receives it together with
        // the refresh request.
        slRefresh.setOnRefreshListener(refreshLayout -> {
            switch (type) {
                case 0:
                    userNewsFragment.refreshData(refreshLayout);
                    break;
                case 1:
                    userShortVideoFragment.refreshData(refreshLayout);
                    break;
                case 2:
                    userPrivatePhotosFragment.refreshPriPhotoList(refreshLayout);
                    break;
            }
        });
        // Load-more is sent the same way, using each fragment's own loading method.
        slRefresh.setOnLoadMoreListener(refreshLayout -> {
            switch (type) {
                case 0:
                    userNewsFragment.loadMoreData(refreshLayout);
                    break;
                case 1:
                    userShortVideoFragment.loadhData(refreshLayout);
                    break;
                case 2:
                    userPrivatePhotosFragment.loadPriPhotoList(refreshLayout);
                    break;
            }
        });
    }

    @OnClick({R.id.iv_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // The left header icon closes the screen.
                finish();
                break;
        }
    }
}
