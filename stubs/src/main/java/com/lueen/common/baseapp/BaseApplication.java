package com.lueen.common.baseapp;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for com.lueen.common (in-house common module, published nowhere): the old app's Application
 * base. getAppContext answers the application context: this Application's once it has started, or that of
 * the first old screen AppManager has seen (the program's Application is another class).
 */
public class BaseApplication extends Application {
    static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
