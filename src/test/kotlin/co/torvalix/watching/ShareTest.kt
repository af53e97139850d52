/*
 * Covers two ways of sharing a dialog. One test builds ShareDialogToChatActivity directly with a
 * ShareDialogCommonSkipData and checks the single record left in "dialogShares" and the request
 * log. The other test opens the owner's profile as another user, finds the dialog row's "more"
 * button by layout and follows both options of its share sheet. It then inspects the intents the
 * profile starts.
 */
package co.torvalix.watching

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import co.torvalix.lib.common.v2.bean.common.ShareDialogCommonSkipData
import co.torvalix.lib.common.v2.ui.dialog.dialog.share.ShareDialogToChatActivity
import co.torvalix.user.china.ui.info.ChinaUserInfoActivity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * B8: sharing a dialog to chat (/v2_dialog/shareToChat/a, from a dialog's share sheet): the people it can go to
 * come from the server; Share with nobody picked sends nothing; the picked people and the message are sent.
 * The share sheet of a dialog on its owner's page: out of the app (the system share of the dialog's link) or to chat.
 */
class ShareTest : WatchingTestSupport() {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun sharesADialogToThePickedPeopleWithAMessage() {
        val ann = addUser("Ann")
        val carl = addUser("Carl")
        val dora = addUser("Dora")
        // Emil is never picked, so the stored userList proves that only the picked people are
        // sent.
        addUser("Emil")
        signIn(ann)
        val dialog = addDialog(ann, "At the market")

        val intent = Intent(RuntimeEnvironment.getApplication(), ShareDialogToChatActivity::class.java)
            .putExtra("ENTER_DATA", ShareDialogCommonSkipData(dialog, 1))
        val activity = Robolectric.buildActivity(ShareDialogToChatActivity::class.java, intent).setup().get()
        // Dora showing means the people list has come back from the server.
        await("the people") { compose.onAllNodesWithText("Dora").fetchSemanticsNodes().isNotEmpty() }

        tap(compose.onNodeWithText("Share"))
        // With nobody picked, no request is logged at all on the share path.
        assertTrue(received("v2/dialog/$dialog/shareToChat").isEmpty())

        // Each tap picks one person; userList is expected in the order they were picked.
        tap(compose.onNodeWithText("Carl"))
        tap(compose.onNodeWithText("Dora"))
        // The message field is the only node with a set-text action.
        compose.onNode(hasSetTextAction()).performTextInput("Watch this one")
        tap(compose.onNodeWithText("Share"))
        await("the share") { server.store().list("dialogShares").isNotEmpty() }
        // single() also fails if the two Share taps had left two records.
        val share = server.store().list("dialogShares").single()
        assertEquals(dialog, share.get("dialogHash").asString)
        assertEquals(ann, share.get("userHash").asString)
        assertEquals(listOf(carl, dora), share.getAsJsonArray("userList").map { it.asString })
        assertEquals("Watch this one", share.get("message").asString)
        await("the screen closes") { activity.isFinishing }
    }

    @Test
    fun sharesADialogFromItsOwnersPage() {
        val ann = addUser("Ann")
        val bob = addUser("Bob")
        // Bob views Ann's dialog, so the share sheet is the one shown to a visitor of the owner's
        // page.
        signIn(bob)
        val dialog = addDialog(ann, "At the market", "en", "How much is this?")
        server.store().find("dialogs", "hash", dialog).addProperty("mediaType", 2)

        // ENTER_DATA here is the owner's hash as a plain string.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChinaUserInfoActivity::class.java).putExtra("ENTER_DATA", ann)
        val profile = Robolectric.buildActivity(ChinaUserInfoActivity::class.java, intent).setup().get()
        // Substring matching, as the header line carries more than this text.
        await("the dialog row") { compose.onAllNodesWithText("Posted a dialog", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // the row's "more" button, at the end of its header line
        fun more(): SemanticsNodeInteraction {
            // more() is re-run for each tap, since bounds are read afresh after the sheet has
            // opened and closed.
            val header = compose.onAllNodesWithText("Posted a dialog", substring = true).fetchSemanticsNodes().first().boundsInRoot
            // Takes the first clickable node that starts at or right of the header's right edge
            // and overlaps it vertically; first throws if there is none.
            val node = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
                .first { it.boundsInRoot.left >= header.right && it.boundsInRoot.top < header.bottom && it.boundsInRoot.bottom > header.top }
            // Wraps the found node's semantics id in a matcher so it can be tapped through onNode.
            return compose.onNode(SemanticsMatcher("more") { it.id == node.id })
        }

        tap(more())
        await("the share sheet") { compose.onAllNodesWithText("More options").fetchSemanticsNodes().isNotEmpty() }
        tap(compose.onNodeWithText("More options"))
        val chooser = shadowOf(profile).nextStartedActivity
        // A chooser carries the ACTION_SEND intent in EXTRA_INTENT; a direct send has none, so the
        // started intent itself is used.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: chooser
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text ends with the dialog's link, whose last path segment is its hash.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/$dialog"))

        tap(more())
        await("the share sheet") { compose.onAllNodesWithText("Send to a friend").fetchSemanticsNodes().isNotEmpty() }
        tap(compose.onNodeWithText("Send to a friend"))
        // Falls back to the application's shadow in case the start went through the application
        // context.
        val chat = shadowOf(profile).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ShareDialogToChatActivity::class.java.name, chat.component!!.className)
        assertEquals(dialog, (chat.getSerializableExtra("ENTER_DATA") as ShareDialogCommonSkipData).dialogHash)
    }
}
