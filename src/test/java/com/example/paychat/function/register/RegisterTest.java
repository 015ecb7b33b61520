/*
 * Drives the registration screens end to end under Robolectric and then checks what the backend
 * stored. Each screen is built from the intent that the previous one started. The test clicks and
 * types into its views and hands results back by hand with receiveResult. The tests share the
 * TemporaryFolder pictures: picture writes files into it, and its path goes into the system
 * property paychat.pictureDir before any screen runs. The avatar, album and city pickers therefore
 * find files and entries the test controls.
 */
package com.example.paychat.function.register;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.paychat.AppTest;
import com.example.paychat.R;
import com.example.paychat.function.register.view.RegisterUserDataActivity;
import com.example.paychat.login.ChooseGenderActivity;
import com.example.paychat.login.LoginForCodeActivity;
import com.example.paychat.main.MainActivity;
import com.example.paychat.my.ChooseCityActivity;
import com.example.paychat.util.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registration of a new mobile: gender and nickname, the profile with avatar and album uploaded to
 * the backend, then the SMS code login.
 */
public class RegisterTest extends AppTest {
    /**
     * A fresh folder is made for each test and deleted after it, so files left by one test never
     * reach the next one's album.
     */
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();

    /**
     * Writes one 40x40 PNG filled with a single ARGB colour into the pictures folder under the
     * given name; each call adds one more file for the pickers.
     */
    private void picture(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(pictures.getRoot(), name))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the bytes written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Avatar (uploaded), age, emotional state, place, date wish and city, as a user fills them. */
    private static void fillProfile(RegisterUserDataActivity profile) {
        click(profile, R.id.ll_photo);
        click(profile, R.id.tv_age);
        // The age picker is a PopupWindow rather than a dialog, so it is read from the shadow
        // application and confirmed through its own tv_age_sure view.
        PopupWindow age = shadowOf(profile.getApplication()).getLatestPopupWindow();
        age.getContentView().findViewById(R.id.tv_age_sure).performClick();
        // Runs the queued main-looper work so that the age chosen reaches the profile before the
        // next field is clicked.
        idle();
        click(profile, R.id.tv_emotional_state);
        // The next three fields each open a choice dialog; confirm accepts whatever is checked in
        // it, which the second test shows is the saved choice.
        confirm();
        click(profile, R.id.tv_appear_place);
        confirm();
        click(profile, R.id.tv_is_data);
        confirm();
        click(profile, R.id.tv_native_place);
        // The city choice is its own activity, so the test builds it from the intent the profile
        // started instead of letting the profile open it.
        Intent toCity = shadowOf(profile).getNextStartedActivity();
        ChooseCityActivity city = Robolectric.buildActivity(ChooseCityActivity.class, toCity).setup().get();
        ListView cities = city.findViewById(R.id.lv_city);
        // Both the position and the id are 3, the fourth entry; the assertion below expects that
        // entry to be 深圳市.
        cities.performItemClick(null, 3, 3);
        idle();
        assertEquals("深圳市", ((android.widget.TextView) profile.findViewById(R.id.tv_native_place)).getText().toString());
    }

    @Test
    public void womanRegistersAMobileWithAvatarAndAlbum() throws Exception {
        picture("a.png", 0xffff0000);
        picture("b.png", 0xff00ff00);
        picture("c.png", 0xff0000ff);
        // The property must be set after the files exist and before any screen looks for pictures.
        System.setProperty("paychat.pictureDir", pictures.getRoot().getPath());

        // the SMS screen finds that the mobile has no account
        LoginForCodeActivity login = Robolectric.buildActivity(LoginForCodeActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.tv_privacy_policy)).setChecked(true);
        click(login, R.id.logn_2);
        type(login, R.id.edit1, "13900000001");
        click(login, R.id.send_code);
        // Sending the code is asynchronous, so the test polls until the login screen has started
        // the next screen for a result.
        await(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent fromLogin = shadowOf(login).getNextStartedActivityForResult().intent;
        // Robolectric records a start-for-result in its plain started queue too, so the same start
        // is drained here and later awaitStarted calls see only newer starts.
        shadowOf(login).getNextStartedActivity();
        ChooseGenderActivity gender = Robolectric.buildActivity(ChooseGenderActivity.class, fromLogin).setup().get();
        click(gender, R.id.ll_woman);
        type(gender, R.id.et_nick_name, "小美");
        click(gender, R.id.btn_ok);
        // The intent is kept so that the profile's result can be handed back to the gender screen
        // below with the same request.
        Intent toProfile = shadowOf(gender).getNextStartedActivityForResult().intent;
        RegisterUserDataActivity profile = Robolectric.buildActivity(RegisterUserDataActivity.class, toProfile).setup().get();

        fillProfile(profile);
        // Clicking the album uploads the pictures from the folder; the three files written above
        // make the three album entries asserted at the end.
        click(profile, R.id.ll_album);

        // the avatar is the app's once its upload is answered; until then submit asks for it
        clickPast("请先上传头像", profile, R.id.tv_submit);
        // Submitting finishes the profile only after the backend answers, so the test waits for
        // isFinishing rather than checking at once.
        await(profile::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        // Four stored files are the avatar plus the three album pictures.
        assertEquals(4, Backend.storedFiles());

        // back on the SMS screen the code is on its way: log in with it
        shadowOf(gender).receiveResult(toProfile, Activity.RESULT_OK, null);
        assertTrue(gender.isFinishing());
        shadowOf(login).receiveResult(fromLogin, Activity.RESULT_OK, null);
        // The code is read from the backend for this mobile, so the test types the code that was
        // actually issued.
        type(login, R.id.edit2, Backend.smsCode("13900000001"));
        click(login, R.id.btn_login);
        awaitStarted(MainActivity.class);

        Map<String, Object> account = Backend.account("13900000001");
        assertEquals("小美", account.get("nickName"));
        // Clicking ll_woman stored sex "0"; the third test, which clicks no gender, ends with "1".
        assertEquals("0", account.get("sex"));
        assertEquals("深圳市", account.get("nativePlace"));
        // The album is kept as one comma-separated string, so splitting it counts the uploaded
        // pictures.
        assertEquals(3, account.get("album").toString().split(",").length);
        String photo = SpUtil.getParam(login, "photo", "").toString();
        // The saved photo is a full address under the backend's base URL and image path, not a
        // local file.
        assertTrue(photo, photo.startsWith(Backend.baseUrl() + "paychat/image/"));
    }

    @Test
    public void aCancelledChoiceLeavesTheSavedOneChecked() {
        // The profile is opened directly with the extras a gender screen would give it, with from
        // 1 rather than the 0 of the gender path in the third test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterUserDataActivity.class)
                .putExtra("sex", "0").putExtra("nickName", "小美").putExtra("from", 1);
        RegisterUserDataActivity profile = Robolectric.buildActivity(RegisterUserDataActivity.class, intent).setup().get();
        click(profile, R.id.tv_appear_place);
        // KTV is picked, then the dialog is cancelled; the next confirm keeps the checked "不限"
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        // Position 2 is clicked and then the negative button cancels the dialog. The saved choice
        // must stay checked, so the click must not be kept.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        click(profile, R.id.tv_appear_place);
        confirm();
        assertEquals("不限", text(profile, R.id.tv_appear_place));
    }

    /**
     * Logs in with the password 123456 and returns the login screen once it has started its next
     * screen, so the caller reads that start with getNextStartedActivity.
     */
    private static LoginForCodeActivity passwordLogin(String mobile) {
        LoginForCodeActivity login = Robolectric.buildActivity(LoginForCodeActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.tv_privacy_policy)).setChecked(true);
        type(login, R.id.edit1, mobile);
        type(login, R.id.edit2, "123456");
        // The started queue is shared by everything earlier in the test. It is emptied first so
        // that the next read gives the start this login makes.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the starts of earlier steps: the one this login makes is read next
        }
        click(login, R.id.btn_login);
        // Login answers asynchronously, so the test polls with peek, which leaves the start in the
        // queue for the caller.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    @Test
    public void accountWithoutGenderCompletesItsProfileThroughTheWeChatPath() throws Exception {
        picture("a.png", 0xff336699);
        System.setProperty("paychat.pictureDir", pictures.getRoot().getPath());
        // The account count is taken first, so the test can show that completing the profile made
        // no new account.
        int accounts = Backend.accounts();
        // the password login finds no gender and opens the gender screen with no extras
        Intent toGender = shadowOf(passwordLogin("13800000003")).getNextStartedActivity();
        ChooseGenderActivity gender = Robolectric.buildActivity(ChooseGenderActivity.class, toGender).setup().get();
        type(gender, R.id.et_nick_name, "阿明");
        click(gender, R.id.btn_ok);
        Intent toProfile = shadowOf(gender).getNextStartedActivityForResult().intent;
        // On this path the gender screen passes from 0, the value the profile uses for an existing
        // account.
        assertEquals(0, toProfile.getIntExtra("from", -1));
        RegisterUserDataActivity profile = Robolectric.buildActivity(RegisterUserDataActivity.class, toProfile).setup().get();
        fillProfile(profile);
        clickPast("请先上传头像", profile, R.id.tv_submit);

        awaitStarted(MainActivity.class);
        // The chosen sex and nickname are saved in SpUtil preferences as well as on the backend.
        assertEquals("1", SpUtil.getParam(profile, "sex", ""));
        assertEquals("阿明", SpUtil.getParam(profile, "nickName", ""));
        assertTrue(profile.isFinishing());
        // the profile is on the account that logged in, and no account was made
        Map<String, Object> account = Backend.account("13800000003");
        assertEquals("阿明", account.get("nickName"));
        assertEquals("1", account.get("sex"));
        assertEquals("深圳市", account.get("nativePlace"));
        assertEquals(accounts, Backend.accounts());
        // A second password login now goes straight to MainActivity, because the account has a
        // gender.
        assertEquals(MainActivity.class.getName(),
                shadowOf(passwordLogin("13800000003")).getNextStartedActivity().getComponent().getClassName());
    }
}
