/*
 * Version-upgrade prompt read through getters: two 1-means-yes flags, the version string, the
 * release text and the APK address. toString lists every field.
 */
package com.example.paychat.bean;

/**
 * 版本升级提示
 */
public class UpdateData {
    private int isTips; // 是否提示 1是
    private int isForce; // 是否强制升级 1是
    private String versionNumber;
    private String content;
    /**
     * Returned exactly as stored, with no check that it is a well-formed address.
     */
    private String apkUrl;

    public int getIsTips() {
        return isTips;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public String getContent() {
        return content;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    @Override
    public String toString() {
        return "UpdateData{" +
                "isTips=" + isTips +
                ", isForce=" + isForce +
                ", versionNumber='" + versionNumber + '\'' +
                ", content='" + content + '\'' +
                ", apkUrl='" + apkUrl + '\'' +
                '}';
    }
}
