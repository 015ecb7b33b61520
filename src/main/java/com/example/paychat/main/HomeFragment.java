/*
 * Home tab that hosts five sub-pages in a ViewPager under a row of five tab labels, with search
 * and filter buttons. The pager and its adapter are built only when the fragment first becomes
 * visible. Each page change, whether by swipe or by tab click, goes through changeCategory, which
 * restyles the labels and indicators and records the index in the static which_page_of_main. The
 * filter panel's result is broadcast over EventBus, tagged with that index. Incoming MessageEvents
 * tagged "0" push a city back into the filter panel. The fragment stays registered with EventBus
 * from onCreateView until onDestroy.
 */
package com.example.paychat.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.paychat.R;
import com.example.paychat.bean.FilterValue;
import com.example.paychat.function.home.view.FilterView;
import com.example.paychat.homepage.LazyLoadBaseFragment;
import com.example.paychat.homepage.ShouYe_1_Fragment;
import com.example.paychat.homepage.ShouYe_2_Fragment;
import com.example.paychat.homepage.ShouYe_3_Fragment;
import com.example.paychat.homepage.ShouYe_4_Fragment;
import com.example.paychat.homepage.ShouYe_5_Fragment;
import com.example.paychat.homepage.TabFragmentPagerAdapter;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.my.SearchUserActivity;
import com.example.paychat.util.MessageEvent;
import com.example.paychat.util.MessageEvent_2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends LazyLoadBaseFragment implements View.OnClickListener {

    private String TAG = "Fragment1";

    /**
     * setTextSize treats a plain number as sp, so the selected label shows at 18 sp and the others
     * at 14 sp.
     */
    private int tab_selected_text_size = 18;
    private int tab_unselect_text_size = 14;

    /**
     * Public and static, so one value is shared by every instance. It holds the pager index, 0 to
     * 4, last applied by changeCategory.
     */
    public static int which_page_of_main = 0;

    private TabFragmentPagerAdapter adapter;

    @BindView(R.id.myViewPager)
    ViewPager myViewPager;
    @BindView(R.id.text_1)
    TextView text1;
    @BindView(R.id.text_2)
    TextView text2;
    @BindView(R.id.text_3)
    TextView text3;
    @BindView(R.id.text_4)
    TextView text4;
    @BindView(R.id.text_5)
    TextView text5;
    @BindView(R.id.ll_serch)
    RelativeLayout llSerch;
    @BindView(R.id.ll_shaixuan)
    RelativeLayout llShaixuan;
    Unbinder unbinder;
    /**
     * daohangtiao1 to daohangtiao5 are the indicators under each tab. After changeCategory exactly
     * one is VISIBLE and the rest are INVISIBLE, so they keep their space and the row does not
     * shift.
     */
    @BindView(R.id.daohangtiao_1)
    TextView daohangtiao1;
    @BindView(R.id.daohangtiao_2)
    TextView daohangtiao2;
    @BindView(R.id.daohangtiao_3)
    TextView daohangtiao3;
    @BindView(R.id.daohangtiao_4)
    TextView daohangtiao4;
    @BindView(R.id.daohangtiao_5)
    TextView daohangtiao5;
    @BindView(R.id.yincang_daohang)
    LinearLayout yincangDaohang;
    /**
     * ll1 to ll5 are the tab touch areas handled in onClick; their order matches pager indices 0
     * to 4.
     */
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;

    /**
     * Created on the first filter click and reused afterwards, so the panel instance and its state
     * persist between openings.
     */
    private FilterView filterView;

    private View mView;
    private List<Fragment> list;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are bound here, before onFragmentFirstVisible uses myViewPager.
        mView = inflater.inflate(R.layout.fragment_index, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // The guard avoids EventBus throwing when the same subscriber registers twice, which can
        // happen if the view is recreated while this fragment instance survives. The matching
        // unregister is in onDestroy, not onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mView;
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Runs on first visibility only, so the child pages are not created until the home tab is
     * first shown.
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // setOnPageChangeListener keeps a single listener, replacing any earlier one.
        myViewPager.setOnPageChangeListener(new MyPagerChangeListener());

        list = new ArrayList<Fragment>();
        list.add(new ShouYe_1_Fragment());
        list.add(new ShouYe_2_Fragment());
        list.add(new ShouYe_3_Fragment());
        // List order fixes each page's pager index: index 3 is ShouYe_5_Fragment and index 4 is
        // ShouYe_4_Fragment. Tabs ll4 and ll5 therefore map to pages by position, not by class
        // number.
        list.add(new ShouYe_5_Fragment());
        list.add(new ShouYe_4_Fragment());
        // The child fragment manager ties the sub-pages to this fragment's lifecycle.
        adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), list);
        myViewPager.setAdapter(adapter);
        // Index 0 matches the initial value of which_page_of_main. changeCategory is not called
        // here, so the initial label styling comes from the layout.
        myViewPager.setCurrentItem(0);

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreateView. Without it, EventBus would keep this
        // fragment reachable after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView(View view) {

    }


    /**
     * Only onPageSelected acts, so swiping to a page restyles the tabs the same way a tab click
     * does.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {

            changeCategory(position);

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    /**
     * Each case gives the selected label 18 sp and the selected colour, gives the other four 14 sp
     * and the unselected colour, and shows only that tab's indicator. For example, position 2
     * highlights text3 and daohangtiao3 and sets which_page_of_main to 2. A position outside 0 to
     * 4 matches no case and changes nothing, not even which_page_of_main.
     */
    private void changeCategory(int position) {

        switch (position) {
            case 0:
                which_page_of_main = 0;
                text1.setTextSize(tab_selected_text_size);
                text2.setTextSize(tab_unselect_text_size);
                text3.setTextSize(tab_unselect_text_size);
                text4.setTextSize(tab_unselect_text_size);
                text5.setTextSize(tab_unselect_text_size);
                text1.setTextColor(getResources().getColor(R.color.index_tab_selected_text_color));
                text2.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                text3.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                text4.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                text5.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                daohangtiao1.setVisibility(View.VISIBLE);
                daohangtiao2.setVisibility(View.INVISIBLE);
                daohangtiao3.setVisibility(View.INVISIBLE);
                daohangtiao4.setVisibility(View.INVISIBLE);
                daohangtiao5.setVisibility(View.INVISIBLE);
                break;
            case 1:
                which_page_of_main = 1;
                text1.setTextSize(tab_unselect_text_size);
                text2.setTextSize(tab_selected_text_size);
                text3.setTextSize(tab_unselect_text_size);
                text4.setTextSize(tab_unselect_text_size);
                text5.setTextSize(tab_unselect_text_size);
                text1.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                text2.setTextColor(getResources().getColor(R.color.index_tab_selected_text_color));
                text3.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                text4.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                text5.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                daohangtiao1.setVisibility(View.INVISIBLE);
                daohangtiao2.setVisibility(View.VISIBLE);
                daohangtiao3.setVisibility(View.INVISIBLE);
                daohangtiao4.setVisibility(View.INVISIBLE);
                daohangtiao5.setVisibility(View.INVISIBLE);
                break;
            case 2:
                which_page_of_main = 2;
                text1.setTextSize(tab_unselect_text_size);
                text2.setTextSize(tab_unselect_text_size);
                text3.setTextSize(tab_selected_text_size);
                text4.setTextSize(tab_unselect_text_size);
                text5.setTextSize(tab_unselect_text_size);
                text1.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                text2.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                text3.setTextColor(getResources().getColor(R.color.index_tab_selected_text_color));
                text4.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                text5.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                daohangtiao1.setVisibility(View.INVISIBLE);
                daohangtiao2.setVisibility(View.INVISIBLE);
                daohangtiao3.setVisibility(View.VISIBLE);
                daohangtiao4.setVisibility(View.INVISIBLE);
                daohangtiao5.setVisibility(View.INVISIBLE);
                break;
            case 3:
                which_page_of_main = 3;
                text1.setTextSize(tab_unselect_text_size);
                text2.setTextSize(tab_unselect_text_size);
                text3.setTextSize(tab_unselect_text_size);
                text4.setTextSize(tab_selected_text_size);
                text5.setTextSize(tab_unselect_text_size);
                text1.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                text2.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                text3.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                text4.setTextColor(getResources().getColor(R.color.index_tab_selected_text_color));
                text5.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                daohangtiao1.setVisibility(View.INVISIBLE);
                daohangtiao2.setVisibility(View.INVISIBLE);
                daohangtiao3.setVisibility(View.INVISIBLE);
                daohangtiao4.setVisibility(View.VISIBLE);
                daohangtiao5.setVisibility(View.INVISIBLE);
                break;
            case 4:
                which_page_of_main = 4;
                text1.setTextSize(tab_unselect_text_size);
                text2.setTextSize(tab_unselect_text_size);
                text3.setTextSize(tab_unselect_text_size);
                text4.setTextSize(tab_unselect_text_size);
                text5.setTextSize(tab_selected_text_size);
                text1.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                text2.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                text3.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                text4.setTextColor(getResources().getColor(R.color.index_tab_unselect_text_color));
                text5.setTextColor(getResources().getColor(R.color.index_tab_selected_text_color));
                daohangtiao1.setVisibility(View.INVISIBLE);
                daohangtiao2.setVisibility(View.INVISIBLE);
                daohangtiao3.setVisibility(View.INVISIBLE);
                daohangtiao4.setVisibility(View.INVISIBLE);
                daohangtiao5.setVisibility(View.VISIBLE);
                break;

        }
    }


    @Override
    @OnClick({R.id.ll_shaixuan, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_serch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shaixuan:
                // The callback reads which_page_of_main when a filter result arrives, not when the
                // panel was built. The event is therefore tagged with the page shown at that
                // moment, for example "3" while the fourth tab is selected.
                if (filterView == null) {
                    filterView = new FilterView(getActivity(), 0, new CallbackListener<FilterValue>() {
                        @Override
                        public void onSuccess(FilterValue v) {
                            MessageEvent_2 messageEvent = new MessageEvent_2();
                            messageEvent.setCity(v.getCity());
                            messageEvent.setGender(v.getGender());
                            // Copies the city, gender and getVidoePrice value into MessageEvent_2,
                            // with the page index as a string in which.
                            messageEvent.setPrice(v.getVidoePrice());
                            messageEvent.setWhich(which_page_of_main + "");
                            // Every MessageEvent_2 subscriber receives this event; the which field
                            // carries the page index so receivers can distinguish pages.
                            EventBus.getDefault().post(messageEvent);
                        }

                        @Override
                        public void onFail(Object obj) {

                        }
                    });
                }
                filterView.open(v);
                break;
            case R.id.ll_1:
                // setCurrentItem also fires onPageSelected when the page actually changes, so
                // changeCategory may run twice. The direct call still restyles the tabs when the
                // tapped tab is already current.
                myViewPager.setCurrentItem(0);
                changeCategory(0);
                break;
            case R.id.ll_2:
                myViewPager.setCurrentItem(1);
                changeCategory(1);
                break;
            case R.id.ll_3:
                myViewPager.setCurrentItem(2);
                changeCategory(2);
                break;
            case R.id.ll_4:
                myViewPager.setCurrentItem(3);
                changeCategory(3);
                break;
            case R.id.ll_5:
                myViewPager.setCurrentItem(4);
                changeCategory(4);
                break;

            case R.id.ll_serch:
                // Opens user search as a new activity, leaving this fragment underneath.
                startActivity(new Intent(getActivity(), SearchUserActivity.class));
                break;

        }
    }

    public void onViewClicked() {
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        String which = event.getWhich();
        // A switch on a String compares with equals. Only "0" is handled, and a null which throws
        // NullPointerException from the switch.
        switch (which) {
            case "0":
                if (filterView != null) {
                    // The suffix 市 is appended to the city before it is set as selected. If the
                    // filter panel has never been opened, there is nothing to update and the event
                    // is ignored.
                    filterView.setSelectedCity(event.getCity() + "市");
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
                break;
        }
    }
}
