/*
 * Holds one word's entry: text, optional definition, mastery, expiring count and dictionary.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class WordAcquired(
    val word: String,
    val def: String?,
    val mastery: Int,
    val expiring: Int,
    val dict: String,
)
