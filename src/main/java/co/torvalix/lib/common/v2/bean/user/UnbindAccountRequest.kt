/*
 * Three flags are always 1 and are left out of equals, copy and toString.
 */
package co.torvalix.lib.common.v2.bean.user

data class UnbindAccountRequest(val user: String) {
    val wechat: Int = 1
    val facebook: Int = 1
    val google: Int = 1
}
