/*
 * Holds a notice hash and an opponent hash together as one request.
 */
package co.torvalix.lib.common.v2.bean.message

data class PresentReactRequest(val notiHash: String, val opponentHash: String)
