/*
 * Serializable value pairing a page path with a VIPEnumName, plus a title that defaults to an
 * empty string.
 */
package co.torvalix.lib.common.v2.bean.common

import co.torvalix.lib.common.v2.util.VIPEnumName
import java.io.Serializable

data class WebVIPSkipData(
    /** 网页地址*/
    val path: String,
    /** vip枚举  */
    val vipEnumName: VIPEnumName,
    /**  标题  */
    val title: String = ""
) : Serializable
