/*
 * Maps codes to localized strings and drawables by building resource names at runtime. It also
 * fills placeholders in templates without String.format and loads the local language config from
 * an asset. The lookup methods convert the code's case with Locale.ROOT and pass a prefixed name
 * to StringUtils.getStringByName or getDrawableId, so resources must exist under exactly those
 * names. The object holds no state, and only getStringById reads AppGlobals.gContext instead of a
 * passed context.
 */
package co.torvalix.lib.common.v2.assist

import android.content.Context
import android.text.TextUtils
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.LocalLangRootData
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.util.FileUtil
import co.torvalix.lib.common.v2.util.StringUtils
import java.util.Locale
import unnamed.StringTools

/**
 * 数据相关
 */
object TorvalixDataManage {

    /**
     * 获取一些数据
     */
    fun getCountryName(context: Context, countryCode: String?): String {
        // Country names use the uppercased code (cn gives country_CN), while icons and language
        // names lowercase it. The !! throws if a null gets past judgeXX.
        if (DataAss.judgeXX(countryCode)) {
            return ""
        }
        return StringUtils.getStringByName(
            context,
            "country_${countryCode!!.uppercase(Locale.ROOT)}"
        )
    }

    fun getCountryIconId(context: Context, countryCode: String?): Int {
        if (DataAss.judgeXX(countryCode)) {
            // This 0 matches what getIdentifier returns for a missing drawable, so 0 means no icon
            // in both cases.
            return 0
        }
        return getDrawableId(
            context,
            "l00_icon_country_${countryCode!!.lowercase(Locale.ROOT)}"
        )
    }

    fun getLanguageName(context: Context, countryCode: String?): String {
        if (DataAss.judgeXX(countryCode)) {
            return ""
        }
        return StringUtils.getStringByName(
            context,
            "lang_name_${countryCode!!.lowercase(Locale.ROOT)}"
        )
    }

    fun getUsernameText(context: Context, name: String?): String {
        if (DataAss.judgeXX(name)) {
            return ""
        }
        // The name goes to getCountryName as a country code, and that result fills the
        // ui_info_username template.
        return String.format(
            context.getString(R.string.ui_info_username),
            getCountryName(context, name ?: "")
        )
    }

    fun getChatGroupStatus(context: Context, status: String?): String {
        if (TextUtils.isEmpty(status)) {
            return ""
        }
        return StringUtils.getStringByName(
            context,
            "chat_group_status_${status!!.lowercase(Locale.ROOT)}"
        )
    }

    fun getLanguageUiName(context: Context, language: String): String {
        if (TextUtils.isEmpty(language)) {
            return ""
        }
        return StringUtils.getStringByName(
            context,
            "lang_ui_${language.lowercase(Locale.ROOT)}"
        )
    }

    /**
     * 格式化 无具体格式 %d 的数据
     */
    fun formatText(orgText: String, number: Int): String {
        var resultSb = StringBuffer();
        tryCatchFinally({
            // Only the first %d is replaced: Won %d coins with 5 gives Won 5 coins. Without %d,
            // indexS from countFormatArgs serves as the placeholder position and getFormatArgType
            // as its length. With neither, the text is copied unchanged.
            var index = orgText.indexOf("%d")
            // 替换成 S 的样式
            var indexS = StringUtils.countFormatArgs(orgText)
            var fotmatS = StringUtils.getFormatArgType(orgText)
            if (index != -1) {
                resultSb.append(orgText.substring(0, index));
                resultSb.append(number);
                resultSb.append(orgText.substring(index + 2));
            } else if(indexS!=-1){
                resultSb.append(orgText.substring(0, indexS));
                resultSb.append(number);
                resultSb.append(orgText.substring(indexS + fotmatS));
            }else{
                resultSb.append(orgText);
            }

        });
        return resultSb.toString()
    }

    /**
     * 格式化 无具体格式 %d 的数据
     */
    fun formatText(orgText: String, text: String): String {
        var resultSb = StringBuffer();
        tryCatchFinally({
            // This splices the same way as the Int overload but inserts text, so a %d slot can
            // take a non-numeric string that String.format would reject.
            var index = orgText.indexOf("%d")
            var indexS = StringUtils.countFormatArgs(orgText)
            var fotmatS = StringUtils.getFormatArgType(orgText)
            if (index != -1) {
                resultSb.append(orgText.substring(0, index));
                resultSb.append(text);
                resultSb.append(orgText.substring(index + 2));
            }else if(indexS!=-1){
                resultSb.append(orgText.substring(0, indexS));
                resultSb.append(text);
                resultSb.append(orgText.substring(indexS + fotmatS));
            } else {
                resultSb.append(orgText);
            }

        })
        return resultSb.toString()
    }

    /**
     * 格式化 %1s %2s 的数据
     */
    fun formatTwoText(orgText: String, text1: String,text2:String): String {
        var resultSb = StringBuffer();
        tryCatchFinally({
            // Each placeholder is exactly three characters, hence the +3 offsets, so forms like
            // %1$s are not matched. Only the first occurrence of each placeholder is replaced.
            var index1 = orgText.indexOf("%1s")
            var index2 = orgText.indexOf("%2s")
            if (index1 != -1 && index2 != -1) {
                // Example: %2s sent %1s with text1 gift and text2 Ann gives index1 9, index2 0, so
                // start is 0 and end is 9. Ann fills the start, substring(3, 9) keeps " sent ",
                // and gift fills the end, giving Ann sent gift.
                var start = index1.coerceAtMost(index2)
                var end = index1.coerceAtLeast(index2)
                // 按占位符出现的先后填入对应的文本
                val startText = if (index1 < index2) text1 else text2
                val endText = if (index1 < index2) text2 else text1
                resultSb.append(orgText.substring(0,  start))
                resultSb.append(startText);
                resultSb.append(orgText.substring(start+3, end));
                resultSb.append(endText)
                resultSb.append(orgText.substring(end+3 ));
            } else if(index1!=-1){
                resultSb.append(orgText.substring(0,  index1))
                resultSb.append(text1);
                resultSb.append(orgText.substring(index1+3));
            } else if(index2!=-1){
                resultSb.append(orgText.substring(0,  index2))
                resultSb.append(text2);
                resultSb.append(orgText.substring(index2+3));
            } else{
                resultSb.append(orgText);
            }
        })
        return resultSb.toString()
    }


    /**
     * 加载本地配置
     */
    fun loadLocalLangData(appContext: Context): LocalLangRootData? {
        // Any read or parse failure is printed and returned as null, so callers must handle a
        // missing config.
        try {
            var json = FileUtil.readAsset(appContext, "local_language_00.json");
            var jsonBean = StringTools.INSTANCE.fromJson2(json, LocalLangRootData::class.java);
            return jsonBean;
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取 R.drawble 中的 ID 通过名称
     */
    fun getDrawableId(context: Context, name: String): Int {
        return context.resources.getIdentifier(name, "drawable", context.packageName);
    }

    fun getStringById(stringId: Int): String {
        return AppGlobals.gContext.resources.getString(stringId)
    }


}
