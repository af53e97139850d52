/*
 * Callback that receives the application object through onAppInit.
 */
package unnamed;

import co.torvalix.china.FinalApplication;

public interface AppInitCallback {
    void onAppInit(FinalApplication application);
}
