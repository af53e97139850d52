package co.torvalix.watching

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.TopicDialogListActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity
import co.torvalix.user.v2.ui.setting.LanguageStudyActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * B1: the home feed's rows as the server serves them: a dialog whose author set study languages through the app
 * still shows (the author comes in the user-info shape), and a dialog of a topic shows the topic's link, which
 * opens the topic's page.
 */
@Config(qualifiers = "w360dp-h1400dp") // a tall screen: the feed's rows at once
class FeedRowsServedTest : FeedTestSupport() {

    @Test
    fun aDialogStaysInTheFeedAfterItsAuthorSetLanguages() {
        user("me", "Ann"); user("bob", "Bob")
        dialog("d1", "bob", "Market", 1).addProperty("descr", "At the market")

        // Bob adds Japanese to his study languages on the study-languages screen and saves.
        signIn("bob", "Bob")
        // As the app's start leaves it: the server's study languages (app init), Bob's own.
        AppGlobals.appPre.supportStudyLang = server.store().doc("app").getAsJsonArray("studyLangsAll").joinToString(",") { it.asString }
        AppGlobals.userPre.setStudyLangList(arrayListOf("en"))
        val languages = Robolectric.buildActivity(LanguageStudyActivity::class.java).setup().get()
        idle()
        val list = views<RecyclerView>(languages, R.id.rv_list).single()
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_text)?.text?.toString() == "Japanese" }
            .findViewById<View>(R.id.view_back)!!.performClick()
        languages.findViewById<View>(R.id.tv_save)!!.performClick()
        await("Bob's languages saved") { languages.isFinishing }

        // Ann's home feed shows Bob's dialog.
        signIn("me", "Ann")
        AppGlobals.userPre.setStudyLangList(arrayListOf("en"))
        val main = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        await("Bob's dialog in the feed") { views<TextView>(main, R.id.tvDialogTitle).any { it.text.toString() == "At the market" } }
    }

    @Test
    fun aFeedRowLinksToItsTopic() {
        user("me", "Ann"); user("cy", "Cy"); signIn("me", "Ann")
        server.store().insert("topics", JsonObject().apply { addProperty("hash", "t1"); addProperty("title", "Travel talk"); addProperty("emoji", "*") })
        dialog("d2", "cy", "Morning", 1).apply { addProperty("descr", "Good morning"); addProperty("topicHash", "t1") }

        val main = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        await("the row's topic link") { views<TextView>(main, R.id.tv_topic_title).any { it.text.toString() == "* Travel talk" } }
        views<TextView>(main, R.id.tv_topic_title).single { it.text.toString() == "* Travel talk" }.performClick()
        idle()
        val topic = shadowOf(main).nextStartedActivity
        assertEquals(TopicDialogListActivity::class.java.name, topic.component!!.className)
        val screen = Robolectric.buildActivity(TopicDialogListActivity::class.java, topic).setup().get()
        await("the topic's page") { texts(screen.window.decorView).containsAll(listOf("* Travel talk", "Morning")) }
        assertTrue(server.store().received().any { it.get("path").asString == "v2/topic/t1/dialogs" })
    }
}
