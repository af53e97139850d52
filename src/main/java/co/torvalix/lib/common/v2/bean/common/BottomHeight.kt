/*
 * Wraps one required integer height in a read-only data class with value equality.
 */
package co.torvalix.lib.common.v2.bean.common

data class BottomHeight(val height:Int)
