package co.torvalix.contribute

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.ContributeTaskSkipData
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.ContributeMainFragment
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.ContributeTaskActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ContributeFeedbackViewHolder

/**
 * D1: the contribute tab (main screen tab 2) against the local server: its task rows; "comment" opens the task
 * list (/v2_dialog/contribute/list/a) of the feedback kind, where the dialogs in my language wait as cards.
 */
class ContributeTaskListTest : ContributeTestSupport() {

    @Test
    fun theCommentRowListsTheDialogsOfMyLanguage() {
        user("me"); user("aki", "Aki")
        signIn("me", "ja")
        dialog("dlg-ja-1", "aki", "ja"); dialog("dlg-ja-2", "aki", "ja"); dialog("dlg-fr-1", "aki", "fr")
        dialog("dlg-ja-mine", "me", "ja")

        val host = Robolectric.buildActivity(ContributeTabHostActivity::class.java).setup().get()
        host.show(ContributeMainFragment(), 2)
        awaitShown("the contribute tab") { texts(host.window.decorView).contains("Contribute comment") }
        await("the tab's data") { server.store().received().any { it.get("path").asString == "v2/contribute/main" } }
        assertEquals("ja", server.store().received().first { it.get("path").asString == "v2/contribute/main" }
            .getAsJsonObject("query").get("lang").asString)

        assertTrue(clickText(host.window.decorView, "Contribute comment")); idle()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(ContributeTaskActivity::class.java.name, opened.component!!.className)

        val list = Robolectric.buildActivity(ContributeTaskActivity::class.java, opened).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_list)!!
        await("two feedback cards") { rv.adapter?.itemCount == 2 }
        val asked = server.store().received().first { it.get("path").asString == "v2/contribute/tasks/feedback" }
        assertEquals("ja", asked.getAsJsonObject("query").get("lang").asString)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); idle()
        assertTrue(rv.findViewHolderForAdapterPosition(0) is ContributeFeedbackViewHolder)
    }

    @Test
    fun anUnknownTaskTypeOpensNothing() {
        // Task types are 0..3 (topic, translation, read-after, feedback): any other closes the screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContributeTaskActivity::class.java)
            .putExtra("ENTER_DATA", ContributeTaskSkipData(7, "", "ja"))
        val activity = Robolectric.buildActivity(ContributeTaskActivity::class.java, intent).setup().get()
        idle()
        assertTrue(activity.isFinishing)
    }
}
