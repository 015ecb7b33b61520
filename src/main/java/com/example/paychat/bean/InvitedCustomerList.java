/*
 * Response body that adds a list of InviterList entries in data to the code and message of
 * BaseBean; toString prints all three.
 */
package com.example.paychat.bean;

import java.util.List;

/**
 * 我邀请的用户列表返回：{code, message, data: [InviterList]}
 */
public class InvitedCustomerList extends BaseBean {
    private List<InviterList> data;

    public List<InviterList> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "InvitedCustomerList{" +
                "code=" + getCode() +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }
}
