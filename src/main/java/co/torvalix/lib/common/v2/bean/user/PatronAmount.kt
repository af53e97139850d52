/*
 * Serializable pair of an integer amount and an optional, nullable best user.
 */
package co.torvalix.lib.common.v2.bean.user

import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import java.io.Serializable

data class PatronAmount(val amount: Int, val best: SimpleUserNetResponse?) : Serializable
