/*
 * Declares the call that injects dependencies into a given PlayLisFullBottomSheetDialog instance.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.PlayLisFullBottomSheetDialog;

public interface PlayLisFullBottomSheetDialogInjector {
    void injectPlayLisFullBottomSheetDialog(PlayLisFullBottomSheetDialog playLisFullBottomSheetDialog);
}
