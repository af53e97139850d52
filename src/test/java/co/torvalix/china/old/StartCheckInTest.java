package co.torvalix.china.old;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lueen.common.commonutils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import co.torvalix.china.MainActivity;
import co.torvalix.china.R;
import co.torvalix.china.ui.guide.activity.MoreLanguageActivity;
import co.torvalix.china.ui.guide.activity.SelectCountryActivity;
import co.torvalix.china.ui.guide.activity.SelectMotherTongueActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * O1: a new device starts at the guide (mother tongue, country, study languages); its last step opens the old
 * start screen, which checks the device in (a new user, with the chosen country and languages) and checks for
 * an update.
 */
public class StartCheckInTest extends OldAppTestBase {

    @Test
    public void newDeviceRunsTheGuideThenChecksInAndIsAskedToUpdateBelowMinVersion() {
        server.store().doc("old_app").addProperty("minVer", "0.6.0");

        SelectMotherTongueActivity tongue = Robolectric.buildActivity(SelectMotherTongueActivity.class).setup().get();
        tongue.findViewById(R.id.next).performClick();
        SelectCountryActivity country = Robolectric.buildActivity(SelectCountryActivity.class, next(tongue, SelectCountryActivity.class)).setup().get();
        country.findViewById(R.id.next).performClick();
        MoreLanguageActivity languages = Robolectric.buildActivity(MoreLanguageActivity.class, next(country, MoreLanguageActivity.class)).setup().get();
        RecyclerView list = languages.findViewById(R.id.recycleView);
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        languages.findViewById(R.id.select).performClick();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next(languages, MainActivity.class)).setup().get();

        await("check-in", () -> !"".equals(SharedPreferencesUtils.getParam(context, "HASCODE", "")));
        String hash = (String) SharedPreferencesUtils.getParam(context, "HASCODE", "");
        // The device's country (the wheel starts on it) and the language picked reach the server with the check-in.
        assertEquals("US", server.store().find("old_users", "hash", hash).get("country").getAsString());
        JsonObject checkIn = received("old/checkIn").get(0).getAsJsonObject("body");
        assertEquals("en", checkIn.getAsJsonArray("lang_study").get(0).getAsString());
        assertEquals(1, received("old/checkIn").size());
        // The tabs are set up once the server has given the user.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // The profile tab shows the language picked in the guide as the one being learnt.
        await("profile's study language", () -> activity.findViewById(R.id.leaningLang) != null && (activity.getString(R.string.setting_learning)
                + "：English").equals(((TextView) activity.findViewById(R.id.leaningLang)).getText().toString()));

        // 0.6.0 is above this build's 0.5.5: the update dialog shows.
        await("update dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.update_app) != null) return true;
            }
            return false;
        });
        assertTrue(received("old/getAppInfo").get(0).get("query").getAsJsonObject().has("os"));
    }

    /** The screen {@code from} opens next (once the server has answered its step). */
    private Intent next(android.app.Activity from, Class<?> screen) {
        await(screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
