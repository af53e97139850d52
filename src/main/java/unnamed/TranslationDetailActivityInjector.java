/*
 * Declares the method that fills a TranslationDetailActivity's injected members from the DI graph.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.trans.TranslationDetailActivity;

public interface TranslationDetailActivityInjector {
    void injectTranslationDetailActivity(TranslationDetailActivity translationDetailActivity);
}
