/*
 * Lets the DI graph inject dependencies into the assets activity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.activity.AssetsActivity;

public interface AssetsInjector {
    void injectAssets(AssetsActivity assetsActivity);
}
