/*
 * Wraps one lang string in a Serializable value compared by lang.
 */
package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

data class FeedTopTabLanguageData(
        val lang: String
): Serializable
