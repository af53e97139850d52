/*
 * Holds three integer IDs for a visitors swipe banner entry.
 */
package co.torvalix.lib.common.bean.user

data class SwipeBannerVisitorsData(val titleId: Int, val descId: Int, val iconId: Int)
