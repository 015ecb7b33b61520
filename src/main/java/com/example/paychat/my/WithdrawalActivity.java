/*
 * Withdrawal form. It asks MyBalPresenter for the user's balance, and the presenter answers
 * through getBal from IMyBalView, which stores the Balance and fills the labels and limit hints.
 * Pressing the go-out button checks the amount, name and account fields against the stored
 * balance's minimum and maximum, then posts a withdrawal request that closes the screen on
 * success. Until a balance has arrived, the button only asks for it again. Currency wording in the
 * hints comes from string resources.
 */
package com.example.paychat.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.Balance;
import com.example.paychat.bean.OutCashBean;
import com.example.paychat.main.interfaces.IMyBalPresenter;
import com.example.paychat.main.interfaces.IMyBalView;
import com.example.paychat.main.presenter.MyBalPresenter;
import com.example.paychat.util.Service;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 提现界面
 * */
public class WithdrawalActivity extends BaseActivity implements IMyBalView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text1)
    TextView tvCharged;
    @BindView(R.id.text2)
    TextView tvEarnings;
    @BindView(R.id.edit1)
    EditText etWithdrawalTotal;
    @BindView(R.id.edit2)
    EditText etAlipayName;
    @BindView(R.id.edit3)
    EditText etAlipayAccount;
    @BindView(R.id.btn_go_out)
    TextView btnGoOut;
    @BindView(R.id.edit4)
    EditText edit4;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.tv_withdraw_hint_3)
    TextView tvWithdrawHint3;
    @BindView(R.id.tv_withdraw_hint_4)
    TextView tvWithdrawHint4;
    @BindView(R.id.tv_charged_app)
    TextView tvChargedApp;
    @BindView(R.id.tv_withdrawal_app)
    TextView tvWithdrawalApp;

    /**
     * Created in onCreate with this activity as its view, so the balance comes back through
     * getBal.
     */
    private IMyBalPresenter myBalPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
        myBalPresenter = new MyBalPresenter(this);
        // balance stays null until getBal runs, and until then the submit button only repeats this
        // request.
        myBalPresenter.getMyBal(this);

        // app_currency is passed for both format arguments of withdraw_hint_3.
        tvWithdrawHint3.setText(String.format(getResources().getString(R.string.withdraw_hint_3),getResources().getString(R.string.app_currency),getResources().getString(R.string.app_currency)));
        tvChargedApp.setText(String.format(getResources().getString(R.string.charged_app),getResources().getString(R.string.app_currency)));
        tvWithdrawalApp.setText(String.format(getResources().getString(R.string.withdrawal_app),getResources().getString(R.string.app_currency)));
    }

    @OnClick({R.id.back, R.id.btn_go_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_go_out:
                // Without a balance there are no limits to check, so the tap re-requests it and
                // submits nothing.
                if (balance == null) {
                    myBalPresenter.getMyBal(this);
                    return;
                } else {
                    if (TextUtils.isEmpty(etWithdrawalTotal.getText().toString())) {
                        // The "_" in withdrawal_hint_2 is replaced by the maximum amount, the same
                        // text getBal puts in the field's hint.
                        Toast.makeText(getActivity(), getResources().getString(R.string.withdrawal_hint_2).replace("_", "" + balance.getOut_cash_end()) + getResources().getString(R.string.app_currency_2), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(etAlipayName.getText().toString())) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.withdrawal_hint_3), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(etAlipayAccount.getText().toString())) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.withdrawal_hint_4), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Both bounds are inclusive; for example, with a minimum of 100 and a maximum
                    // of 500, inputs of 100 and 500 pass, 99.5 fails the first check and 500.5
                    // fails the second.
                    double amount = Double.valueOf(etWithdrawalTotal.getText().toString());
                    if (amount < balance.getOut_cash_started()) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.withdrawal_hint_5) + balance.getOut_cash_started() + getResources().getString(R.string.app_currency_2), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (amount > balance.getOut_cash_end()) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.withdrawal_hint_6) + balance.getOut_cash_end() + getResources().getString(R.string.app_currency_2), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Reached only after all fields are filled and the amount lies within the
                    // limits.
                    applyOutCash();
                }
                break;
        }
    }
    private void applyOutCash() {
        // The customer id comes from SpUtil with "" as its default. The amount is sent as the
        // typed text rather than the parsed number, and edit4's text is sent as is, even when
        // empty.
        BaseApplication.retrofit.create(Service.class)
                .applyOutCash("" + SpUtil.getParam(this, "customerId", "").toString(),
                        etWithdrawalTotal.getText().toString(),"2",edit4.getText().toString(),etAlipayName.getText().toString(),etAlipayAccount.getText().toString())
                .enqueue(new Callback<OutCashBean>() {
                    @Override
                    public void onResponse(Call<OutCashBean> call, Response<OutCashBean> response) {
                        // The server message is shown whenever a body arrives. The screen closes only
                        // when the HTTP status is 200 and the body code is 0.
                        if (response.body() == null) {
                            // With no body there is no server message to show, so the generic
                            // failure toast is used instead.
                            Utils.requestFailToast(getActivity());
                            return;
                        }
                        Toast.makeText(WithdrawalActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        if (response.code() == 200 && response.body().getCode() == 0) {
                            finish();
                        }
                    }
                    @Override
                    public void onFailure(Call<OutCashBean> call, Throwable t) {
                        Utils.requestFailToast(getActivity());
                    }
                });
    }

    /**
     * Set by getBal and read by the submit handler for the minimum and maximum amounts; null until
     * the presenter answers.
     */
    private Balance balance;
    @Override
    public void getBal(Balance balance) {
        this.balance = balance;
        tvCharged.setText("" + balance.getRecharge_bal());
        tvEarnings.setText("" + balance.getGains_bal());
        etWithdrawalTotal.setHint(getResources().getString(R.string.withdrawal_hint_2).replace("_", "" + balance.getOut_cash_end()) + getResources().getString(R.string.app_currency_2));
        // withdraw_hint_4 is filled with the minimum amount and the app_currency_2 text.
        tvWithdrawHint4.setText(String.format(getResources().getString(R.string.withdraw_hint_4),balance.getOut_cash_started()+"",getResources().getString(R.string.app_currency_2)));
    }

}
