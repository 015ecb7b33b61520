/*
 * Result of one upload. The constructor sets the media type and file address once, and with no
 * setters they are only read back afterwards.
 */
package com.example.paychat.bean;

/**
 * 上传结果：type 为上传时的媒体类型（0 图片，1 视频，2 语音，3 聊天图片），url 为文件地址
 */
public class UploadMedia {
    private int type;
    private String url;

    public UploadMedia(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "UploadMedia{" +
                "type=" + type +
                ", url='" + url + '\'' +
                '}';
    }
}
