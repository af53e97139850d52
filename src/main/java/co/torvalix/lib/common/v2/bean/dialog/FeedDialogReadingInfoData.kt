/*
 * Dialog summary whose kind 11 marks a local video, as localVideoType checks.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

data class FeedDialogReadingInfoData(
    val hash: String,
    val kind: Int,
    var bkgColor: String? = "",
    var imgThumb: String? = "",
    var user: UserInfoNetResponse? = null
) {


    /**
     * ratings and rate sit outside the constructor, so equals, hashCode and copy ignore them.
     */
    var ratings: Int? = 0

    var rate: Float = 0F


    /** kind 11 表示本地视频 */
    fun localVideoType(): Boolean {
        return kind == 11
    }
}
