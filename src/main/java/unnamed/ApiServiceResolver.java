/*
 * Gets an ApiService for the request from the ApiRepository singleton, passing it through
 * NonNullUtils.assertNonNull before the cast.
 */
package unnamed;

public abstract class ApiServiceResolver implements ProviderFactory {

    public static ApiService resolveApi(final ApiRequest request) {
        final ApiRepository repository = ApiRepository.INSTANCE;
        return (ApiService) NonNullUtils.assertNonNull(repository.provideApiService(request));
    }
}
