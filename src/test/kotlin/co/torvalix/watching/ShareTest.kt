package co.torvalix.watching

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import co.torvalix.lib.common.v2.bean.common.ShareDialogCommonSkipData
import co.torvalix.lib.common.v2.ui.dialog.dialog.share.ShareDialogToChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * B8: sharing a dialog to chat (/v2_dialog/shareToChat/a, from a dialog's share sheet): the people it can go to
 * come from the server; Share with nobody picked sends nothing; the picked people and the message are sent.
 */
class ShareTest : WatchingTestSupport() {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun sharesADialogToThePickedPeopleWithAMessage() {
        val ann = addUser("Ann")
        val carl = addUser("Carl")
        val dora = addUser("Dora")
        addUser("Emil")
        signIn(ann)
        val dialog = addDialog(ann, "At the market")

        val intent = Intent(RuntimeEnvironment.getApplication(), ShareDialogToChatActivity::class.java)
            .putExtra("ENTER_DATA", ShareDialogCommonSkipData(dialog, 1))
        val activity = Robolectric.buildActivity(ShareDialogToChatActivity::class.java, intent).setup().get()
        await("the people") { compose.onAllNodesWithText("Dora").fetchSemanticsNodes().isNotEmpty() }

        tap(compose.onNodeWithText("Share"))
        assertTrue(received("v2/dialog/$dialog/shareToChat").isEmpty())

        tap(compose.onNodeWithText("Carl"))
        tap(compose.onNodeWithText("Dora"))
        compose.onNode(hasSetTextAction()).performTextInput("Watch this one")
        tap(compose.onNodeWithText("Share"))
        await("the share") { server.store().list("dialogShares").isNotEmpty() }
        val share = server.store().list("dialogShares").single()
        assertEquals(dialog, share.get("dialogHash").asString)
        assertEquals(ann, share.get("userHash").asString)
        assertEquals(listOf(carl, dora), share.getAsJsonArray("userList").map { it.asString })
        assertEquals("Watch this one", share.get("message").asString)
        await("the screen closes") { activity.isFinishing }
    }
}
