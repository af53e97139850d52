package co.torvalix.contribute

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.ContributeTaskSkipData
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.ContributeTaskActivity
import co.torvalix.stubs.server.LocalServer
import com.google.gson.JsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ContributeFeedbackViewHolder

/**
 * D1: the contribute task list (/v2_dialog/contribute/list/a) of the "feedback" kind, against the local
 * server: the dialogs in my language that wait for comments come as feedback cards.
 */
@RunWith(RobolectricTestRunner::class)
class ContributeTaskListTest {
    companion object {
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer()
            server.start(0)
            System.setProperty(LocalServer.SETTING, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dialog(hash: String, lang: String) = JsonObject().apply {
        addProperty("hash", hash)
        addProperty("userHash", "author1")
        addProperty("lang", lang)
        addProperty("mediaType", 2)
        addProperty("title", "At the station")
    }

    @Test
    fun feedbackTasksShowTheDialogsOfMyLanguage() {
        server.store().insert("users", JsonObject().apply { addProperty("hash", "author1"); addProperty("name", "Aki") })
        server.store().insert("dialogs", dialog("dlg-ja-1", "ja"))
        server.store().insert("dialogs", dialog("dlg-ja-2", "ja"))
        server.store().insert("dialogs", dialog("dlg-fr-1", "fr"))
        AppGlobals.userPre.setNativeLangList(arrayListOf("ja"))

        val intent = Intent(RuntimeEnvironment.getApplication(), ContributeTaskActivity::class.java)
            .putExtra("ENTER_DATA", ContributeTaskSkipData(3, "", "ja"))
        val activity = Robolectric.buildActivity(ContributeTaskActivity::class.java, intent).setup().get()
        Thread.sleep(800); idle()

        // The list asked for feedback tasks in my language and shows one card a dialog of that language.
        assertTrue(server.store().received().any { it.toString().contains("contribute/tasks/feedback") })
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920); idle()
        assertTrue(list.findViewHolderForAdapterPosition(0) is ContributeFeedbackViewHolder)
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
