package unnamed;

public abstract class TypeNameBase implements StringProvider {
    public TypeNameBase() {
    }

    /**
     * Returns UserInfoViewModelName2's class name, passed through NullChecks.checkNotNull, cast to
     * String.
     */
    public static String getTypeName() {
        String result = UserInfoViewModelName2.getClassName();
        return (String) NullChecks.checkNotNull(result);
    }
}
