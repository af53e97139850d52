/*
 * Carries a vip level, vip_till as raw text, and g_hearts count.
 */
package co.torvalix.lib.common.v2.bean.user

data class ApplyBeta(val vip: Int, val vip_till: String, val g_hearts: Int)
