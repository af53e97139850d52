/*
 * Runs two Robolectric tests against the local backend, each seeding a user and a two-sentence
 * dialog owned by that user and signing in before any screen opens. The first test edits the intro
 * on the settings screen and checks both the stored dialog and the setting request. It then opens
 * the caption editor from that same activity, merges the second sentence into the first, submits
 * and confirms, and checks the toast and the stored caption edit. The second test opens the editor
 * from a bare host activity, submits without changes and checks that neither a request nor an edit
 * record appears. Both tests build the editor from the class name in the intent that the opening
 * activity started.
 */
package co.torvalix.creating

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.activity.setting.SettingDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * C3: the owner edits a published dialog's settings (intro text, as PageUtils.openSettingDialog opens the screen)
 * and its captions (PageUtils.openDialogCaptionSetting: two sentences merged, sent for review); captions sent
 * unchanged make no request.
 */
class EditPublishedDialogTest : CreatingTestSupport() {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun editsIntroAndCaptions() {
        val me = addUser("Olga")
        val cats = addDialog(me, "en", "I like cats", "They sleep a lot")
        // Sets the intro on the stored dialog object, so the settings screen has a known value to
        // load and the wait below can match it.
        server.store().find("dialogs", "hash", cats).addProperty("descr", "Old intro")
        signIn(me)

        val settings: Activity = Robolectric.buildActivity(
            SettingDialogActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SettingDialogActivity::class.java).putExtra("DIALOG_HASH", cats)
        ).setup().get()
        val input = settings.findViewById<EditText>(R.id.et_input)!!
        await("the intro loaded") { input.text.toString() == "Old intro" }
        input.setText("Cats and their long naps")
        // The cover-clip panel's top bar has a view with the same id, so pageView picks the one
        // that is a direct child of the page.
        pageView<android.view.View>(settings, R.id.tv_upload).performClick()
        await("the settings saved") { settings.isFinishing }
        assertEquals("Cats and their long naps", server.store().find("dialogs", "hash", cats).get("descr").asString)
        // single() also fails the test unless exactly one setting request was sent for this
        // dialog.
        assertEquals("Cats and their long naps", received("v2/dialog/$cats/setting").single().getAsJsonObject("body").get("descr").asString)

        // captions: the editor opens once the dialog's detail is read
        co.torvalix.lib.common.util.PageUtils.openDialogCaptionSetting(settings, cats)
        // The editor starts only after the dialog's detail is read from the server, so the started
        // intent is polled for rather than read once.
        val open = awaitStarted(settings)
        val editor: Activity = Robolectric.buildActivity(Class.forName(open.component!!.className) as Class<Activity>, open).setup().get()
        compose.awaitUi("the sentences") { compose.shown("They") && compose.shown("cats") }
        // Tapping a word of the second sentence brings up the word actions for it.
        compose.onNodeWithText("They").performClick()
        compose.awaitUi("the word actions") { compose.shown("Merge") }
        // Each tap after the first waits out the 1 s click throttle, otherwise the tap would be
        // dropped.
        nextClick()
        compose.onNodeWithText("Merge").performClick()
        nextClick()
        compose.onNodeWithText("Submit").performClick()
        compose.awaitUi("the confirmation") { compose.shown("OK") }
        nextClick()
        compose.onNodeWithText("OK").performClick()
        compose.awaitUi("the captions sent") { editor.isFinishing }
        assertEquals("Captions sent. Thank you!", ShadowToast.getTextOfLatestToast())
        val edit = server.store().find("captionEdits", "dialogHash", cats)
        assertEquals(0, edit.get("state").asInt)
        val merged = edit.getAsJsonArray("sentences")
        assertEquals(1, merged.size())
        // The merge keeps both sentences' tokens in order: 3 words plus 4 words give one sentence
        // of 7.
        assertEquals(listOf("I", "like", "cats", "They", "sleep", "a", "lot"),
            merged[0].asJsonObject.getAsJsonArray("wordTokens").map { it.asJsonObject.get("word").asString })
    }

    @Test
    fun unchangedCaptionsSendNothing() {
        val me = addUser("Olga")
        val cats = addDialog(me, "en", "I like cats", "They sleep a lot")
        signIn(me)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        co.torvalix.lib.common.util.PageUtils.openDialogCaptionSetting(host, cats)
        val open = awaitStarted(host)
        val editor: Activity = Robolectric.buildActivity(Class.forName(open.component!!.className) as Class<Activity>, open).setup().get()
        compose.awaitUi("the sentences") { compose.shown("They") }
        compose.onNodeWithText("Submit").performClick()
        compose.awaitUi("the confirmation") { compose.shown("OK") }
        nextClick()
        compose.onNodeWithText("OK").performClick()
        compose.awaitUi("the editor closed") { editor.isFinishing }
        // Unchanged captions must leave no trace on the server, neither a captions request nor a
        // caption-edit record for this dialog.
        assertTrue(received("v2/dialog/$cats/captions").isEmpty())
        assertTrue(server.store().filter("captionEdits") { it.get("dialogHash").asString == cats }.isEmpty())
    }

    private fun awaitStarted(from: Activity): Intent {
        var next: Intent? = null
        // next keeps the first intent found, because Robolectric's nextStartedActivity removes
        // each intent from its queue when read.
        await("the caption editor opened") { next = next ?: started(from); next != null }
        return next!!
    }
}
