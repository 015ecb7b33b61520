/*
 * Generic form of the common response. It has the same code, message and result fields as
 * BaseBean, but declares them itself rather than inheriting them, and types the payload by T.
 */
package com.example.paychat.bean;

/**
 * 带数据的通用返回结果：code 为 0 表示成功，data 为返回的数据
 */
public class BaseModel<T> {
    private int code;
    private String message;
    private boolean result;
    /**
     * Null when no payload was set. T is chosen by the caller, e.g. BaseModel<Balance> for a
     * balance reply.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseModel{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", result=" + result +
                ", data=" + data +
                '}';
    }
}
