/*
 * Declares the method that fills a UserPatronListActivity's injected members from the DI graph.
 */
package unnamed;

import co.torvalix.user.v2.ui.info.UserPatronListActivity;

public interface UserPatronListActivityInjector {
    void injectUserPatronListActivity(UserPatronListActivity userPatronListActivity);
}
