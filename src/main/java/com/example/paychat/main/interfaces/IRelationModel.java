package com.example.paychat.main.interfaces;

import com.example.paychat.bean.RelationData;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

/**
 * 绑定关系 model层接口
 */
public interface IRelationModel {
    /**
     * @param opCustomerId 对方id
     * @param bindType     关系类型（1 关注，2 取消关注，3 拉黑，4 取消拉黑）
     */
    void bindRelation(LoadingListener loadingListener, String opCustomerId, String bindType, CallbackListener<RelationData> callbackListener);
}
