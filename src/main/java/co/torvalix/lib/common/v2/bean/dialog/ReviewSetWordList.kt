/*
 * Holds one entry: dict is required, while word, expiring and answer may be null.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class ReviewSetWordList(
    val word: String?,
    val dict: String,
    val expiring: Int?,
    val answer: Int?,
) {

}
