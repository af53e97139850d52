/*
 * Holds an Int captainOffer together with a mutable ArrayList of CrewSet entries.
 */
package co.torvalix.lib.common.v2.bean.common

import java.util.ArrayList

data class Captain(
    val captainOffer: Int,
    val crewSets: ArrayList<CrewSet>
)
