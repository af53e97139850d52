/*
 * Serializable path with an optional title that defaults to empty.
 */
package co.torvalix.lib.common.v2.bean.common

import java.io.Serializable

data class WebSkipData(
    val path:String,
    val title:String = ""
):Serializable
