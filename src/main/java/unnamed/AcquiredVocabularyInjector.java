/*
 * Declares a single method that takes an AcquiredVocabularyActivity to inject into.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.activity.AcquiredVocabularyActivity;

public interface AcquiredVocabularyInjector {
    void injectAcquiredVocabulary(AcquiredVocabularyActivity acquiredVocabularyActivity);
}
