package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The full API client's response step, between the header and the log interceptors. Nothing in the tree
 * says what it changes (the log interceptor unpacks gzip, checks blockTill and times the call; callers
 * read errCode from the envelope), so it hands the response on as the server sent it.
 */
public final class ApiResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
