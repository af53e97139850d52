/*
 * Stores three dialogs and a play list holding them on the test server, opens the middle dialog's
 * page, and walks from the page's title to the play-list sheet and then to its rows. The sheet's
 * own window, not the activity's, holds the rows, so every later lookup searches from the sheet's
 * decor view. Row index i stands for the list's i-th hash, so the expected marks and clicks depend
 * on the order given in "dialogs".
 */
package co.torvalix.watching

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.DialogDetailSkipData
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.PlayListDetailBottomSheetDialog
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.DialogDetailNewActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * B3: a dialog in a play list shows the list's title on its page; tapping it opens the play-list sheet with the
 * list's dialogs from the server, the one shown marked; another dialog of the list opens its page, the one shown
 * opens nothing.
 */
class PlayListSheetTest : FeedTestSupport() {

    @Test
    fun playListSheetFromTheDialogPage() {
        user("me", "Ann"); user("bob", "Bob"); signIn("me", "Ann")
        // Three dialogs d1, d2, d3 by Bob, so the list below has a known order and a known middle
        // entry.
        for (i in 1..3) dialog("d$i", "bob", "Day $i", i.toLong(), "en", "Good day $i")
        val list = JsonObject()
        list.addProperty("hash", "pl1"); list.addProperty("userHash", "bob"); list.addProperty("title", "Bob's week")
        // The order of this array is the order the sheet's rows are checked in: d2 is row 1, d3 is
        // row 2.
        list.addProperty("lang", "en"); list.add("dialogs", JsonArray().apply { add("d1"); add("d2"); add("d3") })
        server.store().insert("playlists", list)

        // Opening d2, the middle entry, makes the mark land on neither the first nor the last row.
        val screen = open(RouteIntents.dialogDetailIntent("d2")) as FragmentActivity
        await("the play list's title") { views<TextView>(screen, R.id.tv_topic_title).singleOrNull()?.text?.toString() == "Bob's week" }
        views<View>(screen, R.id.tv_topic_title)[0].performClick()
        await("the play-list sheet") { screen.supportFragmentManager.fragments.any { it is PlayListDetailBottomSheetDialog } }
        // The sheet is a dialog fragment with its own window, so its views are not under the
        // activity's view tree.
        val sheet = (screen.supportFragmentManager.fragments.first { it is PlayListDetailBottomSheetDialog } as PlayListDetailBottomSheetDialog).dialog!!.window!!.decorView
        await("its three dialogs under its title") {
            // Both must hold at once: three items in the adapter and the count appended to the
            // title, "Bob's week" giving "Bob's week (3)".
            views<RecyclerView>(sheet, R.id.bsdl_recycler_view).single().adapter?.itemCount == 3 &&
                views<TextView>(sheet, R.id.bsdl_tv_title).single().text.toString() == "Bob's week (3)"
        }
        // Rows are the recycler's laid-out children; the checks below assume all three are present
        // in list order.
        val rows = views<RecyclerView>(sheet, R.id.bsdl_recycler_view).single().let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
        // the dialog shown is marked
        assertEquals(listOf(false, true, false), rows.map { views<View>(it, R.id.avi_mitgi).isNotEmpty() })
        // The sheet's request for the list ends with the list's hash, so the path
        // "v2/playlist/.../pl1" yields "pl1".
        assertEquals("pl1", server.store().received().last { it.get("path").asString.startsWith("v2/playlist/") }.get("path").asString.substringAfterLast('/'))

        // the dialog shown opens nothing; another one opens its page
        val app = shadowOf(RuntimeEnvironment.getApplication())
        rows[1].performClick()
        idle()
        // nextStartedActivity is null when clicking the current dialog's row started nothing.
        assertNull(app.nextStartedActivity)
        rows[2].performClick()
        idle()
        val next = app.nextStartedActivity
        assertEquals(DialogDetailNewActivity::class.java.name, next.component!!.className)
        // The new page gets d3 through the "ENTER_DATA" extra as DialogDetailSkipData.
        assertEquals("d3", (next.getSerializableExtra("ENTER_DATA") as DialogDetailSkipData).dialogHash)
    }
}
