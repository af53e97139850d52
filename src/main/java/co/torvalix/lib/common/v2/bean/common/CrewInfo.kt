/*
 * Holds a nullable list of MyCaptains entries, so callers must handle null as well as empty.
 */
package co.torvalix.lib.common.v2.bean.common

data class CrewInfo(
    val myCaptain: ArrayList<MyCaptains>?
)
