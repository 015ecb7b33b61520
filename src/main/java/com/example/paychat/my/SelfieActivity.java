/*
 * Runs a selfie verification flow. The user picks one image, which is shown in the preview and
 * kept in selfieUri. Submitting uploads that image and passes the returned URL to
 * launchCertification. A successful reply opens ChangePersonalDataActivity with that URL and
 * closes this screen. The steps must run in that order: submit is refused while selfieUri is null,
 * and launchCertification only runs from the upload's success callback. Each network step shows a
 * toast on failure and leaves the screen open, so the user can try again.
 */
package com.example.paychat.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.UploadMedia;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 真人认证：选一张自拍上传，提交认证（launchCertification），
 * 然后带着自拍地址去完善资料（ChangePersonalDataActivity，from=1 时保存资料并认证）
 * */
public class SelfieActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_selfie)
    ImageView ivSelfie;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * URI of the chosen selfie. It is null until the picker returns a result, and each later pick
     * replaces it.
     */
    private Uri selfieUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfie);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all four bound views. The image and the select text both open the picker,
     * so tapping either one has the same effect.
     */
    @OnClick({R.id.back, R.id.iv_selfie, R.id.tv_select, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_selfie:
            case R.id.tv_select:
                selectSelfie();
                break;
            case R.id.tv_submit:
                // This guard keeps the upload from ever running with a null URI when nothing has
                // been picked.
                if (selfieUri == null) {
                    Utils.show(getActivity(), "请先选择自拍照");
                    return;
                }
                uploadSelfie();
                break;
        }
    }

    private void selectSelfie() {
        Utils.selectImage(this, 1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first returned item is used. Its path goes through Utils.getFileUri
                // before it is stored, and the preview loads from that same stored URI.
                selfieUri = Utils.getFileUri(getActivity(), Uri.parse(result.get(0).getPath()));
                Glide.with(getActivity()).load(selfieUri).into(ivSelfie);
            }

            // Cancelling leaves any earlier pick and its preview in place.
            @Override
            public void onCancel() {
            }
        });
    }

    private void uploadSelfie() {
        // The certification request receives the URL returned by the upload, not the local URI.
        Utils.uploadMedia(this, selfieUri, 0, new CallbackListener<UploadMedia>() {
            @Override
            public void onSuccess(UploadMedia uploadMedia) {
                launchCertification(uploadMedia.getUrl());
            }

            @Override
            public void onFail(Object obj) {
                Utils.requestFailToast(getActivity());
            }
        });
    }

    private void launchCertification(final String imageUrl) {
        // Loading is dismissed as the first step of both callbacks, so it is cleared on every
        // outcome.
        showLoading();
        BaseApplication.retrofit.create(Service.class)
                .launchCertification(Utils.getUserId(this), imageUrl)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        dismissLoading();
                        // A non-200 HTTP status gets the generic failure toast. A 200 reply whose
                        // body code is nonzero shows the server's own message instead. In both
                        // cases the activity stays open for a retry.
                        if (response.code() != 200) {
                            Utils.requestFailToast(getActivity());
                            return;
                        }
                        if (response.body().getCode() != 0) {
                            Utils.show(getActivity(), response.body().getMessage());
                            return;
                        }
                        // 完善资料页 from=1：保存时连同自拍一起提交认证，之后进入审核页
                        Intent intent = new Intent(getActivity(), ChangePersonalDataActivity.class);
                        // The next screen receives the stored gender, the from flag and the
                        // uploaded URL. Calling finish() afterwards removes this screen, so
                        // pressing back does not return to it.
                        intent.putExtra("sex", Utils.getUserGender(getActivity()));
                        intent.putExtra("from", 1);
                        intent.putExtra("imageUrl", imageUrl);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        dismissLoading();
                        Utils.requestFailToast(getActivity());
                    }
                });
    }
}
