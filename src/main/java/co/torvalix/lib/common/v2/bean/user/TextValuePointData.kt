/*
 * Wraps one String value; equality and hashCode follow that string alone.
 */
package co.torvalix.lib.common.v2.bean.user

data class TextValuePointData(val value: String)
