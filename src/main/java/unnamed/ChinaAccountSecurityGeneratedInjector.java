/*
 * Declares the component method that injects ChinaAccountSecurityActivity's dependencies.
 */
package unnamed;

import co.torvalix.user.china.ui.security.ChinaAccountSecurityActivity;

public interface ChinaAccountSecurityGeneratedInjector {
    void inject(ChinaAccountSecurityActivity chinaAccountSecurityActivity);
}
