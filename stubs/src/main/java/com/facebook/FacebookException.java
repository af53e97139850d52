package com.facebook;

/* Stand-in for Facebook login (com.facebook, served but bound to the Facebook app/host): sign-in is not available here, so every login reports cancelled. */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
