/*
 * Supplies the current language from LanguageStore, passed through NonNullUtils.checkNotNull.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class LanguageProvider implements Factory {

    public static String currentLanguage() {
        return (String) NonNullUtils.checkNotNull(LanguageStore.getLanguage());
    }
}
