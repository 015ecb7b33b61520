/*
 * Lets the user edit a profile and send it to the server. The fields are filled from the cached
 * user JSON in onCreate. The user then changes them through pickers: choice dialogs for the place,
 * dating and emotional-state codes, an age wheel, and ChooseCityActivity for the two cities, whose
 * answer comes back as an EventBus MessageEvent. Avatar and album images are uploaded as soon as
 * they are picked, and only their remote URLs are kept in photos and albums. Save checks the
 * fields and refuses while an album upload chain runs. It then calls one of two endpoints chosen
 * by the from extra, and success is routed through handler.
 */
package com.example.paychat.my;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.alibaba.sdk.android.oss.OSS;
import com.bumptech.glide.Glide;
import com.example.paychat.R;
import com.example.paychat.adapter.ReleaseNews_Adapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.UploadMedia;
import com.example.paychat.bean.UserInfoBean;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.util.MessageEvent;
import com.example.paychat.util.Service;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.Utils;
import com.example.paychat.view.CustomRoundAngleImageView;
import com.example.zhouwei.library.CustomPopWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves two flows chosen by the from extra: 0 returns RESULT_OK to the caller after saving, and 1
 * also sends the imageUrl extra and then opens CertificationActivity.
 */
public class ChangePersonalDataActivity extends BaseActivity {


    @BindView(R.id.choose_photo)
    LinearLayout choosePhoto;
    @BindView(R.id.img)
    CustomRoundAngleImageView img;
    @BindView(R.id.nick_name)
    EditText nickName;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.job)
    EditText job;
    @BindView(R.id.emotional_state)
    TextView emotionalState;
    @BindView(R.id.jaixiang)
    TextView jaixiang;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.photo)
    CircleImageView photo;
    @BindView(R.id.recyclerView_r)
    RecyclerView recyclerView;
    int num = 0;
    /**
     * Every avatar picked on this screen, in pick order; only the last element is shown and
     * uploaded.
     */
    private List<Uri> uriList = new ArrayList<>();
    /**
     * Indexes into the label arrays of the three choice dialogs. Each is set when its dialog opens
     * and on every tap, and read by that dialog's confirm button.
     */
    int placeIndex = 0;
    int acceptDatingIndex;
    int emotionalIndex;
    @BindView(R.id.place)
    TextView place;
    @BindView(R.id.isdata)
    TextView isdata;
    @BindView(R.id.album)
    LinearLayout album;
    @BindView(R.id.album2)
    LinearLayout album2;
    @BindView(R.id.ll_right_2)
    ImageView llRight2;
    /**
     * Remote avatar URL. It is cleared when a new pick starts and set again only when that upload
     * succeeds, so save keeps refusing until then.
     */
    private String photos = "";
    private String TAG = "修改个人资料";
    /**
     * Album grid entries. Index 0 holds the add-picture resource added in onCreate, and later
     * entries are local file URIs until uploaded, then remote URLs.
     */
    private List<Uri> uriList_albums = new ArrayList<>();
    /**
     * Upload cursor for submit_News_albums; after each pre-increment it sits one past the index
     * being uploaded.
     */
    int num_albums = 1;
    /**
     * Comma-terminated list of uploaded album URLs sent on save, for example "u1,u2,".
     */
    private String albums = "";
    private CustomPopWindow mAgePopWindow;
    /**
     * Age taken from the wheel; 0 means none chosen yet, and save refuses it.
     */
    private int mSelectedAge = 0;
    /**
     * Codes and city names sent on save. They stay empty until loaded or picked, and save refuses
     * an empty affectiveStatus, acceptDating or location.
     */
    private String affectiveStatus = "";
    private String nativePlace = "";
    private String location = "";
    private String acceptDating = "";
    private String placeCode = "";
    /**
     * Only "0" requires at least two album pictures on save; "1" hides the album section and skips
     * the audit check.
     */
    private String mSex = "0";
    private int mFrom;
    private String mImageUrl;
    @BindView(R.id.is_pass)
    LinearLayout isPass;
    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;
    private ReleaseNews_Adapter adapter;
    private UserInfoBean userInfo;

    /**
     * Both save calls post what 17 here on success. The edit flow stores the avatar URL and
     * finishes with RESULT_OK, and the certification flow moves on to CertificationActivity.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 17) {
                Toast.makeText(ChangePersonalDataActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                if (mFrom == 0) {
                    // The new avatar URL is written to preferences under "photo" before the caller
                    // is told RESULT_OK.
                    SpUtil.setParam(mContext, "photo", photos);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    startActivity(new Intent(mContext, CertificationActivity.class));
                    finish();
                }
                Log.i(TAG, "handleMessage: 修改成功");
            } else if (msg.what == 18) {
                Toast.makeText(ChangePersonalDataActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "handleMessage: 修改失败");
            }
        }
    };
    private OSS oss;
    private String objectKey;
    private String uploadFilePath;
    /**
     * Stays false from the start of an album upload chain until its last upload succeeds or one
     * fails. While false, save is refused.
     */
    private boolean isUploadFinish = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_personal_data);
        ButterKnife.bind(this);
        // Registered before the city picker can open, so its reply event reaches
        // onEventMainThread; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // sex "1" hides the albums, from picks the save endpoint, and imageUrl is sent only by the
        // certification save.
        mSex = getIntent().getStringExtra("sex");
        mFrom = getIntent().getIntExtra("from", 0);
        mImageUrl = getIntent().getStringExtra("imageUrl");
        if ("1".equals(mSex)) hide();
        // Placeholder "add picture" entry shown first in the album grid
        Uri res = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                        + getResources().getResourcePackageName(R.mipmap.addpic)
                        + "/"
                        + getResources().getResourceTypeName(R.mipmap.addpic)
                        + "/"
                        + getResources().getResourceEntryName(R.mipmap.addpic));
        // Added before initUserData appends the saved album URLs, so the placeholder comes first
        // and the upload cursor can start at 1.
        uriList_albums.add(res);
        initUserData();
    }

    @OnClick({R.id.back, R.id.save, R.id.isdata, R.id.photo, R.id.choose_photo, R.id.album, R.id.album2,
            R.id.ll_right_2, R.id.city, R.id.jaixiang, R.id.emotional_state, R.id.place, R.id.age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.album:
                selectImg();
                break;
            case R.id.age:
                showAgePop();
                break;
            case R.id.place: {
                String[] constellation = {"不限", "酒吧", "KTV", "美容院", "公园", "电影院", "购物城", "图书馆", "其他"};
                // The dialog opens on the saved code: getPlacePos maps "10".."16" to 1..7 and "99"
                // to 8, and any other code, including an empty one, to 0.
                placeIndex = getPlacePos(placeCode);
                AlertDialog dialog2 = new AlertDialog.Builder(this)
                        .setTitle("经常出没的场所：")
                        .setSingleChoiceItems(constellation, getPlacePos(placeCode), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Set only when an item is tapped. Confirming without a tap uses
                                // the checked value.
                                placeIndex = which;
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Index to code: 0 gives "0", 1 to 7 give "10" to "16", and 8
                                // gives "99"; for example, index 3 stores "12".
                                place.setText(constellation[placeIndex]);
                                if (constellation[placeIndex].equals("不限")) {
                                    placeCode = "0";
                                } else if (constellation[placeIndex].equals("酒吧")) {
                                    placeCode = "10";
                                } else if (constellation[placeIndex].equals("KTV")) {
                                    placeCode = "11";
                                } else if (constellation[placeIndex].equals("美容院")) {
                                    placeCode = "12";
                                } else if (constellation[placeIndex].equals("公园")) {
                                    placeCode = "13";
                                } else if (constellation[placeIndex].equals("电影院")) {
                                    placeCode = "14";
                                } else if (constellation[placeIndex].equals("购物城")) {
                                    placeCode = "15";
                                } else if (constellation[placeIndex].equals("图书馆")) {
                                    placeCode = "16";
                                } else if (constellation[placeIndex].equals("其他")) {
                                    placeCode = "99";
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create();
                dialog2.show();
            }
            break;
            case R.id.isdata: {
                String[] constellation = {"否", "是", "不介意"};
                // Codes "0", "1" and "2" are also the label positions, so getIntPos uses delta 0;
                // an empty code opens on position 0.
                acceptDatingIndex = getIntPos(acceptDating, 0);
                AlertDialog dialog2 = new AlertDialog.Builder(this)
                        .setTitle("是否接受约会：")
                        .setSingleChoiceItems(constellation, getIntPos(acceptDating, 0), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                acceptDatingIndex = which;
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Positions 0, 1 and 2 store codes "0", "1" and "2".
                                isdata.setText(constellation[acceptDatingIndex]);
                                if (constellation[acceptDatingIndex].equals("是")) {
                                    acceptDating = "1";
                                } else if (constellation[acceptDatingIndex].equals("否")) {
                                    acceptDating = "0";
                                } else {
                                    acceptDating = "2";
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create();
                dialog2.show();
            }
            break;
            case R.id.back:
                finish();
                break;
            case R.id.choose_photo:
            case R.id.photo:
                // Cleared so save is refused until the new avatar's upload sets it again.
                photos = "";
                // Request code 1 brings the result to the avatar branch of onActivityResult.
                Utils.selectImage(getActivity(), 1, 1);
                break;
            case R.id.emotional_state: {
                final String[] constellation = {"单身", "热恋中", "已婚", "离异",};
                // Codes "1" to "4" sit at positions 0 to 3, hence delta 1. An empty code gives -1,
                // so the dialog checks no item, while the index is clamped to 0 and confirming
                // without a tap picks the first label.
                emotionalIndex = Math.max(getIntPos(affectiveStatus, 1), 0);
                AlertDialog dialog2 = new AlertDialog.Builder(this)
                        .setTitle("感情状态：")
                        .setSingleChoiceItems(constellation, getIntPos(affectiveStatus, 1), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                emotionalIndex = which;
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Positions 0 to 3 store codes "1" to "4".
                                emotionalState.setText(constellation[emotionalIndex]);
                                if (constellation[emotionalIndex].equals("单身")) {
                                    affectiveStatus = "1";
                                } else if (constellation[emotionalIndex].equals("热恋中")) {
                                    affectiveStatus = "2";
                                } else if (constellation[emotionalIndex].equals("已婚")) {
                                    affectiveStatus = "3";
                                } else if (constellation[emotionalIndex].equals("离异")) {
                                    affectiveStatus = "4";
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create();
                dialog2.show();
            }
            break;
            case R.id.jaixiang: {
                // Type "1" tags the reply for the native place; the city comes back through
                // onEventMainThread, not onActivityResult.
                Intent intent2 = new Intent(this, ChooseCityActivity.class);
                intent2.putExtra("type", "1");
                startActivity(intent2);
            }
            break;
            case R.id.city: {
                // Type "2" tags the reply for the current location.
                Intent intent2 = new Intent(this, ChooseCityActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
            }
            break;
            case R.id.save:
                // Audit gate: a cached profile with audit_status 0 can't be saved in the edit flow
                // unless sex is "1"; the audit remark is shown instead.
                if (userInfo != null && !"1".equals(mSex)) {
                    if (userInfo.getAudit_status() == 0 && mFrom != 1) {
                        Toast.makeText(this, userInfo.getAudit_remark(), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                if (nickName.getText().length() == 0) {
                    Toast.makeText(this, "请填写昵称", Toast.LENGTH_LONG).show();
                    return;
                }
                if (mSelectedAge == 0) {
                    Toast.makeText(this, "请填写年龄", Toast.LENGTH_LONG).show();
                    return;
                }
                if (place.getText().length() == 0) {
                    Toast.makeText(this, "请填写喜欢出没的场所", Toast.LENGTH_LONG).show();
                    return;
                }
                // Blocks save both before the first avatar upload finishes and after a failed one,
                // since photos stays empty in both cases.
                if (TextUtils.isEmpty(photos) || photos == null || photos.equals("null")) {
                    Toast.makeText(this, "请选择头像", Toast.LENGTH_LONG).show();
                    return;
                }
                // The list includes the add-picture entry, so a size below 3 means fewer than two
                // real pictures; placeholder plus one picture is size 2 and is refused.
                if (this.uriList_albums.size() < 3 && "0".equals(mSex)) {
                    Toast.makeText(this, "请选择2-8张照片", Toast.LENGTH_LONG).show();
                    return;
                }
                if (affectiveStatus.length() == 0) {
                    Toast.makeText(this, "请选择感情状态", Toast.LENGTH_LONG).show();
                    return;
                }
                if (acceptDating.length() == 0) {
                    Toast.makeText(this, "请选择是否接受约会", Toast.LENGTH_LONG).show();
                    return;
                }
                if (location.length() == 0) {
                    Toast.makeText(this, "请选择所在城市", Toast.LENGTH_LONG).show();
                    return;
                }
                // Checked after the field rules, so the upload message only appears for an
                // otherwise complete form.
                if (!isUploadFinish) {
                    Toast.makeText(this, "图片上传中,请稍后...", Toast.LENGTH_LONG).show();
                    return;
                }
                // from 0 calls createPersonalInfo and 1 calls the certification save; any other
                // value makes save do nothing.
                switch (mFrom) {
                    case 0:
                        createPersonalInfo();
                        break;
                    case 1:
                        certificationAndSavePersonalData();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void createPersonalInfo() {
        // Empty photos or albums fall back to the cached profile's values, or to empty text when
        // no profile was cached.
        String tempPhotos = TextUtils.isEmpty(photos) ? userInfo == null ? "" : userInfo.getPhoto() : photos;
        String tempAlbums = TextUtils.isEmpty(albums) ? userInfo == null ? "" : userInfo.getAlbum() : albums;
        BaseApplication.retrofit.create(Service.class).
                createPersonalInfo(Utils.getUserId(getActivity()), "" + nickName.getText().toString(),
                        "" + age.getText().toString(), "" + tempPhotos, "" + tempAlbums, "" + job.getText().toString()
                        , "" + placeCode, "" + affectiveStatus, "" + nativePlace, "" + location, "" + acceptDating).
                enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        Log.i(TAG, "onResponse---修改个人信息接口请求成功1:" + response.body());
                        Log.i(TAG, "code: " + response.code());
                        // Success needs HTTP 200 and a body code of 0. Any other reply shows the
                        // server's message when a body exists, or the generic failure toast
                        // otherwise.
                        if (response.code() == 200 && response.body().getCode() == 0) {
                            Message msg = Message.obtain();
                            msg.what = 17;
                            handler.sendMessage(msg);
                        } else if (response.body() != null) {
                            Toast.makeText(ChangePersonalDataActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Utils.requestFailToast(getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        Utils.requestFailToast(getActivity());
                    }
                });
    }

    /**
     * Sends the same form as createPersonalInfo plus the imageUrl extra. Only albums falls back to
     * the cached profile; photos is sent as it stands.
     */
    private void certificationAndSavePersonalData() {
        String tempAlbums = TextUtils.isEmpty(albums) ? userInfo == null ? "" : userInfo.getAlbum() : albums;
        Log.i(TAG, "createPersonalInfo: ");
        BaseApplication.retrofit.create(Service.class).
                certificationAndSavePersonalData(Utils.getUserId(getActivity()), mImageUrl,
                        "" + nickName.getText().toString(),
                        "" + age.getText().toString(), "" + photos, "" + tempAlbums, "" + job.getText().toString()
                        , "" + placeCode, "" + affectiveStatus, "" + nativePlace, "" + location, "" + acceptDating).
                enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.code() == 200 && response.body().getCode() == 0) {
                            Message msg = Message.obtain();
                            msg.what = 17;
                            handler.sendMessage(msg);
                        } else if (response.body() != null) {
                            Toast.makeText(ChangePersonalDataActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Utils.requestFailToast(getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        Utils.requestFailToast(getActivity());
                    }
                });
    }

    /**
     * Receives the city chosen in ChooseCityActivity; "1" and "2" match the type extra sent. The
     * label shows the bare name, while the stored value has a fixed suffix appended, so city X is
     * shown as X but sent as X plus that suffix.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        switch (event.getWhich()) {
            case "1":
                jaixiang.setText(event.getCity());
                nativePlace = event.getCity() + "市";
                break;
            case "2":
                city.setText(event.getCity());
                location = event.getCity() + "市";
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the last argument passed to Utils.selectImage: 1 is the avatar and 2
        // is the album pictures.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() != 0) {
                        for (int i = 0; i < selectList.size(); i++) {
                            // Picks pile up across visits, so the last element is always the
                            // newest.
                            uriList.add(Utils.getFileUri(getActivity(), Uri.parse(selectList.get(i).getPath())));
                        }
                    }
                    Log.i(TAG, "selectList: ----头像:" + uriList);
                    if (uriList.size() != 0) {
                        Glide.with(getContext()).
                                load(uriList.get(uriList.size() - 1)).placeholder(R.mipmap.occupation_map).error(R.mipmap.occupation_map).into(photo);
                    }
                    // Only the newest pick is uploaded. photos changes only in onSuccess, so a
                    // failed upload leaves it empty and save keeps asking for an avatar.
                    Utils.uploadMedia(this, uriList.get(uriList.size() - 1), 0, new CallbackListener<UploadMedia>() {
                        @Override
                        public void onSuccess(UploadMedia uploadMedia) {
                            photos = uploadMedia.getUrl();
                        }

                        @Override
                        public void onFail(Object t) {
                        }
                    });
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList_albums = PictureSelector.obtainMultipleResult(data);
                    if (selectList_albums.size() != 0) {
                        for (int i = 0; i < selectList_albums.size(); i++) {
                            // New pictures go after the placeholder and any entries already
                            // present, which keeps index 0 as the placeholder.
                            uriList_albums.add(Utils.getFileUri(this, Uri.parse(selectList_albums.get(i).getPath())));
                        }
                    }
                    Log.i(TAG, "selectList_albums: ----头像" + selectList_albums);
                    // Each album result builds a new adapter over the same list.
                    initRecycleView();
                    // Reset so the chain starts again at index 1 and albums is rebuilt from every
                    // entry, including entries that already hold remote URLs.
                    num_albums = 1;
                    albums = "";
                    submit_News_albums();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the album pictures one after another, skipping the leading "add picture" entry.
     */
    private void submit_News_albums() {
        // Blocks save from here until the chain ends.
        isUploadFinish = false;
        // Pre-increment, then minus one: with num_albums at 1, the first call uploads index 1.
        // Each callback then reads num_albums - 1 as the index it just uploaded.
        Utils.uploadMedia(this, uriList_albums.get(++num_albums - 1), 0, new CallbackListener<UploadMedia>() {
            @Override
            public void onSuccess(UploadMedia uploadMedia) {
                albums += uploadMedia.getUrl() + ",";
                // The picture is kept by its URL from now on, so a deletion, which keeps the
                // remote entries, keeps it too.
                uriList_albums.set(num_albums - 1, Uri.parse(uploadMedia.getUrl()));
                // Trace with the placeholder plus three pictures (size 4): uploads run for indexes
                // 1, 2 and 3. After the third, num_albums is 4, which is not below 4, so the chain
                // ends with three URLs in albums.
                if (num_albums < uriList_albums.size()) {
                    submit_News_albums();
                } else {
                    Log.i(TAG, "onSuccess: 相册全部上传 成功");
                    isUploadFinish = true;
                }
            }

            @Override
            public void onFail(Object t) {
                // The chain stops here, so save takes the pictures uploaded so far.
                isUploadFinish = true;
                // The toast is posted to the UI thread, which is where it has to be shown.
                runOnUiThread(() -> Utils.requestFailToast(getContext()));
            }
        });
    }

    private void initRecycleView() {
        // Three columns, with vertical scrolling turned off so the grid doesn't scroll on its own.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets uriList_albums itself, so list edits show after a notify call.
        adapter = new ReleaseNews_Adapter(R.layout.item_select_img, uriList_albums);
        adapter.setAddHeader(true);
        adapter.setAddImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImg();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ReleaseNews_Adapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                // position indexes uriList_albums directly. Entries still holding local URIs drop
                // out of albums until the next upload chain runs.
                uriList_albums.remove(position);
                albums = "";
                for (Uri uri : uriList_albums) {
                    if (uri.toString().startsWith("http"))
                        albums += uri.toString() + ",";
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void selectImg() {
        // The limit is 9 minus the list size, and the list includes the placeholder, so it allows
        // at most 8 real pictures; with the placeholder plus 3 pictures, 5 more may be picked.
        Utils.selectImage(getActivity(), 9 - uriList_albums.size(), 2);
    }

    private void hide() {
        llPicture.setVisibility(View.GONE);
    }

    private void showAgePop() {
        // Built once and reused; later calls only show the same popup again.
        if (mAgePopWindow == null) {
            View popView = LayoutInflater.from(mContext).inflate(R.layout.layout_age_wheel, null);
            WheelPicker wheelPicker = popView.findViewById(R.id.wp_age);
            TextView tvCancel = popView.findViewById(R.id.tv_age_cancel);
            TextView tvSure = popView.findViewById(R.id.tv_age_sure);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAgePopWindow.dissmiss();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mSelectedAge changes only when the wheel reports a selection, so confirming
                    // without turning the wheel keeps the earlier value: the cached age, or 0.
                    age.setText(String.valueOf(mSelectedAge));
                    mAgePopWindow.dissmiss();
                }
            });
            List data = createData();
            wheelPicker.setData(data);
            wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    // The wheel data are the Integers built by createData, so the cast holds.
                    mSelectedAge = (Integer) data;
                }
            });
            mAgePopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                    .setView(popView)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .enableBackgroundDark(true)
                    .setAnimationStyle(R.style.Popupwindow)
                    .setBgDarkAlpha(0.6f)
                    .create();
        }
        mAgePopWindow.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Ages 18 to 70 inclusive, 53 entries.
     */
    private ArrayList<Integer> createData() {
        ArrayList<Integer> data = new ArrayList<>();
        int start = 18;
        while (start <= 70) {
            data.add(start++);
        }
        return data;
    }

    /**
     * 初始化数据
     */
    private void initUserData() {
        // Gson returns null for an empty document, so when nothing is cached under "userData" the
        // form stays blank.
        userInfo = Utils.getGson().fromJson((String) SpUtil.getParam(this, "userData", ""), UserInfoBean.class);
        if (userInfo == null) return;
        // Starts as the cached avatar URL, so save can pass without a new pick.
        photos = userInfo.getPhoto();
        // The audit banner shows for any status other than 1, except in the certification flow.
        if (userInfo.getAudit_status() != 1 && mFrom != 1) {
            isPass.setVisibility(View.VISIBLE);
            tvAuditStatus.setText(userInfo.getAudit_remark());
        } else {
            isPass.setVisibility(View.GONE);
        }
        nickName.setText(userInfo.getNick_name());
        job.setText(userInfo.getJob());
        Glide.with(this).load(userInfo.getPhoto())
                .placeholder(R.mipmap.occupation_map)
                .error(R.mipmap.occupation_map)
                .into(photo);
        // Saved album URLs go after the placeholder; empty pieces, such as the one after a
        // trailing comma, are skipped.
        for (String album :
                this.userInfo.getAlbum().split(",")) {
            if (!TextUtils.isEmpty(album))
                this.uriList_albums.add(Uri.parse(album));
        }
        // adapter is still null on the first call from onCreate, so the grid is built here.
        if (adapter == null) initRecycleView();
        else adapter.notifyDataSetChanged();
        mSelectedAge = userInfo.getAge();
        this.age.setText(String.valueOf(mSelectedAge));
        // Choice fields are stored as "label,code". For example, "L,12" in appear_place shows L
        // and sets placeCode "12", and a value without a comma leaves both the label and the code
        // empty.
        this.affectiveStatus = userInfo.getAffective_status().contains(",") ? userInfo.getAffective_status().split(",")[1] : "";
        this.emotionalState.setText(userInfo.getAffective_status().contains(",") ? userInfo.getAffective_status().split(",")[0] : "");
        nativePlace = userInfo.getNative_place();
        jaixiang.setText(nativePlace);
        location = userInfo.getLocation();
        city.setText(location);
        placeCode = userInfo.getAppear_place().contains(",") ? userInfo.getAppear_place().split(",")[1] : "";
        place.setText(userInfo.getAppear_place().contains(",") ? userInfo.getAppear_place().split(",")[0] : "");
        acceptDating = userInfo.getIs_date().contains(",") ? userInfo.getIs_date().split(",")[1] : "";
        isdata.setText(userInfo.getIs_date().contains(",") ? userInfo.getIs_date().split(",")[0] : "");
    }

    /**
     * Reverses the place dialog's index-to-code mapping; unknown or empty codes give position 0.
     */
    private int getPlacePos(String city) {
        int position = 0;
        switch (city) {
            case "10":
                position = 1;
                break;
            case "11":
                position = 2;
                break;
            case "12":
                position = 3;
                break;
            case "13":
                position = 4;
                break;
            case "14":
                position = 5;
                break;
            case "15":
                position = 6;
                break;
            case "16":
                position = 7;
                break;
            case "99":
                position = 8;
                break;
        }
        return position;
    }

    /**
     * Maps "0" to "4" onto 0 to 4 and any other string onto 0, then subtracts delta: "3" with
     * delta 1 gives 2, and "" with delta 1 gives -1.
     */
    private int getIntPos(String intVal, int delta) {
        int position = 0;
        switch (intVal) {
            case "0":
                position = 0;
                break;
            case "1":
                position = 1;
                break;
            case "2":
                position = 2;
                break;
            case "3":
                position = 3;
                break;
            case "4":
                position = 4;
                break;
        }
        return position - delta;
    }
}
