/*
 * Drives the feedback list and its add screen through Robolectric against the local backend, then
 * checks both the server's feedbacks store and the rows the list renders. send builds a fresh
 * FeedbackActivity for each message, types the text, submits it and waits for the screen to finish
 * with RESULT_OK, so each call leaves one stored feedback before the next one starts. The order of
 * steps matters: the first list is opened while no feedback exists, so its redirect is checked
 * before any send, and the second list is built only after both sends.
 */
package co.torvalix.profile

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.feedback.FeedbackActivity
import co.torvalix.user.v2.ui.feedback.FeedbackListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** G10: the feedback list (/v2_user/feedback/a) and its add screen, against the local backend. */
class FeedbackJobTest : ProfileTestBase() {

    /**
     * Each call builds a new add screen, so the two sends below run as separate activities.
     */
    private fun send(text: String) {
        val add = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        add.findViewById<EditText>(R.id.et_input_text)!!.setText(text)
        add.findViewById<Button>(R.id.btn_submit)!!.performClick()
        await("feedback sent") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
    }

    @Test
    fun anEmptyListOpensTheAddScreenAndSentFeedbackIsListedNewestFirst() {
        val me = signIn(user("Ann"))

        // No feedback yet: the list goes straight to the add screen.
        val list = Robolectric.buildActivity(FeedbackListActivity::class.java).setup().get()
        // The redirect comes only after the list's request is answered, so the test polls for it
        // instead of reading it at once.
        await("the add screen") { shadowOf(list).peekNextStartedActivityForResult() != null }
        assertEquals(FeedbackActivity::class.java.name,
            shadowOf(list).nextStartedActivityForResult.intent.component!!.className)

        // An empty text is refused before anything is sent.
        val add = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        add.findViewById<Button>(R.id.btn_submit)!!.performClick()
        idle()
        assertEquals(add.getString(R.string.feedback_input_empty), lastToast())
        // Only POSTs count here: the refused empty text must send none, and a GET would not fail
        // this check.
        assertTrue(received("v2/feedback").none { it.get("method").asString == "POST" })

        send("The player stops after a minute")
        send("Please add dark mode")
        // Filtered by the signed-in user's hash; the store keeps send order, oldest first.
        assertEquals(listOf("The player stops after a minute", "Please add dark mode"),
            server.store().filter("feedbacks") { it.get("user").asString == me }.map { it.get("submittal").asString })

        val again = Robolectric.buildActivity(FeedbackListActivity::class.java).setup().get()
        val rows = again.findViewById<RecyclerView>(R.id.rv_list)!!
        await("two rows") { rows.adapter!!.itemCount == 2 }
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind its children so texts
        // can read them; an item count of 2 alone creates no views.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        val shown = texts(rows)
        // indexOf gives -1 for a missing text, so the range 0 until the older text's index needs
        // the newer text to be both found and placed first; for example, indices 2 and 5 pass,
        // while -1 and 5 fail.
        assertTrue(shown.toString(), shown.indexOf("Please add dark mode") in 0 until shown.indexOf("The player stops after a minute"))
        assertTrue(shown.contains(again.getString(R.string.feedback_state_processing)))
    }
}
