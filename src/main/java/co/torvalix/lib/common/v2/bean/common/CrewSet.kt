/*
 * Bundles a crew list with counters; only amICrew and standby can be reassigned after
 * construction.
 */
package co.torvalix.lib.common.v2.bean.common

data class CrewSet (
    val tid: String,
    val lang:String,
    var amICrew: Int,
    val newApplies: Int,
    val crewList: MutableList<CewList>,
    var standby: Int
)
