package com.cloudinject.feature;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.util.CrashReporter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's Application: holds the app context and the activity in front, and starts the crash
 * reporter.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {
    public static final String APP_ID = "com.miletor";
    public static final int PLATFORM = 1;
    public static final int API_VERSION = 1;
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    public static final ExecutorService sExecutorService = Executors.newCachedThreadPool();

    private static Context context;
    private static Activity currentActivity;

    public static Context getContext() {
        return context;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        registerActivityLifecycleCallbacks(this);
        CrashReporter.getInstance().init(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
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
}
