/*
 * Wraps a list of KeyLabel entries, which may be empty.
 */
package co.torvalix.lib.common.v2.bean.message

data class CallStopReason(val list: List<KeyLabel>)
