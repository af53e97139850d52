/*
 * Immutable serializable record linking a user hash to a name and page.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

data class UserName(
    val userHash: String,
    val name: String,
    val page: String,
) : Serializable
