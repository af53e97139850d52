package unnamed;

public abstract class ViewModelNameProvider implements ConfigProvider {
    public static String getViewModelName() {
        return (String) NonNullUtils.requireNonNull(LanguageViewModelNames.getViewModelName());
    }
}
