/*
 * Lets the user submit a written complaint. The submit button trims the text, rejects an empty
 * entry with a toast, and otherwise sends the user id, complaintId and the text through the
 * Retrofit Service. A loading indicator covers the request, and the screen closes only when the
 * server answers with code 0.
 */
package com.example.paychat.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 投诉：视频通话评价页打开本页，complaintId 为通话的对方
 * */
public class ComplaintActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private String complaintId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);
        // complaintId stays null if the opener passed no such extra, and is sent as it is.
        complaintId = getIntent().getStringExtra("complaintId");
    }

    @OnClick({R.id.back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_submit:
                // Because of the trim, input made only of spaces counts as empty and is refused.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Utils.show(getActivity(), "请输入投诉原因");
                    return;
                }
                complaint(content);
                break;
        }
    }

    private void complaint(String content) {
        showLoading();
        // Utils.getUserId supplies the complaining user, and complaintId identifies the other
        // party.
        BaseApplication.retrofit.create(Service.class)
                .complaint(Utils.getUserId(this), complaintId, content)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        // The loader is dismissed first on both the response path and the failure
                        // path.
                        dismissLoading();
                        // A non-200 HTTP status gets the generic failure toast, and the body is
                        // not read.
                        if (response.code() != 200) {
                            Utils.requestFailToast(getActivity());
                            return;
                        }
                        // The server's message is shown for any 200 reply. A code other than 0
                        // keeps the screen open with the text still there, so the user can submit
                        // again.
                        Utils.show(getActivity(), response.body().getMessage());
                        if (response.body().getCode() == 0) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        dismissLoading();
                        Utils.requestFailToast(getActivity());
                    }
                });
    }
}
