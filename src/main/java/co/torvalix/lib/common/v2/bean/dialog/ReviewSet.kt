/*
 * Holds one set's number, word list, state and optional ongoing and lockedTill values.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class ReviewSet(
    val setNo: String,
    val wordList: List<ReviewSetWordList>?,
    val state: Int,
    val ongoing: Int?,
    val lockedTill: Int?,
) {

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var allSize: Int = 0
}
