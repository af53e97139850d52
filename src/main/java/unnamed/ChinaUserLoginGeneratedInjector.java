/*
 * Declares the component method that injects ChinaUserLoginActivity's dependencies.
 */
package unnamed;

import co.torvalix.user.china.ui.login.ChinaUserLoginActivity;

public interface ChinaUserLoginGeneratedInjector {
    void inject(ChinaUserLoginActivity chinaUserLoginActivity);
}
