/*
 * Declares the method that fills a UserFollowListActivity's injected members from the DI graph.
 */
package unnamed;

import co.torvalix.user.v2.ui.info.UserFollowListActivity;

public interface UserFollowListActivityInjector {
    void injectUserFollowListActivity(UserFollowListActivity userFollowListActivity);
}
