/*
 * Wraps a single boolean, isVip, with generated equality and copy methods.
 */
package co.torvalix.lib.common.v2.bean.message

data class AlipaySignedResult(val isVip:Boolean)
