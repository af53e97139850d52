package co.torvalix.messages

import androidx.lifecycle.ViewModelProvider
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * F4: a queued learner tips the captain to be called sooner (a present of the call's kind to the captain, on
 * the call); a learner who stops a running call early gives a reason and asks for a refund: the server stops
 * the call and gives the points back, and the call screen closes.
 */
class CallTipRefundTest : CallTestSupport() {

    @Test
    fun queuedLearnerTipsThenStopsACallWithARefund() {
        val captain = captain("Captain Ten", price = 10)
        val me = user("Learner Ten", points = 35)
        val waiting = queuedCall(captain, me, units = 1, price = 10)
        signIn(me)
        startChat()

        // The wait list's Tip button (its popup keeps asking for frames under Robolectric, so the test
        // calls what the button calls).
        val space = openSpace(captain)
        awaitText(space.window.decorView, "You are in the queue")
        val vm = ViewModelProvider(space)[ChatTeamViewModel::class.java]
        vm.showSpeedDialog()
        await("the tip") { server.store().filter("presents") { it.get("callHash").asString == waiting.get("hash").asString }.isNotEmpty() }
        val tip = server.store().filter("presents") { it.get("callHash").asString == waiting.get("hash").asString }.single()
        assertEquals(5, tip.get("kind").asInt)
        assertEquals(captain, tip.get("receiver").asString)
        assertEquals(24, points(me))
        // The wait list now shows the tip on the learner's row.
        await("the tip on the wait list") { vm.waitList.any { it.user.hash == me && it.tip == 1 } }

        // The captain calls; the learner answers on the call screen, then stops early.
        val hash = waiting.get("hash").asString
        captainCalls(captain, hash)
        vm.reInit()
        await("the captain calling") { vm.callState.value?.captain?.ready == 1 }
        val live = openCallScreen(space)
        val screen = live.window.decorView
        awaitText(screen, "Answer")
        click(screen, "Answer")
        awaitText(screen, "04:5")
        // The bottom bar's last icon (the minimize icon at the top comes after it): more.
        clickIcon(screen, -2)
        click(sheet(live, "FullCallingOperateBottomSheetDialog"), "End the call")
        val stop = sheet(live, "CallEarlyStopDialog")
        awaitText(stop, "Bad network")
        click(stop, "Bad network")
        scrollDown(stop)
        click(stop, "Ask for a refund")
        click(stop, "OK")

        await("the call stopped and refunded") { waiting.get("refunded")?.asInt == 1 }
        assertEquals("stopped", waiting.get("state").asString)
        assertEquals("network", waiting.get("reasonKey").asString)
        assertEquals(34, points(me))
        await("the call screen closed") { live.isFinishing }
    }
}
