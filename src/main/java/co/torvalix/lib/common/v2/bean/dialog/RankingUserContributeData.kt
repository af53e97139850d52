/*
 * One ranking row; rank and user are required, while diamonds starts at zero but may be null.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

data class RankingUserContributeData(val rank: Int, val user: UserInfoNetResponse, val likes: Int = 0){
    var diamonds: Int? = 0

    // 本地添加字段
    var localMineFlag: Boolean = false
    var localSplitFlag: Boolean = false
}
