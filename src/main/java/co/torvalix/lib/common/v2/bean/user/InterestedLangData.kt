/*
 * Language paired with a mutable rank that defaults to -1.
 */
package co.torvalix.lib.common.v2.bean.user

/**
 * Rank is a constructor var, so changing it changes equality and hashCode.
 */
data class InterestedLangData(val lang: String, var rank: Int = -1)
