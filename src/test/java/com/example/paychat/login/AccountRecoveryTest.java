/*
 * Tests the account flows besides plain login: registering by SMS code with a password, resetting
 * a forgotten password, and moving an existing account onto a new WeChat id. Each test builds the
 * first screen, follows the intent its button starts into the next activity, and fills the fields.
 * It waits until the backend has issued a code for the number and types that code back. It then
 * checks the next screen and the account the backend stores.
 */
package com.example.paychat.login;

import android.content.Intent;
import android.widget.TextView;

import com.example.paychat.AppTest;
import com.example.paychat.R;
import com.example.paychat.main.MainActivity;
import com.example.paychat.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The other ways into an account: the register screen, a forgotten password, and finding an
 * account for a new WeChat.
 */
public class AccountRecoveryTest extends AppTest {

    private static void awaitCode(String mobile) {
        // Without this wait, smsCode could still be null when the code is typed.
        await(() -> Backend.smsCode(mobile) != null);
    }

    @Test
    public void registerScreenLogsInByCodeAndSetsThePassword() {
        LoginForCodeActivity login = Robolectric.buildActivity(LoginForCodeActivity.class).setup().get();
        click(login, R.id.register);
        // The register screen is built from the intent that the login screen's button started.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();

        type(register, R.id.edit1, "13800000003");
        click(register, R.id.send_code);
        awaitCode("13800000003");
        type(register, R.id.edit2, Backend.smsCode("13800000003"));
        type(register, R.id.edit3, "abc12345");
        click(register, R.id.btn_login);

        // the account has no gender yet: it is chosen next
        await(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(ChooseGenderActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // The password is stored exactly as typed.
        assertEquals("abc12345", Backend.account("13800000003").get("password"));
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        LoginForCodeActivity login = Robolectric.buildActivity(LoginForCodeActivity.class).setup().get();
        click(login, R.id.forget_password);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();

        type(forget, R.id.et_mobile, "13800000002");
        click(forget, R.id.send_code);
        awaitCode("13800000002");
        type(forget, R.id.et_code, Backend.smsCode("13800000002"));
        type(forget, R.id.et_password, "newpass1");
        click(forget, R.id.btn_confirm);
        // Finishing the screen is the sign that the server accepted the reset.
        await(forget::isFinishing);

        assertEquals("newpass1", Backend.account("13800000002").get("password"));
        // A fresh login with the new password shows it took effect, and the stored customer id is
        // that account's.
        loginAs("13800000002", "newpass1");
        assertEquals("10002", SpUtil.getParam(forget, "customerId", ""));
    }

    @Test
    public void findAccountMovesItToTheNewWeChatAndLogsIn() {
        // a WeChat user the server does not know comes to the gender screen
        Intent fromWeChat = new Intent().putExtra("nickName", "微信用户").putExtra("weixin", "wx-openid-new-0001")
                .putExtra("phoneType", "1").putExtra("phoneImei", "android_0").putExtra("sign", "sig").putExtra("photo", "");
        // The extras carry the WeChat profile that the gender screen holds for an unknown WeChat
        // user. The find-account button passes them on.
        ChooseGenderActivity gender = Robolectric.buildActivity(ChooseGenderActivity.class, fromWeChat).setup().get();
        click(gender, R.id.tv_find_account);
        FindAccountActivity find = Robolectric.buildActivity(FindAccountActivity.class, shadowOf(gender).getNextStartedActivity()).setup().get();

        type(find, R.id.et_phone_number, "13800000001");
        click(find, R.id.tv_check_code);
        awaitCode("13800000001");
        TextView checkCode = find.findViewById(R.id.tv_check_code);
        // The code button disables itself during its countdown. Waiting for that shows the send
        // succeeded.
        await(() -> !checkCode.isEnabled());
        type(find, R.id.et_check_code, Backend.smsCode("13800000001"));
        click(find, R.id.tv_confirm);

        await(() -> shadowOf(find).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(find).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> account = Backend.account("13800000001");
        // The account now carries the new WeChat id, and login stores its customer id.
        assertEquals("wx-openid-new-0001", account.get("weixin"));
        assertEquals("10001", SpUtil.getParam(find, "customerId", ""));
        assertTrue(find.isFinishing());
    }

    @Test
    public void findAccountRefusesAnUnknownMobile() {
        Intent fromWeChat = new Intent().putExtra("weixin", "wx-openid-new-0002");
        FindAccountActivity find = Robolectric.buildActivity(FindAccountActivity.class, fromWeChat).setup().get();
        type(find, R.id.et_phone_number, "13911112222");
        // A mobile with no account is refused by a toast when the code is requested.
        assertEquals("该手机号未注册", toastOf(() -> click(find, R.id.tv_check_code)));
    }
}
