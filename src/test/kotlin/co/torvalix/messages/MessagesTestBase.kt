package co.torvalix.messages

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import co.torvalix.AppTestBase
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.ActivityComponentHolder
import unnamed.DefaultViewModelFactories
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.TorvalixAccountManage
import org.hashids.Hashids
import unnamed.PrivacyPrefs
import com.google.gson.JsonObject

/**
 * An activity of the app's kind (a Hilt activity: view models from the app's component) from which a test
 * opens a screen the way that screen's callers do (a user page's "message" action, a crew row...).
 */
class OpenerActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    private val components by lazy { ActivityComponentHolder(this) }

    override fun generatedComponent(): Any = components.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}

/** Steps shared by this part's job tests. */
abstract class MessagesTestBase : AppTestBase() {
    /** A user record the server knows, with a session token. */
    protected fun user(hash: String, name: String = hash, points: Int = 0): JsonObject {
        val record = JsonObject()
        record.addProperty("hash", hash)
        record.addProperty("name", name)
        record.addProperty("points", points)
        return serverUser(record)
    }

    /** The app signed in as [hash], as sign-in leaves it (token and user hash kept). */
    protected fun signIn(hash: String) {
        AppGlobals.appPre.apiToken = "token-$hash"
        AppGlobals.userPre.userHash = hash
        AppGlobals.userPre.yunxinToken = "chat-$hash"
        AppGlobals.userPre.accountMobileNumber = "86-138" + hash.hashCode().toString().takeLast(8).padStart(8, '0')
    }

    /** A user hash in the backend's form (Hashids of the user's number), which the chat accounts are made from. */
    protected fun hashOf(id: Long): String = Hashids(TorvalixAccountManage.HASH_SALT, 8).encode(id)

    /** The chat service as the program starts it for a signed-in user who agreed to the privacy policy (PrivacyInitializer.initSdk). */
    protected fun startChat() {
        PrivacyPrefs.markPrivacyInitialized()
        AppGlobals.chatHolder!!.startChatService(RuntimeEnvironment.getApplication())
        idle()
    }

    /** The EditText under [root] (the chat inputs are Android views inside Compose). */
    protected fun editText(root: View): EditText =
        if (root is EditText) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { runCatching { editText(g.getChildAt(it)) }.getOrNull() } }
            ?: throw AssertionError("no text input")

    /**
     * Lets the UI catch up: idles the main looper over a few frames and lays out the Compose roots under
     * [roots] (the host draws nothing, and Compose measures a changed tree, lazy lists' rows included,
     * only on a draw or a layout pass).
     */
    protected fun frames(vararg roots: View) {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            roots.forEach { root -> composeRoots(root).forEach { it.measureAndLayoutForTest() } }
        }
    }

    /** Waits until [text] is shown under [root]. */
    protected fun awaitText(root: View, text: String) =
        await("\"$text\" shown in ${texts(root)}") { frames(root); texts(root).any { it.contains(text) } }

    /** Taps what shows [text] (or is described so: an icon) under [root] (the nearest clickable around it), as a finger would. */
    protected fun click(root: View, text: String) {
        afterPause()
        val node = clickableAround(root, text)
        node.config[SemanticsActions.OnClick].action!!.invoke()
        frames(root)
    }

    /** Taps the last clickable inside the clickable showing [text] (a row's trailing button). */
    protected fun clickInRow(root: View, text: String) {
        afterPause()
        val row = clickableAround(root, text)
        fun clickables(n: SemanticsNode): List<SemanticsNode> =
            n.children.flatMap { (if (SemanticsActions.OnClick in it.config) listOf(it) else emptyList()) + clickables(it) }
        clickables(row).last().config[SemanticsActions.OnClick].action!!.invoke()
        frames(root)
    }

    private var lastTap = 0L

    /** The app drops a second tap within a second (ClickThrottle, by the wall clock): a user's taps are that far apart. */
    private fun afterPause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val wait = lastTap + 1100 - System.currentTimeMillis()
        if (wait > 0) Thread.sleep(wait)
        lastTap = System.currentTimeMillis()
    }

    /** Taps, with touch events, at what shows [text] (for rows that handle raw gestures rather than clicks). */
    protected fun tap(root: View, text: String) {
        afterPause()
        for (compose in composeRoots(root)) {
            fun find(n: SemanticsNode): SemanticsNode? =
                if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true) n
                else n.children.firstNotNullOfOrNull { find(it) }
            val node = find(compose.semanticsOwner.unmergedRootSemanticsNode) ?: continue
            val at = node.boundsInRoot.center
            val time = SystemClock.uptimeMillis()
            val view = compose as View
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
            frames(root)
            return
        }
        throw AssertionError("\"$text\" not shown in ${texts(root)}")
    }

    /** Types [text] into the (first) Compose text field under [root]. */
    protected fun type(root: View, text: String) {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (SemanticsActions.SetText in n.config) n else n.children.firstNotNullOfOrNull { find(it) }
        val field = composeRoots(root).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: throw AssertionError("no text field in ${texts(root)}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        frames(root)
    }

    /** Whether something under [root] shows [text] or is described so. */
    protected fun shows(root: View, text: String) = findNode(root, text) != null

    private fun findNode(root: View, text: String): SemanticsNode? {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true ||
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true) n
            else n.children.firstNotNullOfOrNull { find(it) }
        return composeRoots(root).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun clickableAround(root: View, text: String): SemanticsNode {
        var node = findNode(root, text) ?: throw AssertionError("\"$text\" not shown in ${texts(root)}")
        while (SemanticsActions.OnClick !in node.config) node = node.parent ?: throw AssertionError("\"$text\" is not clickable")
        return node
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Visible texts of views and Compose nodes under [view]. */
    protected fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode) +
            (view as ViewGroup).let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { nodes(it) }
}
