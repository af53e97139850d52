package co.torvalix.china.old;

import android.content.Intent;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * O7: read-after: one recording per sentence (already made, in recordfilesDir/&lt;dialog&gt;/&lt;n&gt;.aac); the upload
 * on the last page sends them joined, the server keeps the recording, and the comments screen follows.
 */
public class ReadAfterTest extends OldAppTestBase {

    @Test
    public void recordingsAreUploaded() throws Exception {
        String me = me("Li");
        String hash = dialog(user("Tom"), "en", 1, "greeting", "hello");
        File dir = new File(AppConstant.recordfilesDir + hash);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "0.aac"))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x01, 0x1F, (byte) 0xFC, 0x21});
        }

        Intent intent = new Intent(context, ReadafterActivity.class).putExtra("HASCODE", hash).putExtra("LANG", "en")
                .putExtra("CODE", "en").putStringArrayListExtra("LocalLang", new ArrayList<>(Arrays.asList("en")));
        ReadafterActivity activity = Robolectric.buildActivity(ReadafterActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.recycleView);
        await("dialog", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(1);
        layOut(list);
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(1);
        last.itemView.findViewById(R.id.upload).performClick();

        await("uploaded", () -> server.store().find("old_records", "dialog", hash) != null);
        assertEquals(me, server.store().find("old_records", "dialog", hash).get("user").getAsString());
        assertNotNull(server.store().file("old/records/" + hash + "/" + me + ".aac"));
        await("comments screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(FollowActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
