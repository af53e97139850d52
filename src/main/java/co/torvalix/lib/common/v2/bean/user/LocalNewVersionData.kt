/*
 * Version notice carrying a force flag and assignable version texts.
 */
package co.torvalix.lib.common.v2.bean.user

/**
 * Only isForce counts for equality, so two instances differing only in version text compare equal.
 */
data class LocalNewVersionData(var isForce: Boolean = false) {
    var newVersion = ""
    var newVersionText = ""
}
