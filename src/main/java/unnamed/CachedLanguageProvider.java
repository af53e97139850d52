package unnamed;

public abstract class CachedLanguageProvider implements ConfigProvider {
    public static String getCachedLanguage() {
        // The result goes through NonNullUtils.checkNotNull before the String cast.
        return (String) NonNullUtils.checkNotNull(LanguageSource.getLanguage());
    }
}
