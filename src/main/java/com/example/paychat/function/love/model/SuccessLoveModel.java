/*
 * Backs the success-story screen with three requests: loading one SuccessLoveDetail by id, loading
 * a page of its LoveComment entries, and posting a new comment. All three call showLoading, make
 * an asynchronous Retrofit call, and call dismissLoading as the first step of either callback. The
 * two reads resolve responses with one else-if chain and call back only on code 0. sendComment
 * instead shows the server message for any body and then calls back on code 0. Nothing is shared
 * between calls, so a caller that reloads comments after sendComment has to start that read
 * itself.
 */
package com.example.paychat.function.love.model;

import android.widget.Toast;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.LoveComment;
import com.example.paychat.bean.SuccessLoveDetail;
import com.example.paychat.function.love.interfaces.ISuccessLoveModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 恋爱成功页面Model处理类
 */
public class SuccessLoveModel implements ISuccessLoveModel {
    /**
     * 获取恋爱成功详细
     *
     * @param loadingListener  请求加载状态监听
     * @param successLoveId    请求详细id
     * @param callbackListener 数据业务监听
     */
    @Override
    public void getDetail(LoadingListener loadingListener, String successLoveId, CallbackListener<SuccessLoveDetail> callbackListener) {
        // Loading is shown before the request so that dismissLoading in onResponse or onFailure
        // always has a matching show. loadingListener must therefore be non-null.
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class)
                .lovePostInLoveDetailed(successLoveId)
                .enqueue(new Callback<BaseModel<SuccessLoveDetail>>() {
                    @Override
                    public void onResponse(Call<BaseModel<SuccessLoveDetail>> call, Response<BaseModel<SuccessLoveDetail>> response) {
                        loadingListener.dismissLoading();
                        // A null body, for example from a non-2xx status, is handled as a generic
                        // failure, and the chain ensures getCode is never called on null.
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                        } else if (response.body().getCode() != 0) {
                            Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (callbackListener != null) {
                            // This is reached only for code 0. getData is passed without a null
                            // check, so the callback has to handle a missing detail object.
                            callbackListener.onSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel<SuccessLoveDetail>> call, Throwable t) {
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }

    /**
     * 获取恋爱成功评论
     *
     * @param loadingListener  请求加载状态监听
     * @param successLoveId    请求详细id
     * @param page             页码
     * @param pageSize         每页数量
     * @param callbackListener 数据业务监听
     */
    @Override
    public void getComment(LoadingListener loadingListener, String successLoveId, int page, int pageSize, CallbackListener<List<LoveComment>> callbackListener) {
        // successLoveId, page and pageSize go to lovePostInLoveCommentList unchanged, and no
        // paging bounds are checked here.
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class)
                .lovePostInLoveCommentList(successLoveId, page, pageSize)
                .enqueue(new Callback<BaseModel<List<LoveComment>>>() {
                    @Override
                    public void onResponse(Call<BaseModel<List<LoveComment>>> call, Response<BaseModel<List<LoveComment>>> response) {
                        loadingListener.dismissLoading();
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                        } else if (response.body().getCode() != 0) {
                            Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (callbackListener != null) {
                            // The comment page goes straight to the callback; whether it is
                            // appended to earlier pages or replaces them is left to the caller.
                            callbackListener.onSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel<List<LoveComment>>> call, Throwable t) {
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }

    /**
     * 发送恋爱评论
     *
     * @param loadingListener  请求加载状态监听
     * @param successLoveId    请求详细id
     * @param content          评论文本
     * @param callbackListener 数据业务监听
     */
    @Override
    public void sendComment(LoadingListener loadingListener, String successLoveId, String content, CallbackListener callbackListener) {
        // content is sent as given, so this method does not reject an empty or blank comment.
        loadingListener.showLoading();
        BaseApplication.retrofit.create(Service.class)
                .lovePostInLoveComment(successLoveId, content)
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        loadingListener.dismissLoading();
                        if (response.body() == null) {
                            Utils.requestFailToast(loadingListener.returnContext());
                            return;
                        }
                        // The message is shown for every non-null body, so the user sees it on
                        // success and failure alike. For example, code 0 shows the message and
                        // then calls back, while code 2 shows it and stops.
                        Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // The raw CallbackListener receives getData untyped. With a null listener,
                        // the message above is still shown.
                        if (response.body().getCode() == 0 && callbackListener != null) {
                            callbackListener.onSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        // A transport failure produces no callback, so the caller cannot react
                        // beyond the requestFailToast call made here.
                        loadingListener.dismissLoading();
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }
}
