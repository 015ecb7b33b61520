package com.example.paychat.util;

import android.content.Context;

/**
 * 按名字查找资源 id
 */
public class ResourceHelper {
    private static ResourceHelper mResource;
    private final Context mContext;

    private ResourceHelper(Context context) {
        // Only the application context is kept, so the static instance does not hold on to
        // whichever Activity first asked for it.
        mContext = context.getApplicationContext();
    }

    public static ResourceHelper getInstance(Context context) {
        if (mResource == null) {
            mResource = new ResourceHelper(context);
        }
        return mResource;
    }

    /**
     * 找不到时返回 0
     */
    public int getMipmapByName(String name) {
        // Looks the name up among this app's mipmap resources; "ic_launcher" would give the id
        // R.mipmap.ic_launcher would give.
        return mContext.getResources().getIdentifier(name, "mipmap", mContext.getPackageName());
    }
}
