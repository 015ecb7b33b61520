/*
 * Contract for asking the server about an app upgrade. The LoadingListener supplies the context
 * and the CallbackListener takes the UpdateData.
 */
package com.example.paychat.function.update.interfaces;

import com.example.paychat.bean.UpdateData;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

/**
 * 升级接口
 */
public interface IUpdateModel {


    void checkUpdate(LoadingListener loadingListener, CallbackListener<UpdateData> callbackListener);

}
