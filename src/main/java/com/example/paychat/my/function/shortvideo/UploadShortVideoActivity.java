/*
 * Lets the user write a caption, attach one short video and pick a price, then publish it. The
 * video comes either from the gallery picker or from the "outputPath"/"coverPath" Intent extras.
 * mediaData always holds a placeholder "add" image at index 0, with any chosen video after it; the
 * adapter reports taps by position, and tapping the placeholder opens the picker while tapping
 * another item removes it. The presenter fills the price RadioGroup through the getPricingList
 * callback. On confirm, a cover is made if none exists, then startUpload sends the cover and the
 * video in turn and publishes with the returned URLs and pricingId.
 */
package com.example.paychat.my.function.shortvideo;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.adapter.UploadMediaAdapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.SquareVideo;
import com.example.paychat.bean.UploadMedia;
import com.example.paychat.bean.VideoPrice;
import com.example.paychat.function.square.interfaces.IInstantMusicVideoPresenter;
import com.example.paychat.function.square.interfaces.IInstantMusicVideoView;
import com.example.paychat.function.square.presenter.InstantMusicVideoPresenter;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.util.GlideEngine;
import com.example.paychat.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.ugckit.utils.CoverUtil;

import java.util.ArrayList;
import java.util.List;

public class UploadShortVideoActivity extends BaseActivity implements IInstantMusicVideoView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.tv_add_media)
    TextView tvAddMedia;
    @BindView(R.id.recyclerView_r)
    RecyclerView recyclerViewR;
    @BindView(R.id.choose_photo)
    ImageView choosePhoto;
    @BindView(R.id.rg_price)
    RadioGroup rgPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;


    private UploadMediaAdapter uploadMediaAdapter;
    /**
     * URI of the placeholder image kept at index 0 of mediaData; the checks that treat a size of 1
     * or less as "no video" rely on it being present.
     */
    private Uri holderUri;
    /**
     * Adapter-backed list: placeholder first, then video URIs; the last entry is what gets
     * uploaded as the video.
     */
    private List<Uri> mediaData;

    /**
     * Local cover path; when empty, onClick extracts a cover from the video before uploading, and
     * picking a new video resets it so a fresh cover is made.
     */
    private String uploadThumbnail = "";
    /**
     * Remote URLs filled in by uploadMedia according to the type the server echoes back (0 cover,
     * 1 video); releaseShortVideo reads both.
     */
    private String uploadThumbnailUrl = "";
    private String uploadVideoUrl = "";
    /**
     * Holds the checked RadioButton id, which getPricingList sets to the server's pricing id;
     * stays 0 until a button is checked.
     */
    private int pricingId = 0;


    private List<VideoPrice> pricingLists;
    private IInstantMusicVideoPresenter instantMusicVideoPresenter;

    @Override
    protected void onCreate(Bundle orgin) {
        super.onCreate(orgin);
        setContentView(R.layout.activity_release_news);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {


        choosePhoto.setVisibility(View.GONE);
        tvAddMedia.setText(getResources().getString(R.string.add_short_video));
        editText.setHint(getResources().getString(R.string.upload_short_video_hint));
        llPrice.setVisibility(View.VISIBLE);


        mediaData = new ArrayList<>();
        // The placeholder is added first so the grid always shows an "add" cell even with no video
        // chosen.
        holderUri = Utils.getDrawableUri(this, R.mipmap.addpic);
        mediaData.add(holderUri);
        uploadMediaAdapter = new UploadMediaAdapter(this, mediaData);
        uploadMediaAdapter.setCallbackListener(new CallbackListener<Integer>() {
            @Override
            public void onSuccess(Integer pos) {
                // Position 0 is always the placeholder, so any other position is a real video.
                if (pos != 0) {
                    //删除视频
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Removes by value, so the first entry equal to the URI at pos is the
                            // one taken out.
                            mediaData.remove(mediaData.get(pos));
                            uploadMediaAdapter.notifyDataSetChanged();
                        }
                    });

                } else {
                    PictureSelector.create(getActivity())
                            .openGallery(PictureMimeType.ofVideo()) // 全部.ofAll()  图片.ofImage()  视频.ofVideo()   音频.ofAudio()
                            .maxSelectNum(2 - mediaData.size())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .forResult(1003);

                }

            }

            @Override
            public void onFail(Object msg) {

            }
        });
        recyclerViewR.setAdapter(uploadMediaAdapter);
        recyclerViewR.setLayoutManager(new GridLayoutManager(this, 3));


        if (getIntent() != null) {

            // A recorder can hand over its output file and cover here; a non-empty coverPath means
            // no cover has to be extracted later.
            String outputPath = getIntent().getStringExtra("outputPath");
            uploadThumbnail = getIntent().getStringExtra("coverPath");

            if (!TextUtils.isEmpty(outputPath)) {
                // Rebuilds the list as placeholder plus the handed-over video so the list layout
                // stays the same.
                mediaData.clear();
                mediaData.add(holderUri);
                Uri videoUri = Uri.parse(outputPath);
                mediaData.add(Utils.getFileUri(this, videoUri));
                uploadMediaAdapter.notifyDataSetChanged();
            }
        }

        pricingLists = new ArrayList<>();

        instantMusicVideoPresenter = new InstantMusicVideoPresenter(this);
        // The presenter answers through getPricingList below, which builds the price buttons.
        instantMusicVideoPresenter.getPricingList(getActivity());


        rgPrice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId equals a server pricing id because getPricingList assigns those ids to
                // the buttons.
                pricingId = checkedId;
                Log.d("sss", "价格ID:" + pricingId);
            }
        });

    }


    @Override
    public void getSquareVideoList(List<SquareVideo> list) {

    }

    @Override
    public void getPricingList(List<VideoPrice> list) {

        // Clears earlier buttons so a repeated callback does not duplicate prices.
        rgPrice.removeAllViews();
        for (VideoPrice videoPrice : list) {
            RadioButton radioButton = new RadioButton(UploadShortVideoActivity.this);
            // Using the pricing id as the view id lets the check listener store it directly in
            // pricingId.
            radioButton.setId(videoPrice.getPricingId());
            radioButton.setBackgroundResource(R.drawable.selector_square_type);
            radioButton.setTextColor(Color.WHITE);
            // Hides the radio circle; the selector background shows which price is checked.
            radioButton.setButtonDrawable(null);
            radioButton.setPadding(40,0, 40,0);
            radioButton.setText(videoPrice.getLabel());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(15, 0, 0, 0);
            radioButton.setLayoutParams(params);

            rgPrice.addView(radioButton);
        }

        try {
            // Checking the first button fires the change listener, so pricingId gets a default;
            // with an empty list getChildAt returns null and the exception is caught.
            RadioButton radioButton = ((RadioButton) rgPrice.getChildAt(0));
            radioButton.setChecked(true);

        } catch (Exception e) {

        }

    }

    @OnClick({R.id.back, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_ok:
                // Publishing requires a caption and at least one video besides the placeholder,
                // e.g. size 2 = placeholder + video.
                if (TextUtils.isEmpty(editText.getText().toString()) || mediaData.size() <= 1) {
                    Toast.makeText(this,
                            getResources().getString(R.string.push_short_video_toast), Toast.LENGTH_SHORT).show();

                } else {
                    if (TextUtils.isEmpty(uploadThumbnail)) {
                        // The last list entry is taken as the video whose frame becomes the cover.
                        String videoPath = mediaData.get(mediaData.size() - 1).getPath();
                        CoverUtil.getInstance().setInputPath(videoPath);
                        // Cover creation reports back asynchronously, so the upload starts only
                        // inside the callback after uploadThumbnail is set.
                        CoverUtil.getInstance().createThumbFile(new CoverUtil.ICoverListener() {
                            @Override
                            public void onCoverPath(String path) {
                                uploadThumbnail = path;
                                startUpload();
                            }
                        });
                    } else {
                        startUpload();
                    }
                }
                break;
        }
    }

    private void startUpload() {

        // Uploads run in sequence: cover (type 0), then video (type 1) from its success callback,
        // then publish; both URL fields are set before releaseShortVideo reads them.
        uploadMedia(Uri.parse(uploadThumbnail), 0, new CallbackListener() {
            @Override
            public void onSuccess(Object msg) {
                uploadMedia(mediaData.get(mediaData.size() - 1), 1, new CallbackListener() {
                    @Override
                    public void onSuccess(Object msg1) {
                        Utils.releaseShortVideo(getActivity(), editText.getText().toString(),
                                uploadVideoUrl, uploadThumbnailUrl, pricingId, new CallbackListener() {
                                    @Override
                                    public void onSuccess(Object msg) {
                                        // Tells the caller the video was published before closing.
                                        setResult(RESULT_OK);
                                        finish();
                                    }

                                    @Override
                                    public void onFail(Object msg) {

                                    }
                                });
                    }

                    @Override
                    public void onFail(Object msg) {

                    }
                });
            }

            @Override
            public void onFail(Object msg) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //选择视频回调
                case 1003:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // A new pick replaces any earlier video and clears the cover so a matching one
                    // is made on confirm.
                    mediaData.clear();
                    mediaData.add(holderUri);
                    uploadThumbnail = "";
                    for (LocalMedia media : selectList) {
                        Uri uri = Uri.parse(media.getPath());

                        mediaData.add(Utils.getFileUri(this, uri));
                    }
                    uploadMediaAdapter.notifyDataSetChanged();
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * 上传视频和封面
     */
    public void uploadMedia(Uri uri, int type, CallbackListener callbackListener) {
        // Each call shows the loading view and dismisses it on both success and failure.
        showLoading();
        Utils.uploadMedia(this, uri, type, new CallbackListener<UploadMedia>() {
            @Override
            public void onSuccess(UploadMedia msg) {
                dismissLoading();
                // The server's type, not the type argument, decides which URL field is filled.
                switch (msg.getType()) {
                    case 0:
                        uploadThumbnailUrl = msg.getUrl();
                        break;
                    case 1:
                        uploadVideoUrl = msg.getUrl();
                        break;
                    default:
                        break;
                }
                // A null listener is allowed; the URL is still stored.
                if (callbackListener != null) {
                    callbackListener.onSuccess(null);
                }
            }

            @Override
            public void onFail(Object msg) {
                dismissLoading();
                // On failure the passed listener is not called, so the upload chain in startUpload
                // stops here.
                Toast.makeText(UploadShortVideoActivity.this, getResources().getString(R.string.media_uploading_error_hint), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
