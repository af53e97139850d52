/*
 * Turns event-bus messages into view-model calls by matching the message channel string. One
 * helper runs a callback only for the in-app push channel. The other maps each known channel to
 * invalidations and refreshes on the user page, user info and visitors view models, and ignores
 * any channel it does not list.
 */
package co.torvalix.lib.common.util

import co.torvalix.lib.common.bean.EventBusMessage
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import co.torvalix.lib.common.v2.viewmodel.user.VisitorsViewModel
import unnamed.EventNames

object EventBusDealUtils {

    /**
     * Calls event only when the channel equals EventNames.inAppPushKey; for every other channel it
     * returns without calling it.
     */
    fun runIfChannelMatches(
        eventBusMsg: EventBusMessage,
        event: () -> Unit
    ) {
        when (eventBusMsg.channel) {
            EventNames.inAppPushKey -> event.invoke()
        }
    }

    fun refreshEventBus(
        eventBusMsg: EventBusMessage,
        pageViewModel: UserInfoPageViewModel,
        userInfoViewModel: UserInfoViewModel,
        visitViewModel: VisitorsViewModel
    ) {
        // Branches are tested top-down and the first match wins; a channel that matches none falls
        // through with no effect.
        when (eventBusMsg.channel) {
            "REFRESH_HOME_FEED" -> {
                pageViewModel.invalidateDialogs()
            }

            "USER_FOLLOW_ME" -> {
                //notify follow me
                //refresh my user info
                userInfoViewModel.refreshUserInfo()
            }

            "TABLE_REFRESH_LIKE" -> {
                pageViewModel.invalidateLiked()
                userInfoViewModel.refreshState {}
            }

            "REFRESH_COMMENTS" -> {
                pageViewModel.invalidateComments()
                userInfoViewModel.refreshState {}
            }

            "DELETE_DIALOG_DATA" -> {
                pageViewModel.addLikedHash(eventBusMsg.hash)
            }

            "REFRESH_USER_INFO" -> {
                userInfoViewModel.refreshUserInfo()
            }

            "ON_CLICK_MINE_TABLE", "REFRESH_FEED" -> {
                //全刷新
                pageViewModel.invalidateDialogs()
                pageViewModel.invalidateComments()
                pageViewModel.invalidateLiked()
                userInfoViewModel.refreshState {}
                pageViewModel.invalidateCaptainCallPaging()
                visitViewModel.checkNew()
                userInfoViewModel.justRefreshInfoAndCaptain {}
            }

            // Listed so that the push channel explicitly does nothing here; runIfChannelMatches is
            // the helper that reacts to it.
            EventNames.inAppPushKey -> {}
        }
    }
}
