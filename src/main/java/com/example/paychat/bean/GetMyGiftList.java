/*
 * Response for the gift detail list: BaseBean's code and message plus a list of GetMyGift rows in
 * data, each printed by toString through GetMyGift's own toString.
 */
package com.example.paychat.bean;

import java.util.List;

/**
 * 礼物明细返回：{code, message, data: [GetMyGift]}
 */
public class GetMyGiftList extends BaseBean {
    private List<GetMyGift> data;

    public List<GetMyGift> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GetMyGiftList{" +
                "code=" + getCode() +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }
}
