package co.torvalix.wallet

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
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.PrivacyInitializer
import co.torvalix.AppTestBase
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AppApiFactory
import unnamed.AppRepository
import unnamed.JsonUtils
import unnamed.PrivacyPrefs
import unnamed.UserAccountHelper

/** Shared steps of the wallet tests: a signed-in user on the local backend, and what a screen shows. */
abstract class WalletTestBase : AppTestBase() {
    private val tokens = HashMap<String, String>()

    /**
     * The user has agreed to the privacy terms (WelcomeActivity's onAgree: the SDKs start), then
     * the app's start-up request (AppRepository.getAppInitStatus) against the local backend, kept as
     * AppInitialViewModel.handleAppInit keeps it (token, user hash, products and VIP plans on sale); then the new
     * user's name and wallet are set on the server.
     */
    protected fun signIn(name: String, points: Int = 0, diamonds: Int = 0): String {
        PrivacyPrefs.markPrivacyInitialized()
        PrivacyInitializer.INSTANCE.initSdk(AppGlobals.gContext)
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.INSTANCE.createGson())).build()
        AppGlobals.userPre.setUserHash("") // a new install: the start-up makes a new user
        val init = runBlocking { AppRepository(AppApiFactory.create(retrofit)).getAppInitStatus() }.data!!
        AppGlobals.appPre.setApiToken(init.apiToken)
        AppGlobals.userPre.setUserHash(init.userHash)
        UserAccountHelper.INSTANCE.setDefaultIapProducts(init.defaults?.iapProducts)
        init.defaults?.iapVip?.let { AppGlobals.appPre.setIapVip(it) }
        tokens[init.userHash] = init.apiToken
        val user = server.store().find("users", "hash", init.userHash)!!
        user.addProperty("name", name)
        user.addProperty("points", points)
        user.addProperty("diamonds", diamonds)
        return init.userHash
    }

    /** The app signs in again as a user made by [signIn]. */
    protected fun switchTo(userHash: String) {
        AppGlobals.appPre.setApiToken(tokens[userHash]!!)
        AppGlobals.userPre.setUserHash(userHash)
    }

    /** The visible texts of a view tree, Compose nodes included. */
    protected fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The visible texts of a screen and of the dialog showing over it. */
    protected fun texts(activity: Activity) = roots(activity).flatMap { texts(it) }

    private fun roots(activity: Activity): List<View> =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    /**
     * Taps the [nth] Compose node showing [text] (the nearest clickable node around it), more than a second
     * after the last tap, as a user does (the app drops faster taps: ClickThrottle).
     */
    protected fun click(activity: Activity, text: String, nth: Int = 0) {
        Thread.sleep(1100)
        var node: SemanticsNode? = roots(activity).flatMap { composeRoots(it) }
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .getOrNull(nth)
            ?: throw AssertionError("no \"$text\" on screen: " + texts(activity))
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types [text] into the (first) Compose text field on screen. */
    protected fun type(activity: Activity, text: String) {
        val field = roots(activity).flatMap { composeRoots(it) }
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun nodes(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { nodes(it) }
}
