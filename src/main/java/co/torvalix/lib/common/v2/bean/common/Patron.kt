/*
 * Serializable pair of a count, defaulting to 0, and an optional best user.
 */
package co.torvalix.lib.common.v2.bean.common

import java.io.Serializable

data class Patron(var count: Int = 0, var best: SimpleUserNetResponse? = null) : Serializable {
}
