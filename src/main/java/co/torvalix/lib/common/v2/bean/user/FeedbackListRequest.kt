/*
 * Request value naming a user and a trail string for listing.
 */
package co.torvalix.lib.common.v2.bean.user

data class FeedbackListRequest(val user: String, val trail: String)
