/*
 * Maps language codes to region codes, speech-language choices and Locale objects, and orders a
 * speech-language list by the user's preferences. resolveLangTag and sortLang read stored user
 * settings from AppGlobals.userPre (country, native, last recorded and study languages), so their
 * results change with those settings. getSpeechLangList builds a fresh list of SpeechLangData
 * pairs, the same type sortLang reorders and flags. getLocaleForLang turns a bare language code
 * into a Locale.
 */
package co.torvalix.lib.common.util

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.media.SpeechLangData
import java.util.Locale

object LangUtils {

    /**
     * Returns a region code for a language. If language-country is a known tag, it returns the
     * user's own country. Otherwise it returns the region of the first tag that starts with the
     * language. If none does, it tracks the miss and returns an empty string. Example: lang "EN"
     * with country "gb" builds "en-GB", which is listed, so "GB" comes back; lang "en" with
     * country "FR" fails the pair check, and the first "en" tag is "en-GB", giving "GB".
     */
    fun resolveLangTag(lang: String): String {
        // Order matters here: the fallback takes the first matching entry, so a language's earlier
        // tags shadow its later ones.
        val allLang = listOf(
            "af-ZA",
            "am-ET",
            "ar-AE",
            "ar-BH",
            "ar-DZ",
            "ar-EG",
            "ar-IL",
            "ar-IQ",
            "ar-JO",
            "ar-KW",
            "ar-LB",
            "ar-LY",
            "ar-MA",
            "ar-OM",
            "ar-PS",
            "ar-QA",
            "ar-SA",
            "ar-SY",
            "ar-TN",
            "ar-YE",
            "az-AZ",
            "bg-BG",
            "bn-BD",
            "bn-IN",
            "bs-BA",
            "ca-ES",
            "cs-CZ",
            "cy-GB",
            "hr-HR",
            "da-DK",
            "de-DE",
            "de-AT",
            "de-CH",
            "el-GR",
            "en-GB",
            "en-AU",
            "en-CA",
            "en-GH",
            "en-HK",
            "en-IE",
            "en-IN",
            "en-KE",
            "en-NG",
            "en-NZ",
            "en-PH",
            "en-SG",
            "en-TZ",
            "en-US",
            "en-ZA",
            "es-ES",
            "es-AR",
            "es-BO",
            "es-CL",
            "es-CO",
            "es-CR",
            "es-CU",
            "es-DO",
            "es-EC",
            "es-GQ",
            "es-GT",
            "es-HN",
            "es-MX",
            "es-NI",
            "es-PA",
            "es-PE",
            "es-PR",
            "es-PY",
            "es-SV",
            "es-US",
            "es-UY",
            "es-VE",
            "et-EE",
            "eu-ES",
            "fa-IR",
            "fi-FI",
            "fil-PH",
            "fr-FR",
            "fr-BE",
            "fr-CA",
            "fr-CH",
            "ga-IE",
            "gl-ES",
            "gu-IN",
            "he-IL",
            "hi-IN",
            "hr-HR",
            "hu-HU",
            "hy-AM",
            "id-ID",
            "is-IS",
            "it-IT",
            "it-CH",
            "ja-JP",
            "jv-ID",
            "ka-GE",
            "kk-KZ",
            "km-KH",
            "kn-IN",
            "ko-KR",
            "lo-LA",
            "lt-LT",
            "lv-LV",
            "mk-MK",
            "ml-IN",
            "mn-MN",
            "mr-IN",
            "ms-MY",
            "mt-MT",
            "my-MM",
            "nb-NO",
            "ne-NP",
            "nl-BE",
            "nl-NL",
            "pl-PL",
            "ps-AF",
            "pt-PT",
            "pt-BR",
            "ro-RO",
            "ru-RU",
            "si-LK",
            "sk-SK",
            "sl-SI",
            "so-SO",
            "sq-AL",
            "sr-RS",
            "su-ID",
            "sv-SE",
            "sw-KE",
            "sw-TZ",
            "ta-IN",
            "ta-LK",
            "ta-MY",
            "ta-SG",
            "te-IN",
            "th-TH",
            "tr-TR",
            "uk-UA",
            "ur-IN",
            "ur-PK",
            "uz-UZ",
            "vi-VN",
            "wuu-CN",
            "yue-CN",
            "zh-CN",
            "zh-HK",
            "zh-TW"
        )
        // Both sides are case-normalised with Locale.ROOT so results do not depend on the device
        // locale; the returned country is upper-cased too.
        return if (allLang.contains(
                lang.lowercase(
                    Locale.ROOT
                ) + "-${
                    AppGlobals.userPre.userCountry.uppercase(
                        Locale.ROOT
                    )
                }"
            )
        ) AppGlobals.userPre.userCountry.uppercase(
            Locale.ROOT
        ) else {
            // startsWith checks no hyphen, so a prefix also matches longer codes: an empty lang
            // matches "af-ZA" and yields "ZA", and "s" yields "LK" from "si-LK". split("-")[1]
            // cannot go out of range because every entry has exactly one hyphen.
            allLang.firstOrNull { it.startsWith(lang.lowercase(Locale.ROOT)) }?.run {
                this.split("-")[1]
            } ?: run {
                // Reached only when no tag begins with the language; callers then get the empty
                // string back.
                AppEventUtils.track("lang_not_set->$lang")
                ""
            }
        }
    }

    /**
     * Builds a new mutable list of 40 language/region pairs on every call, so flags that sortLang
     * sets on its items do not carry into later calls.
     */
    fun getSpeechLangList(): ArrayList<SpeechLangData> {
        val allLangList = ArrayList<SpeechLangData>()
        allLangList.add(SpeechLangData("ar", "EG"))
        allLangList.add(SpeechLangData("bg", "BG"))
        allLangList.add(SpeechLangData("ca", "ES"))
        allLangList.add(SpeechLangData("cs", "CZ"))
        allLangList.add(SpeechLangData("da", "DK"))
        allLangList.add(SpeechLangData("de", "DE"))
        allLangList.add(SpeechLangData("el", "GR"))
        allLangList.add(SpeechLangData("en", "US"))
        allLangList.add(SpeechLangData("es", "ES"))
        allLangList.add(SpeechLangData("fi", "FI"))
        allLangList.add(SpeechLangData("fr", "FR"))
        allLangList.add(SpeechLangData("he", "IL"))
        allLangList.add(SpeechLangData("hi", "IN"))
        allLangList.add(SpeechLangData("hr", "HR"))
        allLangList.add(SpeechLangData("hu", "HU"))
        allLangList.add(SpeechLangData("id", "ID"))
        allLangList.add(SpeechLangData("it", "IT"))
        allLangList.add(SpeechLangData("ja", "JP"))
        allLangList.add(SpeechLangData("ko", "KR"))
        allLangList.add(SpeechLangData("lt", "LT"))
        allLangList.add(SpeechLangData("lv", "LV"))
        allLangList.add(SpeechLangData("ms", "MY"))
        allLangList.add(SpeechLangData("nb", "NO"))
        allLangList.add(SpeechLangData("nl", "NL"))
        allLangList.add(SpeechLangData("pl", "PL"))
        allLangList.add(SpeechLangData("pt", "PT"))
        allLangList.add(SpeechLangData("ro", "RO"))
        allLangList.add(SpeechLangData("ru", "RU"))
        allLangList.add(SpeechLangData("sk", "SK"))
        allLangList.add(SpeechLangData("sl", "SI"))
        allLangList.add(SpeechLangData("sq", "AL"))
        allLangList.add(SpeechLangData("sv", "SE"))
        allLangList.add(SpeechLangData("ta", "IN"))
        allLangList.add(SpeechLangData("te", "IN"))
        allLangList.add(SpeechLangData("th", "TH"))
        allLangList.add(SpeechLangData("tr", "TR"))
        allLangList.add(SpeechLangData("uk", "UA"))
        allLangList.add(SpeechLangData("ur", "PK"))
        allLangList.add(SpeechLangData("vi", "VN"))
        allLangList.add(SpeechLangData("zh", "CN"))
        return allLangList
    }

    /**
     * Matches the exact, case-sensitive code. Some codes carry a region and others only a
     * language, and "zh" maps to Locale.SIMPLIFIED_CHINESE. Any other code gets the device default
     * Locale, including "sq" from getSpeechLangList or an upper-case "EN".
     */
    fun getLocaleForLang(lang: String) = when (lang) {
        "ar" -> Locale("ar", "SA")
        "bg" -> Locale("bg")
        "ca" -> Locale("ca")
        "cs" -> Locale("cs")
        "da" -> Locale("da")
        "de" -> Locale("de")
        "el" -> Locale("el")
        "en" -> Locale("en")
        "es" -> Locale("es", "ES")
        "fi" -> Locale("fi")
        "fr" -> Locale("fr", "FR")
        "he" -> Locale("he")
        "hi" -> Locale("hi", "IN")
        "hr" -> Locale("hr")
        "hu" -> Locale("hu")
        "id" -> Locale("id", "ID")
        "it" -> Locale("it", "IT")
        "ja" -> Locale("ja", "JP")
        "ko" -> Locale("ko", "KR")
        "lt" -> Locale("lt")
        "lv" -> Locale("lv")
        "ms" -> Locale("ms", "MY")
        "nb" -> Locale("nb", "NO")
        "nl" -> Locale("nl", "NL")
        "pl" -> Locale("pl")
        "pt" -> Locale("pt", "PT")
        "ro" -> Locale("ro")
        "ru" -> Locale("ru", "RU")
        "sk" -> Locale("sk")
        "sl" -> Locale("sl")
        "sv" -> Locale("sv", "SE")
        "ta" -> Locale("ta", "IN")
        "te" -> Locale("te", "IN")
        "th" -> Locale("th", "TH")
        "tr" -> Locale("tr", "TR")
        "uk" -> Locale("uk", "UA")
        "ur" -> Locale("ur", "PK")
        "vi" -> Locale("vi", "VN")
        "zh" -> Locale.SIMPLIFIED_CHINESE
        else -> Locale.getDefault()
    }

    /**
     * @return native langs first
     * then last record lang
     * then study langs
     * then the remaining langs of [data]
     */
    fun sortLang(data: ArrayList<SpeechLangData>): ArrayList<SpeechLangData> {
        // The result is a new list; data itself is not reordered.
        val sorted = ArrayList<SpeechLangData>()
        // Holds the codes already placed, so a language named as native, last recorded and study
        // is still added once, at its highest priority.
        val tempAddList = ArrayList<String>()
        val selfInfo = AppGlobals.userPre
        // Returns null when the code was already placed or data has no entry for it. Otherwise it
        // returns the first entry with that code, which leaves a second entry with the same code
        // for the final pass.
        fun checkLangBlock(lang: String): SpeechLangData? {
            return if (tempAddList.contains(lang)) null else {
                data.firstOrNull { it.lang == lang }
            }
        }

        selfInfo.nativeLangList.forEach { lang ->
            checkLangBlock(lang)?.run {
                // The flag is set on the same objects data holds; nothing here resets isUserLang to
                // false on entries left unpicked.
                isUserLang = true
                sorted.add(this)
                tempAddList.add(this.lang)
            }
        }
        // If lastRecordLang is also a native language, checkLangBlock returns null and nothing
        // moves.
        checkLangBlock(selfInfo.lastRecordLang)?.run {
            isUserLang = true
            sorted.add(this)
            tempAddList.add(this.lang)
        }
        selfInfo.studyLangList.forEach { lang ->
            checkLangBlock(lang)?.run {
                isUserLang = true
                sorted.add(this)
                tempAddList.add(this.lang)
            }
        }
        // Appends everything not yet placed, in data's original order; contains relies on the
        // entries' equals. Example: native [de], last "en", study [de, fr] and data [en, fr, de,
        // ja] give [de, en, fr, ja], with the first three flagged.
        data.forEach {
            if (!sorted.contains(it)) sorted.add(it)
        }
        return sorted
    }
}
