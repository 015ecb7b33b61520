/*
 * Temporary-key response. BaseBean supplies code and message, and data holds the TempKey, which
 * toString prints through TempKey's own toString.
 */
package com.example.paychat.bean;

/**
 * 获取临时 key 返回：{code, message, data: TempKey}
 */
public class GetTempKeyBean extends BaseBean {
    private TempKey data;

    public TempKey getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GetTempKeyBean{" +
                "code=" + getCode() +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }
}
