/*
 * Carries five nullable string fields, each defaulting to an empty string when omitted.
 */
package co.torvalix.lib.common.v2.bean.user

data class UserAccountNetData(
        val mobile_country: String? = "",
        val mobile_number: String? = "",
        val wechat: String? = "",
        val facebook: String? = "",
        val google: String? = "",
)
