package co.torvalix.messages

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * F4: a learner applies for a paid call from the captain's crew space (CaptainCallTop's price panel): the duration
 * sheet, the wish sheet (Apply does nothing until a wish is chosen), then the server queues the call and takes the
 * points, and the space shows the learner queued; the queue's count opens the wait list sheet.
 */
class CallApplyTest : CallTestSupport() {

    @Test
    fun learnerAppliesFromTheSpaceAndIsQueued() {
        val captain = captain("Captain Seven", price = 10)
        val me = user("Learner Seven", points = 35)
        // Another learner is already in the captain's queue.
        queuedCall(captain, user("Learner Eight", points = 20), units = 2, price = 10)
        signIn(me)
        startChat()

        val space = openSpace(captain)
        val screen = space.window.decorView
        awaitText(screen, "/5 Mins")
        assertTrue(texts(screen).contains("10"))
        click(screen, "Send a message")

        val duration = sheet(space, "CallDurationBottomSheetDialog")
        awaitText(duration, "35")
        click(duration, "Next")

        val options = sheet(space, "ChooseCallApplyOptionsBottomSheetDialog")
        awaitText(options, "Correct my pronunciation")
        // No wish chosen: Apply does nothing.
        click(options, "Apply for a call")
        assertTrue(server.store().filter("calls") { it.get("caller").asString == me }.isEmpty())
        click(options, "Correct my pronunciation")
        click(options, "Apply for a call")

        await("the call queued") { server.store().filter("calls") { it.get("caller").asString == me }.isNotEmpty() }
        val call = server.store().filter("calls") { it.get("caller").asString == me }.single()
        assertEquals(captain, call.get("captain").asString)
        assertEquals("queued", call.get("state").asString)
        assertEquals(2, call.get("wish").asInt)
        assertEquals(10, call.get("points").asInt)
        assertEquals(25, points(me))
        // The learner is told they are second in the queue, and the space shows them queued.
        awaitText(sheet(space, "CallApplySuccessBottomSheetDialog"), "You are number 2 in the queue")
        awaitText(screen, "You are in the queue")

        // The queue's count opens the wait list sheet: two learners wait.
        clickExact(screen, "2")
        awaitText(sheet(space, "OnGoingShowWaitList"), "2 learners are waiting")
    }
}
