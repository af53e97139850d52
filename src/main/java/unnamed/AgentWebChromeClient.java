/*
 * Handles page callbacks from a WebView. JavaScript prompt dialogs are logged and then cancelled.
 * File-chooser requests show a short notice and then fall back to the default handling. Progress
 * and title updates pass straight to the base class after null checks.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class AgentWebChromeClient extends WebChromeClient {
  public static final Companion companion = new Companion(null);

  public AgentWebChromeClient() {}

  @Override // android.webkit.WebChromeClient
  public boolean onJsPrompt(
      WebView webView,
      String url,
      String message,
      String defaultValue,
      JsPromptResult jsPromptResult) {
    // Each check throws on a null argument, so callers must pass all five values; the quoted names
    // are the ones reported in the exception message.
    Intrinsics.checkNotNullParameter(webView, "view");
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
    Intrinsics.checkNotNullParameter(jsPromptResult, "jsPromptResult");
    Logger.instance.debug(
        "AgentWebChromeClient", "onJsPrompt url=" + url + " message=" + message);
    // Cancelling and returning true tells the WebView the prompt was handled here, so no dialog
    // appears and the page's prompt() call receives null.
    jsPromptResult.cancel();
    return true;
  }

  @Override // android.webkit.WebChromeClient
  public void onProgressChanged(WebView webView, int newProgress) {
    Intrinsics.checkNotNullParameter(webView, "view");
    super.onProgressChanged(webView, newProgress);
  }

  @Override // android.webkit.WebChromeClient
  public void onReceivedTitle(WebView webView, String s) {
    Intrinsics.checkNotNullParameter(webView, "webView");
    Intrinsics.checkNotNullParameter(s, "s");
    super.onReceivedTitle(webView, s);
  }

  @Override // android.webkit.WebChromeClient
  public boolean onShowFileChooser(
      WebView webView,
      ValueCallback<Uri[]> valueCallback,
      WebChromeClient.FileChooserParams fileChooserParams) {
    Intrinsics.checkNotNullParameter(webView, "webView");
    Intrinsics.checkNotNullParameter(valueCallback, "valueCallback");
    Intrinsics.checkNotNullParameter(fileChooserParams, "fileChooserParams");
    // The notice appears on every request; the base implementation returns false, so the WebView
    // treats the chooser as not shown.
    ToastUtils.show("not support");
    return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
  }

  /**
   * Holds no state; both constructors leave the single shared instance empty.
   */
  public static final class Companion {
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public Companion() {}
  }
}
