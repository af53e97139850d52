package com.facebook;

import android.content.Context;

/* Stand-in for Facebook login (com.facebook, served but bound to the Facebook app/host): sign-in is not available here, so every login reports cancelled. */
public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
