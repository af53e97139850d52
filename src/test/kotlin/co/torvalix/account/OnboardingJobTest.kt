package co.torvalix.account

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity
import org.junit.Rule
import org.junit.Test

/**
 * A2: a new guest's onboarding after the start: pick two study languages (none picked: "confirm" is off),
 * the daily reminder time, the "how it works" page, then the main screen.
 */
class OnboardingJobTest : AccountTestSupport() {
    @get:Rule val compose = createEmptyComposeRule()

    /** Taps a Compose button; the app drops a tap within a second of the last one, as a user's fast double tap. */
    private fun tapText(text: String) {
        Thread.sleep(1100)
        compose.onNode(hasText(text) and hasClickAction()).performClick()
        idle()
    }

    @Test
    fun studyLanguagesReminderTimeThenMain() {
        val welcome = startToOnboarding(compose)
        val me = server.store().find("users", "hash", AppGlobals.userPre.userHash)
        tapText("Get started")

        await("languages") { compose.shows("Chinese") }
        compose.onNode(hasText("Next") and hasClickAction()).assertIsNotEnabled()
        tapText("English")
        tapText("Chinese")
        await("ranks") { compose.shows("2") }
        tapText("Next")
        await("languages saved") { me.get("langsStudy")?.toString() == "[\"en\",\"zh\"]" }

        // The reminder hour: the slider goes from -12 to 11 around noon; 10 is 9 pm (hour 21 on the server).
        await("reminder time") { compose.shows("Remind me at", substring = true) }
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(8f, -12f..11f, 0)))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(10f) }
        idle()
        tapText("Remind me at 11 PM")
        await("reminder saved") { me.getAsJsonObject("settings")?.get("pushTime")?.asInt == 21 }

        await("how it works") { compose.shows("Read along and get rated by native speakers.") }
        tapText("Continue")
        await("main screen") { compose.waitForIdle(); startedSoFar(AppMainActivity::class.java) }
    }
}
