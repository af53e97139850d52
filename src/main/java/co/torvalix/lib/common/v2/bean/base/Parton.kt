/*
 * Holds award figures: an awardee count, three pot amounts and an optional best user.
 */
package co.torvalix.lib.common.v2.bean.base

import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse

data class Parton(
    val awardees: Int,
    val potThisTerm: Int,
    val potBalance: Int,
    val potTotal: Int,
    val best: SimpleUserNetResponse? = null,
)
