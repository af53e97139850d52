/*
 * Gets a Token for the request from the TokenRepository singleton, checked by
 * NonNullUtils.assertNonNull before the cast.
 */
package unnamed;

public abstract class AuthTokenResolver implements ProviderFactory {

    public static Token resolveToken(final ApiRequest request) {
        final TokenRepository repository = TokenRepository.INSTANCE;
        return (Token) NonNullUtils.assertNonNull(repository.provideToken(request));
    }
}
