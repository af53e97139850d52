/*
 * Mutable holder keyed by type, with flags, token, account and name fields.
 */
package co.torvalix.lib.common.v2.bean.user

/**
 * Only type takes part in equals and hashCode; copy resets all other fields.
 */
data class LocalCheckMobileData(val type: Int) {
    var rightFlag = false
    var updateFlag = false
    var ownerToken = ""
    var accountText = ""
    var bankNumber = -1
    var userName = ""
    var userFirstCode = ""
    var userLastCode = ""
}
