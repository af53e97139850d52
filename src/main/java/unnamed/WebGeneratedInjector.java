/*
 * Declares the call that injects dependencies into a WebActivity instance.
 */
package unnamed;

import co.torvalix.lib.common.web.web.WebActivity;

public interface WebGeneratedInjector {
    void inject(WebActivity webActivity);
}
