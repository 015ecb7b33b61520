/*
 * TRTC 通话组件的 ProfileManager 的替身（plain stand-in）：没有 TRTC 的资料云服务。
 * getUserModel 返回本机用户的资料对象（字段由登录方或测试填写，userId 即本机在通话替身里的身份）；
 * getUserInfoByUserId 向应用的后端（ProjectConfig.getBaseUrl()）问别的用户的资料：
 * api/customer/findCustomerInfo，不带本机的登录信息，所以不记访客；答出 id、昵称和头像，
 * 后端没有这个用户或请求失败时回调 onFailed。回调都投递到主线程。
 */
package com.tencent.liteav.login;

import android.os.Handler;
import android.os.Looper;

import com.example.paychat.util.ProjectConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ProfileManager {
    private static final ProfileManager sInstance = new ProfileManager();

    private final UserModel mUserModel = new UserModel();
    private final OkHttpClient mClient = new OkHttpClient();

    public static ProfileManager getInstance() {
        return sInstance;
    }

    public UserModel getUserModel() {
        return mUserModel;
    }

    public void getUserInfoByUserId(final String userId, final GetUserInfoCallback callback) {
        HttpUrl url = HttpUrl.get(ProjectConfig.getBaseUrl()).newBuilder("api/customer/findCustomerInfo")
                .addQueryParameter("customerId", userId)
                .build();
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(callback, -1, "获取用户" + userId + "的资料失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    JSONObject reply = new JSONObject(body.string());
                    if (reply.optInt("code", -1) != 0) {
                        failed(callback, reply.optInt("code", -1), reply.optString("message"));
                        return;
                    }
                    JSONObject info = reply.getJSONObject("data").getJSONObject("customerInfo");
                    final UserModel model = new UserModel();
                    model.userId = userId;
                    model.userName = info.isNull("nick_name") ? userId : info.getString("nick_name");
                    model.userAvatar = info.isNull("photo") ? null : info.getString("photo");
                    new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(model));
                } catch (JSONException e) {
                    failed(callback, -1, "获取用户" + userId + "的资料失败：" + e.getMessage());
                }
            }
        });
    }

    private static void failed(final GetUserInfoCallback callback, final int code, final String msg) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(code, msg));
    }

    public interface GetUserInfoCallback {
        void onSuccess(UserModel model);

        void onFailed(int code, String msg);
    }
}
