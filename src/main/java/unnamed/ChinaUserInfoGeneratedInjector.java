/*
 * Declares the component method that injects ChinaUserInfoActivity's dependencies.
 */
package unnamed;

import co.torvalix.user.china.ui.info.ChinaUserInfoActivity;

public interface ChinaUserInfoGeneratedInjector {
    void inject(ChinaUserInfoActivity chinaUserInfoActivity);
}
