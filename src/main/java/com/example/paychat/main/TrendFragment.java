/*
 * Shows two feed pages, AllDynamicFragment and LocalDynamicFragment, in a ViewPager under a
 * two-tab header. onCreateView inflates R.layout.fragment_news, binds the annotated views and
 * builds the pager. A tab tap and a swipe both end in selectType, which moves the pager and
 * restyles the tabs, so the header and the page stay in step. onDestroyView releases the binding.
 */
package com.example.paychat.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.paychat.R;
import com.example.paychat.dynamic.AllDynamicFragment;
import com.example.paychat.dynamic.LocalDynamicFragment;
import com.example.paychat.homepage.LazyLoadBaseFragment;
import com.example.paychat.homepage.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrendFragment extends LazyLoadBaseFragment {

    @BindView(R.id.text_1)
    TextView text1;
    @BindView(R.id.daohangtiao_1)
    TextView daohangtiao1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.text_2)
    TextView text2;
    @BindView(R.id.daohangtiao_2)
    TextView daohangtiao2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.yincang_daohang)
    LinearLayout yincangDaohang;
    @BindView(R.id.myViewPager)
    ViewPager myViewPager;
    Unbinder unbinder;
    private View mView;






    /**
     * Order matters here. Position 0 is AllDynamicFragment and 1 is LocalDynamicFragment, matching
     * the tab arrays tvType and ivType built in initView.
     */
    private List<Fragment> list;
    /**
     * ViewPager适配器
     */
    private TabFragmentPagerAdapter adapter;
    private TextView[] tvType;
    private TextView[] ivType;


    /**
     * tab 选中的字体大小</br>
     * 单位:sp(DP)
     */
    private int tab_selected_text_size = 16;
    /**
     * tab 未选中的字体大小</br>
     * 单位:sp(DP)
     */
    private int tab_unselect_text_size = 14;

    /**
     * 选中的字体颜色</br>
     */
    private String selectedColor = "#ffffff";
    /**
     * 未选中的字体颜色</br>
     */
    private String unselectColor = "#999999";

    @Override
    protected int getLayoutRes() {
        return 0;
    }


    @Override
    protected void initView(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_news, container, false);
        // Binding must come before initView, which reads myViewPager and the tab views. unbinder
        // is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling unbinder stops a later onDestroyView from calling unbind again, which would
            // throw because the binding is already cleared.
            unbinder = null;
        }
    }

    private void initView() {
        myViewPager.setOnPageChangeListener(new MyPagerChangeListener());
        list = new ArrayList<>();
        list.add(new AllDynamicFragment());
        list.add(new LocalDynamicFragment());
        // getChildFragmentManager places the two pages under this fragment's own fragment manager
        // rather than the activity's.
        adapter = new TabFragmentPagerAdapter(getChildFragmentManager(),list);
        myViewPager.setAdapter(adapter);
        myViewPager.setCurrentItem(0);
        // selectType reads these arrays by pager position. They must be as long as list, in the
        // same order, and assigned before selectType runs.
        tvType = new TextView[]{text1, text2};
        ivType = new TextView[]{daohangtiao1, daohangtiao2};

    }

    @OnClick({R.id.ll_1, R.id.ll_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                selectType(0);
                break;
            case R.id.ll_2:
                selectType(1);
                break;
        }
    }

    /**
     * For example, position 1 sets text2 to #ffffff at 16sp with daohangtiao2 visible, and text1
     * to #999999 at 14sp with daohangtiao1 INVISIBLE. INVISIBLE keeps the view's space, so the
     * header does not shift. When the position differs from the current page, setCurrentItem fires
     * onPageSelected, which repeats this work with the same position.
     */
    private void selectType(int position) {
        myViewPager.setCurrentItem(position);
        for (int i = 0; i < tvType.length; i++) {
            tvType[i].setTextColor(Color.parseColor(i == position ? selectedColor : unselectColor));
            tvType[i].setTextSize(i == position ? tab_selected_text_size : tab_unselect_text_size);
            ivType[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Swipes reach the tab styling only through this call.
            selectType(position);
        }
    }
}
