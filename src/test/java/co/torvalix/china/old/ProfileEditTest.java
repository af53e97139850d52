/*
 * Runs two profile edits for the same stored user and reads the results from the test server.
 * First the name screen is left after a change and its save dialog confirmed. Then the settings
 * screen's image choice is answered with a gallery result pointing at a PNG written to the cache
 * directory. Native graphics mode lets Bitmap drawing and PNG compression run for real, so the
 * photo file holds actual image data to crop and upload.
 */
package co.torvalix.china.old;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lueen.common.commonutils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import co.torvalix.china.R;
import co.torvalix.china.ui.mine.activity.SetActivity;
import co.torvalix.china.ui.mine.activity.SetNameActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** O11: a new nickname and a new avatar (picked from the photos, cropped) are kept by the server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditTest extends OldAppTestBase {

    @Test
    public void nicknameAndAvatarAreSaved() throws Exception {
        languageConfig();
        String me = me("Li");
        pref("MOTHERTONGUE", "zh");
        pref("POPUWINDOWLISTPOSITION", "0");

        // Nickname: leaving with a change asks to save; saving sends it.
        SetNameActivity name = Robolectric.buildActivity(SetNameActivity.class).setup().get();
        ((EditText) name.findViewById(R.id.name)).setText("Xiao Li");
        name.findViewById(R.id.back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
        // Waits on the NAME preference before reading the server's copy of the name.
        await("nickname", () -> "Xiao Li".equals(SharedPreferencesUtils.getParam(context, "NAME", "")));
        assertEquals("Xiao Li", server.store().find("old_users", "hash", me).get("name").getAsString());

        // Avatar: the photo chosen in the gallery is cropped and uploaded.
        File photo = new File(context.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.image).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.delete).performClick();
        Intent gallery = shadowOf(set).getNextStartedActivityForResult().intent;
        // Hands the answer straight to the started request: RESULT_OK with the file's URI as data,
        // as a picker would return it.
        shadowOf(set).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The upload is stored under the user's hash with a .jpg name even though the picked file
        // is a PNG.
        await("avatar", () -> server.store().file("old/avatar/" + me + ".jpg") != null);
        // The AVATAR preference is only checked for being non-empty, since its value is chosen by
        // the app.
        await("avatar time kept", () -> !"".equals(SharedPreferencesUtils.getParam(context, "AVATAR", "")));
        JsonObject user = server.store().find("old_users", "hash", me);
        assertTrue(user.get("avatar_time").getAsInt() > 0);
        assertNotNull(received("old/updateAvatar").get(0).getAsJsonObject("body").get("user"));
    }
}
