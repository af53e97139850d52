/*
 * Describes one listed item: name, kind, creation time, self reference, links and size.
 */
package co.torvalix.lib.common.v2.bean.microsoft

data class MicValue(
    val createdDateTime: String,
    val kind: String,
    val links: MICLinks,
    val name: String,
    val properties: MicProperties,
    val self: String
)
