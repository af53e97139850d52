/*
 * Declares the call that injects dependencies into a WelcomeActivity instance.
 */
package unnamed;

import co.torvalix.user.v2.ui.welcome.WelcomeActivity;

public interface WelcomeActivityInjector {
    void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}
