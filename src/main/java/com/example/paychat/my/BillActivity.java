/*
 * Shows the user's bill history as a horizontal tab row, with one BillFragment per tab stacked in
 * a shared container and switched by hide and show. onCreate builds the three tabs, removes any
 * BillFragment the system restored, then selects the first tab. selectType keeps the tab flags and
 * the visible fragment in step. Fragments are created lazily and stored in billFragments at the
 * same position as their tab and BILL_TYPES entry.
 */
package com.example.paychat.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.paychat.R;
import com.example.paychat.adapter.Bill_Adapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.BillType;
import com.example.paychat.function.bill.view.BillFragment;

import java.util.ArrayList;
import java.util.List;

/*
 * 我的账单：顶部标签切换消费(1)、充值(6)、提现(7)记录，每种记录由一个 BillFragment 显示
 * */
public class BillActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rv_bill_type)
    RecyclerView rvBillType;

    /**
     * 与 billTypes 的标签一一对应：消费、充值、提现
     */
    private static final int[] BILL_TYPES = {1, 6, 7};
    private List<BillType> billTypes = new ArrayList<>();
    private Bill_Adapter billAdapter;
    /**
     * Slot i stays null until tab i is first chosen. The array length follows BILL_TYPES, so each
     * tab has exactly one slot.
     */
    private BillFragment[] billFragments = new BillFragment[BILL_TYPES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        ButterKnife.bind(this);
        // The tab order here must match BILL_TYPES, because a tab position indexes both.
        billTypes.add(new BillType("消费记录", true));
        billTypes.add(new BillType("充值记录", false));
        billTypes.add(new BillType("提现记录", false));
        billAdapter = new Bill_Adapter(R.layout.item_bill_type, billTypes);
        rvBillType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvBillType.setAdapter(billAdapter);
        billAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectType(position);
            }
        });
        // 系统恢复的 BillFragment 由无参构造重建，账单类型已丢失：先移除，再按需重新创建
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BillFragment) restored.remove(fragment);
        }
        // Committed before selectType(0), so the stale fragments are queued for removal before
        // fresh ones are added to the container.
        restored.commitAllowingStateLoss();
        selectType(0);
    }

    /**
     * 每种账单的 Fragment 第一次选中时创建，之后只切换显示，已加载的列表保留
     */
    private void selectType(int position) {
        // Example: position 2 marks only the third tab as selected, hides whichever fragments
        // exist, creates BillFragment(7) if slot 2 is empty, adds it to the container and shows
        // it.
        for (int i = 0; i < billTypes.size(); i++) {
            billTypes.get(i).setSelected(i == position);
        }
        billAdapter.notifyDataSetChanged();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BillFragment fragment : billFragments) {
            if (fragment != null) transaction.hide(fragment);
        }
        if (billFragments[position] == null) {
            billFragments[position] = new BillFragment(BILL_TYPES[position]);
            transaction.add(R.id.fl_bill_container, billFragments[position]);
        }
        transaction.show(billFragments[position]);
        transaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
