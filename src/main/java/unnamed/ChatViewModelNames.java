package unnamed;

public abstract class ChatViewModelNames implements ConfigProvider {
    public static String viewModelName() {
        // A provider value that is not a String throws ClassCastException here.
        return (String) NonNullUtils.requireNonNull(ChatViewModelKeys.provide());
    }
}
