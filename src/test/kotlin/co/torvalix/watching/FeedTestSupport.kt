package co.torvalix.watching

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import co.torvalix.AppTestBase
import co.torvalix.lib.common.v2.ui.base.RouteIntent
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import co.torvalix.lib.common.v2.AppGlobals
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** Steps shared by the feed / detail / comment / users job tests. */
abstract class FeedTestSupport : AppTestBase() {
    /** A user the server knows, with a session token. */
    protected fun user(hash: String, name: String = hash): JsonObject {
        val record = JsonObject()
        record.addProperty("hash", hash)
        record.addProperty("name", name)
        record.addProperty("imgThumb", "avatar/$hash.jpg")
        return serverUser(record)
    }

    /** The app signed in as [hash] with a phone number, as sign-in leaves it. */
    protected fun signIn(hash: String, name: String = hash) {
        AppGlobals.appPre.apiToken = "token-$hash"
        AppGlobals.userPre.userHash = hash
        AppGlobals.userPre.userName = name
        AppGlobals.userPre.accountMobileNumber = "138000" + (10000 + Math.abs(hash.hashCode()) % 90000)
    }

    /** A dialog on the server, as the dialog upload stores it (sentences as TorvalixDialogSentenceData: ms, a token a word). */
    protected fun dialog(hash: String, owner: String, title: String, ts: Long, lang: String = "en", vararg sentences: String): JsonObject {
        val d = JsonObject()
        val rows = JsonArray()
        sentences.forEachIndexed { i, text ->
            val row = JsonObject()
            row.addProperty("cutStart", i * 2000)
            row.addProperty("cutStop", i * 2000 + 1500)
            val tokens = JsonArray()
            text.split(" ").forEachIndexed { w, word ->
                val token = JsonObject()
                token.addProperty("start", i * 2000 + w * 300)
                token.addProperty("stop", i * 2000 + w * 300 + 250)
                token.addProperty("word", word)
                tokens.add(token)
            }
            row.add("wordTokens", tokens)
            rows.add(row)
        }
        d.add("sentences", rows)
        d.addProperty("mediaType", 1)
        d.addProperty("hash", hash)
        d.addProperty("userHash", owner)
        d.addProperty("title", title)
        d.addProperty("lang", lang)
        d.addProperty("ts", ts)
        d.addProperty("imgThumb", "img/$hash.jpg")
        server.store().insert("dialogs", d)
        return d
    }

    /** Opens the screen a route intent of the app names (RouteIntents), through the app's route table. */
    protected fun open(route: RouteIntent): android.app.Activity {
        val card = ARouter.getInstance().build(route.path)
        LogisticsCenter.completion(card)
        @Suppress("UNCHECKED_CAST")
        val screen = card.destination as Class<android.app.Activity>
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), screen)
        route.extras?.let { intent.putExtras(it) }
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The views with [id] under the activity's window, in layout order (one a feed row ...). */
    protected fun <T : View> views(activity: android.app.Activity, id: Int): List<T> = views(activity.window.decorView, id)

    /** The views with [id] under [root] (a sheet's window ...), in layout order. */
    protected fun <T : View> views(root: View, id: Int): List<T> {
        val out = ArrayList<T>()
        fun walk(v: View) {
            @Suppress("UNCHECKED_CAST")
            if (v.id == id && v.isShown) out.add(v as T)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Taps the composable showing [text] under [view] (the nearest clickable node holding it), as a user's tap does. */
    protected fun tapText(view: View, text: String): Boolean {
        fun roots(v: View): List<ViewRootForTest> = when {
            v.visibility != View.VISIBLE -> emptyList()
            v is ViewRootForTest -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
            else node.children.firstNotNullOfOrNull { find(it) }
        for (root in roots(view)) {
            var node = find(root.semanticsOwner.unmergedRootSemanticsNode) ?: continue
            while (node.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) == null) node = node.parent ?: return false
            unnamed.ClickThrottle.lastClickTime = System.currentTimeMillis() - 1001
            node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
            idle()
            return true
        }
        return false
    }

    /** Visible texts of views and Compose nodes under [view]. */
    protected fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { nodes(it) }
}
