/*
 * Asks the server whether the installed app version should be upgraded, then acts on the answer
 * itself. The version code goes out through the Retrofit Service, and the call is enqueued, so the
 * reply arrives asynchronously. Depending on the reply, it shows an UpdateAppDialog, the server's
 * message or a generic failure toast. Each of these uses the context taken from the
 * LoadingListener at the time the reply arrives.
 */
package com.example.paychat.function.update.model;

import android.widget.Toast;

import com.example.paychat.base.BaseApplication;
import com.example.paychat.bean.BaseModel;
import com.example.paychat.bean.UpdateData;
import com.example.paychat.function.update.interfaces.IUpdateModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Service;
import com.example.paychat.util.Utils;
import com.example.paychat.view.UpdateAppDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateModel implements IUpdateModel {


    @Override
    public void checkUpdate(LoadingListener loadingListener, CallbackListener<UpdateData> callbackListener) {
        // The version code is sent as decimal text, so 25 becomes "25". The LoadingListener's
        // context must be usable both here and later in the callbacks.
        BaseApplication.retrofit.create(Service.class).upgradeTips(Utils.getAppVersionCode(loadingListener.returnContext())+"")
                .enqueue(new Callback<BaseModel<UpdateData>>() {
                    @Override
                    public void onResponse(Call<BaseModel<UpdateData>> call, Response<BaseModel<UpdateData>> response) {
                        // A missing body, as Retrofit gives for an HTTP error status, is handled
                        // the same way as a network failure.
                        if (response.body()==null){
                            Utils.requestFailToast(loadingListener.returnContext());
                            return;
                        }
                        // Code 0 means the request succeeded. The dialog appears only when isTips
                        // is 1, so any other value shows nothing.
                        if (response.body().getCode()==0){
                            if (response.body().getData().getIsTips()==1){
                                UpdateAppDialog dialog=new UpdateAppDialog(loadingListener.returnContext());
                                dialog.setUpdateData(response.body().getData()).show();
                            }
                        }else {
                            Toast.makeText(loadingListener.returnContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel<UpdateData>> call, Throwable t) {
                        // Failures from I/O or from request setup end in the same generic toast as
                        // an empty body.
                        Utils.requestFailToast(loadingListener.returnContext());
                    }
                });
    }
}
