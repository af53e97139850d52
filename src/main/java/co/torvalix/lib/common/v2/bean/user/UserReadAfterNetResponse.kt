/*
 * Only hash and dialogHash take part in equals, hashCode and copy.
 */
package co.torvalix.lib.common.v2.bean.user

data class UserReadAfterNetResponse(
    val hash: String,
    val dialogHash: String
) {
    /**
     * The body fields are mutable, and copy() resets them to these defaults.
     */
    var duration: Int = 0
    var kind: Int = 0
    var likes: Int = 0
    var mediaType: Int = 0
    var rate: Int = 0
    var replies: Int = 0
    var accReward: Int? = 0
    var text: String? = ""
    var localUserHash = ""
}
