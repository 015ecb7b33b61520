package com.example.paychat.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.function.love.view.LoveIndexFragment;
import com.example.paychat.function.square.view.SquareFragment;
import com.example.paychat.function.update.presenter.UpdatePresenter;

/**
 * 主页面：底部四个 tab（首页、广场、恋爱、我的），fragment 第一次选中时添加，之后 show/hide 切换
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    public static final int TAB_HOME = 0;
    public static final int TAB_SQUARE = 1;
    public static final int TAB_LOVE = 2;
    public static final int TAB_MY = 3;

    private TextView[] tabViews;
    private final Fragment[] fragments = new Fragment[4];
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabViews = new TextView[]{
                (TextView) findViewById(R.id.tv_tab_home),
                (TextView) findViewById(R.id.tv_tab_square),
                (TextView) findViewById(R.id.tv_tab_love),
                (TextView) findViewById(R.id.tv_tab_my)};
        for (TextView tab : tabViews) {
            tab.setOnClickListener(this);
        }
        selectTab(TAB_HOME);
        // 进入主页时检查新版本
        new UpdatePresenter().checkUpdate(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_home:
                selectTab(TAB_HOME);
                break;
            case R.id.tv_tab_square:
                selectTab(TAB_SQUARE);
                break;
            case R.id.tv_tab_love:
                selectTab(TAB_LOVE);
                break;
            case R.id.tv_tab_my:
                selectTab(TAB_MY);
                break;
        }
    }

    /**
     * 切换到第 index 个 tab（0 首页，1 广场，2 恋爱，3 我的）
     */
    public void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.fl_main_content, fragments[index]);
        }
        transaction.show(fragments[index]);
        transaction.commitAllowingStateLoss();
        currentTab = index;

        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTextColor(getResources().getColor(i == index
                    ? R.color.index_tab_selected_text_color : R.color.index_tab_unselect_text_color));
        }
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case TAB_SQUARE:
                return new SquareFragment();
            case TAB_LOVE:
                return new LoveIndexFragment();
            case TAB_MY:
                return new MyFragment();
            default:
                return new HomeNewFragment();
        }
    }
}
