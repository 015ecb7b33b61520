/*
 * Stand-in for XUtil's entry class (working replacement): holds the Application that the
 * XUtil helpers (toasts, paths) need. XUpdate.init hands it over.
 */
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;

public final class XUtil {

    private static Application sContext;

    private XUtil() {
    }

    public static void init(Application application) {
        sContext = application;
    }

    public static Context getContext() {
        return sContext;
    }
}
