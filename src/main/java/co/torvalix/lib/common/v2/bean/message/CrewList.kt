/*
 * Bundles a reassignable list of Crew entries with a salary and two nullable fields.
 */
package co.torvalix.lib.common.v2.bean.message

data class CrewList(
    var list: ArrayList<Crew>,
    val salary: Int,
    val nextTrail: String?,
    val amICrew: Int?,
)
