/*
 * Provides the DialogApi for the given options from the ApiRepository singleton, passing it
 * through NonNullUtils.requireNonNull before the cast.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class DialogApiResolver implements Factory {

    public static DialogApi provideDialogApi(ApiRequest options) {
        ApiRepository repository = ApiRepository.INSTANCE;
        return (DialogApi) NonNullUtils.requireNonNull(
                repository.provideDialogApi(options));
    }
}
