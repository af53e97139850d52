/*
 * Declares the method that fills a CreateDialogUploadActivity's injected members from the DI
 * graph.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.create.CreateDialogUploadActivity;

public interface UploadActivityComponent {
    void injectCreateDialogUploadActivity(CreateDialogUploadActivity createDialogUploadActivity);
}
