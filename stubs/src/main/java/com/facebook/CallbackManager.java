package com.facebook;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for Facebook login (com.facebook, served but bound to the Facebook app/host): sign-in is not available here, so every login reports cancelled. */
public class CallbackManager {
    private final List<FacebookCallback<?>> callbacks = new ArrayList<>();

    /** (stand-in) Keeps a login callback with this manager. */
    public void register(FacebookCallback<?> callback) {
        callbacks.add(callback);
    }

    /** A login result arriving here is reported as cancelled: no sign-in happened. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        for (FacebookCallback<?> c : new ArrayList<>(callbacks)) c.onCancel();
        return !callbacks.isEmpty();
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
