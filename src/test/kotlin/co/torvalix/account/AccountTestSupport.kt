package co.torvalix.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.view.View
import java.time.Duration
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import co.torvalix.AppTestBase
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.PrivacyInitializer
import com.google.gson.JsonObject
import unnamed.PrivacyPrefs
import co.torvalix.china.ui.LauncherActivity
import co.torvalix.user.china.ui.security.ChinaAccountSecurityActivity
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.setting.SettingActivity
import co.torvalix.user.v2.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Shared steps of the account part's job tests: the start up to the welcome screen, texts on screen. */
abstract class AccountTestSupport : AppTestBase() {

    protected val app get() = RuntimeEnvironment.getApplication()

    /** The program's start: the launcher opens the welcome screen. */
    protected fun startWelcome(): WelcomeActivity {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        idle()
        val next: Intent = shadowOf(app).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, next).setup().get()
        idle()
        return welcome
    }

    /** Ticks the agreement box and taps "agree" on the agreement dialog. */
    protected fun agree() {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<CompoundButton>(R.id.rb_agree)!!.isChecked = true
        dialog.findViewById<TextView>(R.id.tv_affirm)!!.performClick()
        idle()
    }

    /** The start up to onboarding: welcome, agree, (no newer version) the new guest's first scene. */
    protected fun startToOnboarding(compose: ComposeTestRule): WelcomeActivity {
        val welcome = startWelcome()
        agree()
        await("onboarding") { compose.shows("Get started") }
        return welcome
    }

    private val startedIntents = ArrayList<Intent>()

    /** Waits for a screen of the given class to be started; the screens started until then are taken off the record. */
    protected fun started(cls: Class<*>): Intent {
        var found: Intent? = null
        val end = System.currentTimeMillis() + 30_000
        while (found == null && System.currentTimeMillis() < end) {
            // lets the main looper's clock run a frame, so Compose recomposes what arrived
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            startedIntents += generateSequence { shadowOf(app).nextStartedActivity }.toList()
            found = startedIntents.lastOrNull { it.component?.className == cls.name }
            if (found == null) Thread.sleep(20)
        }
        val names = startedIntents.map { it.component?.shortClassName }
        startedIntents.clear()
        return found ?: throw AssertionError("${cls.simpleName} not started; started: $names")
    }

    /** A user record the server knows, with a session token; [fields] as name to value. */
    protected fun user(vararg fields: Pair<String, Any>): JsonObject {
        val record = JsonObject()
        for ((k, v) in fields) if (v is Number) record.addProperty(k, v) else record.addProperty(k, v.toString())
        if (!record.has("sessionIdx")) record.addProperty("sessionIdx", 1)
        return serverUser(record)
    }

    /**
     * The app as the start and a finished sign-in leave it: the agreement accepted (which starts the SDKs), the
     * server's study languages (app init), token and hash kept.
     */
    protected fun signIn(user: JsonObject) {
        AppGlobals.appPre.supportStudyLang = server.store().doc("app").getAsJsonArray("studyLangsAll").joinToString(",") { it.asString }
        PrivacyPrefs.markPrivacyInitialized()
        PrivacyInitializer.INSTANCE.initSdk(app)
        AppGlobals.appPre.apiToken = "token-" + user.get("hash").asString
        AppGlobals.userPre.userHash = user.get("hash").asString
    }

    /** Taps a view as a user can: only while it is shown and enabled. */
    /** Whether a screen of the given class was started (the record is kept for [started]). */
    protected fun startedSoFar(cls: Class<*>): Boolean {
        startedIntents += generateSequence { shadowOf(app).nextStartedActivity }.toList()
        return startedIntents.any { it.component?.className == cls.name }
    }

    protected fun tap(view: View?) {
        assertTrue("no such view", view != null)
        assertTrue("${view!!.resources.getResourceEntryName(view.id)} is disabled", view.isEnabled)
        view.performClick()
        idle()
    }

    /**
     * On an open log-in screen: tick the terms, take the phone way, ask a code for [number] (+86) and log in
     * with the code the server sent.
     */
    protected fun phoneLogIn(activity: Activity, number: String) {
        tap(activity.findViewById(R.id.iv_agreement))
        tap(activity.findViewById(R.id.rl_phone))
        activity.findViewById<EditText>(R.id.et_mobile)!!.setText(number)
        val before = server.store().list("smsCodes").size
        tap(activity.findViewById(R.id.btn_mobile_code))
        await("code for $number") { server.store().list("smsCodes").size > before }
        activity.findViewById<EditText>(R.id.et_mobile_code)!!.setText(server.store().list("smsCodes").last().get("code").asString)
        tap(activity.findViewById(R.id.btn_login))
    }

    /** The settings screen's "security" item opens the accounts page (ChinaAccountSecurityActivity). */
    protected fun openSecurity(): ChinaAccountSecurityActivity {
        val settings = Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java)).setup().get()
        idle()
        tap(settings.findViewById(R.id.tv_item_security))
        val security = Robolectric.buildActivity(ChinaAccountSecurityActivity::class.java, started(ChinaAccountSecurityActivity::class.java)).setup().get()
        idle()
        return security
    }

    protected fun copyToClipboard(text: String) {
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("", text))
    }

    /** Whether some Compose screen or dialog shows the text. */
    protected fun ComposeTestRule.shows(text: String, substring: Boolean = false) =
        onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    /** The paths the server received, in order. */
    protected fun paths() = server.store().received().map { it.get("path").asString }
}
