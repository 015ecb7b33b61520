/*
 * Shows a paged list of the users a customer follows (type 0) or of the customer's followers (type
 * 1), with pull-to-refresh and load more, and lets a row's callback follow or unfollow that user.
 * Paging state lives in page: refresh resets it to 1, and load more increments it before loadData
 * asks the presenter. getList appends each returned page to the list the adapter shares, or undoes
 * the increment on failure. A row action records its position in handlerUserPos and sends
 * bindRelation through the relation presenter. The reply in bindRelation then writes the new
 * status back into that row.
 */
package com.example.paychat.my.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.adapter.FansOrAttentionListAdapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.FansOrAttentionList;
import com.example.paychat.bean.RelationData;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.main.interfaces.IRelationPresenter;
import com.example.paychat.main.interfaces.IRelationView;
import com.example.paychat.main.presenter.RelationPresenter;
import com.example.paychat.my.interfaces.IFansOrAttentionPresenter;
import com.example.paychat.my.interfaces.IFansOrAttentionView;
import com.example.paychat.my.presenter.FansOrAttentionPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class FansOrAttentionListActivity extends BaseActivity implements IFansOrAttentionView, IRelationView {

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
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sl_refresh)
    SmartRefreshLayout slRefresh;

    private IFansOrAttentionPresenter fansOrAttentionPresenter;
    private IRelationPresenter relationPresenter;
    private List<FansOrAttentionList> fansOrAttentionList;
    private FansOrAttentionListAdapter fansOrAttentionListAdapter;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Filled from the intent extra in initView. getStringExtra yields null when the extra is
     * absent, and that value is then sent with each request.
     */
    private String userId = "";
    private int type = 0;       //0-关注，1-粉丝
    private int handlerUserPos = -1;   //选中的用户信息，用于绑定关系

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_or_attention_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            // A missing extra falls back to 0, so the following list is the default.
            type = getIntent().getIntExtra("type", 0);
            userId = getIntent().getStringExtra("userId");
        }
        tvTitle.setText(type == 0 ? R.string.filter_attention : R.string.fans);
        slRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        slRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        slRefresh.setOnRefreshListener(refreshLayout -> refresh());
        slRefresh.setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request. getList lowers it again if the request fails, so
            // the count stays on the last page that loaded.
            page++;
            loadData();
        });
        fansOrAttentionPresenter = new FansOrAttentionPresenter(this);
        relationPresenter = new RelationPresenter(this);
        fansOrAttentionList = new ArrayList<>();
        // The adapter holds this same list instance, so later clear and addAll calls on
        // fansOrAttentionList change what it shows once notifyDataSetChanged runs.
        fansOrAttentionListAdapter = new FansOrAttentionListAdapter(this, fansOrAttentionList);
        fansOrAttentionListAdapter.setCallbackListener(new CallbackListener<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // data is the clicked row's position in fansOrAttentionList. It is kept so that
                // the reply in bindRelation knows which row to update.
                handlerUserPos = data;
                FansOrAttentionList user = fansOrAttentionList.get(handlerUserPos);
                int relationType = 1;  //1-关注，2取消关注
                // Maps the row's attentionStatus to the request type: 0 sends 1, 1 or 2 send 2, 3
                // sends 3, and any other value keeps the default 1. For example, a row with status
                // 2 sends relationType 2.
                switch (user.getAttentionStatus()) {
                    case 0:
                        relationType = 1;
                        break;
                    case 1:
                    case 2:
                        relationType = 2;
                        break;
                    case 3:
                        relationType = 3;
                        break;
                }
                //请求绑定关系接口
                relationPresenter.bindRelation(FansOrAttentionListActivity.this, user.getCustomerId() + "", relationType + "");
            }

            @Override
            public void onFail(Object data) {

            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(fansOrAttentionListAdapter);
        // The first page is requested as soon as the views and listeners are set up.
        refresh();
    }

    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    //刷新清空页码和队列
    private void refresh() {
        // The page resets to 1 and old rows are dropped before the request.
        page = 1;
        fansOrAttentionList.clear();
        fansOrAttentionListAdapter.notifyDataSetChanged();
        loadData();
    }

    private void loadData() {
        // Any type other than 0 or 1 sends no request.
        switch (type) {
            case 0:
                fansOrAttentionPresenter.getAttentionList(this, userId, page, pageSize);
                break;
            case 1:
                fansOrAttentionPresenter.getFansList(this, userId, page, pageSize);
                break;
        }
    }

    @Override
    public void getList(List<FansOrAttentionList> list) {
        // Both finish calls run on every reply, because the same callback serves refresh and load
        // more and cannot tell which one started the request.
        slRefresh.finishRefresh();
        slRefresh.finishLoadMore();
        // null means the request failed: the next load more asks for the same page again.
        if (list == null) {
            // For example, a failed load of page 3 sets page back to 2, so the next load more asks
            // for 3 again. A failed first page stays at 1.
            if (page > 1) page--;
            return;
        }
        // Rows are appended. Refresh has already emptied the list, so page 1 replaces the old
        // content and later pages extend it.
        fansOrAttentionList.addAll(list);
        fansOrAttentionListAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindRelation(RelationData relationData) {
        //关系字段：0-我and对方都没有关注，1-我关注了对方，2-对方关注了我，3-互相关注，4-删除关系，互相不关注
        int status = 1;
        // Maps the returned bindType to the row's new attentionStatus: 0 and 1 give 1, 2 gives 0,
        // 3 gives 3, 4 gives 4, and any other value keeps 1.
        switch (relationData.getBindType()) {
            case 0:
                status = 1;
                break;
            case 1:
                status = 1;
                break;
            case 2:
                status = 0;
                break;
            case 3:
                status = 3;
                break;
            case 4:
                status = 4;
                break;
        }
        // handlerUserPos comes from the last row click. It is reset to -1 once the row is updated,
        // so a reply after another one has used it, or after a refresh emptied the list, changes
        // no row.
        if (handlerUserPos >= 0 && handlerUserPos < fansOrAttentionList.size()) {
            fansOrAttentionList.get(handlerUserPos).setAttentionStatus(status);
            fansOrAttentionListAdapter.notifyItemChanged(handlerUserPos);
        }
        handlerUserPos = -1;
    }
}
