/*
 * Runs the contribute tab and the screens it opens against the local server under Robolectric.
 * Each test seeds users, dialogs, translations, votes, comments or patrons in the server store and
 * signs in with a native language. A screen is opened either by tapping Compose text on the main
 * screen or by building the activity from an intent with ENTER_DATA. Every started intent is read
 * from the shadow and built into the next activity, so its extras come through. Checks cover what
 * is shown and the request log, above all that each request carries the user's language.
 */
package co.torvalix.contribute

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.ContributeTaskSkipData
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.ContributeTaskActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.ranking.RankingDetailActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.ranking.RankingPatronActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.trans.TranslationDetailActivity
import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ContributeFeedbackViewHolder

/**
 * D1: the contribute tab (main screen tab 2, tapped on the main screen) against the local server: its task rows; "comment" opens the task
 * list (/v2_dialog/contribute/list/a) of the feedback kind, where the dialogs in my language wait as cards.
 */
class ContributeTaskListTest : ContributeTestSupport() {

    @Test
    fun theCommentRowListsTheDialogsOfMyLanguage() {
        // Another user owns the seeded dialogs, so the signed-in user owns only the dialog made
        // below.
        user("me"); user("aki", "Aki")
        signIn("me", "ja")
        dialog("dlg-ja-1", "aki", "ja"); dialog("dlg-ja-2", "aki", "ja"); dialog("dlg-fr-1", "aki", "fr")
        // The signed-in user's own Japanese dialog and the French one must both be left out, so
        // two cards are expected out of four dialogs.
        dialog("dlg-ja-mine", "me", "ja")

        val host = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        // The tab is reached by tapping its label in the Compose bottom bar, as a user would.
        clickComposeText(host, "Contribute")
        awaitShown("the contribute tab") { texts(host.window.decorView).contains("Answer comments") }
        // The request is awaited on its own, because the tab's labels can show before the data
        // call has been logged.
        await("the tab's data") { server.store().received().any { it.get("path").asString == "v2/contribute/main" } }
        assertEquals("ja", server.store().received().first { it.get("path").asString == "v2/contribute/main" }
            .getAsJsonObject("query").get("lang").asString)

        assertTrue(clickText(host.window.decorView, "Answer comments")); idle()
        // The tap only records the start. The task list is built from that intent next, so it
        // receives the same extras.
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(ContributeTaskActivity::class.java.name, opened.component!!.className)

        val list = Robolectric.buildActivity(ContributeTaskActivity::class.java, opened).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_list)!!
        // The adapter fills only after the server answers, so its count is polled.
        await("two feedback cards") { rv.adapter?.itemCount == 2 }
        val asked = server.store().received().first { it.get("path").asString == "v2/contribute/tasks/feedback" }
        assertEquals("ja", asked.getAsJsonObject("query").get("lang").asString)
        // The list is not laid out by itself here. An explicit measure and a layout at 1080x1920
        // create the view holders, so position 0 can be read.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); idle()
        val card = rv.findViewHolderForAdapterPosition(0)
        assertTrue(card is ContributeFeedbackViewHolder)

        // Commenting on the card: the comment box opens (its send stays off while the comment is blank), and the
        // comment goes to the card's dialog.
        card!!.itemView.findViewById<View>(R.id.tv_comment_input_tip)!!.performClick()
        // The box opens asynchronously, so the test waits until it is on screen before typing.
        await("the comment box") { list.findViewById<View>(R.id.view_comment_input)!!.isShown }
        val text = list.findViewById<EditText>(R.id.et_input)!!
        val send = list.findViewById<View>(R.id.iv_text_submit)!!
        // Spaces alone must keep send disabled, so a comment counts as blank when it has no
        // visible characters, not only when it is empty.
        text.text.append("   ")
        assertFalse(send.isEnabled)
        text.text.clear(); text.text.append("Natural and clear")
        send.performClick()
        await("the comment") { server.store().list("comments").any { it.get("userHash").asString == "me" } }
        // single fails if two comments were stored for the user, so this also checks the send went
        // out once.
        val comment = server.store().list("comments").single { it.get("userHash").asString == "me" }
        // Either Japanese card may come first, so the dialog is checked against both.
        assertTrue(comment.get("dialogHash").asString in listOf("dlg-ja-1", "dlg-ja-2"))
        assertEquals("Natural and clear", comment.get("contents").asString)
        // A successful send must also close the box again.
        await("the comment box closed") { !list.findViewById<View>(R.id.view_comment_input)!!.isShown }
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp") // a tall screen: the leaderboard sits below the task rows
    fun theLeaderboardRanksTheTranslatorsOfMyLanguage() {
        // Two translators, the owner of the English dialog, who also votes, and the signed-in
        // user.
        user("me"); user("taro", "Taro"); user("hana", "Hana"); user("aki", "Aki")
        signIn("me", "ja")
        dialog("en-1", "aki", "en")
        // Both translations are into Japanese, one per line, so each translator has exactly one.
        for ((who, line) in listOf("taro" to 0, "hana" to 1)) server.store().insert("translations", JsonObject().apply {
            addProperty("hash", "tr-$who"); addProperty("dialogHash", "en-1"); addProperty("lang", "ja")
            addProperty("line", line); addProperty("text", "こんにちは"); addProperty("userHash", who)
        })
        // A single up vote on one translation is the only difference between the two translators,
        // and it decides their order.
        server.store().insert("translationVotes", JsonObject().apply {
            addProperty("translationHash", "tr-hana"); addProperty("userHash", "aki"); addProperty("vote", 1)
        })

        val host = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        clickComposeText(host, "Contribute")
        // The tall screen from the qualifier lets this text compose, and awaitShown keeps drawing
        // frames until it does.
        awaitShown("the leaderboard") { texts(host.window.decorView).contains("The top contributors of the week share the prize pot.") }
        assertTrue(clickText(host.window.decorView, "The top contributors of the week share the prize pot.")); idle()
        val opened = shadowOf(host).nextStartedActivity
        // The leaderboard text is what starts the ranking screen, and the test reads that start
        // from the main activity's shadow.
        assertEquals(RankingDetailActivity::class.java.name, opened.component!!.className)

        val ranking = Robolectric.buildActivity(RankingDetailActivity::class.java, opened).setup().get()
        awaitShown("the ranking") { texts(ranking.window.decorView).containsAll(listOf("Hana", "Taro")) }
        val shown = texts(ranking.window.decorView)
        // Hana's translation has a like, Taro's none: Hana ranks first.
        assertEquals("1", shown[shown.indexOf("Hana") - 1])
        // Each rank text comes right before its name in the flattened text list, so the index
        // before the name holds the rank.
        assertEquals("2", shown[shown.indexOf("Taro") - 1])
        // The ranking's week: this Monday to Sunday.
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        // Month and day are unpadded. Both parts of the end are computed with plusDays(6), so a
        // week that crosses a month end shows the next month on the right.
        val week = "${monday.monthValue}.${monday.dayOfMonth}~${monday.plusDays(6).monthValue}.${monday.plusDays(6).dayOfMonth}"
        awaitShown("the ranking's week") { texts(ranking.window.decorView).contains(week) }
        // The ranking request must carry the native language set by signIn.
        assertEquals("ja", server.store().received().first { it.get("path").asString == "v2/contribute/ranking" }
            .getAsJsonObject("query").get("lang").asString)
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    fun thePotOfTheRankingListsThePatronsOfTheLanguage() {
        user("me"); user("sora", "Sora"); user("ren", "Ren"); user("aki", "Aki")
        // Korean is the native language, so only patrons of the Korean dialog should count.
        signIn("me", "ko")
        dialog("pot-ko", "aki", "ko"); dialog("pot-fr", "aki", "fr")
        // The Korean dialog gets 30 and 12 and the French one gets 99. The pot shown must be 30 +
        // 12 = 42, which keeps the 99 out.
        for ((who, amount, target) in listOf(Triple("sora", 30, "pot-ko"), Triple("ren", 12, "pot-ko"), Triple("aki", 99, "pot-fr")))
            server.store().insert("patrons", JsonObject().apply {
                addProperty("userHash", who); addProperty("targetHash", target); addProperty("amount", amount)
            })

        // The ranking as the contribute tab's leaderboard opens it (ENTER_DATA: my language).
        val intent = Intent(RuntimeEnvironment.getApplication(), RankingDetailActivity::class.java).putExtra("ENTER_DATA", "ko")
        // Built straight from an intent whose ENTER_DATA is the language, without going through
        // the tab.
        val ranking = Robolectric.buildActivity(RankingDetailActivity::class.java, intent).setup().get()
        // The pot label is taken from resources, so the test matches whatever the string resolves
        // to.
        val potLabel = ranking.getString(R.string.contribute_rank_label_pot_this)
        // Both the label and the pot of 42 must be shown before the label is tapped.
        awaitShown("the pot") { texts(ranking.window.decorView).containsAll(listOf(potLabel, "42")) }
        assertTrue(clickText(ranking.window.decorView, potLabel)); idle()
        // The start is read from the ranking's shadow, since the tap was made on that screen.
        val opened = shadowOf(ranking).nextStartedActivity
        assertEquals(RankingPatronActivity::class.java.name, opened.component!!.className)

        val patrons = Robolectric.buildActivity(RankingPatronActivity::class.java, opened).setup().get()
        awaitShown("the patrons") { texts(patrons.window.decorView).containsAll(listOf("Sora", "Ren")) }
        val shown = texts(patrons.window.decorView)
        // The total and each patron's amount must all appear in the list.
        assertTrue(shown.containsAll(listOf("42", "30", "12")))
        assertTrue(shown.indexOf("Sora") < shown.indexOf("Ren")) // most diamonds first
        assertFalse(shown.contains("Aki")) // a patron of French
        // The most recent patrons request must carry ko.
        assertEquals("ko", server.store().received().last { it.get("path").asString == "v2/contribute/patrons" }
            .getAsJsonObject("query").get("lang").asString)
    }

    @Test
    fun votingOnTheLinesOfATranslationCardThenItsTranslations() {
        user("me"); user("aki", "Aki"); user("taro", "Taro")
        signIn("me", "ja")
        // A dialog with a title and two lines. The helper gives each line word tokens and timings.
        dialog("en-2", "aki", "en", "Greetings", "Good morning.", "See you.")
        // Both lines are translated by one user, and their hashes tr-0 and tr-1 are what the votes
        // must target.
        for ((line, text) in listOf(0 to "おはよう。", 1 to "またね。")) server.store().insert("translations", JsonObject().apply {
            addProperty("hash", "tr-$line"); addProperty("dialogHash", "en-2"); addProperty("lang", "ja")
            addProperty("line", line); addProperty("text", text); addProperty("userHash", "taro")
        })

        // The translation task list of my language, as the tab's translate row opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContributeTaskActivity::class.java)
            .putExtra("ENTER_DATA", ContributeTaskSkipData(1, "", "ja"))
        // Type 1 opens the translation task list directly, without a tap on the tab.
        val list = Robolectric.buildActivity(ContributeTaskActivity::class.java, intent).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_list)!!
        // One card is expected, for the single English dialog with Japanese translations.
        await("the translation card") { rv.adapter?.itemCount == 1 }
        // Lays out the outer list, then the card's inner line list after scrolling it to i, so
        // that line's holder exists. Holders are fetched anew on each call because a rebind can
        // replace them.
        fun line(i: Int): View {
            rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); idle()
            val lines = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv_trans_list)!!
            lines.scrollToPosition(i); lines.measure(0, 0); lines.layout(0, 0, 1080, 600); idle()
            return lines.findViewHolderForAdapterPosition(i)!!.itemView
        }
        // The signed-in user's votes only, as pairs of translation hash and vote value.
        fun votes() = server.store().list("translationVotes").filter { it.get("userHash").asString == "me" }
            .map { it.get("translationHash").asString to it.get("vote").asInt }
        assertEquals("またね。", line(1).findViewById<TextView>(R.id.tv_text)!!.text.toString())

        // Line 1 up: the vote goes to the line's translation; tapping the same vote again sends nothing.
        line(1).findViewById<View>(R.id.tv_status_up)!!.performClick()
        await("the up vote") { votes() == listOf("tr-1" to 1) }
        // The up view must turn selected once the vote is stored.
        await("the line marked") { line(1).findViewById<View>(R.id.tv_status_up)!!.isSelected }
        // Counts the vote requests before the repeated tap. An equal count afterwards proves that
        // a second identical vote sends nothing.
        val sent = server.store().received().count { it.get("path").asString == "v2/translation/vote" }
        line(1).findViewById<View>(R.id.tv_status_up)!!.performClick(); idle()
        assertEquals(sent, server.store().received().count { it.get("path").asString == "v2/translation/vote" })

        // Line 0 down: the vote is kept, and the box for a better translation opens.
        line(0).findViewById<View>(R.id.tv_status_down)!!.performClick()
        // Checked with contains, since the earlier up vote on tr-1 stays stored beside it.
        await("the down vote") { votes().contains("tr-0" to -1) }
        await("the box for a better translation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog is dismissed so the later clicks reach the card.
        ShadowDialog.getLatestDialog().dismiss()

        // Every line voted: the card's link opens the dialog's translations, each with the count of its comments
        // (the app posts them under the dialog, with the translation as their parent).
        for ((who, on) in listOf("aki" to "tr-0", "taro" to "tr-0", "aki" to "tr-1")) server.store().insert("comments", JsonObject().apply {
            addProperty("dialogHash", "en-2"); addProperty("parentHash", on); addProperty("userHash", who); addProperty("contents", "ok")
        })
        // Laid out again so the card's holder exists for the click on tv_done.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); idle()
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_done)!!.performClick(); idle()
        // The tap records a start on the task list's shadow, and the detail screen is built from
        // that intent.
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(TranslationDetailActivity::class.java.name, opened.component!!.className)
        val detail = Robolectric.buildActivity(TranslationDetailActivity::class.java, opened).setup().get()
        // Flattens the view tree root first, so views can be matched by id and text.
        fun shown(root: View): List<View> = listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { shown(root.getChildAt(it)) } else emptyList()
        awaitShown("line 0's translation with its 2 comments") {
            // isShown also requires every parent to be visible, so a 2 inside a hidden row does
            // not count.
            shown(detail.window.decorView).any { it.id == R.id.tv_trans_comment && it.isShown && (it as TextView).text.toString() == "2" }
        }
    }

    @Test
    fun anUnknownTaskTypeOpensNothing() {
        // Task types are 0..3 (topic, translation, read-after, feedback): any other closes the screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContributeTaskActivity::class.java)
            .putExtra("ENTER_DATA", ContributeTaskSkipData(7, "", "ja"))
        val activity = Robolectric.buildActivity(ContributeTaskActivity::class.java, intent).setup().get()
        // Idling lets any finish posted during setup run before the check.
        idle()
        assertTrue(activity.isFinishing)
    }
}
