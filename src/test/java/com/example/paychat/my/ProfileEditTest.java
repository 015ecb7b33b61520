/*
 * Robolectric tests of a user editing their own profile and media: the profile form (which also
 * feeds certification), album and private photo uploads, and the my-media screen opened from the
 * me tab. A test that picks pictures first calls pictures, which writes small PNG files into a
 * per-test temporary folder and sets the paychat.pictureDir system property to that folder, before
 * any screen is built. Most tests log in, reach a screen through clicks, take the Intent that
 * awaitStarted captures, build that activity themselves, and drive it through clicks, dialogs and
 * toasts. They then check the stored account through Backend, and sometimes a freshly opened page.
 */
package com.example.paychat.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aigestudio.wheelpicker.WheelPicker;
import com.example.paychat.AppTest;
import com.example.paychat.R;
import com.example.paychat.adapter.ReleaseNews_Adapter;
import com.example.paychat.function.square.view.MyMediaActivity;
import com.example.paychat.main.MainActivity;
import com.example.paychat.my.view.UserPrivatePhotosFragment;
import com.example.paychat.util.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import backend.Backend;

import static com.example.paychat.my.ProfileTest.page;
import static com.example.paychat.my.ProfileTest.tabList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's own profile and media: editing the profile (and with it the certification data),
 * uploading private photos, and "my media" from the me tab.
 */
public class ProfileEditTest extends AppTest {
    /**
     * A new folder is made for each test and removed after it, so one test's pictures are never
     * seen by another.
     */
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();

    /**
     * Writes one 40x40 PNG per name into the temporary folder, in a colour that depends on the
     * name, then sets paychat.pictureDir to the folder's path.
     */
    private void pictures(String... names) throws Exception {
        for (String name : names) {
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            // Setting the top byte to 0xff makes the colour fully opaque whatever the name's hash
            // is, so the image is never transparent.
            bitmap.eraseColor(0xff000000 | name.hashCode());
            // try-with-resources closes the stream even when compress throws.
            try (FileOutputStream out = new FileOutputStream(new File(pictures.getRoot(), name))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.setProperty("paychat.pictureDir", pictures.getRoot().getPath());
    }

    /** The me tab, once the user's own data has arrived. */
    private static MainActivity meTab(String mobile) {
        // The login comes before MainActivity is built, so the activity is set up after the user
        // is logged in.
        loginAs(mobile, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_my);
        // getParam falls back to "", so an absent userData preference counts as not yet arrived,
        // just like an empty one.
        await(() -> !SpUtil.getParam(main, "userData", "").toString().isEmpty());
        return main;
    }

    @Test
    public void manEditsHisProfileFromTheMeTab() throws Exception {
        pictures("avatar.png");
        MainActivity main = meTab("13800000001");
        // the first tap only loads his data when it is not there yet
        Intent toEdit = awaitStarted(() -> click(main, R.id.personal_data), ChangePersonalDataActivity.class);
        // The edit screen receives sex as the string "1" for this user.
        assertEquals("1", toEdit.getStringExtra("sex"));
        ActivityController<ChangePersonalDataActivity> screen = Robolectric.buildActivity(ChangePersonalDataActivity.class, toEdit).setup();
        ChangePersonalDataActivity edit = screen.get();
        // his stored data fills the form; men have no album
        assertEquals("阿杰", text(edit, R.id.nick_name));
        assertEquals("28", text(edit, R.id.age));
        assertEquals("程序员", text(edit, R.id.job));
        assertEquals(View.GONE, edit.findViewById(R.id.ll_picture).getVisibility());
        // With no avatar chosen, save stops at the first check.
        assertEquals("请选择头像", toastOf(() -> click(edit, R.id.save)));

        // Choosing a photo starts the avatar upload; clickPast is given the avatar prompt that
        // save must get beyond.
        click(edit, R.id.choose_photo);
        // once the app has the uploaded avatar, save asks for the next field
        assertEquals("请选择感情状态", clickPast("请选择头像", edit, R.id.save));
        click(edit, R.id.emotional_state);
        // confirm accepts the choice dialog with its checked item.
        confirm();
        assertEquals("修改成功", toastOf(() -> click(edit, R.id.save)));
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // once closed it no longer listens for a picked city
        screen.destroy();
        assertFalse(EventBus.getDefault().isRegistered(edit));
        // Backend.account returns the stored fields of the account with this mobile number.
        Map<String, Object> account = Backend.account("13800000001");
        // the job he did not touch is kept
        assertEquals("程序员", account.get("job"));
        // Stored numbers come back as Double, so the first emotional state compares as 1.0, not 1.
        assertEquals(1.0, account.get("affectiveStatus"));
        // The new avatar is stored as a URL under the backend's paychat/image/ path.
        assertTrue(account.get("photo").toString().startsWith(Backend.baseUrl() + "paychat/image/"));
        // A freshly opened page shows the saved emotional state and the city, separated by two
        // spaces.
        assertEquals("单身  深圳", text(page("10001", 0), R.id.tv_emotion_local));
    }

    @Test
    public void aCancelledChoiceLeavesTheCheckedOneToConfirm() {
        // Built straight from an Intent with only the sex extra, so no login or me tab is
        // involved.
        ChangePersonalDataActivity edit = Robolectric.buildActivity(ChangePersonalDataActivity.class,
                new Intent().putExtra("sex", "1")).setup().get();
        for (int field : new int[]{R.id.place, R.id.isdata, R.id.emotional_state}) {
            // the third item is confirmed; then the second is picked and the dialog cancelled
            click(edit, field);
            // The position and id arguments are both 2, which selects the third item in the list.
            ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
            confirm();
            click(edit, field);
            ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
            // The negative button cancels the dialog after the second item was picked.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            click(edit, field);
            confirm();
        }
        // All three fields still show their third item, so a cancelled pick does not replace the
        // confirmed one.
        assertEquals("KTV", text(edit, R.id.place));
        assertEquals("不介意", text(edit, R.id.isdata));
        assertEquals("已婚", text(edit, R.id.emotional_state));
    }

    @Test
    public void herAlbumKeepsTheUploadedPicturesThroughADeletionAndAFailedUpload() throws Exception {
        pictures("c.png", "d.png");
        MainActivity main = meTab("13800000002");
        Intent toEdit = awaitStarted(() -> click(main, R.id.personal_data), ChangePersonalDataActivity.class);
        ChangePersonalDataActivity edit = Robolectric.buildActivity(ChangePersonalDataActivity.class, toEdit).setup().get();
        click(edit, R.id.emotional_state);
        confirm();
        // her three stored pictures and the two new ones; once these are uploaded she deletes the first
        click(edit, R.id.album);
        RecyclerView album = edit.findViewById(R.id.recyclerView_r);
        // Waits until the album entry at index 5 reads as an http URL.
        await(() -> ((ReleaseNews_Adapter) album.getAdapter()).getData().get(5).toString().startsWith("http"));
        // laidOut makes the rows exist so that the second row's delete icon can be clicked.
        laidOut(album).getChildAt(1).findViewById(R.id.iv_delete).performClick();
        idle();
        // the same two picked again fail to upload; the save is not held back for them
        System.setProperty("paychat.ossUploadUrl", "http://127.0.0.1:1/");
        try {
            assertEquals(edit.getString(R.string.request_fail), toastOf(() -> click(edit, R.id.album)));
        } finally {
            System.clearProperty("paychat.ossUploadUrl");
        }

        click(edit, R.id.choose_photo);
        // clickPast returns null here because save reaches no further prompt after the avatar one.
        assertNull(clickPast("请选择头像", edit, R.id.save));
        await(edit::isFinishing);
        // The album is stored as one comma-separated string: 3 stored plus 2 uploaded minus 1
        // deleted gives 4, and the two failed uploads add nothing.
        assertEquals(4, Backend.account("13800000002").get("album").toString().split(",").length);
    }

    @Test
    public void womanSavesHerProfileWithAnAlbumForCertification() throws Exception {
        pictures("a.png", "b.png");
        loginAs("13800000002", "123456");
        // as the selfie screen opens it after the selfie is uploaded
        Intent intent = new Intent().setClassName("com.example.paychat", ChangePersonalDataActivity.class.getName())
                .putExtra("sex", "0").putExtra("from", 1).putExtra("imageUrl", Backend.baseUrl() + "paychat/image/selfie.jpg");
        ChangePersonalDataActivity edit = Robolectric.buildActivity(ChangePersonalDataActivity.class, intent).setup().get();
        click(edit, R.id.choose_photo);
        type(edit, R.id.nick_name, "小雨");
        click(edit, R.id.age);
        // The age wheel is in a popup window; the wheel is measured and laid out by hand at 300 px
        // wide so that it has a height to touch.
        WheelPicker wheel = shadowOf(edit.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wp_age);
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        wheel.layout(0, 0, 300, wheel.getMeasuredHeight());
        long now = SystemClock.uptimeMillis();
        float below = wheel.getHeight() * 0.7f;   // the row under the middle: 19
        // A down and an up at the same point, 70% of the way down the wheel, make a tap on the row
        // below the middle.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, below, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 150, below, 0));
        // The popup's confirm button applies the tapped age to the form.
        shadowOf(edit.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_age_sure).performClick();
        click(edit, R.id.place);
        confirm();
        click(edit, R.id.emotional_state);
        confirm();
        click(edit, R.id.isdata);
        confirm();
        click(edit, R.id.city);
        Intent toCity = awaitStarted(ChooseCityActivity.class);
        // The city chooser is started with type "2".
        assertEquals("2", toCity.getStringExtra("type"));
        ChooseCityActivity city = Robolectric.buildActivity(ChooseCityActivity.class, toCity).setup().get();
        ((ListView) city.findViewById(R.id.lv_city)).performItemClick(null, 3, 3);
        idle();
        // With every field filled, save next asks for between 2 and 8 album photos.
        assertEquals("请选择2-8张照片", clickPast("请选择头像", edit, R.id.save));

        click(edit, R.id.album);
        // saved once the app has every album upload's answer
        clickPast("图片上传中,请稍后...", edit, R.id.save);
        CertificationActivity done = Robolectric.buildActivity(CertificationActivity.class, awaitStarted(CertificationActivity.class)).setup().get();
        assertTrue(edit.isFinishing());
        Map<String, Object> account = Backend.account("13800000002");
        // The wheel tap saved age 19, stored as 19.0.
        assertEquals(19.0, account.get("age"));
        assertEquals("深圳", account.get("city"));
        // Both album pictures, a.png and b.png, are stored.
        assertEquals(2, account.get("album").toString().split(",").length);
        // The OK button closes the certification screen.
        click(done, R.id.tv_ok);
        assertTrue(done.isFinishing());
    }

    @Test
    public void ownerUploadsPrivatePhotosOnHerPage() throws Exception {
        pictures("p.png", "q.png");
        loginAs("13800000002", "123456");
        MyActivity page = page("10002", 0);
        click(page, R.id.rb_user_private_photos);
        RecyclerView photos = tabList(page, UserPrivatePhotosFragment.class);
        // The owner's private photos tab lists her 3 stored photos.
        await(() -> photos.getAdapter().getItemCount() == 3);
        // On her own page the lock overlay of a photo is hidden.
        assertEquals(View.GONE, laidOut(photos).getChildAt(0).findViewById(R.id.ll_lock).getVisibility());
        assertEquals("上传成功", toastOf(() -> click(page, R.id.ll_upload)));
        await(() -> photos.getAdapter().getItemCount() == 5);
        // storedFiles counts 2, one for each of p.png and q.png uploaded.
        assertEquals(2, Backend.storedFiles());
    }

    @Test
    public void myMediaFromTheMeTab() {
        MainActivity main = meTab("13800000002");
        click(main, R.id.ll_my_media);
        ActivityController<MyMediaActivity> screen = Robolectric.buildActivity(MyMediaActivity.class, awaitStarted(MyMediaActivity.class)).setup();
        MyMediaActivity media = screen.get();
        assertEquals("我的作品", text(media, R.id.tv_title));
        click(media, R.id.rb_private_photos);
        // Choosing private photos moves the pager to item 2.
        assertEquals(2, ((ViewPager) media.findViewById(R.id.vp_media_container)).getCurrentItem());
        RecyclerView photos = privatePhotos(media).getView().findViewById(R.id.recyclerView);
        await(() -> photos.getAdapter().getItemCount() == 3);
        // In my media the upload entry of the private photos list is hidden.
        assertEquals(View.GONE, privatePhotos(media).getView().findViewById(R.id.ll_upload).getVisibility());

        // recreated, as on a rotation, the page still lists her own photos
        screen.recreate();
        RecyclerView again = privatePhotos(screen.get()).getView().findViewById(R.id.recyclerView);
        await(() -> again.getAdapter().getItemCount() == 3);
    }

    /**
     * Returns the last UserPrivatePhotosFragment the fragment manager holds, or null when there is
     * none.
     */
    private static UserPrivatePhotosFragment privatePhotos(MyMediaActivity media) {
        UserPrivatePhotosFragment privatePhotos = null;
        for (androidx.fragment.app.Fragment f : media.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserPrivatePhotosFragment) {
                privatePhotos = (UserPrivatePhotosFragment) f;
            }
        }
        return privatePhotos;
    }
}
