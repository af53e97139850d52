/*
 * Describes a present action by its kind and an optional target user. The count and hash fields
 * are declared in the body, so equals, hashCode and copy ignore them.
 */
package co.torvalix.lib.common.v2.bean.common

data class LocalPresentActionData(
    val kind : Int,
    val targetUser : UserInfoNetResponse?
){
    var presentResultCount : Int = 0
    var dialogHash : String = ""
    var commentHash : String = ""
    var contributeLang : String = ""
    var giftItemHash : String = ""
    var presentResultClaimHash : String = ""
    var callHash : String = ""
}
