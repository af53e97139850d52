/*
 * Serializable path and title, with a right icon defaulting to -1 and an optional note action.
 */
package co.torvalix.lib.common.v2.bean.common

import java.io.Serializable

data class WebTitleSkipData(
    val path:String,
    val title:String = "",
    val rightIcon:Int = -1,
    val rightNoteAction: NoticeActionData? = null
):Serializable
