/*
 * Static helpers that open app web pages. Most build a URL from AppUrls or ServerUrls plus a
 * language value and route through openUrlOrDefault$default with mask 4, which supplies an empty
 * title before openWebPage starts WebActivity. Every page opener wraps its arguments in a
 * skip-data object under the "ENTER_DATA" extra; the VIP variant targets WebVipActivity and the
 * titled variant targets WebTitleActivity. openExternalUrl instead fires a plain VIEW intent.
 * Language comes either from uiLanguage, cached once at class initialization, or from the user's
 * nativeLang, read fresh on each call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.bean.common.NoticeActionData;
import co.torvalix.lib.common.v2.bean.common.WebSkipData;
import co.torvalix.lib.common.v2.bean.common.WebTitleSkipData;
import co.torvalix.lib.common.v2.bean.common.WebVIPSkipData;
import co.torvalix.lib.common.v2.config.TorvalixUILanguage;
import co.torvalix.lib.common.v2.ui.activity.youtube.ImportUrlActivity;
import co.torvalix.lib.common.v2.util.VIPEnumName;
import co.torvalix.lib.common.web.web.WebActivity;
import co.torvalix.lib.common.web.web.WebTitleActivity;
import co.torvalix.lib.common.web.web.WebVipActivity;

public final class AppWebNavigator {
   /**
    * The $default helpers take this instance as their navigator argument. Because the open methods
    * are static, it serves only as that receiver.
    */
   public static final AppWebNavigator INSTANCE = new AppWebNavigator();
   // The open* methods are static so Kotlin callers reach them as AppWebNavigator.openX(...); Java
   // callers may keep INSTANCE.
   public static final String uiLanguage;
   public static final String appLanguage;

   /**
    * Bit 1 of mask replaces context with the global session context, and bit 4 replaces title with
    * "". For example, mask 4 with a null title gives openWebPage(context, path, ""). Without that
    * substitution, openWebPage's not-null check on title would throw.
    */
   public static void openUrlOrDefault$default(AppWebNavigator navigator, Context context, String path, String title, int mask, Object unused) {
      if ((mask & 1) != 0) {
         context = AppGlobals.Session.getGContext();
      }

      if ((mask & 4) != 0) {
         title = "";
      }

      navigator.openWebPage(context, path, title);
   }

   /**
    * In this helper bit 8, not 4, marks the title as defaulted, because title is the fourth
    * parameter. Bit 1 still selects the global context.
    */
   public static void openVipUrlOrDefault$default(AppWebNavigator navigator, Context context, String path, VIPEnumName vipEnumName, String title, int mask, Object unused) {
      if ((mask & 1) != 0) {
         context = AppGlobals.Session.getGContext();
      }

      if ((mask & 8) != 0) {
         title = "";
      }

      navigator.openVipWebPage(context, path, vipEnumName, title);
   }

   public static void openCodeOfConduct(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // The URL getter is called twice, once for the log line and once for the page actually
      // opened.
      ChunkedLogger.warn("WebUtils", "NetDataManage.codeOfConduct " + AppUrls.INSTANCE.getCodeOfConductPageUrl());
      openUrlOrDefault$default(INSTANCE, context, AppUrls.INSTANCE.getCodeOfConductPageUrl(), null, 4, null);
   }

   public static void openAgreement(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      openUrlOrDefault$default(INSTANCE, context, AppUrls.INSTANCE.getUserGuideUrl(AppGlobals.Session.getUserPre().getUserHash(), uiLanguage), null, 4, null);
   }

   public static void openLangPage(Context context, String lang) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(lang, "lang");
      openUrlOrDefault$default(INSTANCE, context, AppUrls.INSTANCE.getCallIntroUrl(lang), null, 4, null);
   }

   public static void openPolicy(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      openUrlOrDefault$default(INSTANCE, context, AppUrls.INSTANCE.getCaptainEarningsUrl(uiLanguage), null, 4, null);
   }

   public static void openPresentIntro(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Yields "<htmlUrl>/present_intro_<nativeLang>.html", for example nativeLang "en" gives
      // ".../present_intro_en.html". nativeLang is read at call time.
      openUrlOrDefault$default(INSTANCE, context, ServerUrls.INSTANCE.getHtmlUrl() + "/present_intro_" + AppGlobals.Session.getUserPre().getNativeLang() + ".html", null, 4, null);
   }

   public static void openVipPage(Context context, VIPEnumName vipEnumName) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(vipEnumName, "vipEnumName");
      // The page index is the enum ordinal plus one, so the first VIPEnumName constant maps to 1.
      // uiLanguage is the cached class-init value.
      openVipUrlOrDefault$default(INSTANCE, context, AppUrls.INSTANCE.getVipGuideUrl(uiLanguage, vipEnumName.ordinal() + 1), vipEnumName, null, 8, null);
   }

   public static void openLangSettings(Context context, String lang) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(lang, "lang");
      openUrlOrDefault$default(INSTANCE, context, AppUrls.INSTANCE.getCallCaptainUrl(lang), null, 4, null);
   }

   public static void openLangHelp(Context context, String lang) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(lang, "lang");
      openUrlOrDefault$default(INSTANCE, context, AppUrls.INSTANCE.getCallOrderUrl(lang), null, 4, null);
   }

   public static void openHelpCenter(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      openUrlOrDefault$default(INSTANCE, context, AppUrls.INSTANCE.getCallRuleUrl(), null, 4, null);
   }

   public static void openFeedback(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      openUrlOrDefault$default(INSTANCE, context, AppUrls.INSTANCE.getDiamondIntroUrl(), null, 4, null);
   }

   public static void openVocabReview(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // nativeLang is appended to the query string as it is, without URL encoding.
      openUrlOrDefault$default(INSTANCE, context, ServerUrls.INSTANCE.getWebUrl() + "/help/vocab/review_intro?lang=" + AppGlobals.Session.getUserPre().getNativeLang(), null, 4, null);
   }

   public static void openImportVideoHelp(ImportUrlActivity improtUrlActivity) {
      Intrinsics.checkNotNullParameter(improtUrlActivity, "improtUrlActivity");
      openUrlOrDefault$default(INSTANCE, improtUrlActivity, ServerUrls.INSTANCE.getWebUrl() + "/help/import_video?lang=" + AppGlobals.Session.getUserPre().getNativeLang(), null, 4, null);
   }

   public static void openExternalUrl(Context context, String msg) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(msg, "msg");
      Intent intent = new Intent();
      intent.setAction("android.intent.action.VIEW");
      // Uri.parse does not validate msg. If no installed activity handles the VIEW intent,
      // startActivity throws ActivityNotFoundException.
      intent.setData(Uri.parse(msg));
      // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
   }

   public static void openLangGuide(Context context, String lang) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(lang, "lang");
      openUrlOrDefault$default(INSTANCE, context, AppUrls.INSTANCE.getCaptainTodoUrl(lang), null, 4, null);
   }

   public static void openServiceTerms(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      openUrlOrDefault$default(INSTANCE, context, AppUrls.INSTANCE.getContributeRankPageUrl(), null, 4, null);
   }

   public static void openLangNews(Context context, String lang) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(lang, "lang");
      openUrlOrDefault$default(INSTANCE, context, AppUrls.INSTANCE.getCrewIntroUrl(lang), null, 4, null);
   }

   public static void openAccountHelp(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      openUrlOrDefault$default(INSTANCE, context, AppUrls.INSTANCE.getFundIntroPageUrl(), null, 4, null);
   }

   public static void openWithdrawHelp(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      openUrlOrDefault$default(INSTANCE, context, AppUrls.INSTANCE.getPointIntroUrl(), null, 4, null);
   }

   public static void openVocabGrade(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      openUrlOrDefault$default(INSTANCE, context, ServerUrls.INSTANCE.getWebUrl() + "/help/vocab/review_grade?lang=" + AppGlobals.Session.getUserPre().getNativeLang(), null, 4, null);
   }

   public static void openWebPage(Context context, String path, String title) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(path, "path");
      Intrinsics.checkNotNullParameter(title, "title");
      WebSkipData data = new WebSkipData(path, title);
      // Of the page openers, only this one logs the data before launching.
      ChunkedLogger.warn("WebUtils", "openUrl: " + data);
      Intent intent = new Intent(context, WebActivity.class);
      // All three web openers use the same "ENTER_DATA" key and differ only in the data class and
      // the target activity.
      intent.putExtra("ENTER_DATA", data);
      context.startActivity(intent);
   }

   public static void openVipWebPage(Context context, String path, VIPEnumName vipEnumName, String title) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(path, "path");
      Intrinsics.checkNotNullParameter(vipEnumName, "vipEnumName");
      Intrinsics.checkNotNullParameter(title, "title");
      WebVIPSkipData data = new WebVIPSkipData(path, vipEnumName, title);
      Intent intent = new Intent(context, WebVipActivity.class);
      intent.putExtra("ENTER_DATA", data);
      context.startActivity(intent);
   }

   public static void openTitledWebPage(Context context, String path, String title, int type, NoticeActionData data) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(path, "path");
      Intrinsics.checkNotNullParameter(title, "title");
      Intent intent = new Intent(context, WebTitleActivity.class);
      // data is not null-checked here, so a null NoticeActionData is packed into WebTitleSkipData
      // as it is.
      intent.putExtra("ENTER_DATA", new WebTitleSkipData(path, title, type, data));
      context.startActivity(intent);
   }

   public static void openInvitePage(Context context, String lang) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(lang, "lang");
      // lang goes into the query unencoded, so callers must pass a value that is already URL-safe.
      openUrlOrDefault$default(INSTANCE, context, ServerUrls.INSTANCE.getWebUrl() + "/invite/intro?lang=" + lang, null, 4, null);
   }

   static {
      // Computed once when the class is first loaded. Later UI-language changes are not reflected
      // in openAgreement, openPolicy or openVipPage until the class is initialized again in a new
      // process.
      uiLanguage = TorvalixUILanguage.INSTANCE.getUILanguage(true);
      // The user hash as it was during class initialization; openAgreement reads the current one
      // for its per-user guide page (AppUrls.getUserGuideUrl). userPre must be set before this class
      // is first touched, since the value is read during class initialization.
      appLanguage = AppGlobals.Session.getUserPre().getUserHash();
   }
}
