/*
 * Wraps a LoginAndUserStatus value so it can be passed as Serializable.
 */
package co.torvalix.lib.common.bean

import co.torvalix.lib.common.enums.LoginAndUserStatus
import java.io.Serializable

data class LoginUserStatus(val status: LoginAndUserStatus):Serializable
