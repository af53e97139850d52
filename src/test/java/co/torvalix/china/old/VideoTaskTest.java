package co.torvalix.china.old;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import co.torvalix.china.R;
import co.torvalix.china.app.AppConstant;
import co.torvalix.china.ui.task.activity.PreviewActivity;
import co.torvalix.china.utils.DataUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * O9: a filmed task goes to recognition: its audio is uploaded and kept; speech recognition is a remote
 * service not run here, so no words come back and the screen says the audio could not be recognised.
 */
public class VideoTaskTest extends OldAppTestBase {

    @Test
    public void audioIsUploadedAndUnrecognisedAudioIsReported() throws Exception {
        String me = me("Li");
        DataUtil.getInstance().tlangs = "en-US";
        File dir = new File(AppConstant.videofilesDir);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "aac.aac"))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x01, 0x1F, (byte) 0xFC, 0x21});
        }

        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();

        await("recognition asked", () -> received("old/recognizeUploadedAudio").size() == 1);
        assertNotNull(server.store().file("old/audio/" + me + ".aac"));
        assertEquals("en-US", received("old/recognizeUploadedAudio").get(0).getAsJsonObject("body").get("lang").getAsString());
        await("reported", () -> activity.isFinishing());
        assertEquals(context.getString(R.string.edit_audio_failure), ShadowToast.getTextOfLatestToast());
        assertTrue(received("old/uploadAudio").get(0).getAsJsonObject("body").get("creator").getAsString().equals(me));
    }
}
