/*
 * Shows a paged list of users filtered by a sex value, with pull-to-refresh, load-more and a
 * two-button sex filter. refresh() resets to page 1, clears the list and asks ActiveUserPresenter
 * for data, while load-more asks for the next page. Both kinds of request answer through
 * getActiveUserList, which appends rows. That means page, sex and activeList are shared state
 * between the listeners and the callback. A video request from a row is handed to
 * CommondPresenter.isAllowVideo, and the back icon closes the screen.
 */
package com.example.paychat.function.home.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.adapter.HomeListUserType2Adapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.HomeListUser;
import com.example.paychat.function.home.interfaces.IActiveUserPresenter;
import com.example.paychat.function.home.interfaces.IActiveUserView;
import com.example.paychat.function.home.interfaces.ICommondPresenter;
import com.example.paychat.function.home.presenter.ActiveUserPresenter;
import com.example.paychat.function.home.presenter.CommondPresenter;
import com.example.paychat.interfaces.CallbackListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class MoreActiveUserActivity extends BaseActivity implements IActiveUserView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rg_new_user_type)
    RadioGroup rgNewUserType;

    /**
     * Created before the first refresh(), which clears it and calls notifyDataSetChanged on it.
     */
    private HomeListUserType2Adapter activeAdapter;
    private List<HomeListUser> activeList;
    private IActiveUserPresenter activeUserPresenter;

    /**
     * One-based page number sent with each request; refresh() sets it back to 1.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Sex filter sent with each request: the radio listener sets 0 for the female button and 1 for
     * the male one.
     */
    private int sex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_active_user);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.latest_active_user));

        if (getIntent() != null) {
            // Checked before the radio listener is attached further down, so this setChecked does
            // not trigger a second refresh.
            sex = getIntent().getIntExtra("gender", 0);
            if (sex == 1) {
                rbMale.setChecked(true);
            }
        }

        slRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        slRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        slRefresh.setOnRefreshListener(refreshLayout -> refresh());
        slRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Advanced before the call, so the response handler sees the page that was asked for;
            // for example, 1 becomes 2.
            page++;
            activeUserPresenter.getActiveUserList(getActivity(), page, pageSize, sex);
        });

        activeList = new ArrayList<>();
        activeAdapter = new HomeListUserType2Adapter(getActivity(), activeList);
        activeAdapter.setRequestVideoCallBack(new CallbackListener<HomeListUser>() {
            @Override
            public void onSuccess(HomeListUser bean) {
                // Uses commondPresenter, which is only assigned later in this method; that is fine
                // because the callback only runs after a user taps a row.
                commondPresenter.isAllowVideo(getActivity(), bean);
            }

            @Override
            public void onFail(Object msg) {

            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvData.setAdapter(activeAdapter);
        rvData.setNestedScrollingEnabled(false);

        // Must exist before refresh() on the next line and before any load-more, since both call
        // it.
        activeUserPresenter = new ActiveUserPresenter(this);
        refresh();
        commondPresenter = new CommondPresenter();

        rgNewUserType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other id leaves sex unchanged, but the list is still reloaded.
                switch (i) {
                    case R.id.rb_female:
                        sex = 0;
                        break;
                    case R.id.rb_male:
                        sex = 1;
                        break;
                }

                // Each filter change starts again from page 1, so rows of the other sex are not
                // mixed with new ones.
                refresh();

            }
        });
    }

    /**
     * The list is cleared before the request so that page 1 replaces old rows instead of being
     * appended. The adapter is told about the clear straight away.
     */
    private void refresh() {
        page = 1;
        activeList.clear();
        activeAdapter.notifyDataSetChanged();
        activeUserPresenter.getActiveUserList(getActivity(), page, pageSize, sex);
    }

    /**
     * Assigned in initView after the first refresh and only read from the adapter's video
     * callback.
     */
    private ICommondPresenter commondPresenter;

    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_left) {
            finish();
        }
    }

    /**
     * Both spinners are stopped because either a refresh or a load-more may have started this
     * request. An empty page adds nothing but still stops them, and so does a failed request
     * (null), after which the next load-more asks for the same page again.
     */
    @Override
    public void getActiveUserList(List<HomeListUser> list) {
        slRefresh.finishRefresh();
        slRefresh.finishLoadMore();
        if (list == null) {
            // The guard keeps page at 1 or more; for example, a failed request for page 3 leaves
            // page at 2, while a failed refresh stays at 1.
            if (page > 1) page--;
            return;
        }
        activeList.addAll(list);
        activeAdapter.notifyDataSetChanged();
    }
}
