/*
 * Stand-in for Tencent IM SDK's V2TIMOfflinePushInfo (working replacement): the offline push
 * title and text of a message. Nothing in this build sets them, so both stay null.
 */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
