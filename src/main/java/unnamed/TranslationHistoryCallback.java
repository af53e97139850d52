/*
 * Callback that receives a TranslationHistoryActivity through onTranslationHistory.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.TranslationHistoryActivity;

public interface TranslationHistoryCallback {
    void onTranslationHistory(TranslationHistoryActivity activity);
}
