/*
 * Mutable per-tab state, but equality and copy consider only lang.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class FeedTopTabStatusData(
        var lang: String
) {
	var scrollTopFlag: Boolean = false
	var progress: Float = 0f
	var langIndex: Int = 0
}
