/*
 * Serializable dialog payload: a constructor pair plus mutable extras that start with defaults.
 */
package co.torvalix.lib.common.v2.bean.common

import java.io.Serializable

data class DialogDetailSkipData(
    val dialogHash: String,
    val inAction: Int
): Serializable {
    /**
     * These body properties are left out of equals, hashCode and copy.
     */
    var currentPosition = 0L
    var parentHash = ""
    var replayHash = ""
    var showActivityAnim = true
    var lang = ""
    var playListHash = ""
}
