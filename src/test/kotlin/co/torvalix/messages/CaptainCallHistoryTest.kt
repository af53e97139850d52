package co.torvalix.messages

import android.content.Intent
import co.torvalix.lib.common.v2.ui.activity.CaptainCallDetailActivity
import co.torvalix.lib.common.v2.ui.activity.CaptainCallHistoryActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * F4: a captain's paid-call history (PageUtils.openCaptainCallHistory's intent): the calls in the language from
 * the server, newest first, each with its caller and state; a call that took place opens its detail (the two
 * sides, the caller's review, the price), a cancelled one opens nothing; calls in another language are not listed.
 */
class CaptainCallHistoryTest : MessagesTestBase() {

    private fun call(captain: String, caller: String, lang: String, state: String, queuedAt: Long, started: Boolean): JsonObject {
        val record = JsonObject()
        record.addProperty("captain", captain)
        record.addProperty("caller", caller)
        record.addProperty("lang", lang)
        record.addProperty("state", state)
        record.addProperty("units", 1)
        record.addProperty("price", 10)
        record.addProperty("queuedAt", queuedAt)
        if (started) {
            record.addProperty("receiveAt", queuedAt + 60)
            record.addProperty("callEndTime", queuedAt + 60 + 180)
        }
        return server.store().insert("calls", record)
    }

    @Test
    fun historyListsTheCallsAndOpensADoneOnesDetail() {
        val captain = user("Captain Six")
        val done = call(captain, user("Caller Done"), "en", "stopped", 1_700_000_000, true)
        done.add("review", com.google.gson.JsonParser.parseString("{\"likes\":1,\"keywords\":[\"Patient\"],\"message\":\"Great talk\"}"))
        call(captain, user("Caller Gone"), "en", "cancelled", 1_700_000_500, false)
        call(captain, user("Caller Spanish"), "es", "stopped", 1_700_000_900, true)
        signIn(captain)

        val intent = Intent(RuntimeEnvironment.getApplication(), CaptainCallHistoryActivity::class.java)
            .putExtra("captainHash", captain).putExtra("lang", "en")
        val history = Robolectric.buildActivity(CaptainCallHistoryActivity::class.java, intent).setup().get()
        val screen = history.window.decorView
        awaitText(screen, "Caller Done")
        val shown = texts(screen)
        assertTrue(shown.containsAll(listOf("Caller Gone", "Cancel", "3 Mins")))
        assertFalse(shown.contains("Caller Spanish"))
        // Newest first: the cancelled call was queued later.
        assertTrue(shown.indexOf("Caller Gone") < shown.indexOf("Caller Done"))

        tap(screen, "Caller Gone")
        assertNull(shadowOf(history).nextStartedActivity)
        tap(screen, "Caller Done")
        val detail = shadowOf(history).nextStartedActivity
        assertEquals(CaptainCallDetailActivity::class.java.name, detail.component!!.className)
        assertTrue(detail.extras!!.keySet().any { detail.extras!!.get(it)?.toString()?.contains(done.get("hash").asString) == true })
        val page = Robolectric.buildActivity(CaptainCallDetailActivity::class.java, detail).setup().get()
        // The detail from the server: the two sides, the caller's review and the price.
        awaitText(page.window.decorView, "Great talk")
        assertTrue(texts(page.window.decorView).containsAll(listOf("Captain Six", "Caller Done", "Patient", "10 Points")))
    }
}
