/*
 * BindAccountRequest variant whose only payload is a single token string.
 */
package co.torvalix.lib.common.v2.bean.user

data class BindFacebookRequest(val token: String) : BindAccountRequest()
