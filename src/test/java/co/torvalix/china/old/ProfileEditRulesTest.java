/*
 * Checks the name screen's two guards through the absence of server traffic. After a blank entry
 * is confirmed in the save dialog, the toast appears and no old/setting request exists. After the
 * stored name is re-entered with surrounding spaces, the back button closes the screen with no
 * request.
 */
package co.torvalix.china.old;

import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import co.torvalix.china.R;
import co.torvalix.china.ui.mine.activity.SetNameActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** O11's nickname rules: a blank name is refused before anything is sent; spaces added to the old name are no change. */
public class ProfileEditRulesTest extends OldAppTestBase {

    @Test
    public void blankNameIsRefusedAndSpacesAloneAreNoChange() throws Exception {
        languageConfig();
        me("Li");

        SetNameActivity activity = Robolectric.buildActivity(SetNameActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.name);
        name.setText("   ");
        activity.findViewById(R.id.back).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        save.findViewById(R.id.commit).performClick();
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(received("old/setting").isEmpty());

        // Closes the first save dialog before the second back press, whose outcome is checked
        // through isFinishing alone.
        save.dismiss();
        name.setText(" Li ");
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(received("old/setting").isEmpty());
    }
}
