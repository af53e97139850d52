package unnamed;

/**
 * Social sign-in buttons of LoginThreeFragment hand the click to their host (parent fragment or
 * activity) through this.
 */
public interface LoginCallback {
    void loginWithGoogle();

    void loginWithFacebook();

    void loginWithWechat();
}
