/*
 * Declares injectDiscoveryMainFragment, which receives a DiscoveryMainFragment whose members
 * implementations fill in.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.DiscoveryMainFragment;

public interface DiscoveryComponent {
    void injectDiscoveryMainFragment(DiscoveryMainFragment discoveryMainFragment);
}
