/*
 * Shows the user's coupons for one tab at a time, ten per page, in a pull-to-refresh list. A tab
 * change or a pull resets to page 1 and clears the list, a load-more advances the page, and every
 * answer returns through getMyCouponList, which appends the items, updates the total and ends both
 * refresh animations. The page counter is shared by these paths: it is raised before a load-more
 * request and lowered again when that page fails.
 */
package com.example.paychat.function.coupon.view;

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
import com.example.paychat.adapter.MyCouponAdapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.Coupon;
import com.example.paychat.function.coupon.interfaces.ICouponPresenter;
import com.example.paychat.function.coupon.interfaces.ICouponView;
import com.example.paychat.function.coupon.presenter.CouponPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity implements ICouponView {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.rg_coupon_type)
    RadioGroup rgCouponType;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;
    @BindView(R.id.rb_unused)
    RadioButton rbUnused;
    @BindView(R.id.rb_used)
    RadioButton rbUsed;
    @BindView(R.id.rb_overdue)
    RadioButton rbOverdue;

    private ICouponPresenter couponPresenter;
    /**
     * type is the isUse value sent with each request: 0 unused, 1 used, 2 overdue, matching the
     * radio buttons below.
     */
    private int page = 1, pageSize = 10, type = 0, couponNum = 0;
    /**
     * The same list object is given to the adapter, so refresh and getMyCouponList change it in
     * place with clear and addAll and never reassign it.
     */
    private List<Coupon> data;
    private MyCouponAdapter myCouponAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            // A missing extra leaves the count at 0 until the first page supplies the real total.
            couponNum = getIntent().getIntExtra("couponNum", 0);
        }
        tvTitle.setText(R.string.my_coupon);
        tvCouponNum.setText(String.format(getResources().getString(R.string.coupon_num), "" + couponNum));

        couponPresenter = new CouponPresenter(this);
        // The list and adapter must exist before the refresh call at the end, which clears the
        // list and notifies the adapter.
        data = new ArrayList<>();

        slRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        slRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        slRefresh.setOnRefreshListener(refreshLayout -> refresh());
        slRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request; if page 2 fails, getMyCouponList lowers it back to 1, so
            // the next load-more asks for page 2 again.
            page++;
            couponPresenter.getMyCouponList(getActivity(), page, pageSize, type);
        });

        rgCouponType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unmatched id leaves type unchanged, but the list is still reloaded.
                switch (checkedId) {
                    case R.id.rb_unused:
                        type = 0;
                        break;
                    case R.id.rb_used:
                        type = 1;
                        break;
                    case R.id.rb_overdue:
                        type = 2;
                        break;
                }
                // A tab switch restarts at page 1; the presenter drops any answer still pending
                // for the previous tab.
                refresh();
            }
        });

        myCouponAdapter = new MyCouponAdapter(this, data);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(myCouponAdapter);

        // Initial load for the unused tab, type 0.
        refresh();
    }

    private void refresh() {
        page = 1;
        // Cleared before the request so the new first page is not appended after the old items.
        data.clear();
        myCouponAdapter.notifyDataSetChanged();
        couponPresenter.getMyCouponList(getActivity(), page, pageSize, type);
    }

    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void getMyCouponList(List<Coupon> data) {
        // A failed page (null) ends the refresh and is asked again by the next load-more
        if (data == null) {
            slRefresh.finishRefresh();
            slRefresh.finishLoadMore();
            // The guard keeps page at least 1 when a refresh fails.
            if (page > 1) {
                page--;
            }
            return;
        }
        // An empty later page keeps the total already shown
        if (!data.isEmpty()) {
            // The total comes from the first item's getCouponsCount, e.g. a first page of three
            // items reporting 12 shows 12.
            couponNum = data.get(0).getCouponsCount();
        } else if (page == 1) {
            couponNum = 0;
        }
        tvCouponNum.setText(String.format(getResources().getString(R.string.coupon_num), "" + couponNum));
        // Both are finished because this one callback serves pulls and load-mores alike.
        slRefresh.finishRefresh();
        slRefresh.finishLoadMore();
        this.data.addAll(data);
        myCouponAdapter.notifyDataSetChanged();
    }
}
