/*
 * Receives WeChat's callback intent and hands it to the SDK, which calls onResp. For a payment it
 * posts a BaseBean with the errCode and a result message on EventBus and shows a toast. The screen
 * closes after every response.
 */
package com.example.paychat.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.util.ProjectConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/*
 * 微信支付结果页：微信支付结束后回到这里（<包名>.wxapi.WXPayEntryActivity），
 * 把结果作为 BaseBean 发出（code 为微信的 errCode，0 为支付成功，充值页收到后关闭），提示结果后关闭
 * */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ProjectConfig.getAppId());
        // handleIntent returns false when the intent is not a WeChat callback, and the screen then
        // closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer callback rather than the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses produce the event and toast; any other response type just closes
        // the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            boolean paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
            String message = getResources().getString(paid ? R.string.pay_result_success : R.string.pay_result_fail);
            BaseBean bean = new BaseBean();
            // The raw errCode: 0 for success, -2 when the user cancels, and other non-zero values
            // for failure.
            bean.setCode(resp.errCode);
            bean.setMessage(message);
            // Posted before finish, so subscribers get the result while this screen is still open.
            EventBus.getDefault().post(bean);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
