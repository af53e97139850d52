package unnamed;

public abstract class LocalizedNameBase implements StringProvider {
    public LocalizedNameBase() {
    }

    /**
     * Returns LocaleProvider's name, passed through NullChecks.checkNotNull, cast back to String.
     */
    public static String getLocalizedName() {
        String result = LocaleProvider.getName();
        return (String) NullChecks.checkNotNull(result);
    }
}
