/*
 * Common response fields plus a list of SquareVideo items, with a getter for the list and a
 * toString that shows code, message and the list.
 */
package com.example.paychat.bean;

import java.util.List;

/**
 * 短视频列表返回：{code, message, data: [SquareVideo]}
 */
public class FetchShortVideoList extends BaseBean {
    private List<SquareVideo> data;

    public List<SquareVideo> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "FetchShortVideoList{" +
                "code=" + getCode() +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }
}
