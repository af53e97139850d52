/*
 * Serializable arguments for a translation view, with a changeable target language.
 */
package co.torvalix.lib.common.v2.bean.common

import java.io.Serializable

data class TranslationDetailSkipData(
    val dialogHash: String, var toLang: String, val defaultLine: Int
) : Serializable
