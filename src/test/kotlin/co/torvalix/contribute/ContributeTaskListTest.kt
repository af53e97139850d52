package co.torvalix.contribute

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.ContributeTaskSkipData
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.ContributeTaskActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.ranking.RankingDetailActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import unnamed.ContributeFeedbackViewHolder

/**
 * D1: the contribute tab (main screen tab 2, tapped on the main screen) against the local server: its task rows; "comment" opens the task
 * list (/v2_dialog/contribute/list/a) of the feedback kind, where the dialogs in my language wait as cards.
 */
class ContributeTaskListTest : ContributeTestSupport() {

    @Test
    fun theCommentRowListsTheDialogsOfMyLanguage() {
        user("me"); user("aki", "Aki")
        signIn("me", "ja")
        dialog("dlg-ja-1", "aki", "ja"); dialog("dlg-ja-2", "aki", "ja"); dialog("dlg-fr-1", "aki", "fr")
        dialog("dlg-ja-mine", "me", "ja")

        val host = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        clickComposeText(host, "Contribute")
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
    @Config(qualifiers = "w360dp-h1400dp") // a tall screen: the leaderboard sits below the task rows
    fun theLeaderboardRanksTheTranslatorsOfMyLanguage() {
        user("me"); user("taro", "Taro"); user("hana", "Hana"); user("aki", "Aki")
        signIn("me", "ja")
        dialog("en-1", "aki", "en")
        for ((who, line) in listOf("taro" to 0, "hana" to 1)) server.store().insert("translations", JsonObject().apply {
            addProperty("hash", "tr-$who"); addProperty("dialogHash", "en-1"); addProperty("lang", "ja")
            addProperty("line", line); addProperty("text", "こんにちは"); addProperty("userHash", who)
        })
        server.store().insert("translationVotes", JsonObject().apply {
            addProperty("translationHash", "tr-hana"); addProperty("userHash", "aki"); addProperty("vote", 1)
        })

        val host = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        clickComposeText(host, "Contribute")
        awaitShown("the leaderboard") { texts(host.window.decorView).contains("Contribute rank detail") }
        assertTrue(clickText(host.window.decorView, "Contribute rank detail")); idle()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(RankingDetailActivity::class.java.name, opened.component!!.className)

        val ranking = Robolectric.buildActivity(RankingDetailActivity::class.java, opened).setup().get()
        awaitShown("the ranking") { texts(ranking.window.decorView).containsAll(listOf("Hana", "Taro")) }
        val shown = texts(ranking.window.decorView)
        // Hana's translation has a like, Taro's none: Hana ranks first.
        assertEquals("1", shown[shown.indexOf("Hana") - 1])
        assertEquals("2", shown[shown.indexOf("Taro") - 1])
        assertEquals("ja", server.store().received().first { it.get("path").asString == "v2/contribute/ranking" }
            .getAsJsonObject("query").get("lang").asString)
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
