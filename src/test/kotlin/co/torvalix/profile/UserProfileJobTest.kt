package co.torvalix.profile

import android.content.Intent
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity
import co.torvalix.user.china.ui.info.ChinaUserInfoActivity
import co.torvalix.user.v2.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** F7: a user's profile (/v2_final/info/a): who it is, its feed and read-afters, following them; my own profile's translations and page. */
class UserProfileJobTest : ProfileTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(hash: String) = Robolectric.buildActivity(ChinaUserInfoActivity::class.java,
        Intent(app, ChinaUserInfoActivity::class.java).putExtra("ENTER_DATA", hash)).setup().get()

    @Test
    @Config(qualifiers = "w360dp-h1400dp") // a tall screen: a tab's list below the profile's header
    fun aProfileShowsItsUserAndFeedAndCanBeFollowed() {
        val bo = user("Bo")
        val boHash = bo.get("hash").asString
        for (title in listOf("Morning talk", "At the market")) {
            val d = JsonObject()
            d.addProperty("hash", "d-$title")
            d.addProperty("userHash", boHash)
            d.addProperty("title", title)
            d.addProperty("lang", "en")
            // One line, stored as the dialog upload stores it (a token a word).
            val words = JsonArray()
            for (word in listOf("Good", "morning")) words.add(JsonObject().apply { addProperty("word", word) })
            d.add("sentences", JsonArray().apply { add(JsonObject().apply { add("wordTokens", words) }) })
            server.store().insert("dialogs", d)
            // Bo read each one after (a comment of type 2).
            val r = JsonObject()
            r.addProperty("hash", server.store().newHash())
            r.addProperty("userHash", boHash)
            r.addProperty("targetHash", "d-$title")
            r.addProperty("type", 2)
            r.addProperty("contents", "read of $title")
            server.store().insert("comments", r)
        }
        // Cy already follows Bo.
        val f = JsonObject()
        f.addProperty("follower", user("Cy").get("hash").asString)
        f.addProperty("followee", boHash)
        server.store().insert("follows", f)
        val ann = user("Ann")
        signIn(ann)
        // Ann translated the first line of one of Bo's dialogs.
        val t = JsonObject()
        t.addProperty("dialogHash", "d-Morning talk")
        t.addProperty("userHash", ann.get("hash").asString)
        t.addProperty("lang", "zh")
        t.addProperty("line", 0)
        t.addProperty("text", "早上好")
        server.store().insert("translations", t)

        // A profile without a user is not opened.
        assertTrue(open("").isFinishing)

        val page = open(boHash)
        awaitShown(page, "Bo's profile") { texts(page).contains("Bo") }
        // Bo's two dialogs stand in the feed tab.
        awaitShown(page, "Bo's feed") { texts(page).count { it.endsWith(page.getString(R.string.mypage_timeline_label_dialog)) } == 2 }
        assertTrue(received("v2/user/$boHash/feed").isNotEmpty())
        assertTrue(received("v2/user/$boHash/detail").isNotEmpty())

        // The read-afters tab carries its count from the profile's stat and lists both.
        val readsTab = page.getString(R.string.mypage_tab_repeat)
        assertTrue(texts(page).containsAll(listOf(readsTab, "2")))
        clickText(page.window.decorView, readsTab)
        awaitShown(page, "Bo's read-afters") { texts(page).containsAll(listOf("read of Morning talk", "read of At the market")) }
        assertTrue(received("v2/user/$boHash/reads").isNotEmpty())
        clickText(page.window.decorView, page.getString(R.string.mypage_tab_activity))

        // Follow from the profile.
        clickText(page.window.decorView, page.getString(R.string.mypage_btn_follow))
        await("Bo followed") {
            server.store().filter("follows") { it.get("follower").asString == ann.get("hash").asString && it.get("followee").asString == boHash }.size == 1
        }
        awaitShown(page, "the button says following") { texts(page).contains(page.getString(R.string.mypage_btn_following)) }

        // My own profile's translations tab lists my translation under the line it translates.
        val mine = open(ann.get("hash").asString)
        val transTab = mine.getString(R.string.mypage_tab_trans)
        awaitShown(mine, "my profile's tabs") { texts(mine).contains(transTab) }
        clickText(mine.window.decorView, transTab)
        awaitShown(mine, "my translation") { texts(mine).containsAll(listOf("早上好", "Good morning")) }

        // My own page (the Mine tab) offers to become a captain in my native language, as sign-in keeps it.
        AppGlobals.userPre.setNativeLangList(arrayListOf("zh"))
        val main = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        clickText(main.window.decorView, "My")
        awaitShown(main, "my captain card") { texts(main).contains("Become a captain in Chinese") }
    }
}
