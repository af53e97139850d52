package com.facebook.appevents;

import android.app.Application;

/* Stand-in for Facebook login (com.facebook, served but bound to the Facebook app/host): sign-in is not available here, so every login reports cancelled. */
public class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
