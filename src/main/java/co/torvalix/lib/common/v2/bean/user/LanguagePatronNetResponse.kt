/*
 * Language reply with balance and optional best-patron entry, all defaulted.
 */
package co.torvalix.lib.common.v2.bean.user

import co.torvalix.lib.common.v2.bean.common.SimplePatronsUserNetResponse

/**
 * Every parameter has a default, so it can be built with no arguments.
 */
data class LanguagePatronNetResponse(
    val lang: String = "",
    val potBalance: Int = 0,
    val patronBest: SimplePatronsUserNetResponse? = null
)
