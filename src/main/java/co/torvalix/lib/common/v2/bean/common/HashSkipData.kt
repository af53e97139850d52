/*
 * Serializable holder for a target hash plus two defaulted options.
 */
package co.torvalix.lib.common.v2.bean.common

data class HashSkipData(
    val targetHash: String,
    val inType: Int = -1,
    val showWeChat: Boolean = true
) : java.io.Serializable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var count: Int = 0
}
