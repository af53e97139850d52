package unnamed;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's API headers (HeaderProvider: User-Agent, Authorization, localPolicy) to every request of
 * the full API client. The headers are read per request, so a new token applies to the next call.
 */
public final class ApiHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Object entry : HeaderProvider.INSTANCE.getHeaders().entrySet()) {
            Map.Entry<?, ?> header = (Map.Entry<?, ?>) entry;
            builder.header(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
        }
        return chain.proceed(builder.build());
    }
}
