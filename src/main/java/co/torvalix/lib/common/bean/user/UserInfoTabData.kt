/*
 * Holds a tab's string resource, self flag and count value.
 */
package co.torvalix.lib.common.bean.user

import androidx.annotation.StringRes

data class UserInfoTabData(
        @StringRes val resStringId: Int,
        val selfFlag: Boolean,
        val count: Int,
)
