/*
 * Builds Retrofit API clients that all share one Gson converter from JsonUtils and the RxJava 2
 * call adapter, over OkHttp clients that differ in their interceptors and timeouts. Callers either
 * pass their own client or take one of the builders here, and methods without a URL use
 * NetServerManage's default URL. Every call constructs a new OkHttpClient and Retrofit, so nothing
 * is cached or shared between the returned instances.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import co.torvalix.lib.common.v2.net.base.NetApiLogInterceptor;
import co.torvalix.lib.common.v2.net.base.NetServerManage;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Creates API clients and their HTTP clients.
 */
public final class ApiClientFactory {

    /**
     * Shared instance that the static create method delegates to; the class holds no state of its
     * own.
     */
    public static final ApiClientFactory instance = new ApiClientFactory();

    /**
     * Builds the API client with the JSON converter and the call adapter.
     */
    public final Retrofit buildRetrofit(OkHttpClient client, String url) {
        // Retrofit's builder throws if the URL cannot be parsed or its path does not end in '/',
        // so a bad url fails here rather than at request time.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.INSTANCE.createGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n        .baseU…(client)\n        .build()");
        return retrofit;
    }

    /**
     * Builds the HTTP client with all interceptors.
     */
    public final OkHttpClient buildDefaultClient() {
        // Application interceptors run in the order they are added, so the header interceptor
        // changes the request first, and the log interceptor, being innermost, logs the request
        // with those headers and the response before ApiResponseInterceptor handles it.
        return new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(new ApiHeaderInterceptor())
                .addInterceptor(new ApiResponseInterceptor())
                .addInterceptor(new NetApiLogInterceptor())
                .build();
    }

    /**
     * Builds the HTTP client with only the logging interceptor.
     */
    public final OkHttpClient buildLoggingClient() {
        // No read timeout is set here, so OkHttp's default applies while connect and write wait up
        // to 60 seconds.
        return new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(new NetApiLogInterceptor())
                .build();
    }

    /**
     * @param OcpApimSubscriptionKey sent as the Ocp-Apim-Subscription-Key header
     */
    public final Retrofit buildRetrofitWithApiKey(String baseUrl,
                                                    String OcpApimSubscriptionKey) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(OcpApimSubscriptionKey, "OcpApimSubscriptionKey");
        // A single-entry header map, sent on each request made through this client.
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(MapsKt.hashMapOf(new Pair<>("Ocp-Apim-Subscription-Key", OcpApimSubscriptionKey)));
        // The header interceptor is added before logging, so logged requests already carry the key
        // header.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(headerInterceptor)
                .addInterceptor(new NetApiLogInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.INSTANCE.createGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(client)
                .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .a…ent)\n            .build()");
        return retrofit;
    }

    /**
     * The API client the DI graph hands to every *ApiFactory: the full client (config) on the default
     * server URL.
     */
    public static Retrofit create(OkHttpClient config) {
        return instance.buildRetrofitWithClient(config);
    }

    /**
     * Uses the logging-only client, so these requests skip the header and response interceptors of
     * buildDefaultClient.
     */
    public final Retrofit buildDefaultRetrofit() {
        NetServerManage netServerManage = NetServerManage.INSTANCE;
        return buildRetrofit(buildLoggingClient(), netServerManage.getDefaultUrl());
    }


    public final Retrofit buildRetrofitWithClient(OkHttpClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        return buildRetrofit(client, NetServerManage.INSTANCE.getDefaultUrl());
    }

    public final Retrofit buildRetrofitForUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        String usedUrl;
        // A null url is rejected by the check above, while an empty one falls back: "" builds
        // against getDefaultUrl() with the full interceptor client.
        if (TextUtils.isEmpty(url)) {
            usedUrl = NetServerManage.INSTANCE.getDefaultUrl();
        } else {
            usedUrl = url;
        }
        return buildRetrofit(buildDefaultClient(), usedUrl);
    }

    public final Retrofit buildRetrofitForBaseUrl(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // Unlike buildRetrofitForUrl there is no empty-string fallback, so the URL goes to
        // Retrofit as given.
        return buildRetrofit(buildLoggingClient(), baseUrl);
    }
}
