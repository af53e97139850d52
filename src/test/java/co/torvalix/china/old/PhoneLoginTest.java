/*
 * Logs a device user in through the phone screen. The account is created separately and given the
 * phone number, so a successful login shows as the preferences switching to that account's hash
 * and name. The SMS code is read back from the server's old_sms record by code(). A wrong code is
 * tried first and must leave ISLOGIN false before the real one is entered.
 */
package co.torvalix.china.old;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lueen.common.commonutils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import co.torvalix.china.MainActivity;
import co.torvalix.china.R;
import co.torvalix.china.ui.login.activity.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** O3: log in with a phone number and the SMS code; a wrong code logs nobody in. */
public class PhoneLoginTest extends OldAppTestBase {

    @Test
    public void smsCodeLogsInToThePhonesAccount() throws Exception {
        languageConfig();
        String device = user("device");
        // The device has its own hash in HASCODE before login, so the later check that HASCODE
        // equals the account's hash proves the login replaced it.
        pref("HASCODE", device);
        // The phone's account already exists (set up on another device).
        JsonObject account = server.store().find("old_users", "hash", user("Wang"));
        account.addProperty("phone", "13800000000");

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phonenumb)).setText("13800000000");
        activity.findViewById(R.id.send).performClick();
        // The user types the code once the app says it was sent (that answer clears the hint line).
        await("code sent", () -> context.getString(R.string.error_sendcode_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(86, received("old/sendAuthSMS").get(0).getAsJsonObject("body").get("national").getAsInt());

        ((EditText) activity.findViewById(R.id.code)).setText("0000".equals(code()) ? "0001" : "0000");
        activity.findViewById(R.id.login).performClick();
        await("refused", () -> "wrong code".equals(((TextView) activity.findViewById(R.id.hit)).getText().toString()));
        assertFalse((Boolean) SharedPreferencesUtils.getParam(context, "ISLOGIN", false));

        ((EditText) activity.findViewById(R.id.code)).setText(code());
        activity.findViewById(R.id.login).performClick();
        await("logged in", () -> (Boolean) SharedPreferencesUtils.getParam(context, "ISLOGIN", false));
        assertEquals(account.get("hash").getAsString(), SharedPreferencesUtils.getParam(context, "HASCODE", ""));
        assertEquals("Wang", SharedPreferencesUtils.getParam(context, "NAME", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private String code() {
        JsonObject sms = server.store().find("old_sms", "phone", "13800000000");
        // Returns an empty string when no SMS has been stored for the number, so typing it before
        // the send would enter an empty code.
        return sms == null ? "" : sms.get("code").getAsString();
    }
}
