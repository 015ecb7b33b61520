package com.example.paychat.function.love.interfaces;

/**
 * A single callback is shared, so tag is what tells the operations apart.
 */
public interface ILoveCommondView {
    //tag 标识完成的操作
    public void onSuccess(int tag);
}
