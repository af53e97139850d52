/*
 * Declares the method that fills a UserPrepareActivity's injected members from the DI graph.
 */
package unnamed;

import co.torvalix.user.v2.ui.prepare.UserPrepareActivity;

public interface UserPrepareActivityInjector {
    void injectUserPrepareActivity(UserPrepareActivity userPrepareActivity);
}
