/*
 * Starts a relation change with another user, given as a bindType string.
 */
package com.example.paychat.main.interfaces;

import com.example.paychat.interfaces.LoadingListener;

/**
 * 绑定关系 presenter层接口
 */
public interface IRelationPresenter {
    void bindRelation(LoadingListener loadingListener, String opCustomerId, String bindType);
}
