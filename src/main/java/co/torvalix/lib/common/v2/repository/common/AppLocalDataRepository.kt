/*
 * Reads the locally bundled language and country data and returns lists of country codes, mobile
 * country entries and language codes. Country and language lists come from
 * TorvalixDataManage.loadLocalLangData on the global context, which is called again on every
 * method call. The mobile country list is parsed from a JSON asset with Gson instead. Every method
 * returns a new or loaded ArrayList and never null, so an empty list stands for missing data.
 */
package co.torvalix.lib.common.v2.repository.common

import android.text.TextUtils
import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.common.MobileCountryData
import co.torvalix.lib.common.v2.bean.common.MobileCountryListData
import co.torvalix.lib.common.v2.tryRun
import co.torvalix.lib.common.v2.util.FileUtil
import co.torvalix.lib.common.v2.util.StringUtils
import unnamed.StringTools

class AppLocalDataRepository {

    /**
     * 获取可选国家列表
     */
    fun getAvailableCountries(): ArrayList<String> {
        val localLanguageData = TorvalixDataManage.loadLocalLangData(AppGlobals.gContext)
        val localCountryList: ArrayList<String> = localLanguageData?.countries ?: arrayListOf()
        // The GLOBAL build returns the loaded list itself. Other builds copy it through filterTo
        // without "TW", so the loaded list is left unchanged; for example [US, TW, JP] becomes
        // [US, JP].
        return if (AppConfig.appType == AppConfig.AppType.GLOBAL) {
            // 全球版，展示所有国家
            localCountryList
        } else {
            // 其他版本，不展示TW
            localCountryList.filterTo(ArrayList()) { it != "TW" }
        }
    }

    /**
     * 获取移动国家列表
     */
    fun getMobileCountryList(): ArrayList<MobileCountryData> {
        val context = AppGlobals.gContext
        val countryJson = FileUtil.readAsset(context, "local_country_00.json")
        // A missing or empty asset returns an empty list before Gson is reached.
        if (TextUtils.isEmpty(countryJson)) return arrayListOf()
        var countryListBean: MobileCountryListData? = null
        tryRun {
            countryListBean = StringUtils.gson.fromJson(
                countryJson,
                MobileCountryListData::class.java
            )
        }
        // If parsing leaves the bean unset or its list null, the empty list at the end is
        // returned.
        countryListBean?.list?.let {
            return it
        }
        return arrayListOf()
    }

    /**
     * 获取语言编码列表
     */
    fun getLangCodes(): ArrayList<String> {
        val result = ArrayList<String>()
        TorvalixDataManage.loadLocalLangData(AppGlobals.gContext)?.langs?.forEach {
            result.add(it.code)
        }
        return result
    }

    /**
     * 获取学习语言编码列表
     *
     * @param isStudy 是否从本地语言数据中筛选可学习语言
     */
    fun getStudyLangCodes(isStudy: Boolean): ArrayList<String> {
        val result = ArrayList<String>()
        if (isStudy) {
            TorvalixDataManage.loadLocalLangData(AppGlobals.gContext)?.langs?.forEach {
                // Only entries whose study flag equals 1 count as learnable; any other value is
                // skipped.
                if (it.study == 1) {
                    // 只添加可学习语言
                    result.add(it.code)
                }
            }
        } else {
            // This branch ignores the language data and splits the stored supportStudyLang
            // preference with StringTools, dropping empty pieces.
            StringTools.INSTANCE.split(AppGlobals.appPre.supportStudyLang).forEach {
                if (!TextUtils.isEmpty(it)) {
                    result.add(it)
                }
            }
        }
        return result
    }
}
