package unnamed;

public abstract class ConfigKt implements ConfigProvider {
    public static String getConfigString() {
        return (String) NonNullUtils.requireNonNull(CommentFeelingViewModelProvider.getClassName());
    }
}
