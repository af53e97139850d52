/*
 * Robolectric check of the start path. It builds LauncherActivity, drains the main looper and
 * takes the activity the launcher started. Then it builds WelcomeActivity from that same intent
 * and inspects the dialog it shows.
 */
package co.torvalix.china;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import co.torvalix.china.ui.LauncherActivity;
import co.torvalix.user.v2.R;
import co.torvalix.user.v2.ui.welcome.WelcomeActivity;

import co.torvalix.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start: the launcher routes to the welcome screen, which asks a first-time user to
 * agree to the user agreement and privacy policy.
 */
public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensWelcomeWhichShowsTheAgreement() {
        Application app = RuntimeEnvironment.getApplication();
        // Fails early if the configured application is not FinalApplication.
        assertTrue(app instanceof FinalApplication);

        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Idling runs work the launcher posted to the main thread; without it, the
        // started-activity queue may still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the launcher starts no screen", next);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        // Reusing the launcher's own intent gives the welcome screen the extras the launcher set.
        Robolectric.buildActivity(WelcomeActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // Takes the most recently shown dialog; the idle above lets a posted show run first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no agreement dialog", dialog);
        assertTrue(dialog.isShowing());
        // Title, affirm and cancel texts are matched exactly, so a wording change in resources
        // fails here.
        assertEquals("欢迎使用乐聊！", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.tv_affirm)).getText().toString());
        assertEquals("暂不使用", ((TextView) dialog.findViewById(R.id.tv_cancel)).getText().toString());
        TextView text = dialog.findViewById(R.id.tv_text);
        // Only a substring check: the bracketed policy title must appear somewhere in the long
        // body text.
        assertTrue(text.getText().toString().contains("《隐私政策》"));
    }
}
