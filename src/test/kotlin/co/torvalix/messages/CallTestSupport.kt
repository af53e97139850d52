package co.torvalix.messages

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.ui.message.chat.activity.ChatTeamActivity
import co.torvalix.lib.common.v2.ui.message.chat.activity.LiveFullActivity
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.ClickThrottle

/** Steps shared by the F4 paid-call tests (Call*Test): a captain's crew space, queued calls, the captain's side through the server's API. */
abstract class CallTestSupport : MessagesTestBase() {

    /** A captain whose calls cost [price] points a 5-minute unit. */
    protected fun captain(name: String, price: Int): String =
        user(name).also { server.store().find("users", "hash", it)!!.addProperty("callPrice", price) }

    /** A call of [caller] waiting in [captain]'s queue, as an application leaves it on the server (points taken). */
    protected fun queuedCall(captain: String, caller: String, units: Int, price: Int, agoSeconds: Long = 60): JsonObject {
        val record = JsonObject()
        listOf("captain" to captain, "caller" to caller, "lang" to "en", "state" to "queued").forEach { (k, v) -> record.addProperty(k, v) }
        record.addProperty("units", units)
        record.addProperty("price", price)
        record.addProperty("points", units * price)
        record.addProperty("queuedAt", System.currentTimeMillis() / 1000 - agoSeconds)
        val user = server.store().find("users", "hash", caller)!!
        user.addProperty("points", user.get("points").asInt - units * price)
        return server.store().insert("calls", record)
    }

    /** What [user]'s app sends the server (the other side of a call, acting on its own device). */
    protected fun postAs(user: String, path: String, json: String = "{}"): String {
        val request = Request.Builder().url(server.baseUrl() + path)
            .header("Authorization", "Bearer token-$user")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /** The captain calls [hash] from the captain's own app: the server marks the captain ready and rings the learner. */
    protected fun captainCalls(captain: String, hash: String) {
        postAs(captain, "v2/call/$hash/ready", "{\"ringAt\":${System.currentTimeMillis()},\"isReceiver\":0}")
    }

    /**
     * The call screen for the space's call, opened with the intent PageUtils.openLiveFull builds from the space's
     * call state (nothing in the program calls it).
     */
    protected fun openCallScreen(space: ChatTeamActivity): LiveFullActivity {
        val vm = ViewModelProvider(space)[ChatTeamViewModel::class.java]
        PageUtils.openLiveFull(space, vm.teamData, vm.callState.value, 1, vm.callerStatus, vm.captainStatus, vm.visitorStatus,
            vm.captainCallRole(), 0, false, false, false, true, false, false, vm.captionState.value, vm.userCallInfo.value)
        return Robolectric.buildActivity(LiveFullActivity::class.java, shadowOf(space).nextStartedActivity).setup().get()
    }

    protected fun points(user: String): Int = server.store().find("users", "hash", user)!!.get("points").asInt

    /** The captain's crew space on its video page, opened as PageUtils does. */
    protected fun openSpace(captain: String): ChatTeamActivity {
        val from = Robolectric.buildActivity(OpenerActivity::class.java).setup().get()
        PageUtils.openChatTeamDefault(from, captain, "en")
        return Robolectric.buildActivity(ChatTeamActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    /** The window of the sheet/dialog fragment shown under [tag], once it shows. */
    protected fun sheet(activity: FragmentActivity, tag: String): View {
        await("sheet $tag") { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
    }

    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tapNode(root: View, found: SemanticsNode?, what: String) {
        var node = found ?: throw AssertionError("$what not shown in ${texts(root)}")
        while (SemanticsActions.OnClick !in node.config) node = node.parent ?: throw AssertionError("$what is not clickable")
        Thread.sleep((ClickThrottle.lastClickTime + 1100 - System.currentTimeMillis()).coerceAtLeast(0))
        node.config[SemanticsActions.OnClick].action!!.invoke()
        frames(root)
        // The next tap comes after the app's click pause too.
        Thread.sleep(1100)
    }

    /** Taps the clickable around the node showing exactly [text] (a count that other texts contain). */
    protected fun clickExact(root: View, text: String) {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n
            else n.children.firstNotNullOfOrNull { find(it) }
        tapNode(root, roots(root).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }, "\"$text\"")
    }

    /** Scrolls the lists under [root] to their end (a list composes only the rows in view). */
    protected fun scrollDown(root: View) {
        fun lists(n: SemanticsNode): List<SemanticsNode> =
            (if (SemanticsActions.ScrollBy in n.config) listOf(n) else emptyList()) + n.children.flatMap { lists(it) }
        roots(root).flatMap { lists(it.semanticsOwner.unmergedRootSemanticsNode) }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10_000f) }
        frames(root)
    }

    /** Taps the [index]-th clickable showing no text (an icon button), in the order they are laid out. */
    protected fun clickIcon(root: View, index: Int) {
        fun icons(n: SemanticsNode): List<SemanticsNode> =
            (if (SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text) == null &&
                n.children.none { it.config.getOrNull(SemanticsProperties.Text) != null }) listOf(n) else emptyList()) +
                n.children.flatMap { icons(it) }
        val all = roots(root).flatMap { icons(it.semanticsOwner.unmergedRootSemanticsNode) }
        tapNode(root, all.getOrNull(if (index < 0) all.size + index else index), "icon $index of ${all.size}")
    }
}
