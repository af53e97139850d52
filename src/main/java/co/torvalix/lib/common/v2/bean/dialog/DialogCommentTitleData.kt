/*
 * Data for the comment title entry: a creator flag set at construction, plus mutable creator and
 * intro text fields.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

/**
 * 单独用于标识comment的title
 *
 * @property selfCreatorFlag Boolean
 * @constructor
 */
data class DialogCommentTitleData (val selfCreatorFlag: Boolean){
    /**
     * Stays null until assigned, because the constructor takes only selfCreatorFlag.
     */
    var creatorUser: UserInfoNetResponse? = null
    var localTransWaitFlag = false // 是否是本地临时翻译等待
    var introText = ""
    var introTransText = ""
}
