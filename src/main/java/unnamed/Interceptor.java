/*
 * Hook that takes a route and a response and returns a follow-up request or null; it exposes two
 * shared instances, a no-op one and a system-backed default.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface Interceptor {
    public static final Companion companion = Companion.INSTANCE;

    public static final Interceptor noOpInterceptor = new Companion.NoOpInterceptor();

    public static final Interceptor defaultInterceptor = new SystemInterceptor(null, 1, null);

    Request intercept(Route route, Response response);

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        public static final class NoOpInterceptor implements Interceptor {
            @Override // unnamed.Interceptor
            public Request intercept(Route route, Response response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // Always returns null, after requiring a non-null response.
                return null;
            }
        }
    }
}
