/*
 * Sends a free-text report about the user given in the "opCustomerId" extra. Submit trims the text
 * and refuses it if empty; otherwise toReport posts the current user's id, that id and the text.
 * The server's message is shown, and the screen closes only when the code is 0, so a refused or
 * failed report keeps the typed text for another try.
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
 * 举报：opCustomerId 为被举报的用户（用户主页、聊天页、直播间打开本页）
 * */
public class ReportActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Read once in onCreate and sent exactly as received; it is null if the caller passed no
     * extra.
     */
    private String opCustomerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        opCustomerId = getIntent().getStringExtra("opCustomerId");
    }

    @OnClick({R.id.back, R.id.tv_submit})
    public void onViewClicked(View view) {
        // One handler serves both back and submit, told apart by view id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_submit:
                // Trimming makes whitespace-only input count as empty, so it is refused with a
                // toast before any request is sent.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Utils.show(getActivity(), "请输入举报原因");
                    return;
                }
                toReport(content);
                break;
        }
    }

    private void toReport(String content) {
        showLoading();
        BaseApplication.retrofit.create(Service.class)
                .toReport(Utils.getUserId(this), opCustomerId, content)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        dismissLoading();
                        // A non-200 HTTP status shows the generic failure toast and leaves the
                        // screen open.
                        if (response.code() != 200) {
                            Utils.requestFailToast(getActivity());
                            return;
                        }
                        // The message is shown for both success and refusal; only code 0 also
                        // closes the page.
                        Utils.show(getActivity(), response.body().getMessage());
                        if (response.body().getCode() == 0) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        // On a network failure the loading state ends but the input stays, so the
                        // user can resubmit.
                        dismissLoading();
                        Utils.requestFailToast(getActivity());
                    }
                });
    }
}
