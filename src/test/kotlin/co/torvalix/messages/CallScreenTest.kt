package co.torvalix.messages

import androidx.lifecycle.ViewModelProvider
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel
import co.torvalix.lib.common.enums.AIOptions
import android.os.Looper
import com.google.gson.JsonParser
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * F4: the captain calls a queued learner (the captain's app through the server's API); the learner, in the crew
 * space, goes to the call screen (the intent PageUtils.openLiveFull builds), answers, and both sides are on;
 * picks an AI option (captions only), then the call ends and the learner rates the captain.
 */
class CallScreenTest : CallTestSupport() {

    @Test
    fun learnerAnswersEndsAndRates() {
        server.store().doc("evaluateTopics").add("positives", JsonParser.parseString("[{\"key\":\"patient\",\"label\":\"Patient\"}]"))
        val captain = captain("Captain Nine", price = 10)
        val me = user("Learner Nine", points = 40)
        val call = queuedCall(captain, me, units = 1, price = 10)
        val hash = call.get("hash").asString
        captainCalls(captain, hash)
        signIn(me)
        startChat()

        val space = openSpace(captain)
        val vm = ViewModelProvider(space)[ChatTeamViewModel::class.java]
        await("the call from the server") { vm.callState.value?.hash == hash }
        val live = openCallScreen(space)
        val screen = live.window.decorView
        awaitText(screen, "Answer")
        click(screen, "Answer")
        // Both sides are ready: the call is on, with its 5 minutes counting down.
        await("the call on") { call.get("state").asString == "calling" }
        awaitText(screen, "04:5")
        assertTrue(server.store().received().any { it.get("path").asString == "v2/captain/$captain/call/rtc" })

        // The AI options (the bar's third icon): captions only; a learner without VIP spends one of the trials.
        val call2 = ViewModelProvider(live)[FullLiveViewModel::class.java]
        val trials = call2.sttTrials2.value
        clickIcon(screen, -3)
        val ai = sheet(live, "AiBoartOptionsDrawerSheetDialog")
        assertTrue(texts(ai).containsAll(listOf("Captions and translation", "Captions only", "Off")))
        click(ai, "Captions only")
        assertEquals(AIOptions.RECOGNITION, call2.aiOptions.value)
        assertEquals(trials - 1, call2.sttTrials2.value)

        // The time runs out: the call ends on the server and the learner is asked to review the captain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        await("the call stopped") { call.get("state").asString == "stopped" }
        awaitText(screen, "Write a review")
        click(screen, "Write a review")
        val review = sheet(live, "WriteReviewDialog")
        awaitText(review, "Patient")
        click(review, "Patient")
        type(review, "Clear and kind")
        click(review, "OK")
        await("the review kept") { call.has("review") }
        val kept = call.getAsJsonObject("review")
        assertEquals("Clear and kind", kept.get("message").asString)
        assertTrue(kept.toString().contains("patient"))
        // The call took place: its points stay spent.
        assertEquals(30, points(me))
        await("the call screen closed") { live.isFinishing }
    }
}
