/*
 * Singleton that builds Retrofit service proxies through ApiClientFactory and picks the base URL
 * per service: the server manager's default, a base cut from a full URL, a caller URL with an API
 * key, or a caller URL that falls back to the default.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import co.torvalix.lib.common.v2.net.base.NetServerManage;

public final class RetrofitApiProvider {

    public static final RetrofitApiProvider INSTANCE = new RetrofitApiProvider();

    public final MainApi createMainApi() {
        // Each call builds a new service proxy from the factory; nothing is cached in this class.
        return (MainApi) ApiClientFactory.instance.buildRetrofitForUrl(NetServerManage.INSTANCE
                .getDefaultUrl())
                .create(MainApi.class);
    }

    public final OnlyUrlApi createOnlyUrlApi(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Only the base part extracted from the given URL is used to build the client.
        String onlyUrl = AppUrls.INSTANCE.extractBaseUrl(url);
        Object create = ApiClientFactory.instance.buildRetrofitForBaseUrl(onlyUrl)
                .create(OnlyUrlApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "RetrofitModule\n         \u2026e(OnlyUrlApi::class.java)");
        return (OnlyUrlApi) create;
    }

    public final MicrosoftApi createMicrosoftApi(String baseUrl, String ocpApimSubscriptionKey) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(ocpApimSubscriptionKey, "ocpApimSubscriptionKey");
        // The subscription key goes to the factory together with the base URL when this client is
        // built.
        Object create = ApiClientFactory.instance.buildRetrofitWithApiKey(
                baseUrl, ocpApimSubscriptionKey).create(MicrosoftApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "RetrofitModule.getMicroR\u2026MicrosoftApi::class.java)");
        return (MicrosoftApi) create;
    }

    public final ClipApi createPrivateTorvalixApi(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        ApiClientFactory apiClientFactory = ApiClientFactory.instance;

        // An empty string falls back to the default server URL; the not-null check above already
        // rejects null.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = NetServerManage.INSTANCE.getDefaultUrl();
        }
        // Logs the URL that is finally used, at error level through ChunkedLogger.
        ChunkedLogger.error("RetrofitModule", "privateAcmeRetrofitApi: " + baseUrl);

        return (ClipApi) apiClientFactory.buildRetrofitForUrl(baseUrl).create(ClipApi.class);
    }
}
