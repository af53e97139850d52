/*
 * Declares the call that injects dependencies into a WebOpenActivity instance.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.common.WebOpenActivity;

public interface WebOpenComponent {
    void injectWebOpenActivity(WebOpenActivity webOpenActivity);
}
