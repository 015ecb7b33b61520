/*
 * Each getter reads its system property again on every call, so a property set later takes effect
 * on the next call. The OSS file prefix is composed from the upload-url and bucket lookups, while
 * the four folder names are fixed.
 */
package com.example.paychat.util;

/**
 * 项目配置：服务器地址、IM、微信和阿里云 OSS 的参数。
 * 地址和账号从系统属性读取（默认指向本机），不写死在代码里。
 */
public class ProjectConfig {
    /**
     * 是否台湾版本：本构建（oppo 渠道）不是
     */
    private static final boolean IS_TAIWAN_PROJECT = false;

    public static boolean isIsTaiWanProject() {
        return IS_TAIWAN_PROJECT;
    }

    /**
     * 服务器地址，以 "/" 结尾
     */
    public static String getBaseUrl() {
        return System.getProperty("paychat.baseUrl", "http://localhost:8080/");
    }

    /**
     * 腾讯 IM 的 SDKAppID
     */
    public static int getSDKAPPID() {
        // Unset gives 0; a property holding non-numeric text makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(System.getProperty("paychat.sdkAppId", "0"));
    }

    /**
     * 微信开放平台 AppID
     */
    public static String getAppId() {
        return System.getProperty("paychat.wechatAppId", "");
    }

    /**
     * 阿里云 OSS 上传地址（endpoint）
     */
    public static String getOssUploadUrl() {
        // Falls back to the base url when no OSS url is set; getOssFileUrl appends directly, so
        // this value needs a trailing slash.
        return System.getProperty("paychat.ossUploadUrl", getBaseUrl());
    }

    /**
     * 阿里云 OSS 的 bucket
     */
    public static String getOssProjectName() {
        return System.getProperty("paychat.ossBucket", "paychat");
    }

    /**
     * 上传后文件的访问地址前缀
     */
    public static String getOssFileUrl() {
        // For an upload url u ending in "/" and bucket b, the result is u + b + "/".
        return getOssUploadUrl() + getOssProjectName() + "/";
    }

    public static String getOssAccessKeyId() {
        return System.getProperty("paychat.ossAccessKeyId", "");
    }

    public static String getOssAccessKeySecret() {
        return System.getProperty("paychat.ossAccessKeySecret", "");
    }

    public static String getOssImagePath() {
        return "image/";
    }

    public static String getOssVideoPath() {
        return "video/";
    }

    public static String getOssVoicePath() {
        return "voice/";
    }

    public static String getOssImagePathChat() {
        return "chat/";
    }
}
