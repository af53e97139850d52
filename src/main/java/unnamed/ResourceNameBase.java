package unnamed;

public abstract class ResourceNameBase implements StringProvider {
    public ResourceNameBase() {
    }

    /**
     * Returns UserSwitchAccountViewModelName's class name, checked by NullChecks.checkNotNull,
     * cast to String.
     */
    public static String getResourceName() {
        String result = UserSwitchAccountViewModelName.getClassName();
        return (String) NullChecks.checkNotNull(result);
    }
}
