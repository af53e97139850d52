package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

/**
 * Dialog 创作完成跳转数据
 *
 * @property dialogHash String
 * @property mediaType Int
 * @property lang String
 * @constructor
 */
data class DialogCreateResultSkipData (
    val dialogHash: String,
    val mediaType: Int ,
    val lang: String,
): Serializable {
    /**
     * Ignored by equals and copy, yet still written by Java serialization.
     */
    var localShowTipFlag = true
}
