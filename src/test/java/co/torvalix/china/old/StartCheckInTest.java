package co.torvalix.china.old;

import android.app.Dialog;

import androidx.viewpager.widget.ViewPager;

import com.lueen.common.commonutils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import co.torvalix.china.MainActivity;
import co.torvalix.china.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** O1: the old start screen checks the device in (a new user for a first run) and checks for an update. */
public class StartCheckInTest extends OldAppTestBase {

    @Test
    public void firstStartGetsUserAndAsksForUpdateBelowMinVersion() {
        studyLangs("en");
        pref("COUNTRY", "CN");
        server.store().doc("old_app").addProperty("minVer", "0.6.0");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        await("check-in", () -> !"".equals(SharedPreferencesUtils.getParam(context, "HASCODE", "")));
        String hash = (String) SharedPreferencesUtils.getParam(context, "HASCODE", "");
        assertNotNull(server.store().find("old_users", "hash", hash));
        assertEquals(1, received("old/checkIn").size());
        // The tabs are set up once the server has given the user.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());

        // 0.6.0 is above this build's 0.5.5: the update dialog shows.
        await("update dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.update_app) != null) return true;
            }
            return false;
        });
        assertTrue(received("old/getAppInfo").get(0).get("query").getAsJsonObject().has("os"));
    }
}
