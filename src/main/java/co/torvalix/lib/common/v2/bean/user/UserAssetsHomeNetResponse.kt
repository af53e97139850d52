/*
 * Holds two integer totals that default to zero, plus mutable nullable fields assigned after
 * construction, which data-class equality and copy ignore.
 */
package co.torvalix.lib.common.v2.bean.user

import co.torvalix.lib.common.v2.bean.common.ChallengeTextNetResponse

data class UserAssetsHomeNetResponse(
        val points: Int = 0,
        val diamonds: Int = 0
) {
    var challenge: ChallengeTextNetResponse? = null

    var profileStatus: Int? = 3

    var profileReward: Int? = 0

    //收益材料
    //邀请人的奖励、
    var referralReward: Int? = 0
    var referralClaimable: Int? = 0
    var canRefer: Int? = 0
}
