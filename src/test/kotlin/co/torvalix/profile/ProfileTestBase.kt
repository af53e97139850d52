package co.torvalix.profile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import co.torvalix.AppTestBase
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.PrivacyInitializer
import co.torvalix.lib.common.v2.TorvalixApplicationLifecycleHandler
import com.google.gson.JsonObject
import android.os.Looper
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ClickThrottle
import unnamed.PrivacyPrefs

/** Steps shared by the profile part's job tests: users on the local backend, sign-in, what a screen shows. */
abstract class ProfileTestBase : AppTestBase() {
    /** A user record the server knows, with a session token. */
    protected fun user(name: String, vip: Int = 0): JsonObject {
        val record = JsonObject()
        val hash = server.store().newHash()
        record.addProperty("hash", hash)
        record.addProperty("name", name)
        record.addProperty("vip", vip)
        return serverUser(record)
    }

    /**
     * The app signed in as [user], as sign-in leaves it: the agreement accepted (as on the welcome
     * screen, which starts the SDKs), token, user hash and the bound account kept.
     */
    protected fun signIn(user: JsonObject, mobile: String = "13800000000"): String {
        val app = RuntimeEnvironment.getApplication()
        PrivacyPrefs.markPrivacyInitialized()
        PrivacyInitializer.INSTANCE.initSdk(app)
        // The process lifecycle's ON_CREATE (AppLifecycleObserver) sets the interface language and starts
        // tracking the resumed activity; Robolectric never sends it, so take those two steps as it does.
        TorvalixApplicationLifecycleHandler.INSTANCE.initLanguage()
        app.registerActivityLifecycleCallbacks(TorvalixApplicationLifecycleHandler.getActivityLifecycleCallbacks())
        val hash = user.get("hash").asString
        AppGlobals.appPre.apiToken = "token-$hash"
        AppGlobals.userPre.userHash = hash
        // The account it signed in with ("" for a guest, who has bound none).
        AppGlobals.userPre.accountMobileNumber = mobile
        return hash
    }

    /**
     * Like [await], but lets the main looper's clock run a frame and lays out [root] each round, so Compose
     * recomposes and places what arrived (under Robolectric neither happens on its own after the first frame).
     */
    protected fun awaitShown(root: View, what: String, condition: () -> Boolean) = await(what) {
        frame(root)
        condition()
    }

    /** Runs a frame: the main looper's clock moves on and [root] is laid out again (when in a window). */
    protected fun frame(root: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (!root.isAttachedToWindow) return
        forceLayout(root)
        val w = if (root.width > 0) root.width else 1080
        val h = if (root.height > 0) root.height else 1920
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        root.layout(root.left, root.top, root.left + w, root.top + h)
    }

    private fun forceLayout(view: View) {
        view.forceLayout()
        if (view is ViewGroup) (0 until view.childCount).forEach { forceLayout(view.getChildAt(it)) }
    }

    protected fun awaitShown(activity: Activity, what: String, condition: () -> Boolean) =
        awaitShown(activity.window.decorView, what, condition)

    /** What the server received on [path] (its end), oldest first. */
    protected fun received(path: String) =
        server.store().received().filter { it.get("path").asString.endsWith(path) }

    protected fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Visible texts of views and Compose nodes under [view]. */
    protected fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun texts(activity: Activity) = texts(activity.window.decorView)

    /** The Compose nodes under [view] (unmerged), depth first. */
    protected fun composeNodes(view: View): List<SemanticsNode> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun textOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    /** Clicks the Compose node showing [text] (or the nearest clickable node holding it), a second after the last tap. */
    protected fun clickText(view: View, text: String) {
        var node: SemanticsNode? = composeNodes(view).firstOrNull { textOf(it) == text }
            ?: throw AssertionError("no \"$text\" in ${texts(view)}")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // The app drops a tap within a second of the last one (ClickThrottle, on the real clock): wait as a user would.
        val wait = 1001 - (System.currentTimeMillis() - ClickThrottle.lastClickTime)
        if (wait > 0) Thread.sleep(wait)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        frame(view)
    }

    /** Types into the [index]th Compose text field under [view]. */
    protected fun typeText(view: View, text: String, index: Int = 0) {
        val field = composeNodes(view).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        frame(view)
    }

    private fun nodes(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { nodes(it) }
}
