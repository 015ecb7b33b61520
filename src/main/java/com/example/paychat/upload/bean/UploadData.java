/*
 * Pairs a local file path with a media type code for one pending upload. Both values are fixed in
 * the constructor and have no setters.
 */
package com.example.paychat.upload.bean;

/**
 * 待上传的文件：本地路径和媒体类型（同 Utils.uploadMedia 的 mediaType）
 */
public class UploadData {
    private String dataPath;
    private int type;

    public UploadData(String dataPath, int type) {
        this.dataPath = dataPath;
        this.type = type;
    }

    public String getDataPath() {
        return dataPath;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "UploadData{" +
                "dataPath='" + dataPath + '\'' +
                ", type=" + type +
                '}';
    }
}
