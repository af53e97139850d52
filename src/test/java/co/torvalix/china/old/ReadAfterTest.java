/*
 * Records two read-after takes on a two-sentence dialog owned by another user and uploads them
 * from the last page. The test stands in for the microphone: each take() taps record, waits for
 * the dialog's record folder to appear, writes the take's bytes as <page>.aac itself, then taps
 * again and waits for the play row. The upload is judged by the stored recording, which must equal
 * the first take's bytes followed by the second's.
 */
package co.torvalix.china.old;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import co.torvalix.china.R;
import co.torvalix.china.app.AppConstant;
import co.torvalix.china.ui.main.activity.FollowActivity;
import co.torvalix.china.ui.main.activity.ReadafterActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * O7: read-after: one take per sentence, each started and stopped with the record button (in
 * recordfilesDir/&lt;dialog&gt;/&lt;n&gt;.aac); the upload on the last page sends them joined in the order recorded,
 * the server keeps the recording, and the comments screen follows.
 */
public class ReadAfterTest extends OldAppTestBase {

    @Test
    public void twoTakesAreStoppedAndUploadedJoinedInOrder() throws Exception {
        // Recording permission is granted before the screen is built, so the record button can
        // start a take.
        shadowOf((Application) context).grantPermissions(Manifest.permission.RECORD_AUDIO);
        String me = me("Li");
        String hash = dialog(user("Tom"), "en", 1, "greeting", "hello", "world");

        Intent intent = new Intent(context, ReadafterActivity.class).putExtra("HASCODE", hash).putExtra("LANG", "en")
                .putExtra("CODE", "en").putStringArrayListExtra("LocalLang", new ArrayList<>(Arrays.asList("en")));
        ReadafterActivity activity = Robolectric.buildActivity(ReadafterActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.recycleView);
        // Three pages: one for each of the two sentences, plus the last page with the upload
        // button.
        await("dialog", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The two takes differ only in their last byte, so a join in the wrong order would fail
        // the comparison below.
        byte[] first = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x01, 0x1F, (byte) 0xFC, 0x21};
        byte[] second = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x01, 0x1F, (byte) 0xFC, 0x22};
        take(list, 0, hash, first);
        take(list, 1, hash, second);
        list.scrollToPosition(2);
        // layOut is needed after each scroll, because findViewHolderForAdapterPosition returns
        // null for a position that has not been laid out.
        layOut(list);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.upload).performClick();

        await("uploaded", () -> server.store().find("old_records", "dialog", hash) != null);
        assertEquals(me, server.store().find("old_records", "dialog", hash).get("user").getAsString());
        byte[] joined = new byte[first.length + second.length];
        System.arraycopy(first, 0, joined, 0, first.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        assertArrayEquals(joined, server.store().file("old/records/" + hash + "/" + me + ".aac").bytes);
        await("comments screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(FollowActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Records sentence {@code page}: a tap starts, the microphone gives {@code sound}, a second tap stops and shows the take's play row. */
    private void take(RecyclerView list, int page, String hash, byte[] sound) throws Exception {
        list.scrollToPosition(page);
        layOut(list);
        list.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.record).performClick();
        File dir = new File(AppConstant.recordfilesDir + hash);
        // Writing the take needs the folder, and the folder's appearance is the sign that the
        // first tap has taken effect.
        await("take " + page + " started", dir::exists);
        try (FileOutputStream out = new FileOutputStream(new File(dir, page + ".aac"))) {
            out.write(sound);
        }
        list.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.record).performClick();
        layOut(list);
        // A visible play row means the app saw the stop and kept the take for that page.
        await("take " + page + " stopped", () -> list.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.playlayout).getVisibility() == View.VISIBLE);
    }
}
