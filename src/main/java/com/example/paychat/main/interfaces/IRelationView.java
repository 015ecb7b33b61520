/*
 * Receives the RelationData returned after a successful bind request.
 */
package com.example.paychat.main.interfaces;

import com.example.paychat.bean.RelationData;

/**
 * 绑定关系 view层接口
 */
public interface IRelationView {
    void bindRelation(RelationData relationData);
}
