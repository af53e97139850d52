package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.List;

/* Stand-in for Facebook login (com.facebook, served but bound to the Facebook app/host): sign-in is not available here, so every login reports cancelled. */
public class LoginButton extends Button {
    private CallbackManager callbackManager;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Log in with Facebook");
        setOnClickListener(v -> {
            if (callbackManager != null) callbackManager.onActivityResult(0, 0, null);
        });
    }

    public void setReadPermissions(List<String> permissions) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
        register(callbackManager, callback);
    }

    /** Keeps the callback with the manager, which answers it. */
    public static void register(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.register(callback);
    }
}
