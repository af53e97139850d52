package co.torvalix.watching

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performClick
import co.torvalix.AppTestBase
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.PrivacyInitializer
import org.robolectric.RuntimeEnvironment
import unnamed.PrivacyPrefs
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import android.media.MediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.ClickThrottle

/**
 * Shared steps of the watching tests (B6-B10): users and dialogs put in the local backend's store as the app's
 * sign-in and dialog upload leave them, and the app signed in as one of them (the token and user hash the
 * sign-in screens keep in AppGlobals).
 */
abstract class WatchingTestSupport : AppTestBase() {

    /** Taps a composable as a user does: more than a second after the last tap (ClickThrottle drops quicker ones). */
    protected fun tap(node: SemanticsNodeInteraction) {
        ClickThrottle.lastClickTime = System.currentTimeMillis() - 1001
        node.performClick()
        idle()
    }

    /** A user with a session on the server; returns its hash. */
    protected fun addUser(name: String, lang: String = "en"): String {
        val user = JsonObject()
        user.addProperty("name", name)
        user.addProperty("nativeLang", lang)
        user.addProperty("sessionIdx", 1)
        user.addProperty("guest", false)
        user.addProperty("mobile", "86-1380000" + (server.store().list("users").size + 1000))
        return serverUser(user).get("hash").asString
    }

    /**
     * Signs the app in as [userHash] (added by [addUser]) with a bound phone and a name, as the phone sign-in and
     * the profile steps leave it, a user who has agreed to the privacy policy: the agreement is kept and the
     * SDKs started as the welcome screen's agreement dialog does.
     */
    protected fun signIn(userHash: String) {
        val user = server.store().find("users", "hash", userHash)
        AppGlobals.userPre.accountMobileNumber = user.get("mobile").asString.substringAfter('-')
        AppGlobals.userPre.userName = user.get("name").asString
        PrivacyPrefs.markPrivacyInitialized()
        PrivacyInitializer.INSTANCE.initSdk(RuntimeEnvironment.getApplication())
        AppGlobals.userPre.userHash = userHash
        AppGlobals.appPre.apiToken = "token-$userHash"
    }

    /** A published dialog of [owner]; returns its hash. */
    protected fun addDialog(owner: String, title: String, lang: String = "en", vararg sentences: String): String {
        val dialog = JsonObject()
        dialog.addProperty("userHash", owner)
        dialog.addProperty("lang", lang)
        dialog.addProperty("title", title)
        dialog.addProperty("mediaType", 1)
        dialog.addProperty("ts", System.currentTimeMillis() / 1000)
        val list = JsonArray()
        sentences.forEachIndexed { i, text ->
            // as the dialog upload sends them (TorvalixDialogSentenceData): times in ms, one token a word
            val row = JsonObject()
            row.addProperty("cutStart", i * 2000)
            row.addProperty("cutStop", i * 2000 + 1500)
            val tokens = JsonArray()
            text.split(" ").forEachIndexed { w, word ->
                val token = JsonObject()
                token.addProperty("start", i * 2000 + w * 300)
                token.addProperty("stop", i * 2000 + w * 300 + 250)
                token.addProperty("word", word)
                token.addProperty("pron", "")
                tokens.add(token)
            }
            row.add("wordTokens", tokens)
            list.add(row)
        }
        dialog.add("sentences", list)
        server.store().insert("dialogs", dialog)
        return dialog.get("hash").asString
    }

    /**
     * The device's media players the app makes from now on, each source a 10 s clip to them (Robolectric's player
     * plays nothing).
     */
    protected fun mediaPlayers(): List<MediaPlayer> {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        return players
    }

    /** The requests the server received on [path] (no leading '/'). */
    protected fun received(path: String) = server.store().received().filter { it.get("path").asString == path }
}
