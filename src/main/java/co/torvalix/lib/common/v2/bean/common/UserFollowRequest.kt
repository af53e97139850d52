/*
 * Carries one non-null integer follow flag, which has no default value.
 */
package co.torvalix.lib.common.v2.bean.common

data class UserFollowRequest(
    val follow: Int
)
/**
        follow=1 取消关注
 **/
