package com.facebook.login;

/* Stand-in for Facebook login (com.facebook, served but bound to the Facebook app/host): sign-in is not available here, so every login reports cancelled. */
public class LoginResult {
    public String getAccessToken() {
        return null;
    }
}
