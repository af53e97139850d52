/*
 * Holds a page of sets with per-set and acquired word counts; either trail may be null.
 */
package co.torvalix.lib.common.v2.bean.dialog

import java.util.ArrayList

data class ReviewSetList(
    val wordsPerSet: Int,
    val wordsAcquired: Int,
    val list: ArrayList<ReviewSet>,
    val prevTrail: String?,
    val nextTrail: String?,
)
