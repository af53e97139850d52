package unnamed;

public abstract class AppServiceResolver implements ConfigProvider {
    public static AppBean resolveAccount(ApiRequest request) {
        ApiRepository apiRepository = ApiRepository.INSTANCE;
        // The repository's AppBean passes through requireNonNull before the cast.
        return (AppBean) NonNullUtils.requireNonNull(apiRepository.provideAppBean(request));
    }
}
