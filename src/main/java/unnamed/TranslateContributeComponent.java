/*
 * Declares the method a DI component uses to fill a TranslateContributeActivity's injected
 * members.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.TranslateContributeActivity;

public interface TranslateContributeComponent {
    void injectTranslateContributeActivity(TranslateContributeActivity translateContributeActivity);
}
