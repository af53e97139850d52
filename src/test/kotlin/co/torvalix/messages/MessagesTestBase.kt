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
import androidx.compose.ui.semantics.Role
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
import unnamed.PrivacyPrefs
import androidx.startup.InitializationProvider
import co.torvalix.lib.common.v2.PrivacyInitializer
import co.torvalix.lib.common.v2.assist.TorvalixAccountManage
import co.torvalix.lib.common.v2.assist.message.ChatEngine
import co.torvalix.user.v2.viewmodel.AppInitialViewModel
import org.robolectric.Robolectric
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
    /** A user the server knows (its hash issued by the server, in the form chat accounts are made from), with a session token; returns the hash. */
    protected fun user(name: String, points: Int = 0): String {
        val record = JsonObject()
        record.addProperty("name", name)
        record.addProperty("points", points)
        // the number it signed in with (the user's init gives it back to the app)
        record.addProperty("mobile", "86-138" + (10_000_000 + server.store().list("users").size))
        return serverUser(record).get("hash").asString
    }

    /** The app signed in as [hash], as sign-in leaves it (token and user hash kept). */
    protected fun signIn(hash: String) {
        AppGlobals.appPre.apiToken = "token-$hash"
        AppGlobals.userPre.userHash = hash
        AppGlobals.userPre.accountMobileNumber = "86-138" + hash.hashCode().toString().takeLast(8).padStart(8, '0')
    }

    /**
     * The chat service as the program starts it for a signed-in user who agreed to the privacy policy
     * (PrivacyInitializer.initSdk), then the user's init: its chat token logs the chat in.
     */
    protected fun startChat() {
        PrivacyPrefs.markPrivacyInitialized()
        AppGlobals.chatHolder!!.startChatService(RuntimeEnvironment.getApplication())
        userInit()
    }

    /** The user's init as the welcome screen runs it (AppInitialViewModel.initUser); the chat logs in with its token. */
    private fun userInit() {
        val init = ViewModelProvider(Robolectric.buildActivity(OpenerActivity::class.java).setup().get())[AppInitialViewModel::class.java]
        init.initUser()
        await("the user's init") { init.status.value?.isLoading == false }
    }

    /** The chat token [user]'s own app gets from its user init (GET v2/user/init with its session). */
    private fun chatTokenOf(user: String): String {
        val init = java.net.URL(server.baseUrl() + "v2/user/init").openConnection() as java.net.HttpURLConnection
        init.setRequestProperty("Authorization", "Bearer token-$user")
        return com.google.gson.JsonParser.parseString(init.inputStream.reader().readText()).asJsonObject
            .getAsJsonObject("data").getAsJsonObject("init").get("yxToken").asString
    }

    /**
     * The app's start as on a device once the policy is agreed: androidx.startup's provider from the manifest
     * (Robolectric does not start it; it starts the process lifecycle the app observes) and PrivacyInitializer.initSdk.
     */
    protected fun startSdks() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "co.torvalix.china.androidx-startup")
        PrivacyPrefs.markPrivacyInitialized()
        PrivacyInitializer.INSTANCE.initSdk(RuntimeEnvironment.getApplication())
        await("the chat service") { ChatEngine.isChatting() }
        userInit()
    }

    /** What [peer] sends meanwhile (the chat service signed in as [peer], then back as the user). */
    protected fun fromPeer(peer: String, send: () -> Unit) {
        val me = AppGlobals.userPre.userHash
        ChatEngine.login2(TorvalixAccountManage.convertHash2ChatAccount(peer), chatTokenOf(peer))
        send()
        ChatEngine.login2(TorvalixAccountManage.convertHash2ChatAccount(me), AppGlobals.userPre.yunxinToken)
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

    /**
     * Taps the clickable nearest to what shows [text] (showing [label], if given), among those under the closest
     * enclosing node that holds one (an icon over its label, a card's button).
     */
    protected fun clickNear(root: View, text: String, label: String? = null) {
        afterPause()
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        fun fits(n: SemanticsNode) = SemanticsActions.OnClick in n.config &&
            (label == null || all(n).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true })
        val shown = findNode(root, text) ?: throw AssertionError("\"$text\" not shown in ${texts(root)}")
        var around: SemanticsNode? = shown
        while (around != null && all(around).none { fits(it) }) around = around.parent
        all(around ?: throw AssertionError("nothing to tap near \"$text\"")).filter { fits(it) }
            .minBy { (it.boundsInRoot.center - shown.boundsInRoot.center).getDistance() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        frames(root)
    }

    /** Taps the [index]th tab under [root] (tabs that show icons only). */
    protected fun clickTab(root: View, index: Int) {
        afterPause()
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        composeRoots(root).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }[index]
            .config[SemanticsActions.OnClick].action!!.invoke()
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

    /** The windows shown (the activities', dialogs', pop-ups'). */
    @Suppress("UNCHECKED_CAST")
    protected fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>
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

    /** Whether what shows [text] under [root] sits in the right half of the window (one's own chat messages do). */
    protected fun onRight(root: View, text: String) =
        (findNode(root, text) ?: throw AssertionError("\"$text\" not shown in ${texts(root)}")).boundsInWindow.center.x > root.width / 2f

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
