/*
 * Local notice with a fixed case and mutable display fields.
 */
package co.torvalix.lib.common.v2.bean.message

import android.text.SpannableStringBuilder

data class LocalNoticeData(
    val case: Int
) {
    /**
     * Body fields stay out of equals, hashCode and copy, which use only case.
     */
    var userData:NoticeUserData? = null
    var iconRId:Int = -1
    var iconNetUri = ""
    var actionText = ""
    var dialogHash = ""
    var dialogType =-1
    var messageText = SpannableStringBuilder()

}
