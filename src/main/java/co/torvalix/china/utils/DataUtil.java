/*
 * Holds screen-shared state in one process-wide instance created on the first getInstance call,
 * including the language config that loadLangs reads from the app's assets.
 */
package co.torvalix.china.utils;

import android.content.Context;
import android.util.Log;

import com.lueen.common.commonutils.JsonUtils;

import co.torvalix.china.bean.Langjson.LangRoot;
import co.torvalix.china.bean.google.GoogleRoot;
import co.torvalix.china.bean.videoData.VideoData;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class DataUtil {

    public VideoData videoData;
    public LangRoot langRoot;
    public LangRoot langRootNew;
    public String videoName;
    public GoogleRoot googleRoot;
    public Map<Integer, Integer> times = new HashMap<>();

    public String tlangs;
    public String code;
    public Context context;
    public Map<Integer, Integer> manyTimes = new HashMap<>();
    public int currentTime = -1;
    public String videoUrl;
    public boolean singWord = true;
    public int rightLang;
    public int leftLang;

    private DataUtil() {
    }

    private static DataUtil dataUtil;

    public static DataUtil getInstance() {
        if (dataUtil == null) {
            dataUtil = new DataUtil();
        }
        return dataUtil;
    }

    /**
     * The language and country lists (the screens read them from langRoot and langRootNew) come from the
     * bundled language config, loaded once by the first screen that reads them.
     */
    public void loadLangs(Context context) {
        // Loads at most once: a non-null langRoot skips the work, while a failed read only logs
        // and leaves it null, so the next call retries.
        if (langRoot != null) return;
        try (InputStream in = context.getAssets().open("local_language_00.json")) {
            // The \A delimiter makes the Scanner return the whole stream as one token.
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            langRoot = JsonUtils.fromJson(json, LangRoot.class);
            // Filled by a second parse call on the same text, so langRootNew starts with the same
            // content as langRoot.
            langRootNew = JsonUtils.fromJson(json, LangRoot.class);
        } catch (IOException e) {
            Log.e("langRoot", "" + e);
        }
    }

}
