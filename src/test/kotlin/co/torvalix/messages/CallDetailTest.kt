/*
 * Seeds a captain's past calls in the test server's store and checks what a visitor and the
 * captain see of them. These are the crew space's history cards, the highlights list opened from
 * "Call history", one call's detail page and its report screen. Each screen is reached by taking
 * the intent the previous activity started, through its Robolectric shadow, and building the next
 * activity from it, so the steps must run in this order. Calls are created by queuedCall and then
 * rewritten by pastCall.
 */
package co.torvalix.messages

import android.content.Intent
import co.torvalix.lib.common.v2.ui.activity.CaptainCallDetailActivity
import co.torvalix.lib.common.v2.ui.activity.ReportActivity
import co.torvalix.lib.common.v2.ui.activity.CaptainCallWonderFulHistoryActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * F4: a visitor of a captain's crew space sees the captain's call history (the calls that took place and were
 * left visible), opens the highlights (CaptainCallWonderFulHistoryActivity: a hidden or cancelled call is not
 * there) and one call's detail, with the caller's review.
 */
class CallDetailTest : CallTestSupport() {

    /**
     * Creates the call with price 0, so queuedCall takes units*price = 0 points from the caller.
     * It then sets the call's state, queue time and visibility. A stopped call gets receiveAt 60 s
     * after queuedAt and callEndTime 600 s after that. For example, queuedAt 1_700_000_000 gives
     * 1_700_000_060 and 1_700_000_660, a 10-minute call.
     */
    private fun pastCall(captain: String, caller: String, state: String, queuedAt: Long, visible: Int = 1): JsonObject {
        val record = queuedCall(captain, caller, units = 2, price = 0)
        record.addProperty("state", state)
        record.addProperty("queuedAt", queuedAt)
        record.addProperty("visible", visible)
        // Only stopped calls get these times; a cancelled call has none.
        if (state == "stopped") {
            record.addProperty("receiveAt", queuedAt + 60)
            record.addProperty("callEndTime", queuedAt + 60 + 600)
        }
        return record
    }

    @Test
    fun visitorOpensTheHighlightsAndACallsDetail() {
        val captain = captain("Captain Twelve", price = 10)
        val great = pastCall(captain, user("Caller Great"), "stopped", 1_700_000_000)
        // Attaches a review to the first call: 5 likes, the keyword "Patient" and the message
        // "Great talk", which the detail page later shows.
        great.add("review", JsonParser.parseString("{\"likes\":5,\"keywords\":[\"Patient\"],\"message\":\"Great talk\"}"))
        pastCall(captain, user("Caller Fine"), "stopped", 1_700_000_500)
        // visible = 0 marks this call hidden; the next call is cancelled. Both must be missing
        // from the highlights.
        pastCall(captain, user("Caller Hidden"), "stopped", 1_700_000_700, visible = 0)
        pastCall(captain, user("Caller Gone"), "cancelled", 1_700_000_900)
        val me = user("Visitor Twelve")
        signIn(me)
        startChat()

        val space = openSpace(captain)
        val screen = space.window.decorView
        awaitText(screen, "Call history")
        // The space's history cards: the two calls that took place and are visible (10 minutes each).
        scrollDown(screen)
        // Lets frames run on each poll until exactly two "10 Mins" cards are shown, one for each
        // visible stopped call.
        await("two history cards") { frames(screen); texts(screen).count { it == "10 Mins" } == 2 }

        click(screen, "Call history")
        // The intent the space started on the click, used to build the highlights screen.
        val open = shadowOf(space).nextStartedActivity
        assertEquals(CaptainCallWonderFulHistoryActivity::class.java.name, open.component!!.className)
        val highlights = Robolectric.buildActivity(CaptainCallWonderFulHistoryActivity::class.java, open).setup().get()
        val list = highlights.window.decorView
        awaitText(list, "Caller Great")
        assertTrue(texts(list).contains("Caller Fine"))
        assertFalse(texts(list).any { it == "Caller Hidden" || it == "Caller Gone" })
        // Newest first.
        assertTrue(texts(list).indexOf("Caller Fine") < texts(list).indexOf("Caller Great"))

        // Tapping a row starts the detail screen for that call.
        tap(list, "Caller Great")
        val detail = shadowOf(highlights).nextStartedActivity
        assertEquals(CaptainCallDetailActivity::class.java.name, detail.component!!.className)
        val page = Robolectric.buildActivity(CaptainCallDetailActivity::class.java, detail).setup().get()
        awaitText(page.window.decorView, "Great talk")
        assertTrue(texts(page.window.decorView).containsAll(listOf("Captain Twelve", "Caller Great", "Patient")))
        // The detail page loaded its data from v2/call/<hash>/info for the tapped call.
        assertTrue(server.store().received().any { it.get("path").asString == "v2/call/${great.get("hash").asString}/info" })
    }

    @Test
    fun captainReportsACallAboutItsCaller() {
        val captain = captain("Captain Nine", price = 10)
        val caller = user("Caller Nine")
        // users with a picture, as the report's row shows only those
        for (hash in listOf(captain, caller)) server.store().find("users", "hash", hash)!!.addProperty("imgThumb", "avatar/$hash.jpg")
        // A stopped call queued an hour ago.
        val call = pastCall(captain, caller, "stopped", System.currentTimeMillis() / 1000 - 3600)
        signIn(captain)
        // The captain opens the detail page directly, with the call hash as order_hash.
        val intent = Intent(RuntimeEnvironment.getApplication(), CaptainCallDetailActivity::class.java).putExtra("order_hash", call.get("hash").asString)
        val page = Robolectric.buildActivity(CaptainCallDetailActivity::class.java, intent).setup().get()
        awaitText(page.window.decorView, "Report this call")
        click(page.window.decorView, "Report this call")
        val report = Robolectric.buildActivity(ReportActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // The report names the other party of the call.
        awaitText(report.window.decorView, "Caller Nine")
        // The signed-in captain, the report's author, is not offered in the report screen.
        assertFalse(texts(report.window.decorView).contains("Captain Nine"))
    }
}
