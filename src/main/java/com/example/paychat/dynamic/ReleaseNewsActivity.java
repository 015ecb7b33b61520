/*
 * Lets the user write text, pick up to nine images and publish them as one post. Pressing the
 * confirm button starts a chain: uploadPhoto sends the chosen images one at a time, adding each
 * returned address to photoUrls in the same order. Only after the last image is uploaded does
 * submit send the text and the joined addresses in a single request. The publishing flag blocks a
 * second run while one is in flight, and each failure path clears it so the user can press again.
 * A successful post finishes the activity with RESULT_OK.
 */
package com.example.paychat.dynamic;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paychat.R;
import com.example.paychat.adapter.ReleaseNews_Adapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.UploadMedia;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发布动态：文字和最多 9 张图片。图片逐张上传，拿到地址后一起提交
 */
public class ReleaseNewsActivity extends BaseActivity implements View.OnClickListener {

    private static final int MAX_PHOTO = 9;

    private EditText editText;
    private RecyclerView recyclerView;
    private ReleaseNews_Adapter adapter;
    /**
     * Local URIs of the chosen images in display order. This is also the upload order, because
     * photoUrls.size() is used as the index of the next image to send.
     */
    private List<Uri> photoList;
    /**
     * 已上传图片的地址
     */
    private List<String> photoUrls;
    /**
     * 是否正在上传或提交
     */
    private boolean publishing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_news);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("发布动态");
        editText = findViewById(R.id.edit_text);
        recyclerView = findViewById(R.id.recyclerView_r);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.choose_photo).setOnClickListener(this);
        Utils.setEmojiFilter(editText);

        photoList = new ArrayList<>();
        photoUrls = new ArrayList<>();
        adapter = new ReleaseNews_Adapter(R.layout.item_select_img, photoList);
        adapter.setOnItemClickListener(new ReleaseNews_Adapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(View view, int pos) {
                // 上传拒收损坏文件时没有回调，删掉图片后可以重新发布
                publishing = false;
                // Positions after pos shift down by one. Addresses from an earlier failed run are
                // not reused, because photoUrls is cleared at the start of each publish.
                photoList.remove(pos);
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choose_photo:
                selectImg();
                break;
            case R.id.btn_ok:
                // Text is required. Images are optional: with none chosen, uploadPhoto goes
                // straight to submit.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    Toast.makeText(this, R.string.input_request_love_content, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Ignores repeated taps while images are uploading or the post request is pending.
                if (publishing) {
                    return;
                }
                publishing = true;
                // Clearing here makes a retry after a failure upload every image again from index
                // 0, instead of appending to addresses left by the failed run.
                photoUrls.clear();
                uploadPhoto();
                break;
        }
    }

    private void selectImg() {
        // The picker is asked only for the free slots. For example, 6 chosen images let it return
        // at most 3 more.
        if (photoList.size() >= MAX_PHOTO) {
            Toast.makeText(this, "最多选择9张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        Utils.selectImage(getActivity(), MAX_PHOTO - photoList.size(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                for (LocalMedia localMedia : result) {
                    // Each picked path is turned into a URI through Utils.getFileUri before it is
                    // stored, so uploads and the adapter work with URIs.
                    photoList.add(Utils.getFileUri(getActivity(), Uri.parse(localMedia.getPath())));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 按顺序上传下一张图片，全部上传完后提交
     */
    private void uploadPhoto() {
        // The number of collected addresses is the index of the next image. With 3 images, calls
        // upload indexes 0, 1 and 2, and the fourth call sees 3 >= 3 and submits. Each success
        // starts the next call, so uploads never overlap and the addresses stay in image order.
        if (photoUrls.size() >= photoList.size()) {
            submit();
            return;
        }
        Utils.uploadMedia(this, photoList.get(photoUrls.size()), 0, new CallbackListener<UploadMedia>() {
            @Override
            public void onSuccess(UploadMedia data) {
                photoUrls.add(data.getUrl());
                uploadPhoto();
            }

            @Override
            public void onFail(Object obj) {
                // The chain stops here. Addresses already collected stay in photoUrls until the
                // next press clears them.
                publishing = false;
                Toast.makeText(getActivity(), R.string.media_uploading_error_hint, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submit() {
        showLoading();
        // The addresses are sent as one comma-joined string along with the trimmed text and the
        // stored user id.
        BaseApplication.retrofit.create(Service.class)
                .post_dynamic_news(Utils.getUserId(this), editText.getText().toString().trim(), TextUtils.join(",", photoUrls))
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        dismissLoading();
                        // A post counts as successful only with HTTP 200 and a body code of 0. Any
                        // other outcome clears publishing and shows the server's or the HTTP
                        // message.
                        if (response.code() == 200) {
                            if (response.body().getCode() == 0) {
                                Toast.makeText(getActivity(), R.string.post_success, Toast.LENGTH_SHORT).show();
                                // Tells the calling screen that a post was published.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                publishing = false;
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            publishing = false;
                            Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        dismissLoading();
                        publishing = false;
                        Utils.requestFailToast(getActivity());
                    }
                });
    }
}
