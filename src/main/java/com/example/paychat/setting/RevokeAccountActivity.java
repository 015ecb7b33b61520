/*
 * Lets the signed-in user delete their account. onCreate binds the layout's click handlers with
 * ButterKnife, and onViewClick either closes the screen (back) or starts revokeAccount (revoke
 * button). revokeAccount posts the stored user id through the shared Retrofit instance. The
 * asynchronous reply decides whether to log the user out or to show the server's message and
 * close.
 */
package com.example.paychat.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 注销账号
 */
public class RevokeAccountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revoke_account);
        // Binding must come after setContentView, because the generated binder looks up the back
        // and revoke views in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_revoke,R.id.back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_revoke:
                revokeAccount();
                break;
        }
    }

    //注销用户
    private void revokeAccount() {
        Retrofit retrofit = BaseApplication.retrofit;
        Service service = retrofit.create(Service.class);
        // The request carries only the user id read by Utils.getUserId; enqueue runs it off the
        // main thread and delivers the callbacks back on it.
        Call<BaseModel> call = service.revokeAccount(Utils.getUserId(this));
        call.enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                // Success needs both HTTP 200 and a body code of 0; only then is the server
                // message shown and the logout routine run, and this screen is not finished here.
                if(response.code() == 200 && response.body().getCode() == 0) {
                    Utils.show(getActivity(), response.body().getMessage());
                    Utils.logoutLine(getActivity());
                } else {
                    // On any other reply the server message is shown when a body exists, otherwise
                    // a generic failure toast, and in both cases the screen closes.
                    if (response.body() != null) {
                        Utils.show(getActivity(), response.body().getMessage());
                    } else {
                        Utils.requestFailToast(getActivity());
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                // A network failure only shows a toast and leaves the screen open, so the user can
                // tap revoke again.
                Utils.requestFailToast(getActivity());
            }
        });
    }

}
