/*
 * Checks what the profile screens receive from the local backend. Each test seeds the server
 * store, signs in through ProfileTestBase and starts a real activity under Robolectric. It then
 * waits with awaitShown for the expected text. The list tests also run extra frames and count the
 * requests logged by received(), so a list that asked for a further page would fail. The visitor
 * test switches signIn between two users to read both sides of one profile view.
 */
package co.torvalix.profile

import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity
import co.torvalix.lib.common.v2.ui.message.chat.ChooseIntroVideoActivity
import co.torvalix.user.china.ui.info.ChinaUserInfoActivity
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.info.visitors.VisitorActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the local backend serves to the profile's screens: the Mine tab's calls and the intro-video choice end
 * their lists, a profile view leaves a visit in the owner's visitors and in the visitor's visited tab.
 */
class ServedListsAndPagesTest : ProfileTestBase() {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theCallsTabListsMyCallsAndEnds() {
        val me = signIn(user("Ann"))
        val bo = user("Bo Captain").get("hash").asString
        // One call row with me as caller and Bo as captain; Bo's name is what the calls tab should
        // show.
        server.store().insert("calls", JsonObject().apply {
            addProperty("hash", "c1"); addProperty("caller", me); addProperty("captain", bo); addProperty("lang", "en")
        })
        val main = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        // Opens the Mine tab by its "My" label, then waits until the signed-in user's name
        // appears.
        clickText(main.window.decorView, "My")
        awaitShown(main, "my page") { texts(main).contains("Ann") }
        // Swiping the page up (as a user does) brings its tabs into view.
        swipeUp(main.window.decorView)
        awaitShown(main, "the calls tab") { texts(main).contains(main.getString(R.string.mypage_tab_call)) }
        clickText(main.window.decorView, main.getString(R.string.mypage_tab_call))
        awaitShown(main, "my call with Bo") { texts(main).contains("Bo Captain") }
        // Ten more frames give the list time to ask for a second page. Exactly one calls request
        // and one Bo row show that it stopped after the first.
        repeat(10) { frame(main.window.decorView) }
        assertEquals(1, received("v2/user/calls").size)
        assertEquals(1, texts(main).count { it == "Bo Captain" })
    }

    /**
     * Scrolls every Compose node under root that supports ScrollBy by 1500 px on the y axis, which
     * moves the content up like a swipe.
     */
    private fun swipeUp(root: View) =
        composeNodes(root).filter { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 1500f) }

    @Test
    fun theIntroVideoChoiceListsEveryVideoOnce() {
        val me = signIn(user("Ann"))
        // Four rows owned by me, d1 to d4, each with mediaType 2 and the title "Video 1" to "Video
        // 4".
        for (i in 1..4) server.store().insert("dialogs", JsonObject().apply {
            addProperty("hash", "d$i"); addProperty("userHash", me); addProperty("title", "Video $i"); addProperty("mediaType", 2)
        })
        val screen = Robolectric.buildActivity(ChooseIntroVideoActivity::class.java, Intent(app, ChooseIntroVideoActivity::class.java)).setup().get()
        awaitShown(screen, "all four videos") { texts(screen).containsAll((1..4).map { "Video $it" }) }
        repeat(10) { frame(screen.window.decorView) }
        // One page, then the end: it is not asked for again.
        assertEquals(1, received("v2/user/$me/dialogs").size)
        // Titles must come in descending order, Video 4 down to Video 1, each once. The string
        // sort matches the numeric order only because every number here is a single digit.
        assertEquals((1..4).map { "Video $it" }.sortedDescending(), texts(screen).filter { it.startsWith("Video ") })
    }

    @Test
    fun aProfileViewIsListedInTheOwnersVisitors() {
        // Ann is stored with vip = 1; Bo then signs in and opens her profile by its hash through
        // ENTER_DATA.
        val ann = user("Ann", vip = 1)
        val bo = user("Bo Visitor")
        signIn(bo)
        val page = Robolectric.buildActivity(ChinaUserInfoActivity::class.java,
            Intent(app, ChinaUserInfoActivity::class.java).putExtra("ENTER_DATA", ann.get("hash").asString)).setup().get()
        awaitShown(page, "Ann's profile") { texts(page).contains("Ann") }

        // With Ann signed in, her visitors screen should list Bo.
        signIn(ann)
        val visitors = Robolectric.buildActivity(VisitorActivity::class.java, Intent(app, VisitorActivity::class.java)).setup().get()
        awaitShown(visitors, "Bo among the visitors") { texts(visitors).any { it.contains("Bo Visitor") } }

        // The visitor's second tab lists whom he visited.
        signIn(bo)
        val visited = Robolectric.buildActivity(VisitorActivity::class.java, Intent(app, VisitorActivity::class.java)).setup().get()
        clickText(visited.window.decorView, "I visited")
        awaitShown(visited, "Ann among the visited") { texts(visited).contains("Ann") }
    }
}
