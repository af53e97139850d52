package unnamed;

import dagger.internal.Preconditions;

public abstract class ResourceNameBase implements StringProvider {
    public ResourceNameBase() {
    }

    /**
     * Returns UserSwitchAccountViewModelName's class name, checked by Preconditions.checkNotNull,
     * cast to String.
     */
    public static String getResourceName() {
        String result = UserSwitchAccountViewModelName.getClassName();
        return (String) Preconditions.checkNotNull(result);
    }
}
