/*
 * Declares the component method that injects ChooseNativeLangActivity's dependencies.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.common.ChooseNativeLangActivity;

public interface ChooseNativeLangComponent {
    void injectChooseNativeLangActivity(ChooseNativeLangActivity chooseNativeLangActivity);
}
