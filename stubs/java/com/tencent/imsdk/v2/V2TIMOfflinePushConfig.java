/*
 * Stand-in for Tencent IM SDK's V2TIMOfflinePushConfig (working replacement): the vendor push
 * certificate id and the device's vendor push token that the app hands to the IM. The local IM
 * sends no offline pushes, so nothing reads them.
 */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {

    public V2TIMOfflinePushConfig(long businessID, String token) {
    }
}
