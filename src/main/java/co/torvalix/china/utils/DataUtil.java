package co.torvalix.china.utils;

import android.content.Context;

import co.torvalix.china.bean.Langjson.LangRoot;
import co.torvalix.china.bean.google.GoogleRoot;
import co.torvalix.china.bean.videoData.VideoData;

import java.util.HashMap;
import java.util.Map;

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

}
