/*
 * Wraps a list of items that may be null, so callers must check it before use.
 */
package co.torvalix.lib.common.v2.bean.microsoft

data class MicrosoftRes(
    val values: List<MicValue>?
)
