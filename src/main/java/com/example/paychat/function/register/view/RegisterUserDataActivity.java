/*
 * Collects a new user's profile: avatar, album photos, age, emotional state, home city, favourite
 * place and dating preference. It then submits the profile through RegisterPresenter. Nickname,
 * sex, login source and a few account fields arrive as Intent extras. The invite code comes from
 * OpenInstall install data or a saved fallback, and the home city comes back over EventBus from
 * ChooseCityActivity. Submit validates fields in a fixed order; for sex "0" it first uploads album
 * photos one at a time and then calls register(), and every album change resets upload state
 * through clearAlbum(). The presenter answers through the two IRegisterView callbacks at the end.
 */
package com.example.paychat.function.register.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.bumptech.glide.Glide;
import com.example.paychat.R;
import com.example.paychat.adapter.ReleaseNews_Adapter;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.bean.ChooseGenderBean;
import com.example.paychat.bean.InviteCode;
import com.example.paychat.bean.LoginForCodeBean;
import com.example.paychat.bean.SendCodeBean;
import com.example.paychat.bean.UploadMedia;
import com.example.paychat.function.register.interfaces.IRegisterPresenter;
import com.example.paychat.function.register.interfaces.IRegisterView;
import com.example.paychat.function.register.presenter.RegisterPresenter;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.my.ChooseCityActivity;
import com.example.paychat.util.ChannelUtil;
import com.example.paychat.util.LoginUtil;
import com.example.paychat.util.MessageEvent;
import com.example.paychat.util.SpUtil;
import com.example.paychat.util.SystemTool;
import com.example.paychat.util.Utils;
import com.example.zhouwei.library.CustomPopWindow;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterUserDataActivity extends BaseActivity implements IRegisterView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_right_2)
    ImageView llRight2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;
    @BindView(R.id.ll_album)
    LinearLayout llAlbum;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_emotional_state)
    TextView tvEmotionalState;
    @BindView(R.id.tv_native_place)
    TextView tvNativePlace;
    @BindView(R.id.tv_appear_place)
    TextView tvAppearPlace;
    @BindView(R.id.tv_is_data)
    TextView tvIsData;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private IRegisterPresenter registerPresenter;
    /**
     * Index 0 always holds the add-picture placeholder built in initView; picked photos are
     * appended after it, so the real photo count is size() - 1.
     */
    private List<Uri> albumsList;
    private ReleaseNews_Adapter adapter;
    private String avatar;
    /**
     * List index for the place dialog, while appearPlace holds the code sent to the server;
     * getPlacePos and the confirm handler keep the two in step.
     */
    private int appearPlacePos = 0;
    private String appearPlace = "0";
    /**
     * Upload cursor for submitAlbums, reset to 1 (the placeholder slot) by clearAlbum; each upload
     * step increments it before reading albumsList at num_albums - 1.
     */
    private int num_albums = 1;
    /**
     * Comma-joined URLs of uploaded album photos, built up by submitAlbums or set to defaults by
     * the channel branch of submit.
     */
    private String albums;
    private String nickName;
    /**
     * Sex "0" must supply album photos before submit; sex "1" hides the private album row in
     * initData.
     */
    private String mSex = "0";
    /**
     * Chooses the presenter call in register(): 0 goes to registerByWechat, 1 to registerByPhone.
     */
    private int mFrom = 0;
    private String weixin;//微信Id
    private String sign;//签名
    private String nativePlace;//籍贯
    private String mobile;
    private CustomPopWindow mAgePopWindow;
    /**
     * Stays 0 until the age wheel fires a selection, which the confirm button treats as the first
     * wheel value.
     */
    private int mSelectedAge;
    private int isDatePos = 0;
    private String isDate = "0";//是否接受约会:0-否，1-是，2-不介意
    /**
     * True once albums holds URLs ready to send, either after a full upload chain or from the
     * channel defaults; clearAlbum and submitAlbums clear it.
     */
    private boolean isUploadFinish = false;
    private int emotionalStatePos = 0;
    private String emotionalState = "1";//感情状态:1-单身 2-热恋 3-已婚 4-离异
    private String phoneType = "1";//手机系统：1-安卓
    private String phoneImei;
    private String inviteCodeStr = "";//邀请码
    private boolean isAllowNotSetPic = false;//是否允许不设置头像

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user_data);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy so onEventMainThread can receive the city
        // picked in ChooseCityActivity.
        EventBus.getDefault().register(this);
        //获取装载的数据
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                appData.getChannel();//获取渠道数据
                String bindDataStr = appData.getData();//获取自定义数据
                // Install data is JSON; when present, its invite code is kept and saved with
                // Utils.saveInviteCode. register() prefers inviteCodeStr and reads the saved code
                // only when it is empty.
                if (!TextUtils.isEmpty(bindDataStr)) {
                    InviteCode inviteCode = Utils.getGson().fromJson(bindDataStr, InviteCode.class);
                    inviteCodeStr = inviteCode.getInviteCode();
                    Utils.saveInviteCode(getActivity(), inviteCodeStr);
                }
            }
        });
        // handleChannel runs first so isAllowNotSetPic is settled before submit can be pressed.
        // initView creates the adapter and presenter that clearAlbum and register() rely on.
        handleChannel();
        initData();
        initView();
    }

    private void initData() {
        // Without a launching Intent there is no sex, nickname or login source to register with,
        // so the screen closes.
        if (getIntent() == null) {
            finish();
            return;
        }
        mSex = getIntent().getStringExtra("sex");
        nickName = getIntent().getStringExtra("nickName");
        mFrom = getIntent().getIntExtra("from", 0);
        weixin = getIntent().getExtras().getString("weixin");
        sign = getIntent().getExtras().getString("sign");
        avatar = getIntent().getExtras().getString("photo");
        mobile = getIntent().getExtras().getString("mobile");
        phoneImei = SystemTool.getPhoneIMEI(RegisterUserDataActivity.this);
        // An empty IMEI is replaced by the fixed text android_0, so the registerByWechat call
        // always receives a non-empty phone identifier.
        if (TextUtils.isEmpty(phoneImei)) {
            phoneImei = "android_0";
        }
        // Shows the avatar passed in the photo extra; onActivityResult replaces the preview when
        // the user picks a new one.
        Utils.loadImage(getActivity(), avatar, ivPhoto, 1);
        //设置隐私相册不可见
        llPicture.setVisibility(mSex.equals("1") ? View.GONE : View.VISIBLE);
    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.complete_the_information));
        albumsList = new ArrayList<>();
        // The placeholder is addressed by an android.resource URI built from the addpic resource's
        // package, type and entry name, and it is added before any real photo.
        Uri uri = Uri.parse("android.resource://" + getResources().getResourcePackageName(R.mipmap.addpic) + "/" + getResources().getResourceTypeName(R.mipmap.addpic) + "/" + getResources().getResourceEntryName(R.mipmap.addpic));//图片资源ID
        albumsList.add(uri);
        // Three columns with vertical scrolling turned off, so the grid does not scroll on its
        // own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvAlbum.setLayoutManager(gridLayoutManager);
        adapter = new ReleaseNews_Adapter(R.layout.item_select_img, albumsList);
        adapter.setAddHeader(true);
        // The add tile opens the same multi-image picker as the album row.
        adapter.setAddImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImg();
            }
        });
        rvAlbum.setAdapter(adapter);
        adapter.setOnItemClickListener(new ReleaseNews_Adapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                // Removing a photo makes any uploaded URLs stale, so clearAlbum resets albums and
                // the counter and redraws the grid.
                albumsList.remove(position);
                clearAlbum();
            }
        });
        registerPresenter = new RegisterPresenter(this);
    }

    /**
     * Each dialog case keeps two things in step: the visible label in its TextView and a separate
     * code field that register() sends. Cancel leaves both unchanged.
     */
    @OnClick({R.id.iv_left, R.id.ll_album, R.id.ll_photo, R.id.tv_age, R.id.tv_native_place, R.id.tv_appear_place, R.id.tv_emotional_state, R.id.tv_is_data, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_album:
                selectImg();
                break;
            case R.id.ll_photo:
                // Request code 1 with a limit of one image; onActivityResult treats code 1 as the
                // avatar.
                Utils.selectImage(getActivity(), 1, 1);
                break;
            case R.id.tv_age:
                showAgePop();
                break;
            case R.id.tv_native_place:
                // Type "2" tags the request; the city returns as a MessageEvent whose which is
                // "2", not through onActivityResult.
                Intent intent = new Intent(RegisterUserDataActivity.this, ChooseCityActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.tv_appear_place:
                final String[] items = {"不限", "酒吧", "KTV", "美容院", "公园", "电影院", "购物城", "图书馆", "其他"};
                // Preselects the entry for the stored code, so confirming without tapping keeps
                // the current place; for example, appearPlace "12" preselects index 3.
                appearPlacePos = getPlacePos(appearPlace);
                AlertDialog.Builder listDialog = new AlertDialog.Builder(getActivity());
                listDialog.setTitle("经常出没的场所：")
                        .setSingleChoiceItems(items, getPlacePos(appearPlace), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                appearPlacePos = which;
                            }
                        }).setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        {
                            // Maps the chosen label back to its server code: index 0 gives "0",
                            // indices 1 to 7 give "10" to "16", and the last entry gives "99".
                            tvAppearPlace.setText(items[appearPlacePos]);
                            if (items[appearPlacePos].equals("不限")) {
                                appearPlace = "0";
                            } else if (items[appearPlacePos].equals("酒吧")) {
                                appearPlace = "10";
                            } else if (items[appearPlacePos].equals("KTV")) {
                                appearPlace = "11";
                            } else if (items[appearPlacePos].equals("美容院")) {
                                appearPlace = "12";
                            } else if (items[appearPlacePos].equals("公园")) {
                                appearPlace = "13";
                            } else if (items[appearPlacePos].equals("电影院")) {
                                appearPlace = "14";
                            } else if (items[appearPlacePos].equals("购物城")) {
                                appearPlace = "15";
                            } else if (items[appearPlacePos].equals("图书馆")) {
                                appearPlace = "16";
                            } else if (items[appearPlacePos].equals("其他")) {
                                appearPlace = "99";
                            }
                        }
                    }
                }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
                break;
            case R.id.tv_emotional_state:
                final String[] emotionalList = {"单身", "热恋中", "已婚", "离异"};
                // Emotional codes start at 1 while list indices start at 0, hence offset 1: the
                // default "1" selects index 0 and "3" selects index 2.
                emotionalStatePos = getIntPos(emotionalState,1);
                AlertDialog.Builder emotionalStateDialog = new AlertDialog.Builder(getActivity());
                emotionalStateDialog.setTitle("感情状态：")
                        .setSingleChoiceItems(emotionalList, getIntPos(emotionalState,1), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                emotionalStatePos = which;
                            }
                        }).setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        {
                            tvEmotionalState.setText(emotionalList[emotionalStatePos]);
                            if (emotionalList[emotionalStatePos].equals("单身")) {
                                emotionalState = "1";
                            } else if (emotionalList[emotionalStatePos].equals("热恋中")) {
                                emotionalState = "2";
                            } else if (emotionalList[emotionalStatePos].equals("已婚")) {
                                emotionalState = "3";
                            } else if (emotionalList[emotionalStatePos].equals("离异")) {
                                emotionalState = "4";
                            }
                        }
                    }
                }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
                break;
            case R.id.tv_is_data:
                final String[] dates = {"否", "是", "不介意"};
                // Dating codes 0 to 2 equal their list indices, so no offset is applied.
                isDatePos = getIntPos(isDate,0);
                AlertDialog.Builder isDateDialog = new AlertDialog.Builder(getActivity());
                isDateDialog.setTitle("是否接受约会：")
                        .setSingleChoiceItems(dates, getIntPos(isDate,0), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                isDatePos = which;
                            }
                        }).setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        {
                            tvIsData.setText(dates[isDatePos]);
                            // The else branch covers the third entry, stored as code "2".
                            if (dates[isDatePos].equals("是")) {
                                isDate = "1";
                            } else if (dates[isDatePos].equals("否")) {
                                isDate = "0";
                            } else {
                                isDate = "2";
                            }
                        }
                    }
                }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
                break;
            case R.id.tv_submit:
                //渠道处理：如果有华为渠道则不上传头像
                if (!isAllowNotSetPic) {
                    // The literal text "null" counts as no avatar, the same as an empty string.
                    if (TextUtils.isEmpty(avatar) || "null".equals(avatar)) {
                        Toast.makeText(getActivity(), "请先上传头像", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    // With the channel flag set, a missing avatar is replaced by one of two
                    // default image URLs, chosen by sex, instead of blocking submit.
                    if (TextUtils.isEmpty(avatar) || "null".equals(avatar)) {
                        if (mSex.equals("0")) {
                            //添加默认头像
                            avatar = "https://media.example/photoalbum/efb6055176ff1587ff61dc641f32cca.png";
                        } else {
                            //添加默认头像
                            avatar = "https://media.example/photoalbum/7cb2b786e019947282ffdf29d724e82.png";
                        }
                    }
                }
                // Only sex "0" must supply album photos. Because index 0 is the placeholder,
                // size() < 3 means fewer than two real photos; the picker cap in selectImg keeps
                // the upper bound at eight.
                if (mSex.equals("0")) {
                    //渠道处理
                    if (!isAllowNotSetPic) {
                        if (albumsList.size() < 3) {
                            Toast.makeText(getActivity(), "请先上传2~8张相册", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } else {
                        // With the channel flag set and fewer than two photos, submit skips the
                        // upload chain and goes straight to register().
                        if (albumsList.size() < 3) {
                            // Any later album change runs clearAlbum, which clears this flag and
                            // the default album string again.
                            isUploadFinish = true;
                            albums = "https://media.example/photoalbum/3dd6db0aa3953d113f6968dc8374e86.jpg,https://media.example/photoalbum/84d116b5986b45478624e01712d6b84.jpg";
                        }
                    }
                }
                // The remaining checks read the labels rather than the code fields, because the
                // code fields hold defaults before the user has picked anything.
                if (TextUtils.isEmpty(tvAge.getText().toString())) {
                    Toast.makeText(getActivity(), "请先选择年龄", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(tvEmotionalState.getText().toString())) {
                    Toast.makeText(getActivity(), "请先选择感情状态", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(tvNativePlace.getText().toString())) {
                    Toast.makeText(getActivity(), "请先选择所在城市", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(tvAppearPlace.getText().toString())) {
                    Toast.makeText(getActivity(), "请先选择喜欢出没场所", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(tvIsData.getText().toString())) {
                    Toast.makeText(getActivity(), "请先选择是否接受约会", Toast.LENGTH_LONG).show();
                    return;
                }
                // Submit stays disabled while the upload chain runs, and clearAlbum first rewinds
                // the counter so uploading restarts from the first real photo. Once a chain has
                // finished and nothing changed, another submit goes straight to register() with
                // the stored URLs.
                if (!isUploadFinish && mSex.equals("0")) {
                    clearAlbum();
                    tvSubmit.setEnabled(false);
                    submitAlbums();
                } else {
                    register();
                }
                break;
        }
    }

    private void selectImg() {
        // albumsList includes the placeholder, so with no photos the picker allows 8 more, and
        // after 3 photos it allows 5.
        int count = 9 - albumsList.size();
        Utils.selectImage(getActivity(), count, 2);
    }

    private void handleChannel() {
        //渠道处理：如果有华为渠道则不上传头像
        if (ChannelUtil.isHuaweiChannel(RegisterUserDataActivity.this)) {
            // Lets submit replace a missing avatar and a short album with default URLs instead of
            // stopping.
            isAllowNotSetPic = true;
        }
        ChannelUtil.getChannel(RegisterUserDataActivity.this);
    }

    private void register() {
        // For mFrom 0, the call also sends the weixin id, push token, phone type, IMEI and sign;
        // for 1 it sends the mobile instead; any other value sends nothing. Integer.valueOf on the
        // age label relies on submit having checked it is non-empty and on the age wheel being the
        // only thing that sets it.
        switch (mFrom) {
            case 0://微信
                registerPresenter.registerByWechat(getActivity(),
                        nickName,
                        mSex,
                        Integer.valueOf(tvAge.getText().toString()),
                        avatar,
                        albums,
                        Integer.valueOf(emotionalState),
                        nativePlace,
                        Integer.valueOf(appearPlace),
                        Integer.valueOf(isDate),
                        TextUtils.isEmpty(inviteCodeStr) ? Utils.getInviteCode(getActivity()) : inviteCodeStr,
                        Utils.getTencentPushToken(getActivity()),
                        weixin,
                        phoneType,
                        phoneImei,
                        sign);
                break;
            case 1://手机
                registerPresenter.registerByPhone(getActivity(),
                        nickName,
                        mSex,
                        Integer.valueOf(tvAge.getText().toString()),
                        avatar,
                        albums,
                        Integer.valueOf(emotionalState),
                        nativePlace,
                        Integer.valueOf(appearPlace),
                        Integer.valueOf(isDate),
                        mobile,
                        TextUtils.isEmpty(inviteCodeStr) ? Utils.getInviteCode(getActivity()) : inviteCodeStr);
                break;
        }
    }

    //获取位置
    private int getPlacePos(String place) {
        // Reverse of the place dialog's confirm mapping: it returns the list index for a code, so
        // "16" gives 7 and "99" gives 8, and any unknown code falls back to 0.
        int position = 0;
        switch (place) {
            case "0":
                position = 0;
                break;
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

    //获取位置
    private int getIntPos(String inputs,int offset) {
        // Maps codes "0" to "4" to the same number, then subtracts offset to get a list index; an
        // unrecognised code counts as 0 before the offset.
        int position = 0;
        switch (inputs) {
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
        return position-offset;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the avatar and 2 the album, matching the Utils.selectImage calls in
        // onClick.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://选择头像
                    List<LocalMedia> avatarSelect = PictureSelector.obtainMultipleResult(data);
                    if (avatarSelect.size() != 0) {
                        //图片地址
                        final Uri fileUri = Utils.getFileUri(getActivity(), Uri.parse(avatarSelect.get(0).getPath()));
                        //显示图片
                        Glide.with(getContext()).load(fileUri)
                                .placeholder(R.mipmap.occupation_map)
                                .error(R.mipmap.occupation_map)
                                .into(ivPhoto);
                        // avatar keeps its previous value until the upload succeeds, so a submit
                        // pressed in the meantime sends the old URL. On failure the preview is
                        // reloaded from that previous avatar, so the screen matches what would be
                        // submitted.
                        Utils.uploadMedia(this, fileUri, 0, new CallbackListener<UploadMedia>() {
                            @Override
                            public void onSuccess(UploadMedia uploadMedia) {
                                avatar = uploadMedia.getUrl();
                            }

                            @Override
                            public void onFail(Object str) {
                                // The upload answers off the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Utils.loadImage(getActivity(), avatar, ivPhoto, 1);
                                        Toast.makeText(getActivity(), "头像上传失败，请重试", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        });
                    }
                    break;
                case 2:
                    List<LocalMedia> albumsSelect = PictureSelector.obtainMultipleResult(data);
                    if (albumsSelect.size() != 0) {
                        // Each picked file is appended after the placeholder and any photos
                        // already chosen.
                        for (int i = 0; i < albumsSelect.size(); i++) {
                            //图片地址
                            final Uri fileUri = Utils.getFileUri(getActivity(), Uri.parse(albumsSelect.get(i).getPath()));
                            //添加到集合
                            albumsList.add(fileUri);
                        }
                    }
                    // Runs even if nothing was picked, so any earlier upload result is dropped and
                    // the grid redraws.
                    clearAlbum();
                    break;
            }
        }
    }

    /**
     * Every change to albumsList goes through here, so URLs uploaded for an older album are never
     * sent with a changed one.
     */
    private void clearAlbum() {
        num_albums = 1;
        albums = "";
        adapter.notifyDataSetChanged();
        isUploadFinish = false;
        tvSubmit.setEnabled(true);
    }

    /**
     * Uploads one photo per call and recurses from the success callback, so uploads run strictly
     * one after another. With the placeholder plus three photos, size() is 4: the calls upload
     * indices 1, 2 and 3, and albums ends as "u1,u2,u3," with a trailing comma.
     */
    private void submitAlbums() {
        ++num_albums;
        isUploadFinish = false;
        Utils.uploadMedia(this, albumsList.get(num_albums - 1), 0, new CallbackListener<UploadMedia>() {
            @Override
            public void onSuccess(UploadMedia uploadMedia) {
                albums += uploadMedia.getUrl() + ",";
                // The chain continues while the counter is below size(); after the last photo,
                // num_albums equals size() and registration starts.
                if (num_albums < albumsList.size()) {
                    submitAlbums();
                } else {
                    isUploadFinish = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvSubmit.setEnabled(true);
                        }
                    });
                    register();
                }
            }

            // A failure leaves albums and num_albums partly advanced; the next submit calls
            // clearAlbum first, so the chain restarts from the first photo.
            @Override
            public void onFail(Object str) {
                // The upload answers off the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvSubmit.setEnabled(true);
                        Toast.makeText(getActivity(), "相册上传失败，请重试", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * 接收城市选择结果
     *
     * @param event
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Only events with which "2", the type sent when opening ChooseCityActivity, are handled.
        // The label and nativePlace both get the city suffix 市 appended.
        switch (event.getWhich()) {
            case "2":
                tvNativePlace.setText(event.getCity() + "市");
                nativePlace = event.getCity() + "市";
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void showAgePop() {
        // The popup is built once and reused, so the wheel keeps its last position and
        // mSelectedAge between openings.
        if (mAgePopWindow == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_age_wheel, null);
            WheelPicker wheelPicker = view.findViewById(R.id.wp_age);
            final TextView tvAgeCancel = view.findViewById(R.id.tv_age_cancel);
            TextView tvAgeSure = view.findViewById(R.id.tv_age_sure);
            tvAgeCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAgePopWindow.dissmiss();
                }
            });
            tvAgeSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mSelectedAge is still 0 when the wheel was never moved; 18, the first wheel
                    // value, is used then.
                    if (mSelectedAge == 0) {
                        mSelectedAge = 18;
                    }
                    tvAge.setText(String.valueOf(mSelectedAge));
                    mAgePopWindow.dissmiss();
                }
            });
            wheelPicker.setData(createData());
            wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    // The wheel items are the Integer values from createData, so this cast unboxes
                    // the chosen age.
                    mSelectedAge = (int) data;
                }
            });
            mAgePopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                    .setView(view)
                    .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .enableBackgroundDark(true)
                    .setAnimationStyle(R.style.Popupwindow)
                    .setBgDarkAlpha(0.6f)
                    .create();
        }
        mAgePopWindow.showAtLocation(this.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    private ArrayList<Integer> createData() {
        final ArrayList<Integer> data = new ArrayList<>();
        // Ages 18 to 70 inclusive, 53 entries.
        for (int i = 18; i <= 70; i++) {
            data.add(i);
        }
        return data;
    }

    @Override
    public void onRegisterByPhone(SendCodeBean sendCodeBean) {
        // Reports the registration to OpenInstall, then returns RESULT_OK to the caller instead of
        // logging in here.
        OpenInstall.reportRegister();//注册统计
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onRegisterByWechat(LoginForCodeBean loginForCodeBean) {
        OpenInstall.reportRegister();//注册统计
        // The response is copied into ChooseGenderBean through a JSON round trip so its data
        // fields can be read. Concatenating with an empty string stores a null field as the text
        // null.
        String json = Utils.getGson().toJson(loginForCodeBean);
        final ChooseGenderBean chooseGenderBean = Utils.getGson().fromJson(json, ChooseGenderBean.class);
        SpUtil.setParam(getActivity(), "token", "" + chooseGenderBean.getData().getToken());
        SpUtil.setParam(getActivity(), "nickName", "" + chooseGenderBean.getData().getNickName());
        SpUtil.setParam(getActivity(), "sex", "" + chooseGenderBean.getData().getSex());
        SpUtil.setParam(getActivity(), "mobile", "" + chooseGenderBean.getData().getMobile());
        // Stores the local avatar rather than a value from the response; it may be a default URL
        // chosen at submit.
        SpUtil.setParam(getActivity(), "photo", avatar);
        SpUtil.setParam(getActivity(), "customerId", "" + chooseGenderBean.getData().getCustomerId());
        SpUtil.setParam(getActivity(), "usersign", "" + chooseGenderBean.getData().getUsersign());
        Utils.saveUserData(getActivity(), loginForCodeBean.getData());
        // Runs after all session values are stored, so anything loginComplete reads from
        // preferences already holds the new account.
        LoginUtil.loginComplete(getActivity());
    }
}
