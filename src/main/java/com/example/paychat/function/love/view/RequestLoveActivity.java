/*
 * Lets the user publish a love post or reply to one, with text, one to four photos and a city. The
 * type extra chooses the mode. The city arrives as an EventBus event after ChooseCityActivity, and
 * photos are added to albumsList behind an add-picture placeholder. Pressing post validates the
 * form, then submitAlbums uploads each photo in turn and collects the returned URLs in albums
 * before the presenter is called, whose onSuccess closes the screen with RESULT_OK. A change to
 * the photos resets the upload state through clearAlbum, so the next post uploads again.
 */
package com.example.paychat.function.love.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.paychat.adapter.ReleaseNews_Adapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.UploadMedia;
import com.example.paychat.function.love.interfaces.ILoveCommondView;
import com.example.paychat.function.love.interfaces.ILovePostPresenter;
import com.example.paychat.function.love.presenter.LovePostPresenter;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.my.ChooseCityActivity;
import com.example.paychat.util.MessageEvent;
import com.example.paychat.util.Utils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RequestLoveActivity extends BaseActivity implements ILoveCommondView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.rb_type_chat)
    RadioButton rbTypeChat;
    @BindView(R.id.rb_type_partner)
    RadioButton rbTypePartner;
    @BindView(R.id.rb_type_couple)
    RadioButton rbTypeCouple;
    @BindView(R.id.rg_request_love_type)
    RadioGroup rgRequestLoveType;
    @BindView(R.id.et_request_love)
    EditText etRequestLove;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_request_love_type)
    TextView tvRequestLoveType;
    @BindView(R.id.tv_line_1)
    TextView tvLine1;
    private ReleaseNews_Adapter adapter;
    /**
     * Index 0 holds the placeholder added in initView, and picked photos follow it, so size minus
     * one is the photo count.
     */
    private List<Uri> albumsList;
    /**
     * Upload cursor: submitAlbums increments it and then uploads index num_albums - 1, so the
     * reset value 1 makes the first upload take index 1, just after the placeholder.
     */
    private int num_albums = 1;
    /**
     * Uploaded URLs, each followed by a comma; two photos give "u1,u2,".
     */
    private String albums;
    private ILovePostPresenter lovePostPresenter;
    /**
     * Set once every photo is uploaded and albums is complete, which lets a later post skip the
     * upload.
     */
    private boolean isUploadFinish = false;
    private String city = "";
    private int type = 1;//1：发表，2：回复
    /**
     * 0, 1 or 2 from the checked radio button, and 0 if none is checked; only a new post sends it.
     */
    private int requestType = 0;
    private String lovePostId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_love);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
            lovePostId = getIntent().getStringExtra("lovePostId");
        }
        // Registered here and unregistered in onDestroy, so city events are received for the whole
        // life of the screen.
        EventBus.getDefault().register(this);
        tvTitle.setText(type == 1 ? R.string.post_love : R.string.reply_love);
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
            lovePostId = getIntent().getStringExtra("lovePostId");
        }
        lovePostPresenter = new LovePostPresenter(this);
        // The type chooser, its label and its line are shown only for a new post, since a reply
        // sends no type.
        tvRequestLoveType.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        rgRequestLoveType.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        tvLine1.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        albumsList = new ArrayList<>();
        // Builds an android.resource URI for the add-picture drawable so it can sit in the same
        // list as the photo URIs.
        Uri defaultAvatar = Uri.parse("android.resource://"   //路径
                + getResources().getResourcePackageName(R.mipmap.addpic)
                + "/" + getResources().getResourceTypeName(R.mipmap.addpic)
                + "/" + getResources().getResourceEntryName(R.mipmap.addpic));
        albumsList.add(defaultAvatar);
        // Vertical scrolling is turned off so the three-column grid does not scroll on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvSelectPhoto.setLayoutManager(layoutManager);
        adapter = new ReleaseNews_Adapter(R.layout.item_select_img, albumsList);
        adapter.setAddHeader(true);
        adapter.setAddImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImg();
            }
        });
        rvSelectPhoto.setAdapter(adapter);
        adapter.setOnItemClickListener(new ReleaseNews_Adapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                // The upload state is reset after removal, because URLs already in albums may
                // include the removed photo.
                albumsList.remove(position);
                clearAlbum();
            }
        });
        rgRequestLoveType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_type_chat:
                        requestType = 0;
                        break;
                    case R.id.rb_type_partner:
                        requestType = 1;
                        break;
                    case R.id.rb_type_couple:
                        requestType = 2;
                        break;
                }
            }
        });
        Utils.setEmojiFilter(etRequestLove);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_location, R.id.iv_left, R.id.tv_post})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_location:
                Intent intent = new Intent(getApplicationContext(), ChooseCityActivity.class);
                // "8" is the tag the city event must carry for onEventMainThread to handle it.
                intent.putExtra("type", "8");
                startActivity(intent);
                break;
            case R.id.tv_post:
                requestOrReply();
                break;
        }
    }

    private void requestOrReply() {
        if (TextUtils.isEmpty(etRequestLove.getText().toString())) {
            Toast.makeText(getContext(), R.string.input_request_love_content, Toast.LENGTH_SHORT).show();
            return;
        }
        // Size 2 means the placeholder plus one photo, the fewest that pass.
        if (albumsList.size() < 2) {
            Toast.makeText(getContext(), R.string.upload_photo_1_to_4, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(city)) {
            Toast.makeText(getContext(), R.string.select_location_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        // The upload is skipped only when every photo is already uploaded and unchanged; otherwise
        // the state is reset and the button stays disabled until the upload finishes or fails.
        if (isUploadFinish) {
            submit();
        } else {
            clearAlbum();
            tvPost.setEnabled(false);
            submitAlbums();
        }
    }

    private void selectImg() {
        // The limit counts the placeholder: with only the placeholder, 5 - 1 = 4 photos may be
        // picked, and with four photos already picked, 5 - 5 = 0.
        Utils.selectImage(getActivity(), 5 - albumsList.size(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                for (LocalMedia localMedia : result) {
                    albumsList.add(Utils.getFileUri(getActivity(), Uri.parse(localMedia.getPath())));
                }
                // New photos cancel any finished upload, so the next post uploads again.
                clearAlbum();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Moves the upload cursor back to the placeholder index and drops the collected URLs. The post
     * button is enabled again, also after an upload that stopped on a damaged file.
     */
    private void clearAlbum() {
        num_albums = 1;
        albums = "";
        adapter.notifyDataSetChanged();
        isUploadFinish = false;
        tvPost.setEnabled(true);
    }

    /**
     * 上传相册
     */
    private void submitAlbums() {
        ++num_albums;
        isUploadFinish = false;
        Utils.uploadMedia(this, albumsList.get(num_albums - 1), 0, new CallbackListener<UploadMedia>() {
            @Override
            public void onSuccess(UploadMedia data) {
                albums = albums + data.getUrl() + ",";
                // With the placeholder plus two photos (size 3), the first call uploads index 1,
                // and here 2 < 3 uploads index 2; then 3 < 3 fails, so the upload is marked
                // finished and the post is sent.
                if (num_albums < albumsList.size()) {
                    submitAlbums();
                } else {
                    isUploadFinish = true;
                    // Upload results arrive on the SDK's thread; the button is changed on the UI
                    // thread.
                    runOnUiThread(() -> tvPost.setEnabled(true));
                    submit();
                }
            }

            @Override
            public void onFail(Object object) {
                // A failed upload leaves isUploadFinish false and num_albums where it stopped; the
                // next post calls clearAlbum and starts again from the first photo.
                runOnUiThread(() -> {
                    tvPost.setEnabled(true);
                    Utils.requestFailToast(getContext());
                });
            }
        });
    }

    private void submit() {
        // A type other than 1 or 2 sends nothing.
        switch (type) {
            case 1:
                lovePostPresenter.postLove(getActivity(), requestType, etRequestLove.getText().toString(), albums, "", city);
                break;
            case 2:
                lovePostPresenter.replyLove(getActivity(), lovePostId, Utils.getUserId(getActivity()), etRequestLove.getText().toString(), albums, "", city);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        switch (messageEvent.getWhich()) {
            case "8":
                // The city name gets a suffix appended, and being non-empty it then passes the
                // location check in requestOrReply.
                city = messageEvent.getCity() + "市";
                tvLocation.setText(getResources().getString(R.string.select_location_) + city);
                break;
        }
    }

    @Override
    public void onSuccess(int type) {
        Toast.makeText(getActivity(), type == 1 ? R.string.post_success : R.string.reply_success, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }
}
