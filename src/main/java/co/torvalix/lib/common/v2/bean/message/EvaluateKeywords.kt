/*
 * Groups KeyLabel entries into two read-only lists, positives and negatives.
 */
package co.torvalix.lib.common.v2.bean.message

data class EvaluateKeywords(
    val positives:List<KeyLabel>,
    val negatives:List<KeyLabel>,
)
