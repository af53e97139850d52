/*
 * Holds the single content URL string of a listed item's links.
 */
package co.torvalix.lib.common.v2.bean.microsoft

data class MICLinks(
    val contentUrl: String
)
