package co.torvalix.lib.common.v2.assist.message

import android.content.Context
import co.torvalix.lib.common.v2.R

/**
 * The chat accounts that belong to the app itself rather than to a user. A system account has a
 * type of 0 or above (7 is the support chat); every other account is a user's and gets -1.
 */
object SystemAccountManage {

    private val systemAccounts = mapOf("@support@" to 7)

    fun getAccountType(account: String?): Int {
        return systemAccounts[account ?: return -1] ?: -1
    }

    /** The name shown for a system account; "" for a user's account. */
    fun getMessageTypeLabel(context: Context, account: String?): String {
        return when (getAccountType(account)) {
            7 -> context.getString(R.string.ui_support)
            else -> ""
        }
    }
}
