package co.torvalix.lib.common.util

import android.content.Context
import android.view.Gravity
import co.torvalix.lib.common.bean.SendRTMMsgFailed
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.ui.pop.OnCallPop
import org.greenrobot.eventbus.EventBus
import unnamed.ReportApiClient

/**
 * The call signalling channel (RTM). Messages are JSON strings of BaseRtmMessage sent to a channel
 * (a crew space's rtmChannelName, a feed list "list_<lang>") or to one peer (an agora uid); the
 * screens receive the other side's messages as EventBusRtcMessage on the EventBus.
 *
 * No signalling service can be reached from here and no other party shares this process, so a
 * message is accepted once logged in and reaches nobody; nothing is ever received.
 */
object RtmUtils {

    private var loggingIn = false
    private var loggedIn = false
    private val joined = HashSet<String>()

    fun setLoggingIn(flag: Boolean) {
        loggingIn = flag
    }

    /** Logs in as the current user; a call while logged in does nothing unless forced. */
    fun login(force: Boolean, fullLiveRepository: ReportApiClient) {
        if (loggingIn) return
        if (loggedIn && !force) return
        loggingIn = true
        loggedIn = AppGlobals.userPre.selfUserData.hash.isNotEmpty()
        loggingIn = false
    }

    fun loginByRepository(force: Boolean, fullLiveRepository: ReportApiClient) = login(force, fullLiveRepository)

    fun logout() {
        joined.clear()
        loggedIn = false
    }

    fun joinChannel(context: Context, channelName: String) {
        if (channelName.isNotEmpty()) joined.add(channelName)
    }

    fun leaveChannel(channelName: String) {
        joined.remove(channelName)
    }

    /** Sends to a channel; onSuccess runs once the message has been accepted. */
    fun sendMessage(message: String, toChannel: String, fromUid: String, onSuccess: () -> Unit = {}) {
        if (!accepted(message, toChannel, false)) return
        onSuccess.invoke()
    }

    /** Sends to a channel as the current user, logging in first through the repository. */
    fun sendMessage(message: String, toChannel: String, fullLiveRepository: ReportApiClient, onSuccess: () -> Unit) {
        if (!loggedIn) login(false, fullLiveRepository)
        if (!accepted(message, toChannel, false)) return
        onSuccess.invoke()
    }

    /** Sends one message to a single peer by its uid. */
    fun notifyOpponent(peerUid: String, message: String) {
        accepted(message, peerUid, true)
    }

    fun showCallPop(pop: OnCallPop) {
        val root = pop.activity.window?.decorView ?: return
        pop.showAtLocation(root, Gravity.TOP, 0, 0)
    }

    /**
     * Not logged in, a send fails as "not logged in" (102 for a peer, 101 for a channel), which
     * the screens answer with a fresh login (LiveFullUtils.onSendRTMMsgFailed).
     */
    private fun accepted(message: String, target: String, isPeer: Boolean): Boolean {
        if (loggedIn) return true
        EventBus.getDefault().post(
            SendRTMMsgFailed("not logged in", if (isPeer) 102 else 101, message, target, {}, isPeer)
        )
        return false
    }
}
