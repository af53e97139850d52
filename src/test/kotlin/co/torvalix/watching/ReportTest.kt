/*
 * Drives two Compose screens against the test server: ReportActivity opened directly with a dialog
 * to report, and a user's profile page whose report sheet leads both to ReportActivity and to
 * blocking. Compose nodes are found through the rule, while the confirmation dialogs are classic
 * views found through ShadowDialog. Each test seeds the server's store, acts as the signed-in
 * user, then reads back the stored "reports" or "blocks" record and checks its fields against the
 * users and dialog it created.
 */
package co.torvalix.watching

import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.ShareDialogCommonSkipData
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.ui.activity.ReportActivity
import co.torvalix.user.china.ui.info.ChinaUserInfoActivity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * B9: reporting a dialog (PageUtils.openReport from a dialog's share sheet): the reasons come from the server;
 * nothing can be sent before a reason or a text is given; the report is sent after the confirmation.
 * Blocking a user from the report sheet of their profile page (ReportBottomSheetDialog).
 */
class ReportTest : WatchingTestSupport() {
    /**
     * An empty rule launches nothing itself; it finds the Compose content of the activities
     * Robolectric builds in each test.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * The key is what a report stores as "reasonKey", the label is the text the reason list shows;
     * the context limits the reason to dialog reports.
     */
    private fun reason(key: String, label: String) = server.store().insert("reportReasons", JsonObject().apply {
        addProperty("context", "dialog"); addProperty("key", key); addProperty("label", label)
    })

    @Test
    fun reportsADialogWithTheChosenReason() {
        val ann = addUser("Ann")
        val bob = addUser("Bob")
        signIn(bob)
        val dialog = addDialog(ann, "Shouting match")
        reason("spam", "Spam or ads")
        reason("abuse", "Abusive language")

        val intent = Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)
            .putExtra("data", ReportSealed.DialogOrReadAfter(ShareDialogCommonSkipData(dialog)))
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        // With no reason and no text yet, Submit must be disabled.
        compose.onNodeWithText("Submit").assertIsNotEnabled()

        tap(compose.onNodeWithText("Choose a reason"))
        // assertExists throws while the reasons have not arrived, so runCatching turns it into a
        // condition await can poll.
        await("the reasons") { runCatching { compose.onNodeWithText("Abusive language").assertExists() }.isSuccess }
        tap(compose.onNodeWithText("Abusive language"))
        // onNode expects exactly one node with a set-text action, the report's message field.
        compose.onNode(hasSetTextAction()).performTextInput("They shout insults")
        tap(compose.onNodeWithText("Submit"))

        // The confirmation is a view-based dialog, not a Compose node, so it is read through
        // ShadowDialog.
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("Report this?", confirm.findViewById<TextView>(R.id.tv_tip_title)!!.text.toString())
        confirm.findViewById<TextView>(R.id.tv_affirm)!!.performClick()
        await("the report") { server.store().list("reports").isNotEmpty() }
        // single() fails if the report was sent twice as well as if it was not sent.
        val report = server.store().list("reports").single()
        assertEquals("dialog", report.get("context").asString)
        assertEquals(dialog, report.get("hash").asString)
        assertEquals("abuse", report.get("reasonKey").asString)
        assertEquals("They shout insults", report.get("message").asString)
        assertEquals(bob, report.get("userHash").asString)
        await("the screen closes") { activity.isFinishing }
    }

    @Test
    fun blocksAUserFromTheirProfilesReportSheet() {
        val ann = addUser("Ann")
        val bob = addUser("Bob")
        signIn(bob)
        val intent = Intent(RuntimeEnvironment.getApplication(), ChinaUserInfoActivity::class.java).putExtra("ENTER_DATA", ann)
        val profile = Robolectric.buildActivity(ChinaUserInfoActivity::class.java, intent).setup().get()
        // Waits for both the profile request to reach the server and Ann's name to be composed.
        await("the profile") { received("v2/user/$ann/detail").isNotEmpty() && compose.onAllNodesWithText("Ann").fetchSemanticsNodes().isNotEmpty() }
        idle()
        // the top bar's "more" icon: its rightmost image button
        val more = compose.onAllNodes(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image))
            .fetchSemanticsNodes().filter { it.boundsInRoot.top < 100f }.maxBy { it.boundsInRoot.right }
        // Matching on the node id finds again the node picked from the fetched semantics nodes.
        tap(compose.onNode(SemanticsMatcher("more") { it.id == more.id }))

        tap(compose.onNodeWithText("Report"))
        val report = shadowOf(profile).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, report.component!!.className)
        // The report screen receives Ann as a ReportSealed.Account in its "data" extra.
        assertEquals(ann, (report.getSerializableExtra("data") as ReportSealed.Account).user.hash)

        tap(compose.onNodeWithText("Block user"))
        val confirm = ShadowDialog.getLatestDialog()
        confirm.findViewById<TextView>(R.id.tv_cancel)!!.performClick()
        idle()
        // Cancelling the confirmation must leave no block stored.
        assertTrue(server.store().list("blocks").isEmpty())

        tap(compose.onNodeWithText("Block user"))
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_affirm)!!.performClick()
        await("the block") { server.store().list("blocks").isNotEmpty() }
        val block = server.store().list("blocks").single()
        assertEquals("user", block.get("kind").asString)
        assertEquals(ann, block.get("targetHash").asString)
        assertEquals(bob, block.get("userHash").asString)
        // Confirming blocks Ann for Bob and closes the profile, with a "Blocked" toast.
        await("the profile closes") { profile.isFinishing }
        assertEquals("Blocked", ShadowToast.getTextOfLatestToast())
    }
}
