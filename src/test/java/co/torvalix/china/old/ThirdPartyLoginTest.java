package co.torvalix.china.old;

import android.content.Intent;

import com.lueen.common.commonutils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import co.torvalix.china.R;
import co.torvalix.china.ui.login.activity.LoginActivity;
import co.torvalix.china.ui.login.activity.ThirdpartyLoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * O4: the log-in choice. WeChat sign-in is not available here: asking for it logs nobody in and sends
 * nothing to the server; the phone option opens the phone log-in.
 */
public class ThirdPartyLoginTest extends OldAppTestBase {

    @Test
    public void weChatIsNotAvailableAndPhoneLoginOpens() {
        ThirdpartyLoginActivity activity = Robolectric.buildActivity(ThirdpartyLoginActivity.class).setup().get();

        activity.findViewById(R.id.wxLogin).performClick();
        await("idle", () -> true);
        assertFalse((Boolean) SharedPreferencesUtils.getParam(context, "ISLOGIN", false));
        assertTrue(server.store().received().isEmpty());

        activity.findViewById(R.id.phLogin).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getType());
    }
}
