package co.torvalix.creating

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import co.torvalix.AppTestBase
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.PrivacyInitializer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.PrivacyPrefs

/**
 * Shared steps of the creating tests (C1-C4): users and dialogs put in the local backend's store as the app's
 * sign-in and dialog upload leave them, the app signed in as one of them, what the server received.
 */
abstract class CreatingTestSupport : AppTestBase() {

    /** The host's media player knows every source as a 10 s clip (Robolectric's player plays nothing). */
    @Before
    fun mediaOfTenSeconds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }

    /** A user with a session on the server; returns its hash. */
    protected fun addUser(name: String, lang: String = "en"): String {
        val user = JsonObject()
        user.addProperty("name", name)
        user.addProperty("nativeLang", lang)
        return serverUser(user).get("hash").asString
    }

    /** Signs the app in as [userHash] (added by [addUser]) with a bound phone, as the phone sign-in leaves it, and the privacy
     * agreement given as WelcomeActivity keeps it. */
    protected fun signIn(userHash: String) {
        PrivacyPrefs.markPrivacyInitialized()
        PrivacyInitializer.INSTANCE.initSdk(RuntimeEnvironment.getApplication())
        AppGlobals.userPre.userHash = userHash
        AppGlobals.userPre.userName = server.store().find("users", "hash", userHash).get("name").asString
        AppGlobals.userPre.accountMobileNumber = "1380000" + userHash.takeLast(4)
        AppGlobals.userPre.setNativeLangList(arrayListOf(server.store().find("users", "hash", userHash).get("nativeLang").asString))
        AppGlobals.appPre.apiToken = "token-$userHash"
    }

    /** One sentence of a dialog as the create endpoint keeps it: its words share its time evenly. */
    protected fun sentence(text: String, start: Long, stop: Long): JsonObject {
        val words = text.split(" ")
        val tokens = JsonArray()
        val step = (stop - start) / words.size
        words.forEachIndexed { i, w ->
            val t = JsonObject()
            t.addProperty("start", start + i * step)
            t.addProperty("stop", if (i == words.lastIndex) stop else start + (i + 1) * step)
            t.addProperty("word", w)
            tokens.add(t)
        }
        val s = JsonObject()
        s.addProperty("cutStart", start)
        s.addProperty("cutStop", stop)
        s.add("wordTokens", tokens)
        return s
    }

    /** A published dialog of [owner] with one sentence a line, 2 s each; returns its hash. */
    protected fun addDialog(owner: String, lang: String, vararg lines: String): String {
        val d = JsonObject()
        d.addProperty("userHash", owner)
        d.addProperty("lang", lang)
        d.addProperty("mediaType", 1)
        d.addProperty("title", lines.first())
        d.addProperty("ts", System.currentTimeMillis() / 1000)
        val list = JsonArray()
        lines.forEachIndexed { i, l -> list.add(sentence(l, i * 2000L, i * 2000L + 1500)) }
        d.add("sentences", list)
        server.store().insert("dialogs", d)
        return d.get("hash").asString
    }

    /** The requests the server received on [path] (no leading '/'). */
    protected fun received(path: String) = server.store().received().filter { it.get("path").asString == path }

    /** Lets the app's 1 s click throttle (ClickThrottle, on the wall clock) pass before the next tap. */
    protected fun nextClick() = Thread.sleep(1100)

    /** [await] that lets Compose recompose between checks. */
    protected fun ComposeTestRule.awaitUi(what: String, condition: () -> Boolean) = await(what) { waitForIdle(); condition() }

    protected fun ComposeTestRule.shown(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * A view of the dialog-settings / cover page itself (SettingDialogActivity, PreviewCoverFragment), not of the
     * cover-clip panel inside it, which has a top bar with the same ids.
     */
    protected fun <T : View> pageView(activity: Activity, id: Int): T {
        val page = activity.findViewById<View>(co.torvalix.lib.common.v2.R.id.ll_mfdpc_top)!!.parent as ViewGroup
        @Suppress("UNCHECKED_CAST")
        return (0 until page.childCount).map { page.getChildAt(it) }.first { it.id == id } as T
    }

    /** The next activity [from] started (or its application), or null. */
    protected fun started(from: Activity): Intent? =
        shadowOf(from).nextStartedActivity ?: shadowOf(from.application).nextStartedActivity
}
