/*
 * Holds one shared reading item, the element of ChatShareReadsListNetResponse.commentList, with
 * its dialog nested as ChatShareReadsDialogData.
 */
package co.torvalix.lib.common.v2.bean.message

import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import java.io.Serializable

/**
 * Every field has a default, so an empty instance can be built.
 */
data class ChatShareReadsData(
    val hash: String = "",
    val kind: Int = -1,
    val imgThumb: String = "",
    val rate: Int = 0,
    val ratings: Int = 0,
    val waveform: List<Int>? = arrayListOf(),
    val dialog: ChatShareReadsDialogData? = null,
    val user: SimpleUserNetResponse? = null,
    val newPosted: Int = 0
) : Serializable
