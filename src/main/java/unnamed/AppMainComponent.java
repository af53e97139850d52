/*
 * Lets the DI graph inject dependencies into the app main activity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity;

public interface AppMainComponent {
    void injectAppMainActivity(AppMainActivity appMainActivity);
}
