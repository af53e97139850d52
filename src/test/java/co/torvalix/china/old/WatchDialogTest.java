/*
 * Drives the old video screen against the local server. It seeds a dialog and one comment row for
 * it, and writes a four-byte file where the screen expects the decrypted video. It then starts
 * PlayVideoActivity with the hash and language extras. It checks the dialog request's body, waits
 * for the comment count to render, clicks bookmark, and polls the server store for the resulting
 * collection row.
 */
package co.torvalix.china.old;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

import co.torvalix.china.R;
import co.torvalix.china.app.AppConstant;
import co.torvalix.china.ui.main.activity.PlayVideoActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * O5: watching a dialog opened from a list: the dialog is asked for by hash (mode 9), its counts are shown,
 * and the bookmark button bookmarks it on the server.
 */
public class WatchDialogTest extends OldAppTestBase {

    @Test
    public void dialogCountsShowAndBookmarkIsKept() throws Exception {
        // Granted through the Robolectric application shadow before the activity exists, so any
        // storage permission check the screen makes succeeds without a prompt.
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String me = me("Li");
        studyLangs("en");
        String author = user("Tom");
        String hash = dialog(author, "en", 1, "greeting", "hello", "world");
        JsonObject comment = new JsonObject();
        comment.addProperty("dialog", hash);
        comment.addProperty("user_id", author);
        comment.addProperty("reply", "nice");
        // Exactly one comment row points at this hash; that is why the count awaited below is the
        // text "1".
        server.store().insert("old_comments", comment);
        // The video was downloaded and decrypted before (filesDir/<hash>.mp4).
        File dir = new File(AppConstant.filesDir);
        // The result of mkdirs is ignored, so an already existing directory does not fail the
        // test.
        dir.mkdirs();
        // try-with-resources closes the file before the activity is built, so the screen finds the
        // file complete.
        try (FileOutputStream out = new FileOutputStream(new File(dir, hash + ".mp4"))) {
            out.write(new byte[]{0, 0, 0, 0});
        }

        Intent intent = new Intent(context, PlayVideoActivity.class).putExtra("hash", hash).putExtra("CODE", "en");
        PlayVideoActivity activity = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();

        await("dialog asked for", () -> received("old/getDialog").size() >= 1);
        // Index 0 is the first getDialog request the server recorded.
        JsonObject asked = received("old/getDialog").get(0).getAsJsonObject("body");
        assertEquals(hash, asked.get("dlgToRead").getAsString());
        assertEquals(9, asked.get("mode").getAsInt());
        TextView comments = activity.findViewById(R.id.comments);
        await("counts", () -> "1".equals(comments.getText().toString()));

        activity.findViewById(R.id.bookmark).performClick();
        // The predicate only tests for existence, so the lookup below runs once a row for this
        // user is known to be there.
        await("bookmark", () -> !server.store().filter("old_collections", c -> me.equals(c.get("user").getAsString())).isEmpty());
        assertEquals(hash, server.store().find("old_collections", "user", me).get("dialog").getAsString());
    }
}
