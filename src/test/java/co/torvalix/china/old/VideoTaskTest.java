package co.torvalix.china.old;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lueen.common.commonutils.JsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import co.torvalix.china.R;
import co.torvalix.china.app.AppConstant;
import co.torvalix.china.bean.google.GoogleRoot;
import co.torvalix.china.bean.videoData.VideoData;
import co.torvalix.china.bean.videoData.WordTokens;
import co.torvalix.china.ui.main.activity.PlayVideoActivity;
import co.torvalix.china.ui.main.fragment.VideoFragment;
import co.torvalix.china.ui.task.activity.CameraActivity;
import co.torvalix.china.ui.task.activity.EditPreviewStepOneActivity;
import co.torvalix.china.ui.task.activity.EditPreviewStepTwoActivity;
import co.torvalix.china.ui.task.activity.PreviewActivity;
import co.torvalix.china.ui.task.activity.UploadActivity;
import co.torvalix.china.utils.DataUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * O9: the camera screen offers the recording language; a filmed task goes to recognition: its audio is uploaded
 * and kept; speech recognition is a remote service not run here, so no words come back and the screen says the
 * audio could not be recognised. The steps after recognition, from the words as recognition gives them: edit,
 * translate, upload (the dialog, its cover and its encrypted video on the server), and another user watches it.
 */
public class VideoTaskTest extends OldAppTestBase {
    private static final byte[] AAC = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x01, 0x1F, (byte) 0xFC, 0x21};

    @Test
    public void audioIsUploadedAndUnrecognisedAudioIsReported() throws Exception {
        String me = me("Li");
        languageConfig();
        pref("MOTHERTONGUE", "en");
        // The task tab opens the camera: the language to record in is the mother tongue, in its first accent.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        assertEquals("Language : English-United States", ((TextView) camera.findViewById(R.id.currentLang)).getText().toString());
        // The camera stand-in films nothing: the take's audio is where the camera leaves it, its language as handed on.
        DataUtil.getInstance().tlangs = "en-US";
        write(AppConstant.videofilesDir + "aac.aac", AAC);

        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();

        await("recognition asked", () -> received("old/recognizeUploadedAudio").size() == 1);
        assertNotNull(server.store().file("old/audio/" + me + ".aac"));
        assertEquals("en-US", received("old/recognizeUploadedAudio").get(0).getAsJsonObject("body").get("lang").getAsString());
        await("reported", () -> activity.isFinishing());
        assertEquals(context.getString(R.string.edit_audio_failure), ShadowToast.getTextOfLatestToast());
        assertTrue(received("old/uploadAudio").get(0).getAsJsonObject("body").get("creator").getAsString().equals(me));
    }

    @Test
    public void recognisedWordsAreTranslatedAndUploadedThenAnotherUserWatchesTheVideo() throws Exception {
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String me = me("Li");
        languageConfig();
        // A take in Chinese, as the camera hands its language on.
        DataUtil.getInstance().tlangs = "zh-CN";
        // Another dialog has the sentence (two words) with its English translation: the translation comes from it.
        String other = dialog(user("Tom"), "zh", 1, "hi", "你");
        JsonObject sentence = server.store().find("old_dialogs", "hash", other).getAsJsonArray("sentences").get(0).getAsJsonObject();
        JsonObject second = new JsonObject();
        second.addProperty("word", "好");
        sentence.getAsJsonArray("wordTokens").add(second);
        sentence.getAsJsonObject("trans").addProperty("en", "hello");
        // The take and its compressed copy, as the camera and the compressor leave them, and its first frame.
        byte[] video = "a filmed take".getBytes("UTF-8");
        write(AppConstant.videofilesDir + "video.mp4", video);
        write(AppConstant.videofilesDir + "video1.mp4", video);
        ShadowMediaMetadataRetriever.addFrame(AppConstant.videofilesDir + "video.mp4", 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        DataUtil.getInstance().googleRoot = JsonUtils.fromJson("{\"errCode\":0,\"data\":[[{\"transcript\":\"你好\","
                + "\"words\":[{\"word\":\"你\",\"pron\":\"ni3\",\"startTime\":\"0.100s\",\"endTime\":\"0.400s\"},"
                + "{\"word\":\"好\",\"pron\":\"hao3\",\"startTime\":\"0.500s\",\"endTime\":\"0.900s\"}]}]]}", GoogleRoot.class);

        EditPreviewStepOneActivity one = Robolectric.buildActivity(EditPreviewStepOneActivity.class).setup().get();
        one.findViewById(R.id.next).performClick();
        EditPreviewStepTwoActivity two = Robolectric.buildActivity(EditPreviewStepTwoActivity.class, next(one, EditPreviewStepTwoActivity.class)).setup().get();
        await("translation", () -> received("old/translateReq").size() == 1 && two.findViewById(R.id.loading_layout).getVisibility() != android.view.View.VISIBLE);
        assertEquals("hello", ((TextView) two.findViewById(R.id.tran)).getText().toString());
        two.findViewById(R.id.upload).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.commit).performClick();
        Robolectric.buildActivity(UploadActivity.class, next(two, UploadActivity.class)).setup();

        await("video uploaded", () -> !received("old/uploadMedia").isEmpty() && server.store().list("old_dialogs").size() == 2
                && server.store().file("old/media/" + server.store().list("old_dialogs").get(1).get("hash").getAsString() + ".mp4z") != null);
        JsonObject kept = server.store().list("old_dialogs").get(1);
        String hash = kept.get("hash").getAsString();
        assertEquals(me, kept.get("creator").getAsString());
        assertEquals("zh-CN", kept.get("accent").getAsString());
        assertEquals("hello", kept.getAsJsonArray("sentences").get(0).getAsJsonObject().getAsJsonObject("trans").get("en").getAsString());
        assertNotNull(server.store().file("old/media/" + hash + ".jpg"));

        // Published, it is watched by another user: the downloaded video decrypts to the take.
        kept.addProperty("state", 1);
        me("Wang");
        studyLangs("en");
        Intent watch = new Intent(context, PlayVideoActivity.class).putExtra("hash", hash).putExtra("CODE", "en");
        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class, watch).setup().get();
        File played = new File(AppConstant.filesDir + hash + ".mp4");
        await("video downloaded", played::exists);
        assertArrayEquals(video, Files.readAllBytes(played.toPath()));
        // The bar under the sentences (beside its translation buttons) tags the languages it is translated into.
        await("its translated languages", () -> {
            android.view.View zh = play.findViewById(R.id.zh);
            android.view.ViewGroup tags = zh == null ? null : ((android.view.View) zh.getParent().getParent()).findViewById(R.id.tag_cloud_view);
            return tags != null && tags.getChildCount() > 0 && "English".equals(((TextView) tags.getChildAt(0)).getText().toString());
        });

        // The viewer corrects the first word while the pinyin service can't be reached: the word keeps the correction.
        VideoFragment shown = play.videoFragment;
        EditText word = play.findViewById(R.id.content);
        assertEquals("你", word.getText().toString());
        word.performLongClick();
        shown.mRvPop.findViewById(R.id.edit).performClick();
        shown.mRvPopLayout.getContentView().findViewById(R.id.edit).performClick();
        server.stop();
        word.setText("您");
        // the card that the word list shows (the adapter lets go of it once no next card comes)
        java.lang.reflect.Field card = VideoFragment.class.getDeclaredField("mvideoData");
        card.setAccessible(true);
        WordTokens first = ((VideoData) card.get(shown)).getData().getSentences().get(0).getWordTokens().get(0);
        await("the correction kept", () -> "您".equals(first.getWord()));
    }

    private static void write(String path, byte[] bytes) throws Exception {
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(bytes);
        }
    }

    /** The screen {@code from} opens next. */
    private Intent next(Activity from, Class<?> screen) {
        await(screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
