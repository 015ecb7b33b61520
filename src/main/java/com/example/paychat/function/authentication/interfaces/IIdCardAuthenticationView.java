/*
 * Receives ID-card results: parsed card data, or notice that saving finished.
 */
package com.example.paychat.function.authentication.interfaces;

import com.example.paychat.bean.IdCardMsg;

public interface IIdCardAuthenticationView {
    void getIdCardMsg(IdCardMsg idCardMsg);

    void onSaveIdCardMsg();
}
