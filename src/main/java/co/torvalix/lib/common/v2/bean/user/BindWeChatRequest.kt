/*
 * BindAccountRequest variant carrying an Int appBundle alongside a code string.
 */
package co.torvalix.lib.common.v2.bean.user

data class BindWeChatRequest(val appBundle: Int, val code: String) : BindAccountRequest()
