/*
 * A serializable titled group of share-dialog entries; dialogList and nextTrail are mutable and
 * nullable but default to empty values.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

data class ChatShareDialogListNetResponse(
    val title: String = "",
    val groupType: Int = -1,
    var dialogList: ArrayList<ChatShareDialogData>? = arrayListOf(),
    var nextTrail: String? = ""
) : Serializable
