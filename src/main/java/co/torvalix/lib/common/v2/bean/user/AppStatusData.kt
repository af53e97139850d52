/*
 * Holds a status code and initial-user flag; newVersion sits outside equals and copy.
 */
package co.torvalix.lib.common.v2.bean.user

data class AppStatusData(val status: Int, val isInitialUser: Boolean = false) {
    var newVersion: LocalNewVersionData? = null
}
