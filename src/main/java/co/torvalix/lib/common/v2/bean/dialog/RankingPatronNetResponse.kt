/*
 * Patron summary with three integer counts that default to zero and an optional best user.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.SimplePatronsUserNetResponse

data class RankingPatronNetResponse(val awardees: Int = 0, val potThisTerm: Int = 0, val potBalance: Int = 0, val best: SimplePatronsUserNetResponse? = null)
