/*
 * Builds a launch Intent whose "data" extra is the Gson JSON of two UploadData entries for files
 * in a temporary folder. It then runs UploadDialogActivity under Robolectric until the activity
 * finishes, reads its result intent and downloads each returned URL to compare bytes.
 */
package com.example.paychat.upload;

import android.app.Activity;
import android.content.Intent;

import com.example.paychat.AppTest;
import com.example.paychat.upload.bean.UploadData;
import com.example.paychat.upload.view.UploadDialogActivity;
import com.example.paychat.util.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The upload dialog as the chat starts it for a video message: the first frame (chat image) and
 * the video go to the backend stand-in one after the other, and "uploadPath" comes back as
 * "video url,first frame url,".
 */
public class UploadDialogTest extends AppTest {
    @Rule
    public TemporaryFolder files = new TemporaryFolder();

    /**
     * Reads the whole response body into memory; the try-with-resources closes the stream even
     * when reading throws.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void uploadsEachFileAndReturnsTheirUrls() throws Exception {
        loginAs("13800000002", "123456");
        File frame = files.newFile("frame.jpg");
        Files.write(frame.toPath(), "first frame".getBytes(StandardCharsets.UTF_8));
        File video = files.newFile("clip.mp4");
        Files.write(video.toPath(), "video".getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadDialogActivity.class)
                .putExtra("data", Utils.getGson().toJson(Arrays.asList(new UploadData(frame.getPath(), 3), new UploadData(video.getPath(), 1))));

        UploadDialogActivity dialog = Robolectric.buildActivity(UploadDialogActivity.class, intent).setup().get();
        // Polls the activity's own finishing flag rather than sleeping a fixed time, and the
        // result is read only after that.
        await(dialog::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        String uploadPath = shadowOf(dialog).getResultIntent().getStringExtra("uploadPath");
        // Checked on its own because String.split drops trailing empty strings: "a,b," splits into
        // two entries, so the length check below cannot see the trailing comma.
        assertEquals(",", uploadPath.substring(uploadPath.length() - 1));
        String[] urls = uploadPath.split(",");
        assertEquals(2, urls.length);
        // The video is expected at index 0 even though the frame comes first in the extra.
        assertArrayEquals("video".getBytes(StandardCharsets.UTF_8), fetch(urls[0]));
        // 聊天图片上传前压缩成 JPEG
        byte[] frameUploaded = fetch(urls[1]);
        // Only the first two bytes are compared, against the JPEG start-of-image marker, so the
        // test does not depend on the exact encoder output.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(frameUploaded, 2));
    }
}
