/*
 * Callback interface taking a ReadAfterUploadActivity as its one argument.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.read.ReadAfterUploadActivity;

public interface ReadAfterUploadListener {
    void onReadAfterUpload(ReadAfterUploadActivity activity);
}
