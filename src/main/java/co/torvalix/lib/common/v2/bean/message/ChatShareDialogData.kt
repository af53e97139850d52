/*
 * A serializable share-dialog entry where every field has a default, so callers may pass any
 * subset; several nullable fields still default to non-null values.
 */
package co.torvalix.lib.common.v2.bean.message

import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import java.io.Serializable

data class ChatShareDialogData(
    val hash: String = "",
    val imgThumb: String = "",
    val title: String? = "",
    val translation: String? = "",
    val topicHash: String? = "",
    val mediaType: Int? = -1,
    val waveform: List<Int>? = arrayListOf(),
    val user: SimpleUserNetResponse? = null,
    val newPosted: Int = 0
) : Serializable
