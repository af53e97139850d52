/*
 * Drives the mother-tongue screen against the test server. The user's stored language is cleared
 * first, the next button is clicked, and the test waits for one old/setting request and for a
 * started activity before reading what the server and the preferences hold. The saved code must
 * match the MOTHERTONGUE preference and must appear in the language list loaded by languageConfig.
 */
package co.torvalix.china.old;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lueen.common.commonutils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import co.torvalix.china.R;
import co.torvalix.china.ui.guide.activity.SelectCountryActivity;
import co.torvalix.china.ui.guide.activity.SelectMotherTongueActivity;
import co.torvalix.china.utils.DataUtil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** O2: onboarding: the chosen mother tongue is saved on the server, then the country screen follows. */
public class OnboardingTest extends OldAppTestBase {

    @Test
    public void motherTongueIsSavedThenCountryIsAsked() throws Exception {
        languageConfig();
        String me = me("Li");
        // Without this removal the server could already hold a language, and the later check would
        // pass without the screen sending one.
        server.store().find("old_users", "hash", me).remove("nativeLang");

        SelectMotherTongueActivity activity = Robolectric.buildActivity(SelectMotherTongueActivity.class).setup().get();
        activity.findViewById(R.id.next).performClick();

        await("setting", () -> received("old/setting").size() == 1);
        await("country screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCountryActivity.class.getName(), next.getComponent().getClassName());
        // The wheel starts on the device language's entry; that code is what the server keeps.
        JsonObject user = server.store().find("old_users", "hash", me);
        String chosen = user.getAsJsonArray("nativeLang").get(0).getAsString();
        assertEquals(chosen, SharedPreferencesUtils.getParam(context, "MOTHERTONGUE", ""));
        assertEquals(true, DataUtil.getInstance().langRootNew.getLangs().stream().anyMatch(l -> l.getCode().equals(chosen)));
    }
}
