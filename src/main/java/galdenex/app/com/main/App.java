/*
 * Keeps a static reference to the running Application and a list of live activities. Lifecycle
 * callbacks registered in onCreate fill and empty that list. stop() finishes each listed activity
 * that is not already finishing.
 */
package galdenex.app.com.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import business.com.lib_base.network.ApiCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. App.app is the running instance; stop() ends the app by finishing every
 * activity still open.
 */
public class App extends Application {
    public static App app;
    /**
     * Holds each activity that has been created and not yet destroyed. Only the lifecycle
     * callbacks and stop() touch it.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // App.app stays null until this line runs.
        app = this;
        ApiCallBack.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The add here and the remove in onActivityDestroyed keep the list matched to the
                // live activities.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public void stop() {
        // Loops over a copy, so a removal through onActivityDestroyed while the loop runs cannot
        // break the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            // Skips activities already finishing, so finish is not called on them a second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
