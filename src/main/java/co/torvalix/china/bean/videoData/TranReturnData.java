package co.torvalix.china.bean.videoData;

import java.util.List;

import co.torvalix.china.bean.BaseData;

/** Old-version bean (written from its callers: the fields they set or read, as the JSON they send or parse). */
public class TranReturnData extends BaseData {
    private List<Trans> sentences;
    private List<String> translated;

    public List<Trans> getSentences() {
        return sentences;
    }

    public List<String> gettranslated() {
        return translated;
    }
}
