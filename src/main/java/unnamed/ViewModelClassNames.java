package unnamed;

public abstract class ViewModelClassNames implements ConfigProvider {
    public static String viewModelName() {
        // A provider value that is not a String throws ClassCastException here.
        return (String) NonNullUtils.requireNonNull(ViewModelClassKeys.provide());
    }
}
