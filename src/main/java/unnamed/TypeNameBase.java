package unnamed;

import dagger.internal.Preconditions;

public abstract class TypeNameBase implements StringProvider {
    public TypeNameBase() {
    }

    /**
     * Returns UserInfoViewModelName2's class name, passed through Preconditions.checkNotNull, cast to
     * String.
     */
    public static String getTypeName() {
        String result = UserInfoViewModelName2.getClassName();
        return (String) Preconditions.checkNotNull(result);
    }
}
