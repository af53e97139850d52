/*
 * Serializable, mutable sentence holding a cut range and its word tokens.
 */
package co.torvalix.lib.common.v2.bean.common

data class TorvalixDialogSentenceData(
    var cutStart: Long,
    var cutStop: Long,
    var wordTokens: ArrayList<TorvalixDialogWordData>
) : java.io.Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy skip it.
     */
    var textSize: Float? = 20f
}
