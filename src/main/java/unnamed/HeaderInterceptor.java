package unnamed;

import java.util.Map;

public class HeaderInterceptor implements RequestInterceptor {

    public final Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "headKey");
        this.headers = map;
    }

    @Override
    public HttpResponse intercept(RequestInterceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        HttpRequest.Builder builder = chain.request().newBuilder();
        // The map is read on each call, so later changes to it affect later requests.
        for (Map.Entry<String, String> next : this.headers.entrySet()) {
            builder.addHeader(next.getKey(), next.getValue());
        }
        return chain.proceed(builder.build());
    }
}
