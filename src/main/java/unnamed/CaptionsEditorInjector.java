/*
 * Declares the component method that injects CaptionsEditorActivity's dependencies.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.review.CaptionsEditorActivity;

public interface CaptionsEditorInjector {
    void inject(CaptionsEditorActivity captionsEditorActivity);
}
