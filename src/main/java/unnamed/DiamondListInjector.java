/*
 * Declares injectDiamondList, which receives a DiamondListActivity whose members implementations
 * fill in.
 */
package unnamed;

import co.torvalix.user.v2.ui.assets.DiamondListActivity;

public interface DiamondListInjector {
    void injectDiamondList(DiamondListActivity diamondListActivity);
}
