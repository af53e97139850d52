/*
 * Serializable data pairing a read-after recording with its original, holding a hash, video flag
 * and user for each.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse

import java.io.Serializable

/**
 * 跟读分享跳转数据
 */
data class ReadAfterShareSkipData(
    val readAfterHash: String,
    val videoFlag: Boolean,
    val userData: SimpleUserNetResponse,
    val originalHash: String,
    val originalVideoFlag: Boolean,
    val originalUserData: SimpleUserNetResponse
) : Serializable {
    /**
     * Defaults to empty and is set after construction; body properties are left out of equals,
     * hashCode and copy.
     */
    var localMediaPath: String = ""
    var sentenceTextList = arrayListOf<TorvalixDialogSentenceData>()
    var readAfterLang: String = ""
}
