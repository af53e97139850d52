/*
 * Declares the call that injects dependencies into a VisitorActivity instance.
 */
package unnamed;

import co.torvalix.user.v2.ui.info.visitors.VisitorActivity;

public interface VisitorActivityInjector {
    void injectVisitorActivity(VisitorActivity visitorActivity);
}
