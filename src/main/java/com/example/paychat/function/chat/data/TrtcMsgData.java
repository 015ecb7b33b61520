/*
 * Adds two text fields, content and videoText, to the inherited gift fields, with plain accessors.
 */
package com.example.paychat.function.chat.data;

import com.example.paychat.bean.ReceivedGift;

/**
 * 视频通话里聊天/礼物消息的 json
 * 礼物消息收到后还会按 ReceivedGift 读取（同一段 json），所以在它的基础上加上文字内容
 */
public class TrtcMsgData extends ReceivedGift {
    private String content;
    private String videoText;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVideoText() {
        return videoText;
    }

    public void setVideoText(String videoText) {
        this.videoText = videoText;
    }

    @Override
    public String toString() {
        // Appends super.toString(), so a log line shows the inherited gift fields as well as the
        // two text fields.
        return "TrtcMsgData{" +
                "content='" + content + '\'' +
                ", videoText='" + videoText + '\'' +
                ", super=" + super.toString() +
                '}';
    }
}
