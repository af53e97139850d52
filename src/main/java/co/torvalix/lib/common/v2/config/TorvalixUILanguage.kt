/*
 * Keeps the user's chosen UI language code in AppGlobals.appPre and applies it to Android contexts
 * as a Locale. initUILanguage seeds the code from the system locale when none is stored, and
 * updateUILanguage changes it while remembering the previous one. checkUILanguage reconciles the
 * stored code with the locale an activity actually received, and attachBaseContext wraps a context
 * so it starts in the stored language. Codes are short language tags, with "zhs" and "zht" mapped
 * to simplified and traditional Chinese by getLocale4Language.
 */
package co.torvalix.lib.common.v2.config

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import androidx.appcompat.R
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.runSafely
import java.util.Locale
import unnamed.NotificationIntents

object TorvalixUILanguage {

    /**
     * Blank input is ignored. The previous code is saved as the last language only when the new
     * one differs, so repeating the same call keeps the earlier fallback that checkUILanguage
     * relies on. The context is updated either way.
     */
    fun updateUILanguage(context: Context, language: String) {
        if (TextUtils.isEmpty(language)) return
        val userInfo = AppGlobals.appPre
        if (userInfo.getLocalUILang() != language) {
            userInfo.setLocalUILang4Last(userInfo.getLocalUILang())
            userInfo.setLocalUILang(language)
        }
        updateContextLocal(context, language)
    }

    /**
     * Returns "zh" for both Chinese variants when [mergeChinese] is true.
     */
    fun getUILanguage(mergeChinese: Boolean = true): String {
        val language = AppGlobals.appPre.getLocalUILang()
        return if (mergeChinese && (language == "zhs" || language == "zht")) "zh" else language
    }

    /**
     * Does nothing below Android N. Otherwise it compares the first locale of the activity's base
     * context with the merged stored code. Stored "zhs" against locale "zh" matches, so nothing
     * changes. Stored "en" against "ja" stores "ja". Stored "en" against "zh" restores the last
     * saved code, because "zh" alone does not say which script to keep.
     */
    fun checkUILanguage(context: FragmentActivity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
        runSafely {
            val locale: Locale = context.baseContext.resources.configuration.locales[0]
            val language = locale.language
            val localUILang = getUILanguage()
            val lang4Last = AppGlobals.appPre.getLocalUILang4Last()
            if (localUILang != language){
                if (language != "zh"){
                    AppGlobals.appPre.setLocalUILang(language)
                }else{
                    if (!TextUtils.isEmpty(lang4Last)){
                        AppGlobals.appPre.setLocalUILang(lang4Last)
                    }
                }
            }
        }
    }

    /**
     * Returns null unchanged, and below Android N returns the context unchanged. Otherwise the
     * returned wrapper copies the stored-language configuration into any override configuration
     * applied later, so an override set on the activity keeps the chosen locale.
     */
    fun attachBaseContext(context: Context?): Context? {
        context ?: return context
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return context
        val newContext = updateContextLocal(
                context,
                AppGlobals.appPre.getLocalUILang()
        )
        val newContextConfig = newContext.resources.configuration
        return object :
                ContextThemeWrapper(newContext, R.style.Base_Theme_AppCompat) {
            override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
                overrideConfiguration?.setTo(newContextConfig)
                super.applyOverrideConfiguration(overrideConfiguration)
            }
        }
    }

    /**
     * Writes the locale into the context's current configuration and pushes it to the existing
     * resources. It then returns a new context built from that same configuration.
     */
    private fun updateContextLocal(context: Context, lang: String): Context {
        val locale = getLocale4Language(lang)
        val config = context.resources.configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(LocaleList(locale))
        } else {
            config.setLocale(locale)
        }
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        return context.createConfigurationContext(config)
    }

    private val mSupportLanguage = arrayListOf(
            TorvalixUILanguageData(language = "en", showText = "English"),
            TorvalixUILanguageData(language = "zhs", showText = "中文简体"),
            TorvalixUILanguageData(language = "zht", showText = "中文繁體"),
            TorvalixUILanguageData(language = "ko", showText = "한국어"),
            TorvalixUILanguageData(language = "id", showText = "Indonesia"),
            TorvalixUILanguageData(language = "es", showText = "español"),
            TorvalixUILanguageData(language = "ar", showText = "العربية"),
            TorvalixUILanguageData(language = "tr", showText = "Türkçe"),
            TorvalixUILanguageData(language = "pt", showText = "Português"),
            TorvalixUILanguageData(language = "vi", showText = "Tiếng Việt"),
            TorvalixUILanguageData(language = "ru", showText = "русский язык"),
            TorvalixUILanguageData(language = "ms", showText = "Melayu"),
            TorvalixUILanguageData(language = "fr", showText = "Français"),
            TorvalixUILanguageData(language = "th", showText = "Thai"),
            TorvalixUILanguageData(language = "ja", showText = "日本語"),
            TorvalixUILanguageData(language = "hi", showText = "हिन्दी"),
            TorvalixUILanguageData(language = "fa", showText = "فارسی"),
            TorvalixUILanguageData(language = "it", showText = "Italiano"),
            TorvalixUILanguageData(language = "de", showText = "Deutsch"))

    /**
     * Runs only while no code is stored. A Chinese system locale maps by country: zh-CN gives
     * "zhs" and any other country gives "zht". Other languages are matched case-insensitively
     * against the supported list, and anything unmatched becomes "en".
     */
    fun initUILanguage() {
        if (TextUtils.isEmpty(AppGlobals.appPre.getLocalUILang()).not()) return
        val systemCurrentLocale = NotificationIntents.currentLocale(AppGlobals.gContext)
        val systemLang = systemCurrentLocale.language
        var matchLang = if ("zh".equals(systemLang, true)) {
            if ("CN".equals(systemCurrentLocale.country, true)) "zhs" else "zht"
        } else ""
        if (TextUtils.isEmpty(matchLang)) {
            mSupportLanguage.forEach { data ->
                if (data.language.equals(systemLang, true)) {
                    matchLang = mSupportLanguage.first { it.language.equals(systemLang, true) }
                            .language
                    return@forEach
                }
            }
        }
        matchLang = if (TextUtils.isEmpty(matchLang)) "en" else matchLang
        AppGlobals.appPre.setLocalUILang(matchLang)
    }

    fun getSupportLanguage() = mSupportLanguage

    /**
     * Uppercasing with Locale.ROOT keeps the match independent of the device locale. Unknown codes
     * fall back to English.
     */
    private fun getLocale4Language(lang: String): Locale =
            when (lang.uppercase(Locale.ROOT)) {
                "EN" -> Locale.ENGLISH
                "ZHS" -> Locale.SIMPLIFIED_CHINESE
                "ZHT" -> Locale.TRADITIONAL_CHINESE
                "AR" -> Locale("ar", "EG")
                "DE" -> Locale("de", "DE")
                "ES" -> Locale("es", "ES")
                "FA" -> Locale("fa", "IR")
                "FR" -> Locale("fr", "FR")
                "HI" -> Locale("hi", "IN")
                "ID" -> Locale("id", "ID")
                "IT" -> Locale("it", "IT")
                "JA" -> Locale.JAPAN
                "KO" -> Locale.KOREA
                "MS" -> Locale("ms", "MY")
                "PT" -> Locale("pt", "BR")
                "RU" -> Locale("ru", "RU")
                "TH" -> Locale("th", "TH")
                "TR" -> Locale("tr", "TR")
                "VI" -> Locale("vi", "VN")
                else -> Locale.ENGLISH
            }
}
