/*
 * Returns the language from LanguageSource after passing it through NonNullUtils.checkNotNull.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class CachedLanguageProvider implements Factory {
    public static String getCachedLanguage() {
        return (String) NonNullUtils.checkNotNull(LanguageSource.getLanguage());
    }
}
