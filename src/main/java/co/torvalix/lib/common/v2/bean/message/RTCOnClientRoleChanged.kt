package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

/**
 * 角色切换 - succeed
 * @property oldRole 老的角色
 * @property newRole 新的角色
 */
data class RTCOnClientRoleChanged(val oldRole: Int, val newRole: Int) : Serializable
