/*
 * Shows a looping loading animation while uploading a cover and a video, whose local paths come
 * from the "thumbnail" and "video" extras. It then publishes them with the "content" caption and
 * pricing id 0. The steps are chained: the cover upload, then the video upload, then the publish
 * call. The activity finishes with RESULT_OK only when publishing succeeds, and with
 * RESULT_CANCELED on any failure. The animation starts in onCreate and stops in onDestroy.
 */
package com.example.paychat.my.function.shortvideo;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.UploadMedia;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.util.Utils;

public class UploadShortVideoDialog extends BaseActivity {

    /**
     * Local paths read from the Intent extras and parsed into URIs for upload.
     */
    private String uploadThumbnailFileUrl = "";
    private String uploadVideoFileUrl = "";
    private String videoContent = "";
    /**
     * Remote URLs returned by the uploads and passed to releaseShortVideo.
     */
    private String uploadThumbnailUrl = "";
    private String uploadVideoUrl = "";

    private AnimationDrawable animationDrawable;
    @BindView(R.id.loading_img)
    ImageView loadingImg;

    @Override
    protected void onCreate(Bundle orgin) {
        super.onCreate(orgin);
        setContentView(R.layout.activity_upload_short_video_dialog);
        ButterKnife.bind(this);
        // Started before initView so the animation runs during the uploads; loading_img's
        // background must be an AnimationDrawable or the cast fails.
        showView();
        initView();
    }

    private void initView() {



        if (getIntent() != null) {

            uploadThumbnailFileUrl = getIntent().getStringExtra("thumbnail");
            uploadVideoFileUrl = getIntent().getStringExtra("video");
            videoContent = getIntent().getStringExtra("content");

            // Type 0 marks the cover upload; the video upload starts only after it succeeds.
            Utils.uploadMedia(this, Uri.parse(uploadThumbnailFileUrl), 0, new CallbackListener<UploadMedia>() {
                @Override
                public void onSuccess(UploadMedia msg) {
                    uploadThumbnailUrl = msg.getUrl();
                    // Runs only after the cover URL is stored, so both URLs exist when publishing.
                    Utils.uploadMedia(UploadShortVideoDialog.this, Uri.parse(uploadVideoFileUrl), 1, new CallbackListener<UploadMedia>() {
                        @Override
                        public void onSuccess(UploadMedia msg) {
                            uploadVideoUrl = msg.getUrl();
                            Utils.releaseShortVideo(getActivity(), videoContent, uploadVideoUrl, uploadThumbnailUrl,
                                    0, new CallbackListener() {
                                        @Override
                                        public void onSuccess(Object msg) {
                                            setResult(RESULT_OK);
                                            finish();
                                        }

                                        @Override
                                        public void onFail(Object msg) {
                                            setResult(RESULT_CANCELED);
                                            finish();
                                        }
                                    });
                        }

                        @Override
                        public void onFail(Object msg) {
                            // Only a video upload failure shows a toast; a cover failure closes
                            // without a message.
                            Toast.makeText(getActivity(), getResources().getString(R.string.media_uploading_error_hint), Toast.LENGTH_SHORT).show();
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    });
                }

                @Override
                public void onFail(Object msg) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });

        } else {
            // Without an Intent there is nothing to upload, so the screen closes at once.
            finish();
        }
    }

    private void showView() {
        animationDrawable = ((AnimationDrawable) loadingImg.getBackground());
        animationDrawable.start();
    }

    private void closeView() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the loading animation as the screen is destroyed.
        closeView();
    }
}
