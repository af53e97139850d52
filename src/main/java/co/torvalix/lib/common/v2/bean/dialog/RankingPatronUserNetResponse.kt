/*
 * One row of a patron list: a diamonds count and an optional user.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse

data class RankingPatronUserNetResponse(val diamonds: Int = 0, val user: SimpleUserNetResponse? = null)
