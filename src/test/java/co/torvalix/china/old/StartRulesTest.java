/*
 * Starts the main screen on a device that already has a hash in HASCODE, with study languages and
 * country preset and the server's minimum version set equal to this build's version. After the
 * pager has an adapter and one getAppInfo request is seen, a further half second passes so that a
 * late answer could still open a dialog. Then the test checks the hash, the user count and that no
 * update dialog is showing.
 */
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
import static org.junit.Assert.assertFalse;

/** O1's rules: a device that has checked in keeps its account, and this build at the minimum version is not asked to update. */
public class StartRulesTest extends OldAppTestBase {

    @Test
    public void knownDeviceKeepsItsUserAndNoUpdateAtMinimumVersion() {
        studyLangs("en");
        pref("COUNTRY", "CN");
        String hash = user("device");
        pref("HASCODE", hash);
        // Counted before start, so a second user created by check-in would show as growth.
        int users = server.store().list("old_users").size();
        server.store().doc("old_app").addProperty("minVer", "0.5.5");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        await("check-in answered", () -> pager.getAdapter() != null && received("old/getAppInfo").size() == 1);
        long settle = System.currentTimeMillis() + 500;
        await("app info answered", () -> System.currentTimeMillis() > settle);

        assertEquals(hash, SharedPreferencesUtils.getParam(context, "HASCODE", ""));
        assertEquals(users, server.store().list("old_users").size());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing() && d.findViewById(R.id.update_app) != null);
        }
    }
}
