/*
 * Holds a custom message payload: a business tag, display text, a link and a version number.
 */
package com.example.paychat.im.helper;

public class CustomHelloMessage {
    String businessID = "text_link";
    String text = "欢迎加入云通信IM大家庭！";
    String link = "https://cloud.tencent.com/document/product/269/3794";
    int version = 0; // 用于区别自定义消息版本，当前版本 0
}
