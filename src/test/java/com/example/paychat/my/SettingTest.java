/*
 * Drives SettingActivity as a logged-in user under Robolectric and checks each settings action
 * against the in-test Backend: changing the login password and its refusals, setting the
 * withdrawal password by SMS code, feedback, unblocking from the black list, logout, and revoking
 * the account with and without money left. Each test logs in through loginAs first and then opens
 * the screen through openSettings, so the screen starts with a stored session. Results are checked
 * in Backend account records, stored preferences, the IM manager's login user and the next started
 * activity, not only in the views.
 */
package com.example.paychat.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.paychat.AppTest;
import com.example.paychat.R;
import com.example.paychat.login.LoginActivity;
import com.example.paychat.login.LunchActivity;
import com.example.paychat.setting.RevokeAccountActivity;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings of a logged-in user (MyFragment passes viewType 1 when a login password is set):
 * passwords, feedback, black list, logout and revoking the account.
 */
public class SettingTest extends AppTest {

    /**
     * Builds the screen as a user with a login password would see it (viewType 1). The Intent is
     * created empty, so the component is set by name. setup() runs create, start and resume, so
     * the views exist before the first click.
     */
    private static SettingActivity openSettings() {
        Intent intent = new Intent().putExtra("viewType", 1);
        return Robolectric.buildActivity(SettingActivity.class, intent.setClassName("com.example.paychat", SettingActivity.class.getName())).setup().get();
    }

    @Test
    public void changeLoginPassword() {
        loginAs("13800000001", "123456");
        SettingActivity settings = openSettings();
        click(settings, R.id.tv_login_password);
        type(settings, R.id.et_old_password, "000000");
        type(settings, R.id.et_new_password, "654321");
        type(settings, R.id.et_confirm_password, "654320");
        // The new and confirm fields differ here while the old password is also wrong, yet the
        // mismatch toast is the one shown, so the mismatch check runs before the old password is
        // checked.
        assertEquals("两次输入的密码不一致", toastOf(() -> click(settings, R.id.tv_password_submit)));

        type(settings, R.id.et_confirm_password, "654321");
        // With the new entries matching, the wrong old password is the only refusal left.
        assertEquals("原密码错误", toastOf(() -> click(settings, R.id.tv_password_submit)));

        type(settings, R.id.et_old_password, "123456");
        // The success toast is drained but not asserted; the proof is the Backend record below.
        toastOf(() -> click(settings, R.id.tv_password_submit));
        assertEquals("654321", Backend.account("13800000001").get("password"));
        // After a successful change the settings menu is visible again.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_menu).getVisibility());
    }

    @Test
    public void withdrawalPasswordBySmsCodeAndFeedback() {
        loginAs("13800000002", "123456");
        SettingActivity settings = openSettings();
        click(settings, R.id.tv_cash_password);
        // The code is requested first so Backend.smsCode has a code for this number to hand back.
        toastOf(() -> click(settings, R.id.tv_get_code));
        type(settings, R.id.et_code, Backend.smsCode("13800000002"));
        type(settings, R.id.et_cash_password, "888888");
        toastOf(() -> click(settings, R.id.tv_cash_password_submit));
        // The typed value is stored as the account's outCashPassword.
        assertEquals("888888", Backend.account("13800000002").get("outCashPassword"));

        click(settings, R.id.tv_feedback);
        // An empty feedback is refused with a prompt. Once text is typed, the same button
        // succeeds.
        assertEquals("请输入反馈内容", toastOf(() -> click(settings, R.id.tv_feedback_submit)));
        type(settings, R.id.et_feedback, "视频有点卡");
        assertEquals("成功", toastOf(() -> click(settings, R.id.tv_feedback_submit)));
    }

    @Test
    public void blackListUnblocks() {
        loginAs("13800000001", "123456");
        SettingActivity settings = openSettings();
        click(settings, R.id.tv_black_list);
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        // The list fills after an asynchronous load, so the test waits for the single blocked
        // entry before it reads the row.
        await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("大伟", ((TextView) row.findViewById(R.id.name)).getText().toString());

        row.findViewById(R.id.remove).performClick();
        // Removal is checked on the adapter's item count.
        await(() -> list.getAdapter().getItemCount() == 0);
        // the server no longer lists it either
        click(settings, R.id.back);
        click(settings, R.id.tv_black_list);
        // Leaving and reopening makes the screen load the list again. The wait holds until the
        // Backend reports the pair 10001/10006 as unblocked, and the reload still shows no rows.
        await(() -> !Backend.isBlocked("10001", "10006"));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void logoutClearsTheUserAndShowsLogin() {
        loginAs("13800000001", "123456");
        SettingActivity settings = openSettings();
        click(settings, R.id.tv_logout);

        // The started Intent is read from the application's shadow and must target LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(settings.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // The whole session is cleared: the login flag, the stored customerId (read back with an
        // empty default) and the IM SDK's login user.
        assertFalse(Utils.isLogin(settings));
        assertEquals("", SpUtil.getParam(settings, "customerId", ""));
        assertNull(V2TIMManager.getInstance().getLoginUser());

        // the next start goes to login
        LunchActivity lunch = Robolectric.buildActivity(LunchActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(lunch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void revokeAccount() {
        loginAs("13800000001", "123456");
        SettingActivity settings = openSettings();
        click(settings, R.id.tv_revoke_account);
        // The revoke screen is built from the Intent that settings started, so it gets the same
        // extras the app passes.
        RevokeAccountActivity revoke = Robolectric.buildActivity(RevokeAccountActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        click(revoke, R.id.tv_revoke);
        // Revocation finishes asynchronously, so the wait ends only once the local login flag has
        // cleared.
        await(() -> !Utils.isLogin(revoke));

        // The Backend no longer has the account at all.
        assertNull(Backend.account("13800000001"));
        assertEquals(LoginActivity.class.getName(), shadowOf(revoke.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void revokeIsRefusedWhileMoneyIsLeft() {
        loginAs("13800000002", "123456");
        // The screen is built directly, with no Intent from settings.
        RevokeAccountActivity revoke = Robolectric.buildActivity(RevokeAccountActivity.class).setup().get();
        // This account has money on it (WalletTest shows gains of 120.0 for it), so revocation is
        // refused with the balance toast.
        assertEquals("账户还有余额，请先使用或提现后再注销", toastOf(() -> click(revoke, R.id.tv_revoke)));

        // The refusal still finishes the screen, but the account stays in the Backend and the user
        // stays logged in.
        assertTrue(revoke.isFinishing());
        Map<String, Object> account = Backend.account("13800000002");
        assertNotNull(account);
        assertTrue(Utils.isLogin(revoke));
    }
}
