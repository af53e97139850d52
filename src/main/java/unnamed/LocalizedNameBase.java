package unnamed;

import dagger.internal.Preconditions;

public abstract class LocalizedNameBase implements StringProvider {
    public LocalizedNameBase() {
    }

    /**
     * Returns LocaleProvider's name, passed through Preconditions.checkNotNull, cast back to String.
     */
    public static String getLocalizedName() {
        String result = LocaleProvider.getName();
        return (String) Preconditions.checkNotNull(result);
    }
}
