package co.torvalix.watching

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.DialogDetailNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * C3: a dialog's intro, shown above its comments in the dialog detail (/v2_dialog/detail/new/a). Only its owner
 * gets the edit button; the owner edits the intro in IntroEditDialog, the server keeps it and the page shows it.
 */
class IntroEditTest : WatchingTestSupport() {

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    private fun openDetail(dialog: String): View {
        val intent = Intent(RuntimeEnvironment.getApplication(), DialogDetailNewActivity::class.java)
            .putExtras(RouteIntents.dialogDetailIntent(dialog, 1).extras!!) // the comments panel open: the intro heads it
        return Robolectric.buildActivity(DialogDetailNewActivity::class.java, intent).setup().get().window.decorView
    }

    @Test
    fun theOwnerEditsTheIntro() {
        val ann = addUser("Ann")
        val bob = addUser("Bob", "zh")
        val dialog = addDialog(ann, "At the market", "en", "How much is this?")
        server.store().find("dialogs", "hash", dialog).addProperty("descr", "Buying fruit")

        // another user sees the intro, without the edit button
        signIn(bob)
        var root = openDetail(dialog)
        fun intro() = views(root).firstOrNull { it.id == R.id.tv_text && it.isShown }?.let { (it as TextView).text.toString() }
        await("the intro") { intro() == "Buying fruit" }
        assertFalse(views(root).first { it.id == R.id.tv_edit }.isShown)

        signIn(ann)
        root = openDetail(dialog)
        await("the intro") { intro() == "Buying fruit" }
        views(root).first { it.id == R.id.tv_edit && it.isShown }.performClick()
        idle()
        val edit = ShadowDialog.getLatestDialog()
        val input = edit.findViewById<EditText>(R.id.et_input)!!
        assertEquals("Buying fruit", input.text.toString())
        input.setText("Buying fruit at the market")
        edit.findViewById<View>(R.id.tv_top_next)!!.performClick()
        await("the intro on the server") {
            server.store().find("dialogs", "hash", dialog).get("descr").asString == "Buying fruit at the market"
        }
        await("the new intro shown") { intro() == "Buying fruit at the market" }
        assertFalse(edit.isShowing)
    }
}
