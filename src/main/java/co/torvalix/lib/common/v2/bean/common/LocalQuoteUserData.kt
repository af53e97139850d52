/*
 * Pairs a user hash with a user name; both strings are required.
 */
package co.torvalix.lib.common.v2.bean.common

data class LocalQuoteUserData(
    val userHash: String,
    val userName: String,
)
