package co.torvalix.contribute

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import co.torvalix.AppTestBase
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.config.RoutePath
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityComponentHolder
import unnamed.ClickThrottle
import unnamed.DefaultViewModelFactories

/**
 * Holds one main-screen tab the way AppMainActivity does (a Hilt activity whose view models come from the app's
 * component; the tab made through RoutePath.navigationFragment), for a tab page that nothing in the program hosts.
 */
class ContributeTabHostActivity : BaseRootActivity(), GeneratedComponentManager<Any> {
    private val components by lazy { ActivityComponentHolder(this) }

    override fun generatedComponent(): Any = components.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onSetupCreate() {
        setContentView(FrameLayout(this).apply { id = ROOT })
    }

    fun show(fragment: Any, tab: Int): Fragment {
        val f = RoutePath.INSTANCE.navigationFragment(fragment) as Fragment
        supportFragmentManager.beginTransaction().add(ROOT, f, "FRAGMENT_TAG_$tab").commitNow()
        return f
    }

    companion object {
        const val ROOT = android.R.id.content + 1
    }
}

/** Steps shared by the contribute / vocabulary / discovery job tests. */
abstract class ContributeTestSupport : AppTestBase() {
    /** A user the server knows, with a session token. */
    protected fun user(hash: String, name: String = hash): JsonObject {
        val record = JsonObject()
        record.addProperty("hash", hash)
        record.addProperty("name", name)
        return serverUser(record)
    }

    /** The app signed in as [hash] (an account bound to a mobile number) with [nativeLang] as its native language. */
    protected fun signIn(hash: String, nativeLang: String) {
        AppGlobals.userPre.accountMobileNumber = "5550100"
        AppGlobals.appPre.apiToken = "token-$hash"
        AppGlobals.userPre.userHash = hash
        AppGlobals.userPre.setNativeLangList(arrayListOf(nativeLang))
    }

    /** A dialog on the server, with its [lines] as the upload sends them (one token a word, times in ms). */
    protected fun dialog(hash: String, owner: String, lang: String, title: String = hash, vararg lines: String): JsonObject {
        val d = JsonObject()
        d.addProperty("hash", hash)
        d.addProperty("userHash", owner)
        d.addProperty("lang", lang)
        d.addProperty("mediaType", 2)
        d.addProperty("title", title)
        if (lines.isNotEmpty()) d.add("sentences", JsonArray().apply {
            lines.forEachIndexed { i, line ->
                add(JsonObject().apply {
                    addProperty("cutStart", i * 2000); addProperty("cutStop", i * 2000 + 1500)
                    add("wordTokens", JsonArray().apply {
                        line.split(" ").forEach { w -> add(JsonObject().apply { addProperty("word", w); addProperty("pron", "") }) }
                    })
                })
            }
        })
        server.store().insert("dialogs", d)
        return d
    }

    /** Paths of the requests the server received. */
    protected fun paths(): List<String> = server.store().received().map { it.get("path").asString }

    /**
     * Lets the UI draw: idles the main looper and advances its clock by some frames (Compose draws on frames), and
     * lays out the Compose views of the resumed activities (the host draws no frames, where Compose would lay out
     * what changed, such as list rows that arrived).
     */
    protected fun frames() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            for (a in ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) layout(a.window.decorView)
        }
    }

    private fun layout(v: View) {
        if (v is ViewRootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }

    /** Like [await], drawing frames while it waits. */
    protected fun awaitShown(what: String, condition: () -> Boolean) = await(what) { frames(); condition() }

    /** Visible texts of views and Compose nodes under [view]. */
    protected fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { text(it) }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Clicks the nearest clickable Compose node around the text [label] under [view]; false when none. It waits
     * first until a second has passed since the last accepted click (ClickThrottle drops quicker taps).
     */
    protected fun clickText(view: View, label: String): Boolean {
        Thread.sleep((ClickThrottle.lastClickTime + 1001 - System.currentTimeMillis()).coerceAtLeast(0))
        return clickNode(view, label)
    }

    private fun clickNode(view: View, label: String): Boolean {
        val click = clickableNode(view, label)?.config?.get(SemanticsActions.OnClick) ?: return false
        click.action?.invoke()
        return true
    }

    /** The nearest clickable Compose node around the text [label] under [view] (what a tap on it reaches), or null. */
    protected fun clickableNode(view: View, label: String): SemanticsNode? {
        if (view.visibility != View.VISIBLE) return null
        if (view is ViewRootForTest) {
            var n: SemanticsNode? = nodes(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { text(it) == label }
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            return n
        }
        if (view is ViewGroup) return (0 until view.childCount).firstNotNullOfOrNull { clickableNode(view.getChildAt(it), label) }
        return null
    }

    private fun text(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
