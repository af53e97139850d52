/*
 * Declares the call that injects dependencies into a PointListActivity.
 */
package unnamed;

import co.torvalix.user.v2.ui.assets.PointListActivity;

public interface PointListInjector {
    void injectPointList(PointListActivity pointListActivity);
}
