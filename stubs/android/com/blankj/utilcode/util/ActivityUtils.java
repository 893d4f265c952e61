// Stand-in for blankj utilcode's ActivityUtils (only androidx builds are served).
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.Map;

public final class ActivityUtils {
    private static Application sTrackedApp;
    private static Activity sLastResumed;

    /**
     * The last resumed activity seen since the first call; before that, the resumed one (else any
     * live one) among ActivityThread's activity records.
     */
    public static Activity getTopActivity() {
        track();
        if (isActivityAlive(sLastResumed)) {
            return sLastResumed;
        }
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activities = threadClass.getDeclaredField("mActivities");
            activities.setAccessible(true);
            Field resumed = Activity.class.getDeclaredField("mResumed");
            resumed.setAccessible(true);
            Activity top = null;
            for (Object record : ((Map<?, ?>) activities.get(thread)).values()) {
                Field field = record.getClass().getDeclaredField("activity");
                field.setAccessible(true);
                Activity activity = (Activity) field.get(record);
                if (!isActivityAlive(activity)) continue;
                if (resumed.getBoolean(activity)) return activity;
                top = activity;
            }
            return top;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isActivityAlive(Context context) {
        // A ContextWrapper around an activity counts as not alive here. Utilcode first unwraps the
        // context to its activity.
        return context instanceof Activity && !((Activity) context).isFinishing()
                && !((Activity) context).isDestroyed();
    }

    private static void track() {
        Application app = Utils.getApp();
        if (app == null || app == sTrackedApp) return;
        sTrackedApp = app;
        sLastResumed = null;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                sLastResumed = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity == sLastResumed) sLastResumed = null;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
