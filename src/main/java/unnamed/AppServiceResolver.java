/*
 * Gets the AppBean for a request from the ApiRepository singleton, passing it through
 * NonNullUtils.requireNonNull before the cast.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class AppServiceResolver implements Factory {
    public static AppBean resolveAccount(ApiRequest request) {
        ApiRepository apiRepository = ApiRepository.INSTANCE;
        return (AppBean) NonNullUtils.requireNonNull(apiRepository.provideAppBean(request));
    }
}
