/*
 * Holds one dialog media item; as a data class, equality and copy use only hash, mediaType and
 * userHash, so the mutable display fields below never affect comparisons.
 */
package co.torvalix.lib.common.v2.bean.dialog

/**
 * 说明：通用-Dialog详情-Media数据类
 */
data class LocalDialogMediaData(
    val hash: String,
    val mediaType: Int,
    val userHash: String
) {
    var localUri: String = ""
    var autoPlayFlag: Boolean = false
    var bkgColor: String = ""
    var coverPath: String = ""
    var centerCropFlag: Boolean = false
    var readingMediaFlag: Boolean = false
    var autoHeightFlag: Boolean = false
    var hideExtendFlag: Boolean = false
    var hideMuteFlag: Boolean = false
    var ignoreVideoClick: Boolean = false
    /**
     * Starts at 0 until a caller stores a position.
     */
    var currentPosition: Long = 0
    var userAvatarPath: String = ""
}
