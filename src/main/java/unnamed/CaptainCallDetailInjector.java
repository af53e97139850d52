/*
 * Declares the component method that injects CaptainCallDetailActivity's dependencies.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.activity.CaptainCallDetailActivity;

public interface CaptainCallDetailInjector {
    void injectCaptainCallDetail(CaptainCallDetailActivity captainCallDetailActivity);
}
