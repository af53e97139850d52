/*
 * Pairs a stored language code with the label shown for it.
 */
package co.torvalix.lib.common.v2.config

data class TorvalixUILanguageData(
        val language: String,
        val showText: String,
)
