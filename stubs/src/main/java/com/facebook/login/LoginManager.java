package com.facebook.login;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;


/* Stand-in for Facebook login (com.facebook, served but bound to the Facebook app/host): sign-in is not available here, so every login reports cancelled. */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        com.facebook.login.widget.LoginButton.register(callbackManager, callback);
    }
}
