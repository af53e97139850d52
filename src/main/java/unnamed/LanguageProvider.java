package unnamed;

public abstract class LanguageProvider implements ConfigProvider {

    public static String currentLanguage() {
        // Returns the stored language cast to String after NonNullUtils.checkNotNull.
        return (String) NonNullUtils.checkNotNull(LanguageStore.getLanguage());
    }
}
