/*
 * Hosts several settings forms on one screen: a menu and four sibling panels for login password,
 * cash password, feedback and the block list. showPanel keeps exactly one of the five visible and
 * sets the title. Each form checks its inputs, then hands a Retrofit call to request, whose
 * success action clears the inputs and returns to the menu. viewType decides whether the login
 * form asks for the old password and which endpoint it calls. The block list pages through
 * getRelationList using pageIndex. Unblocking goes through RelationPresenter, whose bindRelation
 * callback removes the row saved in removePosition.
 */
package com.example.paychat.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.paychat.R;
import com.example.paychat.adapter.BlackList_Adapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.BlackListBean;
import com.example.paychat.bean.RelationData;
import com.example.paychat.main.interfaces.IRelationPresenter;
import com.example.paychat.main.interfaces.IRelationView;
import com.example.paychat.main.presenter.RelationPresenter;
import com.example.paychat.setting.RevokeAccountActivity;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 设置：登录密码、提现密码、意见反馈、黑名单、注销账号、退出登录。
 * viewType 为是否已设置登录密码（is_set_pw）：0 设置新密码，1 修改密码。各项在本页展开，返回键回到菜单
 * */
public class SettingActivity extends BaseActivity implements IRelationView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.tv_login_password)
    TextView tvLoginPassword;
    @BindView(R.id.tv_cash_password)
    TextView tvCashPassword;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_black_list)
    TextView tvBlackList;
    @BindView(R.id.tv_revoke_account)
    TextView tvRevokeAccount;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.ll_old_password)
    LinearLayout llOldPassword;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.tv_password_submit)
    TextView tvPasswordSubmit;
    @BindView(R.id.ll_cash_password)
    LinearLayout llCashPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_cash_password)
    EditText etCashPassword;
    @BindView(R.id.et_question)
    EditText etQuestion;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.tv_cash_password_submit)
    TextView tvCashPasswordSubmit;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_feedback_submit)
    TextView tvFeedbackSubmit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Defaults to 0 when the intent has no extra. It is read by showMenu for the label, by the
     * login-password click for the old-password row, and by submitPassword for the endpoint. It is
     * set to 1 after a successful save.
     */
    private int viewType;
    /**
     * The current user's id, read once in onCreate and sent with every request on this screen.
     */
    private String customerId;

    /**
     * 黑名单：relationType "3" 为屏蔽，移出时 bindType "4" 取消屏蔽
     */
    private BlackList_Adapter blackListAdapter;
    /**
     * This list is never replaced, only cleared and appended to, so the adapter built in
     * initBlackList keeps seeing the current rows.
     */
    private List<BlackListBean> blackList = new ArrayList<>();
    /**
     * The 1-based page last requested. Refresh resets it to 1 and load-more increments it before
     * fetching. A failed fetch steps it back, so the same page is asked for again.
     */
    private int pageIndex = 1;
    /**
     * Rows requested per page, sent with every list call.
     */
    private int pageItemCount = 10;
    /**
     * Adapter position of the row whose unblock request is pending, or -1 when none is pending. It
     * is needed because bindRelation receives only RelationData.
     */
    private int removePosition = -1;
    private IRelationPresenter relationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        customerId = Utils.getUserId(this);
        viewType = getIntent().getIntExtra("viewType", 0);
        relationPresenter = new RelationPresenter(this);
        // initBlackList runs before showMenu, so the adapter and refresh listeners exist before
        // any panel can be opened.
        initBlackList();
        showMenu();
    }

    private void initBlackList() {
        blackListAdapter = new BlackList_Adapter(R.layout.item_black_list, blackList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(blackListAdapter);
        blackListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens that user's page. Tapping its remove child view starts an
                // unblock instead.
                Utils.goToUserPage(getActivity(), blackList.get(position).getCustomer_id(), blackList.get(position).getNick_name());
            }
        });
        blackListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.remove) {
                    // The position is saved before the request, because the success callback does
                    // not say which row it belongs to.
                    removePosition = position;
                    relationPresenter.bindRelation(SettingActivity.this, blackList.get(position).getCustomer_id(), "4");
                }
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh restarts from page 1 and drops the rows already loaded.
        refreshLayout.setOnRefreshListener(layout -> refreshBlackList());
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Load-more advances the page before fetching; getBlackList steps it back if the fetch
            // fails.
            pageIndex++;
            getBlackList();
        });
    }

    @OnClick({R.id.back, R.id.tv_login_password, R.id.tv_cash_password, R.id.tv_feedback, R.id.tv_black_list,
            R.id.tv_revoke_account, R.id.tv_logout, R.id.tv_password_submit, R.id.tv_get_code,
            R.id.tv_cash_password_submit, R.id.tv_feedback_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The on-screen back button goes through onBackPressed, so it follows the same
                // panel-first rule as the system back key.
                onBackPressed();
                break;
            case R.id.tv_login_password:
                // The old-password row is shown only when a password already exists. The panel
                // title reuses the menu item's text, which showMenu set to match viewType.
                llOldPassword.setVisibility(viewType == 1 ? View.VISIBLE : View.GONE);
                showPanel(llPassword, tvLoginPassword.getText().toString());
                break;
            case R.id.tv_cash_password:
                showPanel(llCashPassword, "提现密码");
                break;
            case R.id.tv_feedback:
                showPanel(llFeedback, "意见反馈");
                break;
            case R.id.tv_black_list:
                showPanel(refreshLayout, "黑名单");
                // Opening the list always reloads it from page 1, discarding rows from any earlier
                // visit.
                refreshBlackList();
                break;
            case R.id.tv_revoke_account:
                startActivity(new Intent(getActivity(), RevokeAccountActivity.class));
                break;
            case R.id.tv_logout:
                Utils.logoutLine(getActivity());
                break;
            case R.id.tv_password_submit:
                submitPassword();
                break;
            case R.id.tv_get_code:
                // Passing null as the success action means the server's message is shown and
                // nothing else changes.
                request(BaseApplication.retrofit.create(Service.class).sendSmsCodeToDefaultMobile(customerId), null);
                break;
            case R.id.tv_cash_password_submit:
                submitCashPassword();
                break;
            case R.id.tv_feedback_submit:
                submitFeedback();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // 展开某一项时先回到菜单
        if (llMenu.getVisibility() != View.VISIBLE) {
            showMenu();
        } else {
            super.onBackPressed();
        }
    }

    private void showMenu() {
        // The login-password item is relabelled on every return to the menu, so a password saved
        // here shows the change label at once.
        tvLoginPassword.setText(viewType == 1 ? "修改登录密码" : "设置登录密码");
        showPanel(llMenu, "设置");
    }

    /**
     * Sets the visibility of all five panels on each call: the one equal to panel is shown and the
     * rest are hidden. A view outside these five would leave every panel hidden.
     */
    private void showPanel(View panel, String title) {
        llMenu.setVisibility(panel == llMenu ? View.VISIBLE : View.GONE);
        llPassword.setVisibility(panel == llPassword ? View.VISIBLE : View.GONE);
        llCashPassword.setVisibility(panel == llCashPassword ? View.VISIBLE : View.GONE);
        llFeedback.setVisibility(panel == llFeedback ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(panel == refreshLayout ? View.VISIBLE : View.GONE);
        tvTitle.setText(title);
    }

    /**
     * 未设置过密码时只提交新密码，已设置过时同时提交原密码
     */
    private void submitPassword() {
        // Inputs are trimmed, so leading and trailing spaces are not part of the password. The old
        // password is read even when it is not needed.
        String newPassword = etNewPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString().trim();
        String oldPassword = etOldPassword.getText().toString().trim();
        // Checks run in order: old, new, then match. For example, new "abc" with confirm "abd"
        // passes the first two checks and stops at the mismatch toast, with no request sent.
        if (viewType == 1 && TextUtils.isEmpty(oldPassword)) {
            Utils.show(getActivity(), "请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            Utils.show(getActivity(), "请输入新密码");
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            Utils.show(getActivity(), "两次输入的密码不一致");
            return;
        }
        Service service = BaseApplication.retrofit.create(Service.class);
        // With an existing password, the old one goes along to setPassword. Otherwise only the new
        // one is sent, to setFirstPassword.
        Call<BaseBean> call = viewType == 1 ? service.setPassword(customerId, newPassword, oldPassword)
                : service.setFirstPassword(customerId, newPassword);
        request(call, new Runnable() {
            @Override
            public void run() {
                // Marks a password as existing, so the menu now offers to change it and the next
                // submit sends the old password too.
                viewType = 1;
                etOldPassword.setText("");
                etNewPassword.setText("");
                etConfirmPassword.setText("");
                showMenu();
            }
        });
    }

    private void submitCashPassword() {
        String code = etCode.getText().toString().trim();
        String password = etCashPassword.getText().toString().trim();
        // Only the code and the password are required. The question and answer are sent trimmed
        // even when they are empty.
        if (TextUtils.isEmpty(code)) {
            Utils.show(getActivity(), "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Utils.show(getActivity(), "请设置提现密码");
            return;
        }
        request(BaseApplication.retrofit.create(Service.class).bindOutCashPassword(customerId, code, password,
                etQuestion.getText().toString().trim(), etAnswer.getText().toString().trim()), new Runnable() {
            @Override
            public void run() {
                // Runs only when the server's code is 0, so a rejected attempt keeps the typed
                // values for correction.
                etCode.setText("");
                etCashPassword.setText("");
                etQuestion.setText("");
                etAnswer.setText("");
                showMenu();
            }
        });
    }

    private void submitFeedback() {
        String question = etFeedback.getText().toString().trim();
        // Only the feedback text is required. The contact field may be empty, and the third
        // argument is always an empty string.
        if (TextUtils.isEmpty(question)) {
            Utils.show(getActivity(), "请输入反馈内容");
            return;
        }
        request(BaseApplication.retrofit.create(Service.class).getfeedback(customerId, question, "",
                etPhone.getText().toString().trim()), new Runnable() {
            @Override
            public void run() {
                etFeedback.setText("");
                etPhone.setText("");
                showMenu();
            }
        });
    }

    /**
     * 提交一个只返回 code/message 的请求：显示服务端的提示，成功时执行 onSuccess
     */
    private void request(Call<BaseBean> call, final Runnable onSuccess) {
        showLoading();
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissLoading();
                // A non-200 status never reaches the body or the success action.
                if (response.code() != 200) {
                    Utils.requestFailToast(getActivity());
                    return;
                }
                // The message is shown before the code check, so the server's text appears on
                // success and on rejection alike.
                Utils.show(getActivity(), response.body().getMessage());
                if (response.body().getCode() == 0 && onSuccess != null) {
                    onSuccess.run();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissLoading();
                Utils.requestFailToast(getActivity());
            }
        });
    }

    private void refreshBlackList() {
        // Paging is reset and the visible list emptied first, so stale rows are gone before page 1
        // arrives.
        pageIndex = 1;
        blackList.clear();
        blackListAdapter.notifyDataSetChanged();
        getBlackList();
    }

    private void getBlackList() {
        showLoading();
        BaseApplication.retrofit.create(Service.class)
                .getRelationList(customerId, "3", pageIndex, pageItemCount)
                .enqueue(new Callback<BaseModel<List<BlackListBean>>>() {
                    @Override
                    public void onResponse(Call<BaseModel<List<BlackListBean>>> call, Response<BaseModel<List<BlackListBean>>> response) {
                        dismissLoading();
                        // Both the refresh and the load-more indicators are stopped on every
                        // reply, because either gesture may have started this call.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (response.code() != 200) {
                            // Undoes the load-more increment so the next attempt asks for the same
                            // page. Page 1 is never stepped below 1.
                            if (pageIndex > 1) pageIndex--;
                            Utils.requestFailToast(getActivity());
                            return;
                        }
                        if (response.body().getCode() != 0) {
                            if (pageIndex > 1) pageIndex--;
                            Utils.show(getActivity(), response.body().getMessage());
                            return;
                        }
                        List<BlackListBean> data = response.body().getData();
                        // A null or empty page marks the end of the list. pageIndex is not stepped
                        // back here. For example, if page 3 comes back empty, pageIndex stays 3
                        // and the footer shows no more data.
                        if (data == null || data.isEmpty()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // Rows are appended, so pages build up in the order they were
                            // requested.
                            blackList.addAll(data);
                        }
                        blackListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<BaseModel<List<BlackListBean>>> call, Throwable t) {
                        if (pageIndex > 1) pageIndex--;
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Utils.requestFailToast(getActivity());
                    }
                });
    }

    /**
     * 取消屏蔽成功：从黑名单里移出这一行
     */
    @Override
    public void bindRelation(RelationData relationData) {
        // The bounds check covers a list that changed between the tap and this callback, for
        // example one that a refresh cleared. The toast is shown either way.
        if (removePosition >= 0 && removePosition < blackList.size()) {
            blackList.remove(removePosition);
            blackListAdapter.notifyDataSetChanged();
        }
        // Reset so the next remove starts from a clean value.
        removePosition = -1;
        Utils.show(getActivity(), "已移出黑名单");
    }
}
