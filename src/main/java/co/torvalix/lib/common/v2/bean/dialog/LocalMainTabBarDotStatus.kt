package co.torvalix.lib.common.v2.bean.dialog

/**
 * The tip counts of the main page's bottom tabs: unread notices/messages on the message tab and the
 * contribute tab's tip count (AppMainViewModel).
 */
data class LocalMainTabBarDotStatus(
    val messageUnreadCount: Int = 0,
    val contributeTipCount: Int = 0
)
