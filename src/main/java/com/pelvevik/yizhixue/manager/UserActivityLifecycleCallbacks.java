/*
 * Once registered with the Application, records each activity when it is created and drops it when
 * it is destroyed, giving a list in creation order.
 */
package com.pelvevik.yizhixue.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list of living activities, newest last.
 */
public class UserActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * A plain ArrayList suffices because Android runs these lifecycle callbacks on the main
     * thread.
     */
    private final List<Activity> activityList = new ArrayList<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityList.add(activity);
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
        // An activity created before registration was never added; remove then returns false and
        // changes nothing.
        activityList.remove(activity);
    }
}
