/*
 * Only user is a constructor value; the other fields start empty and are set later.
 */
package co.torvalix.lib.common.v2.bean.common

data class RemoveUserResourcesRequest(
    val user: String
) {
    /**
     * Body fields like this one are left out of equals and copy.
     */
    var dialog = ""

    //用户输入的文字评论内容
    var comment = ""
}
