/*
 * Configures WebViews and loads pages with the app's user agent and an Authorization cookie.
 * configure installs the clients and settings, then adjusts the user agent. loadUrl writes cookies
 * for the target before loading. openUrl keeps http and https links in the view and sends other
 * schemes to another app. syncCookies writes any given cookies for the URL, then always sets the
 * Authorization cookie on the host taken from the URL, flushing CookieManager after each group.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import co.torvalix.lib.common.v2.AppGlobals;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public final class WebViewUtils {
   public static final WebViewUtils INSTANCE = new WebViewUtils();

   public final void configure(WebView webView) {
      webView.setWebViewClient(new ExternalLinkWebViewClient());
      webView.setWebChromeClient(new AgentWebChromeClient());
      WebSettings settings = webView.getSettings();
      settings.setAllowFileAccess(true);
      settings.setAllowFileAccessFromFileURLs(false);
      settings.setAllowUniversalAccessFromFileURLs(false);
      settings.setSavePassword(false);
      settings.setJavaScriptEnabled(true);
      settings.setJavaScriptCanOpenWindowsAutomatically(true);
      settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
      settings.setSupportZoom(false);
      settings.setDisplayZoomControls(false);
      settings.setBuiltInZoomControls(false);
      settings.setLoadWithOverviewMode(true);
      settings.setUseWideViewPort(true);
      settings.setTextZoom(100);
      settings.setSupportMultipleWindows(false);
      settings.setDatabaseEnabled(true);
      settings.setDomStorageEnabled(true);
      settings.setGeolocationEnabled(true);
      settings.setCacheMode(-1);
      settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
      settings.setMixedContentMode(0);

      // Runs last, so it reads the user agent the WebView has once its settings are in place.
      this.ensureUserAgent(settings);
   }

   public final void loadUrl(WebView webView, String url) {
      // A null or empty url loads nothing.
      if (!TextUtils.isEmpty(url)) {
         // javascript: URLs run script in the current page, so no cookies are synced for them.
         if (!url.startsWith("javascript:")) {
            Context context = webView.getContext();
            // Mask 4 replaces the cookie list with an empty one, so only the Authorization cookie
            // is written.
            syncCookies$default(this, context, url, null, 4, null);
         }

         webView.loadUrl(url);
      }

   }

   /**
    * A link tapped inside a page (ExternalLinkWebViewClient): web pages open in the same view, any
    * other scheme is handed to the app that handles it.
    */
   public final void openUrl(WebView webView, String url) {
      if (url.startsWith("http://") || url.startsWith("https://")) {
         webView.loadUrl(url);
         return;
      }

      try {
         Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
         // Needed because the WebView's context may not be an Activity, and starting an activity
         // from another kind of context requires a new task.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         webView.getContext().startActivity(intent);
      } catch (ActivityNotFoundException e) {
         // If no app handles the scheme, the error is logged and the link is ignored.
         e.printStackTrace();
      }
   }

   public final void syncCookies(Context context, String url, List cookies) {
      // A null or empty list skips this block, but the Authorization cookie below is still set.
      if (cookies != null && cookies.size() > 0) {
         CookieManager cookieManager = CookieManager.getInstance();
         cookieManager.setAcceptCookie(true);

         for (String cookie : (List<String>)cookies) {
            cookieManager.setCookie(url, cookie);
         }

         CookieManager.getInstance().flush();
      }

      String token = HeaderProvider.INSTANCE.buildAuthorization();
      String apiToken = AppGlobals.Session.getAppPre().getApiToken();
      CookieManager manager = CookieManager.getInstance();
      Pattern pattern = Pattern.compile("(?<=//|)((\\w)+\\.)+\\w+");
      Matcher matcher = pattern.matcher(url);
      String host;
      if (matcher.find()) {
         host = matcher.group();
      } else {
         host = url;
      }

      String apiCookie;
      // The cookie value is the header token from HeaderProvider. The stored api token only
      // decides whether that value is sent or left empty.
      if (TextUtils.isEmpty(apiToken)) {
         apiCookie = "Authorization=";
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("Authorization=");
         builder.append(token);
         apiCookie = builder.toString();
      }

      ChunkedLogger logger = ChunkedLogger.instance;
      logger.error("WebViewUtils", "settokehost " + host + " ");
      logger.error("WebViewUtils", "setCookie:url " + url + " ");
      // The token itself is masked in the log.
      logger.error("WebViewUtils", "setCookie:apiCookie " + (TextUtils.isEmpty(apiToken) ? "Authorization=" : "Authorization=***") + " ");
      manager.setCookie(host, apiCookie);
      CookieManager.getInstance().flush();
   }

   public final void ensureUserAgent(WebSettings settings) {
      String userAgent = settings.getUserAgentString();
      String appUserAgent = HeaderProvider.INSTANCE.buildUserAgent();
      if (!TextUtils.isEmpty(userAgent)) {
         // A non-empty agent that lacks the app's string is replaced outright, not appended to. An
         // empty agent is left unchanged.
         if (!userAgent.contains(appUserAgent)) {
            settings.setUserAgentString(appUserAgent);
         }
      }

   }

   public static void syncCookies$default(WebViewUtils utils, Context context, String url, List cookies, int mask, Object marker) {
      // Bit 4 substitutes an empty list for cookies. The marker is ignored.
      if ((mask & 4) != 0) {
         cookies = new ArrayList();
      }

      utils.syncCookies(context, url, cookies);
   }
}
