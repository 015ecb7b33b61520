/*
 * Static helpers for the app's session data, dialogs, toasts, popups, screen launches and network
 * calls. Session values such as user id, token, balance, the cached user JSON and location are
 * kept in SpUtil under fixed keys. Network calls go through the Retrofit service and report errors
 * as toasts. Media helpers turn content URIs into file paths, compress images, upload files to OSS
 * and pass the public URL back through CallbackListener. Static fields hold shared state: a lazily
 * created Gson, one reused Toast, the last reminder dialog and a cached MyLocation that the
 * location methods overwrite. logoutLine depends on order: it sends the server logout while the
 * stored customer id still exists, then clears IM, push and preferences before opening login.
 */
package com.example.paychat.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.example.paychat.R;
import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.FetchPrice;
import com.example.paychat.bean.MyLocation;
import com.example.paychat.bean.UploadMedia;
import com.example.paychat.bean.User;
import com.example.paychat.im.UserInfo;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.login.LoginActivity;
import com.example.paychat.login.LoginForCodeActivity;
import com.example.paychat.main.WebActivity;
import com.example.paychat.my.MyActivity;
import com.example.paychat.my.QrCodeActivity;
import com.example.paychat.my.RechargeActivity;
import com.example.paychat.my.SharePushActivity;
import com.example.paychat.payment.bean.PaymentMethod;
import com.example.paychat.trtc.TRTCVideoCallActivity;
import com.example.paychat.view.MyImageSpan;
import com.example.paychat.view.RainView;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.mob.MobSDK;
import com.nanchen.compresshelper.CompressHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All members are static, so state set through the static fields by one screen is seen by every
 * other caller in the process.
 */
public class Utils {
    /**
     * One Toast shared by both show overloads, so a new message replaces the visible text instead
     * of queuing another toast. It keeps the context it was first created with.
     */
    public static Toast mToast;
    /**
     * Created on first use by getGson and shared for user JSON.
     */
    private static Gson gson;
    /**
     * Cached location object returned by getMyLocation. saveLocation and getMyLocation update it
     * in place, so any caller holding the returned instance sees later changes.
     */
    private static MyLocation myLocation;

    /**
     * Creates the Gson instance on the first call and returns the same instance afterwards.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * 获取App版本号
     * @param mContext
     * @return
     */
    public static long getAppVersionCode(Context mContext) {
        // Returns 0 when the package lookup fails. From Android P the long version code is read,
        // which also carries the major version in its upper 32 bits; older releases only have the
        // int versionCode field.
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = mContext.getApplicationContext().getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return appVersionCode;
    }

    /**
     * 检查某个App是否存在
     * @param packageName
     * @return
     */
    public static boolean checkApkExist(Context context, String packageName) {
        // Null or empty names are rejected before PackageManager is asked.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES makes the lookup also find apps that were uninstalled with
            // their data kept, so those count as present. Any miss throws NameNotFoundException,
            // which becomes false.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 加入QQ群
     */
    public static boolean joinQQGroup(Context context, String key) {
        // The group key is appended as-is to the end of a fixed deep-link URI and is not encoded
        // here.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        // startActivity throws when no installed app handles the link. That and any other
        // exception are reported as false instead of crashing.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Reads the customer id stored at login. An empty string means no user is stored, and
     * logoutServer relies on that to skip its request.
     */
    public static String getUserId(Context context) {
        return SpUtil.getParam(context, "customerId", "").toString();
    }

    public static String getUserGender(Context context) {
        return SpUtil.getParam(context, "sex", "").toString();
    }

    /**
     * Strips grouping commas so the text parses as a number: a stored "1,234.50" comes back as
     * "1234.50". With nothing stored, the default "0" is returned.
     */
    public static String loadUserBalance(Context context) {
        return "" + SpUtil.getParam(context, "balance", "0").toString().replaceAll(",", "");
    }

    /**
     * Stores the double's Java text form. So 12.5 is saved as "12.5", but 10000000.0 is saved as
     * "1.0E7", and loadUserBalance then returns exactly that.
     */
    public static void updateUserBalance(Context context, double balance) {
        SpUtil.setParam(context, "balance", balance + "");
    }


    /**
     * Shares without a room, so no roomId parameter is added.
     */
    public static void shareUrl(Context context, String mWeChatShareUrl) {
        shareUrl(context, mWeChatShareUrl, "");
    }


    public static void shareUrl(Context context, String mWeChatShareUrl, String roomId) {
        // Builds the query by hand and assumes the base URL has none. With invite code "AB" and
        // room "9", url u becomes u?inviteCode=AB&roomId=9; without an invite code it becomes
        // u?roomId=9.
        boolean isHaveCanshu = false;
        if(TextUtils.isEmpty(getUserData(context).getInviteCode())){
            isHaveCanshu =false;
        } else {
            isHaveCanshu = true;
            mWeChatShareUrl = mWeChatShareUrl + "?inviteCode=" + getUserData(context).getInviteCode() ;
        }
        if(!TextUtils.isEmpty(roomId)) mWeChatShareUrl = mWeChatShareUrl + (isHaveCanshu? "&":"?") + "roomId=" + roomId ;

        // The title and text are formatted with the app's push name, and both the title link and
        // the share link point at the finished URL.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(String.format(context.getResources().getString(R.string.share_title), context.getResources().getString(R.string.app_push_name)));
        oks.setTitleUrl(mWeChatShareUrl);
        oks.setText(String.format(context.getResources().getString(R.string.share_content), context.getResources().getString(R.string.app_push_name)));
        oks.setImageUrl("https://assets.example/default/logo.png");
        oks.setUrl(mWeChatShareUrl);
        // Computed after the URL is complete, so the copied text includes the invite and room
        // parameters.
        final  String copyUrl = String.format(context.getResources().getString(R.string.copy_share), context.getResources().getString(R.string.app_push_name)) + mWeChatShareUrl;

        // Custom copy button: puts the prefixed link on the clipboard and confirms with a toast.
        oks.setCustomerLogo(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_copy_url), context.getResources().getString(R.string.copy_url),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v){
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(copyUrl);
                        Toast.makeText(context, context.getResources().getString(R.string.copy_url_hint), Toast.LENGTH_SHORT).show();
                    }
                });
        // mWeChatShareUrl is reassigned above, so it is not effectively final and cannot be
        // captured by the anonymous listener. This final copy is captured instead.
        final String finalMWeChatShareUrl = mWeChatShareUrl;
        // Custom QR code button: passes the finished URL to QrCodeActivity under the shareUrl
        // extra.
        oks.setCustomerLogo(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_qr_code), context.getResources().getString(R.string.qr_code),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v){
                        Intent qrIntent = new Intent(context, QrCodeActivity.class);
                        qrIntent.putExtra("shareUrl", finalMWeChatShareUrl);
                        context.startActivity(qrIntent);
                    }
                });

        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Does nothing for a null view. The image is looked up by mipmap name through ResourceHelper.
     * start(false) is called before the image is swapped and start(true) after, so the rain runs
     * again with the new picture.
     */
    public static void showGiftRain(Context context, final RainView rainView, String picName) {
        if (rainView == null) return;
        rainView.start(false);
        rainView.setImgResId(ResourceHelper.getInstance(context).getMipmapByName(picName));
        rainView.start(true);
    }


    /**
     * Cancelable variant: the back key and outside touches can dismiss the dialog.
     */
    public static void showFriendlyReminderDialog(Context context, String title, String msg, final String positiveName, final DialogInterface.OnClickListener positiveListener, String negativeName, final DialogInterface.OnClickListener negativeListener) {
        showFriendlyReminderDialog(context, title, msg, positiveName, positiveListener, negativeName, negativeListener, true);
    }

    /**
     * Last dialog shown by showFriendlyReminderDialog. A new call dismisses it first, so only one
     * reminder is on screen at a time.
     */
    private static AlertDialog friendlyReminderDialog;

    public static void showFriendlyReminderDialog(Context context, String title, String msg, final String positiveName, final DialogInterface.OnClickListener positiveListener, String negativeName, final DialogInterface.OnClickListener negativeListener, boolean isCancel) {
        // Any exception from dismissing the old dialog, such as when its window is already gone,
        // is ignored so the new dialog still shows.
        if (friendlyReminderDialog != null) {
            try {
                friendlyReminderDialog.dismiss();
            } catch (Exception exception) {

            }
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        // Empty titles and button names fall back to resource strings. A null listener still lets
        // its button close the dialog, because AlertDialog dismisses after any button click.
        dialog.setTitle(TextUtils.isEmpty(title) ? context.getResources().getString(R.string.warm_prompt_) : title);
        dialog.setMessage(msg);
        dialog.setCancelable(isCancel);
        dialog.setPositiveButton(TextUtils.isEmpty(positiveName) ? context.getResources().getString(R.string.confirm) : positiveName, positiveListener);
        dialog.setNegativeButton(TextUtils.isEmpty(negativeName) ? context.getResources().getString(R.string.cancel) : negativeName, negativeListener);
        // show() both creates and displays the dialog; its result is kept for the next call.
        friendlyReminderDialog = dialog.show();
    }


    public static void showChargeHint(Context context, String msg) {
        showChargeHint(context, msg, null);
    }

    /**
     * The msg argument becomes the dialog title, and the fixed charge question becomes the body.
     * Confirm opens RechargeActivity with the stored balance string. The caller's listener is
     * bound to the cancel button and may be null.
     */
    public static void showChargeHint(Context context, String msg, DialogInterface.OnClickListener onClickListener) {
        showFriendlyReminderDialog(context,
                msg,
                context.getResources().getString(R.string.is_charge), "",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent in = new Intent(context, RechargeActivity.class);
                        in.putExtra("balance", Utils.loadUserBalance(context));
                        context.startActivity(in);
                    }
                }
                , "", onClickListener);
    }


    /**
     * The body is built by concatenation: price prefix, price number, per-minute currency text,
     * then the confirmation text. The caller's listener goes on confirm; cancel has none and just
     * closes.
     */
    public static void showInviteVideoChat(Context context, int price, DialogInterface.OnClickListener onClickListener) {
        showFriendlyReminderDialog(context,
                context.getResources().getString(R.string.warm_prompt_),
                context.getResources().getString(R.string.tuber_video_price_is) + price + String.format(context.getResources().getString(R.string.app_currency_minute), context.getResources().getString(R.string.app_currency)) + context.getResources().getString(R.string.confirm_video), "",
                onClickListener
                , "", null);
    }


    /**
     * Serializes the whole User to JSON under user_data; getUserData is the reverse.
     */
    public static void saveUserData(Context context, User user) {
        SpUtil.setParam(context, "user_data", getGson().toJson(user));
    }

    public static User getUserData(Context context) {
        String json = (String) SpUtil.getParam(context, "user_data", "");
        // Returns a blank User when nothing is stored, so callers such as shareUrl can call
        // getters without a null check.
        return TextUtils.isEmpty(json) ? new User() : getGson().fromJson(json, User.class);
    }

    public static void saveInviteCode(Context context, String inviteCode) {
        // Empty codes are ignored, so a stored code is never cleared through this method.
        if (!TextUtils.isEmpty(inviteCode)) {
            SpUtil.setParam(context, "inviteCode", inviteCode);
        }
    }

    public static String getInviteCode(Context context) {
        return (String) SpUtil.getParam(context, "inviteCode", "");
    }

    /**
     * Below API 28 the URI is returned unchanged. From 28 on, a URI that resolves to a file path
     * becomes a file URI; if no path is found, the original URI is returned.
     */
    public static Uri getFileUri(Context context, Uri uri){
        if (Build.VERSION.SDK_INT < 28){
            return uri;
        }
        String path = getRealFilePath(context, uri);
        if (TextUtils.isEmpty(path)){
            return uri;
        }
        return Uri.fromFile(new File(path));
    }

    public static String getRealFilePath(Context context, Uri uri ) {
        // A null URI gives null. No scheme or the file scheme gives the URI path. The content
        // scheme queries the media DATA column. Any other scheme, an empty cursor or a missing
        // column leaves the result null.
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                // Once a cursor was obtained, it is closed whether or not a row was read.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * The listener is called only when the HTTP status is 200 and the body code is 0. A body code
     * other than 0 toasts the server message; an HTTP error or network failure toasts the generic
     * request failure. In those cases the listener is not called.
     */
    public static void fetchPrice(Context context, int requestType, CallbackListener<FetchPrice> callbackListener){
        BaseApplication.retrofit.create(Service.class).fetchPrice(requestType).enqueue(new Callback<FetchPrice>() {
            @Override
            public void onResponse(Call<FetchPrice> call, Response<FetchPrice> response) {
                if (response.code() != 200) {
                    Toast.makeText(context, context.getResources().getString(R.string.request_fail), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getCode() != 0) {
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if(callbackListener != null) callbackListener.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<FetchPrice> call, Throwable t) {
                Toast.makeText(context, context.getResources().getString(R.string.request_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static Uri getDrawableUri(Context context, int resId) {
        return Uri.parse("android.resource://" + context.getResources().getResourcePackageName(resId)
                + "/" + context.getResources().getResourceTypeName(resId) + "/"
                + context.getResources().getResourceEntryName(resId));
    }

    /**
     * Tries MediaMetadataRetriever first. If setting the source or grabbing a frame throws, it
     * falls back to a micro-kind thumbnail. Either path may produce null, which is returned as is.
     */
    public static Bitmap getVideoThumb(String path) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
            bitmap = ThumbnailUtils.createVideoThumbnail(path,
                    MediaStore.Images.Thumbnails.MICRO_KIND);
        } finally {
            // release is always attempted, and its own exceptions are swallowed so they cannot
            // replace the returned bitmap.
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
        return bitmap;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named fileName.jpg in the app's external files
     * folder and returns its absolute path. A null bitmap or an IOException gives an empty string.
     */
    public static String saveBitmapFile(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) return "";
        // 指定我们想要存储文件的地址
        File file = new File(context.getExternalFilesDir(null) + "/" + fileName + ".jpg");
        // An existing file of the same name is deleted first, so reusing a fileName overwrites the
        // earlier image.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();  //关闭流
        } catch (IOException e) {
            // On failure the stream is closed if it was opened, and errors from closing are
            // ignored.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            return "";
        }
        return file.getAbsolutePath();
    }

    public static void goToUserPage(Context context, String customerId, String nikeName) {
        goToUserPage(context, customerId, nikeName, 0);
    }



    /**
     * The short overload passes from as 0. A context that is not an Activity needs
     * FLAG_ACTIVITY_NEW_TASK, because Android refuses to start an activity from such a context
     * without it.
     */
    public static void goToUserPage(Context context, String customerId, String nikeName, int from) {
        Intent intent = new Intent(context, MyActivity.class);
        intent.putExtra("wopcustomerId", customerId);
        intent.putExtra("wnikename", nikeName);
        intent.putExtra("from", from);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static CustomPopWindow openPopWindow(Context context, View anchor, View contentView, boolean isShadow) {
        return openPopWindow(context,anchor,contentView,isShadow,true);
    }

    /**
     * Shows the popup at the bottom of the anchor's window. When outside touches are allowed, the
     * popup wraps its content height. When they are not, it fills the window height, so there is
     * no outside area to tap. The background dims to 0.6 alpha only when isShadow is true.
     */
    public static CustomPopWindow openPopWindow(Context context, View anchor, View contentView, boolean isShadow, boolean isOutsideTouch) {
        //创建并显示popWindow
        return new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, isOutsideTouch ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusable(true)
                .setOutsideTouchable(isOutsideTouch)
                .enableBackgroundDark(isShadow)//弹出popWindow时，背景是否变暗
                .setAnimationStyle(R.style.Popupwindow)
                .setBgDarkAlpha(0.6f)// 控制亮度
                .create().showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Same setup as openPopWindow, but centred in the window.
     */
    public static CustomPopWindow openPopWindowCenter(Context context, View anchor, View contentView, boolean isShadow, boolean isOutsideTouch) {
        //创建并显示popWindow
        return new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, isOutsideTouch? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusable(true)
                .setOutsideTouchable(isOutsideTouch)
                .enableBackgroundDark(isShadow)//弹出popWindow时，背景是否变暗
                .setAnimationStyle(R.style.Popupwindow)
                .setBgDarkAlpha(0.6f)// 控制亮度
                .create().showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * 判断当前Activity是否已结束或销毁
     *
     * @return
     */
    public static boolean isDestroy(Activity context) {
        // A null activity counts as destroyed, so callers skip their work.
        if (context == null) {
            return true;
        }
        // isDestroyed() 仅在17及以上版本可用
        return context.isFinishing()
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed();
    }

    /**
     * @param context            当前页面
     * @param url                图片地址
     * @param imageView          显示图片控件
     * @param occupation_default 职位默认图还是普通默认图
     */
    public static void loadImage(Context context, String url, ImageView imageView, int occupation_default) {
        // Skips loading for a null context or a finishing or destroyed Activity, because
        // Glide.with rejects destroyed activities; other contexts load directly.
        // occupation_default 0 selects the occupation image and any other value the default user
        // avatar, for both the placeholder and the error image.
        if (context == null) {
            return;
        }
        // 活动已销毁则不加载
        if (context instanceof Activity) {
            if (isDestroy((Activity) context)) {
                return;
            }
        }
        Glide
                .with(context)
                .load(url)
                .placeholder(occupation_default == 0 ? R.mipmap.occupation_map : R.mipmap.img_default_user)
                .error(occupation_default == 0 ? R.mipmap.occupation_map : R.mipmap.img_default_user)
                .into(imageView);
    }

    /**
     * Uri overload with the same checks and placeholder rule as the String version.
     */
    public static void loadImage(Context context, Uri url, ImageView imageView, int occupation_default) {
        if (context == null) {
            return;
        }
        // 活动已销毁则不加载
        if (context instanceof Activity) {
            if (isDestroy((Activity) context)) {
                return;
            }
        }
        Glide
                .with(context)
                .load(url)
                .placeholder(occupation_default == 0 ? R.mipmap.occupation_map : R.mipmap.img_default_user)
                .error(occupation_default == 0 ? R.mipmap.occupation_map : R.mipmap.img_default_user)
                .into(imageView);
    }


    /**
     * Returns a file path for the URI by the same rules as getRealFilePath. uploadMedia uses it to
     * find the file it compresses and uploads.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 上传阿里oss
     * 0：图片，1：视频，2：语音，3：聊天图片
     * @param mediaUri     传URI对象
     * @param mediaType    媒体类型
     * @param callbackListener
     */
    public static void uploadMedia(final LoadingListener loadingListener, final Uri mediaUri, final int mediaType, final CallbackListener<UploadMedia> callbackListener){
        // URIs starting with http are treated as already uploaded. The listener gets the URI text
        // directly, with no loading indicator and no upload.
        if(mediaUri.toString().startsWith("http")) {
            if(callbackListener != null) callbackListener.onSuccess(new UploadMedia(mediaType, mediaUri.toString()));
            return;
        }
        try {
            // Reads one byte to reject empty files. An IOException while opening or reading is
            // only printed, and the upload continues.
            InputStream is = loadingListener.returnContext().getContentResolver().openInputStream(mediaUri);
            boolean isEmpty;
            try {
                isEmpty = is.read() == -1;
            } finally {
                is.close();
            }
            if (isEmpty) {
                show(loadingListener.returnContext(), "损坏文件,请重新选择");
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The loading indicator starts only after the empty-file check, so rejected files never
        // show it.
        loadingListener.showLoading();
        // 本地资源上传阿里OSS ：mediaType : 0.图片，1：视频，2：语音，3：聊天图片
        String mPath = getFilePathFromUri(loadingListener.returnContext(), mediaUri);
        String mSuffix = "";
        try {
            mSuffix = FileUtil.getFileRealType(FileUtil.changeUri(loadingListener.returnContext(), mediaUri));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When no type is detected, images (0 and 3) default to jpg and every other type to mp4.
        // Voice (2) is then forced to m4a regardless. Any dot is removed, so ".png" becomes "png".
        if(TextUtils.isEmpty(mSuffix)){
            if(mediaType == 0 || mediaType == 3) mSuffix = "jpg";
            else mSuffix = "mp4";
        }
        if(mediaType == 2) mSuffix = "m4a";     //语音聊天 只接收m4a的格式
        mSuffix = mSuffix.replace(".","");
        //以userId与时间戳命名上传到oss的名字
        String userId = getUserId(loadingListener.returnContext());
        String path = mediaType == 0 ? ProjectConfig.getOssImagePath() : mediaType == 1 ?
                ProjectConfig.getOssVideoPath() : mediaType == 2 ? ProjectConfig.getOssVoicePath() :
                mediaType == 3 ? ProjectConfig.getOssImagePathChat() : "";
        // The key is folder + user id + millisecond time + suffix. For example, user 42 uploading
        // an image at time 123456 gives <image folder>42123456.jpg. A mediaType outside 0 to 3 has
        // no folder prefix.
        final String objectKey = path + userId + new Date().getTime() + "." + mSuffix;
        //如果上传的是图片，则对图片进行压缩
        if(mediaType == 0 || mediaType == 3){
            try {
                File compressedImageFileMax;
                CompressHelper compressHelper = new CompressHelper.Builder(loadingListener.returnContext())
                        .setQuality(100)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .build();
                compressedImageFileMax = compressHelper.compressToFile(new File(mPath));
                mPath = compressedImageFileMax.getPath();
            } catch (Exception e){
            }
        }
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(ProjectConfig.getOssProjectName(), objectKey, mPath);
        // 设置上传过程回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
        // Content types: 0 and 3 get image/jpg, 1 and 2 get video/mpeg4, and any other type leaves
        // the content type unset.
        ObjectMetadata metadata = new ObjectMetadata();
        if(mediaType == 0){
            metadata.setContentType("image/jpg");
        } else if(mediaType == 1 || mediaType == 2) {
            metadata.setContentType("video/mpeg4");
        } else if(mediaType == 3) {
            metadata.setContentType("image/jpg");
        }
        put.setMetadata(metadata);
        String uploadUrl = ProjectConfig.getOssUploadUrl();//阿里云OSS上传地址
        // Client settings: 15-second connect and socket timeouts, up to 5 concurrent requests, and
        // 2 retries after a failure.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSLog.enableLog();
        // A new client is built on every call, from the key id and secret in ProjectConfig,
        // against the configured upload endpoint.
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ProjectConfig.getOssAccessKeyId(), ProjectConfig.getOssAccessKeySecret());
        OSSClient oss = new OSSClient(loadingListener.returnContext(), uploadUrl, credentialProvider, conf);
        // The upload runs asynchronously, so this method returns before it finishes. The result
        // arrives only through this completion callback.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Loading is dismissed first in both outcomes. The public URL is the configured
                // file base plus the same object key.
                loadingListener.dismissLoading();
                final String ossUrl = ProjectConfig.getOssFileUrl() + objectKey;
                Log.d("PutObject", "上传阿里oss成功:" + ossUrl);
                if(callbackListener != null) callbackListener.onSuccess(new UploadMedia(mediaType, ossUrl));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                // Local errors such as network failures arrive as clientException, and server
                // errors as serviceException; either may be null. The listener gets onFail(null),
                // with no error detail.
                loadingListener.dismissLoading();
                // 请求异常
                Log.d("gmkj", "上传异常:"+request+","+clientException+","+serviceException);
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                if(callbackListener != null) callbackListener.onFail(null);
            }
        });
    }


    /**
     * An empty thumbnail sends the video URL as the thumbnail. On HTTP 200 the server message is
     * toasted whether or not the call succeeded, and onSuccess(null) is called only when the body
     * code is 0.
     */
    public static void releaseShortVideo(Context context, String title, String videoUrl, String thumbnail, int pricingId, final CallbackListener callbackListener) {
        BaseApplication.retrofit.create(Service.class).releaseShortVideo(title, videoUrl, TextUtils.isEmpty(thumbnail) ? videoUrl : thumbnail, pricingId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.code() != 200) {
                    Toast.makeText(context, context.getResources().getString(R.string.request_fail), Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode() == 0 && callbackListener != null) {
                        callbackListener.onSuccess(null);
                    }
                    Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Toast.makeText(context, context.getResources().getString(R.string.request_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Does nothing for a null context; shared by the request callbacks.
     */
    public static void requestFailToast(Context context) {
        if (context == null) return;
        Toast.makeText(context, context.getResources().getString(R.string.request_fail), Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the resource's density into TypedValue, then decodes with that density as the target.
     * For a resource from a density-qualified folder, the matching source and target densities
     * mean BitmapFactory does not scale it to the screen.
     */
    public static Bitmap decodeResource(Resources r, int id) {
        TypedValue value = new TypedValue();
        r.openRawResource(id, value);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;

        return BitmapFactory.decodeResource(r, id, opts);
    }

    /**
     * Runs on AsyncTask's serial executor and returns at once, so the caller gets no path or
     * result. Each snapshot is saved as a PNG with a random UUID name in the app's external files
     * folder, so earlier files are never overwritten. Nothing is written when that folder is
     * unavailable.
     */
    public static void saveSnapshotBitmap(final Context context, final Bitmap bitmap) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                FileOutputStream out = null;
                String uuid = UUID.randomUUID().toString();
                File baseDir = context.getExternalFilesDir(null);
                if (baseDir == null) return;
                String path = baseDir + File.separator + uuid + ".png";
                File file = new File(path);

                try {
                    file.getParentFile().mkdirs();

                    if (!file.exists()) file.createNewFile();

                    out = new FileOutputStream(file);

                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Flush and close run in finally, so the stream is released even when compress
                    // fails.
                    if (out != null) {
                        try {
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * From Android N, file URIs cannot be handed to other apps, so a FileProvider content URI is
     * built with the package name as authority. A provider with that authority must be declared in
     * the manifest, or getUriForFile throws.
     */
    public static Uri getUri(Context mContext, File imageFile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(mContext, getPackageName(mContext), imageFile);
        } else {
            return Uri.fromFile(imageFile);
        }
    }

    /**
     * Returns null when the lookup fails. It is synchronized on Utils.class, the same lock
     * stringToMD5 uses, so the two never run at the same time.
     */
    public static synchronized String getPackageName(Context mContext) {
        String packageName = null;
        PackageInfo pi;
        try {
            pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            packageName = pi.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }


    /**
     * Reads the saved token and requests the share link. Loading is shown before the call and
     * dismissed on every outcome. The listener gets the data string only for HTTP 200 with body
     * code 0.
     */
    public static void getShareUrl(final LoadingListener loadingListener, final CallbackListener<String> callbackListener){
        loadingListener.showLoading();
        String token = (String) SpUtil.getParam(loadingListener.returnContext(), "token", "");
        BaseApplication.retrofit.create(Service.class).getShare(token).enqueue(new Callback<BaseModel<String>>() {
            @Override
            public void onResponse(Call<BaseModel<String>> call, Response<BaseModel<String>> response) {
                loadingListener.dismissLoading();
                if (response.code() != 200) {
                    Utils.requestFailToast(loadingListener.returnContext());
                    return;
                }
                if (response.body().getCode() != 0) {
                    Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if(callbackListener != null) callbackListener.onSuccess(response.body().getData());
            }

            @Override
            public void onFailure(Call<BaseModel<String>> call, Throwable t) {
                loadingListener.dismissLoading();
                Utils.requestFailToast(loadingListener.returnContext());
            }
        });
    }


    /**
     * Returns the default display's width in pixels, or 0 when no WindowManager is available.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            return dm.widthPixels;
        } else {
            return 0;
        }
    }

    /**
     * Persists province and city, then updates the cached MyLocation in place, creating it on the
     * first call.
     */
    public static void saveLocation(Context context, String province, String city) {
        SpUtil.setParam(context, "province", province);
        SpUtil.setParam(context, "city", city);
        if(myLocation == null) {
            myLocation = new MyLocation(province, city);
        }else {
            myLocation.setProvince(province);
            myLocation.setCity(city);
        }
    }


    /**
     * Reloads both values from storage on every call and returns the same shared instance each
     * time. The city comes from getLocalCity, so a missing value is an empty string.
     */
    public static MyLocation getMyLocation(Context context) {
        String province = (String) SpUtil.getParam(context, "province", "");
        String city =  getLocalCity(context);
        if(myLocation == null) {
            myLocation = new MyLocation(province, city);
        }else {
            myLocation.setProvince(province);
            myLocation.setCity(city);
        }
        return myLocation;
    }

    public static void saveTencentPushToken(Context context, String token) {
        SpUtil.setParam(context, "tencent_push_token", token);
    }

    public static String getTencentPushToken(Context context) {
        return SystemTool.getDeviceUUID(context);
    }


    /**
     * 去登录页面
     *
     * @param context
     */
    public static void goToLogin(Context context) {
        goToLogin(context, false);
    }

    /**
     * The project flag picks either the code-login screen or the normal login screen. A restart
     * request adds NEW_TASK and CLEAR_TOP, and the flag is also passed as an extra for the login
     * screen to read.
     */
    public static void goToLogin(Context context, boolean isNeedRestartApp) {
        Intent intent;
        if (ProjectConfig.isIsTaiWanProject()) {
            intent = new Intent(context, LoginForCodeActivity.class);
        } else {
            intent = new Intent(context, LoginActivity.class);
        }
        if (isNeedRestartApp) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("isNeedRestartApp", isNeedRestartApp);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * An empty photo sends an empty profile map. Both success and error are ignored.
     */
    public static void setIMAvatar(String customerPhoto) {
        HashMap<String, Object> profileParams = new HashMap<>();
        if (!TextUtils.isEmpty(customerPhoto))
            profileParams.put("Tag_Profile_IM_Image", customerPhoto);
        TIMFriendshipManager.getInstance().modifySelfProfile(profileParams, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Clears the session keys by writing empty strings and replaces the stored user with a blank
     * User. After this, isLogin is false and getUserData returns an empty profile.
     */
    public static void logout(Context context) {
        SpUtil.setParam(context, "token", "");
        SpUtil.setParam(context, "nickName", "");
        SpUtil.setParam(context, "sex", "");
        SpUtil.setParam(context, "mobile", "");
        SpUtil.setParam(context, "photo", "");
        SpUtil.setParam(context, "customerId", "");
        SpUtil.setParam(context, "userData", "");

        saveUserData(context, new User());
    }

    /**
     * logoutServer must run first, because it reads the stored customer id that Utils.logout
     * clears later. The IM logout result is ignored. Push is unbound and unregistered, then the
     * preferences are cleared, all collected activities are finished, the AppShortCutUtil count is
     * set to 0 and the login screen is opened.
     */
    public static void logoutLine(Context context) {
        logoutServer(context);

        //退出IM
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
        PushUtil.getInstance().unBindUserID(context, UserInfo.getInstance().getUserId());
        PushUtil.getInstance().unregisterPush(context);
        UserInfo.getInstance().setToken("");
        UserInfo.getInstance().setAutoLogin(false);
        Utils.logout(context);
        MobclickAgent.onProfileSignOff();
        ActivityCollector.finishAll();
        AppShortCutUtil.setCount(0, context);
        Utils.goToLogin(context, false);
    }

    /**
     * Fire-and-forget server logout. It is skipped when no user id is stored, and its response is
     * ignored.
     */
    private static void logoutServer(Context context) {
        if(TextUtils.isEmpty(getUserId(context))){
            return;
        }
        BaseApplication.retrofit.create(Service.class).logOut(getUserId(context)).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {

            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the expected log folder path under the app's external data directory and only logs
     * that path and whether it exists; nothing is returned or created. Exceptions, such as a
     * failed package lookup, are logged.
     */
    public static void getSDcardPath(Context context) {
        try {
            boolean sdCardExist;
            sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
            if (sdCardExist) {
                File pathFile = Environment.getExternalStorageDirectory();
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                String sdPath = pathFile.toString() + "/Android/data/" + info.packageName + "/files/log/tencent/liteav/";
                File file = new File(sdPath);
                Log.d("gmkj", "得到的根目录路径:"+sdPath+","+file.exists());
            }
        } catch (Exception e) {
            Log.d("gmkj", "获取文件路径异常:"+e);
        }
    }

    /**
     * 通过腾讯云拨打视频电话
     * @param mContext
     * @param userId
     * @param userName
     */
    public static void callUserIMVideo(Context mContext, String userId, String userName, String usersign){
        // Puts one callee, with the given user signature, into the list form that
        // TRTCVideoCallActivity.startCallSomeone takes.
        List<UserModel> models = new ArrayList<>();
        UserModel userModel = new UserModel();
        userModel.userId = userId;
        userModel.userName = userName;
        userModel.userSig = usersign;
        models.add(userModel);
        TRTCVideoCallActivity.startCallSomeone(mContext, models);
    }

    /**
     * The spans use fixed character offsets: 7 to 12 open the privacy policy and 15 to 19 open the
     * user agreement. They only line up with the current wording of privacy_policy_user_agreement,
     * so editing that text means updating the offsets. The TextView showing this string needs a
     * link movement method for the clicks to fire.
     */
    public static SpannableString getPrivacyPolicy(final Activity activity) {
        SpannableString ss = new SpannableString(activity.getResources().getString(R.string.privacy_policy_user_agreement));
        //为 [用户协议] [隐私政策] 中的字符设置不同的样式
        ss.setSpan(new UnderlineSpan(), 7, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Utils.goPrivatePolicy(activity);
            }
        }, 7, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(0xffffffff), 7, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        ss.setSpan(new UnderlineSpan(), 15, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Utils.goUserAgreement(activity);
            }
        }, 15, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(0xffffffff), 15, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Opens the privacy policy page in WebActivity through the url extra.
     */
    public static void goPrivatePolicy(Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", "https://site.example/explain/mc_privacy_policy.html");
        context.startActivity(intent);
    }

    public static void goUserAgreement(Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", "https://site.example/explain/mc_use_license.html");
        context.startActivity(intent);
    }

    /**
     * Registers the app id from ProjectConfig, then fills PayReq from the server-issued
     * PaymentMethod. packageValue is a fixed literal rather than a server field. sendReq hands the
     * request to the WeChat app, and the payment result arrives outside this method.
     */
    public static void weChat(Context context, PaymentMethod paymentMethod) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        msgApi.registerApp(ProjectConfig.getAppId());

        PayReq request = new PayReq();
        request.appId = paymentMethod.getAppid();
        request.partnerId = paymentMethod.getPartnerid();
        request.prepayId= paymentMethod.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr= paymentMethod.getNoncestr();
        request.timeStamp= paymentMethod.getTimestamp();
        request.sign= paymentMethod.getSign();
        msgApi.sendReq(request);
    }

    /**
     * On success the conversation list is reloaded so it shows the revoked message. Every error
     * code shows the same fixed time-limit message.
     */
    public static void revokeMessage(V2TIMMessage msg){
        V2TIMManager.getMessageManager().revokeMessage(msg, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ConversationManagerKit.getInstance().loadConversation(null);
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage("消息发送已超过2分钟");
            }
        });
    }

    public static boolean areNotificationsEnabled(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        return notificationManagerCompat.areNotificationsEnabled();
    }

    /**
     * 字符串的md5校验值
     * @param sourceStr
     * @return
     */
    public static String stringToMD5(String sourceStr) {
        // Locks Utils.class. Each digest byte becomes lowercase hex with a leading zero below 16,
        // so 0x0A gives "0a" and a successful result has 32 characters. Any exception, including a
        // null input, makes it return null.
        synchronized (Utils.class) {
            String result = "";
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] bytes = md.digest(sourceStr.getBytes("UTF-8"));
                StringBuilder sb = new StringBuilder(2 * bytes.length);
                for (byte b : bytes) {
                    int bt = b & 0xff;
                    if (bt < 16) {
                        sb.append("0");
                    }
                    sb.append(Integer.toHexString(bt));
                }
                result = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return result;
        }
    }

    /**
     * 广告跳转
     */

    public static void advJump(Context context, String s){
        // Parses the part after the first '?' into key-value pairs: "page?jumpPageType=share&a=1"
        // gives jumpPageType=share and a=1. A pair without '=' maps to an empty value, and "a=b=c"
        // keeps only "b". Text after a second '?' is ignored.
        if(TextUtils.isEmpty(s)) return;
        Map<String, String> params = new HashMap<>();
        if(s.split("\\?").length > 1) {
            for (String param : s.split("\\?")[1].split("&")) {
                String[] kv = param.split("\\=");
                params.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        String jumpPageType = "";
        if(params.containsKey("jumpPageType")) jumpPageType = params.get("jumpPageType");
        // A jumpPageType of share opens SharePushActivity. Any other value, or no value, opens the
        // whole original string in WebActivity.
        switch (jumpPageType){
            case "share":
                Intent intent = new Intent(context, SharePushActivity.class);
                context.startActivity(intent);
                break;
            default:
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", s);
                context.startActivity(intent);
                break;
        }

    }

    /**
     * 动态
     * 0：聊聊
     * 1：情侣
     * 2：蜜友
     */
    public static SpannableString getLovePostTypeMsg(Context context, int type, String content) {

        // The six characters of "[icon]" are a placeholder that the image span from 0 to 6 draws
        // over; the space keeps the content apart from the icon. Types other than 0, 1 and 2 keep
        // the love_chat image.
        String ss = "[icon] " + content;
        SpannableString spannableString = new SpannableString(ss);
        //需要显示的默认图片
        int imageRes = R.mipmap.love_chat;
        switch (type) {
            case 0:
                imageRes = R.mipmap.love_chat;
                break;
            case 1:
                imageRes = R.mipmap.love_partner;
                break;
            case 2:
                imageRes = R.mipmap.love_couple;
                break;
        }
        //括号内可以自己调整位置。
        spannableString.setSpan(new MyImageSpan(context, imageRes), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 设置EditText禁止输入表情(EditText是AlertDialog中的)
     *
     * @param editText
     */
    public static void setEmojiFilter(EditText editText) {
        // setFilters replaces the whole filter array, so any filters already on the EditText, such
        // as a length limit, are removed.
        editText.setFilters(new InputFilter[]{emojiFilter});
    }

    private static InputFilter emojiFilter = new InputFilter() {
        // Matches surrogate pairs whose high surrogate is D83C or D83D, plus BMP characters from
        // 2600 to 27FF.
        Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // If any character in the inserted text matches, the whole insertion is dropped by
            // returning an empty string. So pasting "hi" followed by an emoji inserts nothing.
            // Returning null accepts the text unchanged.
            Matcher emojiMatcher = pattern.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };


    /**
     * 判断是否登录
     *
     * @param context
     * @return
     */
    public static boolean isLogin(Context context) {
        // A non-empty stored token counts as logged in; logout writes an empty token.
        return !"".equals(SpUtil.getParam(context, "token", "").toString());
    }


    /**
     * When logged in, the listener is called with null, so it must not be null. Otherwise the
     * login screen opens and the listener is never called.
     */
    public static void commondNeedLogin(Context context, CallbackListener callbackListener) {
        if (isLogin(context)) {
            callbackListener.onSuccess(null);
        } else {
            Utils.goToLogin(context);
        }
    }

    /**
     * 统一的Toast
     */
    public static void show(Context context, String msg) {
        // Empty messages and null contexts are ignored. The shared toast is reused and centred on
        // every call. The gravity stays on the object, so the int overload also shows centred once
        // this one has run.
        if (TextUtils.isEmpty(msg)) return;
        if (context == null) return;
        if (mToast == null) {
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * Reuses the shared toast with a string resource id and sets no gravity itself.
     */
    public static void show(Context context, int msg) {
        if (context == null) return;
        if (mToast == null) {
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    public static void handlerAllowVideo(Context context, double balance9, double frontPrice, final String userId, final String userName) {
        // Requires a balance of at least three times the per-minute price. With price 10, a
        // balance of 30 starts the call and 29 shows the recharge hint. The stored user signature
        // is passed to the call.
        if (balance9 >= frontPrice * 3) {
            //打开摄像头
            Utils.callUserIMVideo(context, userId, userName, "" + SpUtil.getParam(context, "usersign", "").toString());
        } else {
            showChargeHint(context, context.getResources().getString(R.string.not_sufficient_funds_3_minute));
        }
    }


    /**
     * 选择图片(单默认显示所有图片)
     */
    public static void selectImage(Activity context, int maxSelectNum, OnResultCallbackListener<LocalMedia> listener) {
        getPictureSelectionModel(context,maxSelectNum).forResult(listener);
    }


    /**
     * 选择图片(单默认显示所有图片)
     */
    public static void selectImage(Activity context, int maxSelectNum, int requestCode) {
        getPictureSelectionModel(context,maxSelectNum).forResult(requestCode);
    }


    /**
     * Opens an image-only gallery with compression at quality 80, GIFs hidden, at most
     * maxSelectNum picks and Glide as the loader. The two selectImage overloads differ only in
     * returning results by listener or by request code.
     */
    public static PictureSelectionModel getPictureSelectionModel(Activity context, int maxSelectNum) {
        PictureSelectionModel model = PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())// 全部类型:PictureMimeType.ofAll(),照片:PictureMimeType.ofImage(),视频:PictureMimeType.ofVideo(),音频:PictureMimeType.ofAudio()
                .compress(true).compressQuality(80)
                .isGif(false)// 是否显示gif文件
                .maxSelectNum(maxSelectNum)      // 最大选择张数
                .loadImageEngine(GlideEngine.createGlideEngine());// 图片加载引擎 Glide加载
        return model;
    }


    /**
     * 获取存储的城市
     *
     * @param context
     * @return
     */
    public static String getLocalCity(Context context) {
        // Returns the stored city, or an empty string when none is saved.
        return "" + SpUtil.getParam(context, "city", "").toString();
    }



    /**
     * 统一的Toast
     */
    public static void toast(Context context, String msg) {
        // Unlike show, creates a new Toast each time at the default position and does not check
        // the context for null.
        if (TextUtils.isEmpty(msg)) return;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
