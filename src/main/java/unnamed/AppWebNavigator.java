package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import co.torvalix.lib.common.v2.ActivityTracker;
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

/**
 * Singleton that opens in-app web pages. Every open* method resolves a URL and passes it to one of
 * three web activities under the "ENTER_DATA" extra.
 */
public final class AppWebNavigator {
   public static final AppWebNavigator INSTANCE = new AppWebNavigator();
   /**
    * Read once in the static initializer, so a language change after this class loads is not
    * reflected in URLs built here.
    */
   public static final String uiLanguage;
   public static final String appLanguage;

   /**
    * Default-argument bridge. Mask bit 1 replaces context with the tracked application context,
    * and bit 4 replaces title with an empty string. Callers in this class always pass 4, so they
    * keep their own context and always get an empty title.
    */
   public static void openUrlOrDefault$default(AppWebNavigator navigator, Context context, String path, String title, int mask, Object unused) {
      if ((mask & 1) != 0) {
         context = ActivityTracker.Companion.getApp();
      }

      if ((mask & 4) != 0) {
         title = "";
      }

      navigator.openWebPage(context, path, title);
   }

   /**
    * Same bridge for VIP pages, but the title default is bit 8 because the VIP overload has one
    * more parameter before title.
    */
   public static void openVipUrlOrDefault$default(AppWebNavigator navigator, Context context, String path, VIPEnumName vipEnumName, String title, int mask, Object unused) {
      if ((mask & 1) != 0) {
         context = ActivityTracker.Companion.getApp();
      }

      if ((mask & 8) != 0) {
         title = "";
      }

      navigator.openVipWebPage(context, path, vipEnumName, title);
   }

   public final void openCodeOfConduct(Context context) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      LogUtils.INSTANCE.log("WebUtils", "NetDataManage.codeOfConduct " + NetDataManage.INSTANCE.getCodeOfConductPageUrl());
      openUrlOrDefault$default(this, context, NetDataManage.INSTANCE.getCodeOfConductPageUrl(), (String)null, 4, (Object)null);
   }

   public final void openAgreement(Context context) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      openUrlOrDefault$default(this, context, NetDataManage.INSTANCE.getUserGuideUrl(appLanguage, uiLanguage), (String)null, 4, (Object)null);
   }

   public final void openLangPage(Context context, String lang) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      NotIntrinsics.checkNotNullParameter(lang, "lang");
      openUrlOrDefault$default(this, context, NetDataManage.INSTANCE.getCallIntroUrl(lang), (String)null, 4, (Object)null);
   }

   public final void openPolicy(Context context) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      openUrlOrDefault$default(this, context, NetDataManage.INSTANCE.getCaptainEarningsUrl(uiLanguage), (String)null, 4, (Object)null);
   }

   public final void openPresentIntro(Context context) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      openUrlOrDefault$default(this, context, ServerUrls.INSTANCE.getHtmlUrl() + "/present_intro_" + ActivityTracker.Companion.getUserInfo().getNativeLang() + ".html", (String)null, 4, (Object)null);
   }

   public final void openVipPage(Context context, VIPEnumName vipEnumName) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      NotIntrinsics.checkNotNullParameter(vipEnumName, "vipEnumName");
      // The VIP level sent is ordinal + 1, so the first constant maps to 1. Reordering VIPEnumName
      // constants changes the page that opens.
      openVipUrlOrDefault$default(this, context, NetDataManage.INSTANCE.getVipGuideUrl(uiLanguage, vipEnumName.ordinal() + 1), vipEnumName, (String)null, 8, (Object)null);
   }

   public final void openLangSettings(Context context, String lang) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      NotIntrinsics.checkNotNullParameter(lang, "lang");
      openUrlOrDefault$default(this, context, NetDataManage.INSTANCE.getCallCaptainUrl(lang), (String)null, 4, (Object)null);
   }

   public final void openLangHelp(Context context, String lang) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      NotIntrinsics.checkNotNullParameter(lang, "lang");
      openUrlOrDefault$default(this, context, NetDataManage.INSTANCE.getCallOrderUrl(lang), (String)null, 4, (Object)null);
   }

   public final void openHelpCenter(Context context) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      openUrlOrDefault$default(this, context, NetDataManage.INSTANCE.getCallRuleUrl(), (String)null, 4, (Object)null);
   }

   public final void openFeedback(Context context) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      openUrlOrDefault$default(this, context, NetDataManage.INSTANCE.getDiamondIntroUrl(), (String)null, 4, (Object)null);
   }

   public final void openVocabReview(Context context) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      // The native language is concatenated into the query unencoded. For "en" the URL ends
      // "/help/vocab/review_intro?lang=en".
      openUrlOrDefault$default(this, context, ServerUrls.INSTANCE.getWebUrl() + "/help/vocab/review_intro?lang=" + ActivityTracker.Companion.getUserInfo().getNativeLang(), (String)null, 4, (Object)null);
   }

   public final void openImportVideoHelp(ImportUrlActivity improtUrlActivity) {
      NotIntrinsics.checkNotNullParameter(improtUrlActivity, "improtUrlActivity");
      openUrlOrDefault$default(this, improtUrlActivity, ServerUrls.INSTANCE.getWebUrl() + "/help/import_video?lang=" + ActivityTracker.Companion.getUserInfo().getNativeLang(), (String)null, 4, (Object)null);
   }

   /**
    * Opens msg in whichever app handles ACTION_VIEW for that URI. No in-app web activity is
    * involved.
    */
   public final void openExternalUrl(Context context, String msg) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      NotIntrinsics.checkNotNullParameter(msg, "msg");
      Intent intent = new Intent();
      intent.setAction("android.intent.action.VIEW");
      intent.setData(Uri.parse(msg));
      // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets this start from a non-Activity context.
      intent.setFlags(268435456);
      // Throws ActivityNotFoundException when no app can handle the URI. It is not caught here.
      context.startActivity(intent);
   }

   public final void openLangGuide(Context context, String lang) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      NotIntrinsics.checkNotNullParameter(lang, "lang");
      openUrlOrDefault$default(this, context, NetDataManage.INSTANCE.getCaptainTodoUrl(lang), (String)null, 4, (Object)null);
   }

   public final void openServiceTerms(Context context) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      openUrlOrDefault$default(this, context, NetDataManage.INSTANCE.getContributeRankPageUrl(), (String)null, 4, (Object)null);
   }

   public final void openLangNews(Context context, String lang) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      NotIntrinsics.checkNotNullParameter(lang, "lang");
      openUrlOrDefault$default(this, context, NetDataManage.INSTANCE.getCrewIntroUrl(lang), (String)null, 4, (Object)null);
   }

   public final void openAccountHelp(Context context) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      openUrlOrDefault$default(this, context, NetDataManage.INSTANCE.getFundIntroPageUrl(), (String)null, 4, (Object)null);
   }

   public final void openWithdrawHelp(Context context) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      openUrlOrDefault$default(this, context, NetDataManage.INSTANCE.getPointIntroUrl(), (String)null, 4, (Object)null);
   }

   public final void openVocabGrade(Context context) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      openUrlOrDefault$default(this, context, ServerUrls.INSTANCE.getWebUrl() + "/help/vocab/review_grade?lang=" + ActivityTracker.Companion.getUserInfo().getNativeLang(), (String)null, 4, (Object)null);
   }

   /**
    * Logs the request and starts WebActivity. path and title must be non-null, and the title may
    * be empty.
    */
   public final void openWebPage(Context context, String path, String title) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      NotIntrinsics.checkNotNullParameter(path, "path");
      NotIntrinsics.checkNotNullParameter(title, "title");
      WebSkipData data = new WebSkipData(path, title);
      LogUtils.INSTANCE.log("WebUtils", "openUrl: " + data);
      Intent intent = new Intent(context, WebActivity.class);
      intent.putExtra("ENTER_DATA", data);
      context.startActivity(intent);
   }

   public final void openVipWebPage(Context context, String path, VIPEnumName vipEnumName, String title) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      NotIntrinsics.checkNotNullParameter(path, "path");
      NotIntrinsics.checkNotNullParameter(vipEnumName, "vipEnumName");
      NotIntrinsics.checkNotNullParameter(title, "title");
      WebVIPSkipData data = new WebVIPSkipData(path, vipEnumName, title);
      Intent intent = new Intent(context, WebVipActivity.class);
      intent.putExtra("ENTER_DATA", data);
      context.startActivity(intent);
   }

   /**
    * type and data are passed through unchecked. data may be null.
    */
   public final void openTitledWebPage(Context context, String path, String title, int type, NoticeActionData data) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      NotIntrinsics.checkNotNullParameter(path, "path");
      NotIntrinsics.checkNotNullParameter(title, "title");
      Intent intent = new Intent(context, WebTitleActivity.class);
      intent.putExtra("ENTER_DATA", new WebTitleSkipData(path, title, type, data));
      context.startActivity(intent);
   }

   public final void openInvitePage(Context context, String lang) {
      NotIntrinsics.checkNotNullParameter(context, "context");
      NotIntrinsics.checkNotNullParameter(lang, "lang");
      openUrlOrDefault$default(this, context, ServerUrls.INSTANCE.getWebUrl() + "/invite/intro?lang=" + lang, (String)null, 4, (Object)null);
   }

   static {
      uiLanguage = TorvalixUILanguage.INSTANCE.getUILanguage(true);
      // Requires ActivityTracker to already hold the application when this class is first touched,
      // since the value is read during class initialization.
      appLanguage = ActivityTracker.Companion.getApp().getAppLanguage();
   }
}
