/*
 * Holds a dialog's counters; only the four constructor values take part in equals, hashCode and
 * copy, while the body fields are ignored there.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.Patron

/**
 * 说明：Dialog统计数据类
 */
data class LocalDialogStatusData(
    var likes: Int = 0,
    var likeByMe: Int = 0,
    var privacy: Int = 0,
    var isIntroDialog: Int = 0

) {

    var presented: Int = 0
    var patron: Patron? = null
    var present: Int = 0
    var comments: Int = 0
    var reads: Int = 0
    var shares: Int = 0
    var topicText: String = ""
    var localShowPresentTipFlag: Boolean = false

    /**
     * Only exactly 1 counts as liked; 0, 2 or negatives return false.
     */
    fun localSelfLiked(): Boolean = likeByMe == 1

}
