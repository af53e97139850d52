/*
 * Watched thread keyed by hash and lang; timing counters start at zero.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class FeedThreadWatchedData(
        val hash: String,
        val lang: String
) {
    var displayedAt = 0
    var duration = 0
}
