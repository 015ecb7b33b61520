/*
 * View callback that receives upgrade information so the user can be prompted.
 */
package com.example.paychat.function.update.interfaces;

import com.example.paychat.bean.UpdateData;

public interface IUpdateView {


    /**
     * 升级提示
     * @param data 升级信息
     */
    void onUpdate(UpdateData data);
}
