/*
 * Declares one method that takes a language-patron activity to inject into.
 */
package unnamed;

import co.torvalix.user.v2.ui.assets.LanguagePatronActivity;

public interface LanguagePatronInjector {
    void injectLanguagePatron(LanguagePatronActivity languagePatronActivity);
}
