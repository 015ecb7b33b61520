/*
 * Stand-in for Tencent IM SDK's V2TIMCustomElem (working replacement): the bytes of a custom
 * message as they were given to createCustomMessage.
 */
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
