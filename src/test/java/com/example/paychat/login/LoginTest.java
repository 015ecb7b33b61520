/*
 * Covers password and SMS-code login on the code screen, reached through openLoginForCode, and
 * WeChat login on the login screen itself. Success is judged by the next activity, the customer id
 * and token in SpUtil, and the IM login user. Failure is judged by the toast shown and by no
 * activity starting. Accounts without a gender go to the gender screen with no stored token.
 */
package com.example.paychat.login;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.paychat.AppTest;
import com.example.paychat.R;
import com.example.paychat.main.MainActivity;
import com.example.paychat.util.SpUtil;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login by password, by SMS code and by WeChat, from the login screen.
 */
public class LoginTest extends AppTest {

    /** The login screen's "手机号登录" opens the password/code screen for a result. */
    private LoginForCodeActivity openLoginForCode(boolean agreed) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_login);
        // The for-result record is drained first. The started intent itself is then read from the
        // plain queue.
        shadowOf(login).getNextStartedActivityForResult();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginForCodeActivity.class.getName(), next.getComponent().getClassName());
        LoginForCodeActivity screen = Robolectric.buildActivity(LoginForCodeActivity.class, next).setup().get();
        ((CheckBox) screen.findViewById(R.id.tv_privacy_policy)).setChecked(agreed);
        return screen;
    }

    private static Intent awaitNext(LoginForCodeActivity screen) {
        // peek waits without consuming the intent, and getNext then takes it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void passwordLoginStoresUserLogsIntoImAndOpensMain() {
        LoginForCodeActivity screen = openLoginForCode(true);
        type(screen, R.id.edit1, "13800000001");
        type(screen, R.id.edit2, "123456");
        click(screen, R.id.btn_login);

        assertEquals(MainActivity.class.getName(), awaitNext(screen).getComponent().getClassName());
        assertEquals("10001", SpUtil.getParam(screen, "customerId", ""));
        assertFalse(SpUtil.getParam(screen, "token", "").toString().isEmpty());
        assertEquals("10001", V2TIMManager.getInstance().getLoginUser());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginForCodeActivity screen = openLoginForCode(true);
        type(screen, R.id.edit1, "13800000001");
        type(screen, R.id.edit2, "654321");

        assertEquals("账号或密码错误", toastOf(() -> click(screen, R.id.btn_login)));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void userWithoutSexChoosesGenderFirst() {
        LoginForCodeActivity screen = openLoginForCode(true);
        type(screen, R.id.edit1, "13800000003");
        type(screen, R.id.edit2, "123456");
        click(screen, R.id.btn_login);

        assertEquals(ChooseGenderActivity.class.getName(), awaitNext(screen).getComponent().getClassName());
        // No token is stored while the gender is still unchosen.
        assertEquals("", SpUtil.getParam(screen, "token", ""));
    }

    @Test
    public void smsCodeLoginWithCountdown() {
        LoginForCodeActivity screen = openLoginForCode(true);
        click(screen, R.id.logn_2);
        type(screen, R.id.edit1, "13800000002");
        click(screen, R.id.send_code);
        TextView sendCode = screen.findViewById(R.id.send_code);
        await(() -> !sendCode.isEnabled());
        // The button shows 60 or 59, depending on whether one tick has passed.
        assertTrue(sendCode.getText().toString().contains("60") || sendCode.getText().toString().contains("59"));

        type(screen, R.id.edit2, Backend.smsCode("13800000002"));
        click(screen, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), awaitNext(screen).getComponent().getClassName());
        assertEquals("10002", SpUtil.getParam(screen, "customerId", ""));
    }

    @Test
    public void smsCodeErrors() {
        LoginForCodeActivity screen = openLoginForCode(true);
        click(screen, R.id.logn_2);
        // not eleven digits: refused before any request
        type(screen, R.id.edit1, "1380000000");
        assertEquals(screen.getString(R.string.input_phone_number_), toastOf(() -> click(screen, R.id.send_code)));
        // No code exists for the ten-digit number, so no request was made.
        assertNull(Backend.smsCode("1380000000"));

        // a wrong code is refused by the server
        type(screen, R.id.edit1, "13800000002");
        click(screen, R.id.send_code);
        await(() -> Backend.smsCode("13800000002") != null);
        // Picks a code certain to differ from the one sent: 000000, or 111111 when 000000 was
        // sent.
        String wrong = Backend.smsCode("13800000002").equals("000000") ? "111111" : "000000";
        type(screen, R.id.edit2, wrong);
        assertEquals("验证码错误", toastOf(() -> click(screen, R.id.btn_login)));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void newMobileGoesToRegistration() {
        LoginForCodeActivity screen = openLoginForCode(true);
        click(screen, R.id.logn_2);
        type(screen, R.id.edit1, "13900000009");
        click(screen, R.id.send_code);
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent gender = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ChooseGenderActivity.class.getName(), gender.getComponent().getClassName());
        assertEquals("13900000009", gender.getStringExtra("mobile"));
        // from is 1, and the mobile is passed on for registration.
        assertEquals(1, gender.getIntExtra("from", 0));
    }

    @Test
    public void weChatLoginDoesNotSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Without the privacy box checked, WeChat login only shows the hint toast.
        assertEquals(login.getString(R.string.privacy_policy_user_agreement_hint), toastOf(() -> click(login, R.id.btn_login_weixin)));

        ((CheckBox) login.findViewById(R.id.tv_privacy_policy)).setChecked(true);
        // With the box checked, the authorization failure toast shows, no screen starts, and the
        // login screen stays open.
        assertEquals("授权登陆失败", toastOf(() -> click(login, R.id.btn_login_weixin)));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
