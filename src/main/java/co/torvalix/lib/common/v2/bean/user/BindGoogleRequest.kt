/*
 * BindAccountRequest variant carrying a Google user ID, email, image and name parts.
 */
package co.torvalix.lib.common.v2.bean.user

data class BindGoogleRequest(
    val userID: String,
    val email: String,
    val image: String,
    val name: String,
    val givenName: String,
    val familyName: String
) : BindAccountRequest()
