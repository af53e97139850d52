/*
 * Pairs a title with a mutable ArrayList of WordsRelatedList entries.
 */
package co.torvalix.lib.common.v2.bean.dialog

import java.util.ArrayList

data class WordsRelated(
    val title: String,
    val list: ArrayList<WordsRelatedList>,
)
