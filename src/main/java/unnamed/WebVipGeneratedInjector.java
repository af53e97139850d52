/*
 * Declares the call that injects dependencies into a WebVipActivity instance.
 */
package unnamed;

import co.torvalix.lib.common.web.web.WebVipActivity;

public interface WebVipGeneratedInjector {
    void inject(WebVipActivity webVipActivity);
}
