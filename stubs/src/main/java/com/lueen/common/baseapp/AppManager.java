package com.lueen.common.baseapp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.lueen.common (in-house common module, published nowhere): the stack of open old-app
 * activities.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (BaseApplication.appContext == null) BaseApplication.appContext = activity.getApplicationContext();
        if (!activityStack.contains(activity)) activityStack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** Finishes (and drops) every open activity of the class. */
    public synchronized void finishActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(activityStack)) {
            if (a.getClass().equals(cls)) {
                activityStack.remove(a);
                if (!a.isFinishing()) a.finish();
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity a : new ArrayList<>(activityStack)) {
            if (!a.isFinishing()) a.finish();
        }
        activityStack.clear();
    }

    /** The open activity of the class, or null. */
    public synchronized Activity getActivity(Class<?> cls) {
        for (Activity a : activityStack) {
            if (a.getClass().equals(cls)) return a;
        }
        return null;
    }

    public synchronized boolean isOpenActivity(Class<?> cls) {
        return getActivity(cls) != null;
    }
}
