/*
 * Static registry of open activities. Callers add and remove them, and finishAll finishes each
 * registered activity that is not already finishing, then empties the list.
 */
package com.example.paychat.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理所有活动中的 Activity，用于一次关闭全部页面
 */
public class ActivityCollector {
    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Loops over a copy, so a removeActivity call made while an activity finishes cannot
        // disturb the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
