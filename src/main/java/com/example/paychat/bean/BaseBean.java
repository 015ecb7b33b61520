/*
 * Common response fields that typed responses extend to add their own data: code, message and a
 * separate result flag.
 */
package com.example.paychat.bean;

/**
 * 通用返回结果：code 为 0 表示成功
 */
public class BaseBean {
    /**
     * 0 unless set, so a bean that was never filled reads as success.
     */
    private int code;
    private String message;
    /**
     * Independent of code. Nothing here keeps the two in step.
     */
    private boolean result;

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

    @Override
    public String toString() {
        return "BaseBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }
}
