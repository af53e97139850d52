/*
 * A login model number and a mobile flag, Serializable so Java serialization can carry it.
 */
package co.torvalix.lib.common.v2.bean.common

import java.io.Serializable

data class LoginSkipData(
    val loginModel: Int,
    val mobileFlag: Boolean,
) : Serializable
