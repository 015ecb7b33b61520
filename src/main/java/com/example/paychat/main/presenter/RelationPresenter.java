/*
 * Forwards a relation change with another user to a RelationModel that the presenter creates
 * itself. The bindType string is passed through unchanged, with its values listed on
 * IRelationModel. Successful RelationData goes to the view; failures end in an empty onFail, so
 * the view gets no call.
 */
package com.example.paychat.main.presenter;

import com.example.paychat.bean.RelationData;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.main.interfaces.IRelationModel;
import com.example.paychat.main.interfaces.IRelationPresenter;
import com.example.paychat.main.interfaces.IRelationView;
import com.example.paychat.main.model.RelationModel;

/**
 * 绑定关系 presenter层
 */
public class RelationPresenter implements IRelationPresenter {
    private IRelationView relationView;
    private IRelationModel relationModel;

    public RelationPresenter(IRelationView relationView) {
        this.relationView = relationView;
        relationModel = new RelationModel();
    }

    @Override
    public void bindRelation(LoadingListener loadingListener, String opCustomerId, String bindType) {
        relationModel.bindRelation(loadingListener, opCustomerId, bindType, new CallbackListener<RelationData>() {
            @Override
            public void onSuccess(RelationData relationData) {
                relationView.bindRelation(relationData);
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }
}
