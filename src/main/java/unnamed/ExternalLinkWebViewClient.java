/*
 * WebViewClient that hands every URL the WebView tries to load to WebViewUtils.openUrl.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ExternalLinkWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        WebViewUtils.INSTANCE.openUrl(webView, url);
        // Returning true tells the WebView the load is handled, so it does not load the URL
        // itself.
        return true;
    }
}
