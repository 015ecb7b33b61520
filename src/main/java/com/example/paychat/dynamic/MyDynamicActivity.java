/*
 * Lists the user's own posts page by page. From each row the user can like the post, open the
 * author page, view the images or open the details screen. Requests go through DynamicPresenter,
 * which answers in getDynamicList and postDynamicLike. list is shared with the adapter; refresh
 * clears it and reloads page 1, and it also runs when the details screen returns RESULT_OK after a
 * delete. handlerDynamicPos remembers which row a like was sent for, so the callback can update
 * that row.
 */
package com.example.paychat.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.paychat.R;
import com.example.paychat.adapter.Dynamic_Adapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.Dynamic;
import com.example.paychat.bean.GetPostPriceBean;
import com.example.paychat.dynamic.interfaces.IDynamicPresenter;
import com.example.paychat.dynamic.interfaces.IDynamicView;
import com.example.paychat.dynamic.presenter.DynamicPresenter;
import com.example.paychat.my.PhotoActivity;
import com.example.paychat.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的动态：分页列出自己发的动态，点开看详情（可删除）
 */
public class MyDynamicActivity extends BaseActivity implements IDynamicView {

    /**
     * Request code for the details screen; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_DETAILS = 1;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private List<Dynamic> list;
    private Dynamic_Adapter adapter;
    private IDynamicPresenter dynamicPresenter;
    private int pageItemCount = 10;
    /**
     * Raised by load-more before each request and reset to 1 by refresh.
     */
    private int page = 1;
    /**
     * Row of the last like request, or -1 when there is none. postDynamicLike ignores any value
     * outside the list, for example after refresh has cleared it.
     */
    private int handlerDynamicPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dynamic);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title)).setText(R.string.my_active);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);

        dynamicPresenter = new DynamicPresenter(this);
        list = new ArrayList<>();
        adapter = new Dynamic_Adapter(R.layout.item_dynamic, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), DynamicDetailsActivity.class);
                // The whole row object is passed, and the details screen reads it as the "bean"
                // extra.
                intent.putExtra("bean", list.get(position));
                startActivityForResult(intent, REQUEST_DETAILS);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_btn_2:
                        //点赞
                        handlerDynamicPos = position;
                        dynamicPresenter.postDynamicLike(MyDynamicActivity.this, Utils.getUserId(getActivity()), "" + list.get(position).getAction_id());
                        break;
                    case R.id.photo:
                        Utils.goToUserPage(getActivity(), list.get(position).getCustomer_id() + "", "");
                        break;
                }
            }
        });
        // Full-size viewing goes through onAllImage, which receives the whole path list and the
        // tapped index; onImageItemClick is left empty.
        adapter.setOnImageItemClickListener(new Dynamic_Adapter.OnImageItemClickListener() {
            @Override
            public void onAllImage(ArrayList<String> pathList, int photoPosition) {
                //显示大图
                Intent intent = new Intent(getContext(), PhotoActivity.class);
                intent.putExtra("photoPosition", photoPosition);
                intent.putStringArrayListExtra("pathList", pathList);
                startActivity(intent);
            }

            @Override
            public void onImageItemClick(View v, int photoPosition) {

            }
        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request, and getDynamicList appends whatever comes
                // back.
                page++;
                dynamicPresenter.findMyAction(MyDynamicActivity.this, Utils.getUserId(getActivity()), page, pageItemCount);
            }
        });

        // Initial load of page 1 into the empty list.
        dynamicPresenter.findMyAction(this, Utils.getUserId(this), page, pageItemCount);
    }

    private void refresh() {
        page = 1;
        // The list is cleared and handlerDynamicPos reset before the request, so a late like
        // callback cannot touch a row that no longer exists.
        list.clear();
        adapter.notifyDataSetChanged();
        handlerDynamicPos = -1;
        dynamicPresenter.findMyAction(this, Utils.getUserId(this), page, pageItemCount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 详情里删除了动态
        if (requestCode == REQUEST_DETAILS && resultCode == RESULT_OK) {
            refresh();
        }
    }

    @Override
    public void getDynamicList(List<Dynamic> dynamicList) {
        // Both finish calls run because one callback serves both refresh and load-more. Results
        // are always appended, so page 1 relies on refresh having cleared the list first.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // An empty page shows the no-data toast and stops further load-more; on page 1 this means
        // the user has no posts.
        if (dynamicList.isEmpty()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            list.addAll(dynamicList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getPostPrice(GetPostPriceBean data) {
    }

    @Override
    public void postDynamicLike() {
        // Guards against a stale or reset position, such as -1 after a refresh.
        if (handlerDynamicPos < 0 || handlerDynamicPos >= list.size()) {
            return;
        }
        Dynamic dynamic = list.get(handlerDynamicPos);
        dynamic.setPraise_cnt(dynamic.getPraise_cnt() + 1);
        dynamic.setIs_praise(1);
        // Only the changed row is redrawn, not the whole list.
        adapter.notifyItemChanged(handlerDynamicPos);
        Toast.makeText(getActivity(), getResources().getString(R.string.nice_success), Toast.LENGTH_SHORT).show();
    }
}
