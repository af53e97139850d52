/*
 * Maps country and language codes to localized strings, or to drawable and mipmap resource IDs
 * found by building a resource name at runtime. Every lookup first asks judgeXX, which rejects
 * null, empty or "xx" codes, and also "tw" when AppConfig.INSTANCE.isChina holds. A rejected code
 * yields an empty string or resource ID 0. String lookups use the caller's context, while icon
 * lookups use AppGlobals.gContext.
 */
package co.torvalix.lib.common.bean

import android.content.Context
import android.text.TextUtils
import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.util.StringUtils

object DataAss {

    /**
     * 获取国家名称
     * @param country_code  国家
     */
    fun getCountry4Code(atyContext: Context, country_code: String?): String {

        if (!judgeXX(country_code)){

            val upCode=country_code!!.uppercase()

            // Codes are uppercased, and "TW" becomes "TWCN" when appType is CHINA, so "tw"
            // resolves the key country_TWCN and "us" resolves country_US.
            var resultCode=when(upCode){
                "TW"->{
                    //TW仅china使用
                    if (AppConfig.appType== AppConfig.AppType.CHINA){
                        upCode+"CN"
                    }else{
                        upCode
                    }
                }
                else->{upCode}
            }

            return StringUtils.getStringByName(atyContext,"country_${resultCode}")
        }
        return ""
    }

    fun getIcon4Country(country_code: String?,l:Boolean=false):Int{

        if (!judgeXX(country_code)){

            val contextDq = AppGlobals.gContext

            // The flag l switches the prefix from l00_icon_country_ to l10_icon_country_l_. The
            // code is lowercased, so "US" gives l00_icon_country_us.
            val code_name=if (l){
                "l10_icon_country_l_${country_code!!.lowercase()}"
            }else{
                "l00_icon_country_${country_code!!.lowercase()}"
            }


            // getIdentifier returns 0 when no resource has that name, so callers get 0 for unknown
            // codes as well as rejected ones.
            return contextDq
                .resources
                .getIdentifier(code_name, "drawable", contextDq.packageName)
        }

        return 0
    }

    fun getIconLangByRound(country:String):Int{

        if (!judgeXX(country)){

            val contextDq = AppGlobals.gContext

            val code_name="lang_flag_${country.lowercase()}"


            return contextDq
                .resources
                .getIdentifier(code_name, "mipmap", contextDq.packageName)
        }

        return 0
    }

    fun getStringLangName(atyContext: Context, country_code: String?): String {

        if (!judgeXX(country_code)){
            return StringUtils.getStringByName(atyContext, "lang_name_${country_code!!.lowercase()}")
        }
        return ""
    }

    /**
     * 区分 是否是 中国地区 仅仅使用当APP是CHINA tw才不判断
     * @param country_code 国家代码
     * @return 为空、为xx或（CHINA时）为tw时返回true
     */
    fun judgeXX(country_code: String?):Boolean {
        // The check ignores case, so "XX" and "Tw" match too.
        return if (!TextUtils.isEmpty(country_code)) {
            country_code?.lowercase() == "xx"
                    || (AppConfig.INSTANCE.isChina && country_code?.lowercase() == "tw")
        } else {
            true
        }
    }


}
