/*
 * OkHttp interceptor that adds a fixed set of headers to every outgoing request before passing it
 * down the chain.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    /**
     * Held by reference, not copied, so later changes to the map reach later requests.
     */
    public final Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "headKey");
        this.headers = map;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> next : this.headers.entrySet()) {
            // addHeader appends, so a header the request already has gets a second value instead
            // of being replaced.
            builder.addHeader(next.getKey(), next.getValue());
        }
        return chain.proceed(builder.build());
    }
}
