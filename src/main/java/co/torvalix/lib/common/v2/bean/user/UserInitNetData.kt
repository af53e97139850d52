/*
 * User init values; every field except sttTrials has a default, so callers must pass sttTrials.
 */
package co.torvalix.lib.common.v2.bean.user

data class UserInitNetData(
    val yxToken: String = "",
    val level : Int? = 0,
    var accounts: UserAccountNetData? = null,
    var canRateApp: Int? = -1,
    var showBeta: Int? = 0,
    val sttTrials: Int )
