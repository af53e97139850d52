package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import java.io.Serializable

/**
 * The share texts offered for a read-after share (the last one is the user's own input), which
 * one is chosen, and whose media and names the shared picture shows.
 */
data class LocalShareMessageData(
    val list: ArrayList<ReadAfterShareMessageNetData>
) : Serializable {
    var showOriginalMediaFlag: Boolean = false
    var showOriginalUserFlag: Boolean = false
    var currentIndex: Int = 0
    lateinit var userData: SimpleUserNetResponse
    lateinit var originalUserData: SimpleUserNetResponse

    /** The chosen text; null when the index is outside the list. */
    val currentMessageData: ReadAfterShareMessageNetData?
        get() = list.getOrNull(currentIndex)
}
